/*
 * Binds this fragment's views after the base binding has bound its own. The constructor looks up
 * each view in the inflated source by id and writes it into the fragment's field. unbind nulls
 * those fields and then lets the base class clear its bindings.
 */
package com.cydara.bbcmembership.layout.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment_ViewBinding;

public class TVBID_TwoFARegisterSuccessFragment_ViewBinding extends TVBID_BaseContentFragment_ViewBinding {
  private TVBID_TwoFARegisterSuccessFragment target;

  public TVBID_TwoFARegisterSuccessFragment_ViewBinding(
      TVBID_TwoFARegisterSuccessFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.tvbid_startButton = Utils.findRequiredViewAsType(source, R.id.tvbid_startButton, "field 'tvbid_startButton'", Button.class);
    target.tvbid_mobileTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileTextView, "field 'tvbid_mobileTextView'", TextView.class);
    target.tvbid_emailTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_emailTextView, "field 'tvbid_emailTextView'", TextView.class);
    target.tvbid_emailLabelTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_emailLabelTextView, "field 'tvbid_emailLabelTextView'", TextView.class);
    target.tvbid_mobileLabelTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileLabelTextView, "field 'tvbid_mobileLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TVBID_TwoFARegisterSuccessFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_startButton = null;
    target.tvbid_mobileTextView = null;
    target.tvbid_emailTextView = null;
    target.tvbid_emailLabelTextView = null;
    target.tvbid_mobileLabelTextView = null;

    // Runs after this class's fields are cleared, so subclass bindings are released before base
    // ones.
    super.unbind();
  }
}
