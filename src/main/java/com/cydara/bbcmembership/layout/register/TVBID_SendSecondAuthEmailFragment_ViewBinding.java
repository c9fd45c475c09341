/*
 * Binds this fragment's views after the base binding has bound its own. The constructor looks up
 * each view in the inflated source by id and writes it into the fragment's field. unbind nulls
 * those fields and then lets the base class clear its bindings.
 */
package com.cydara.bbcmembership.layout.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment_ViewBinding;

public class TVBID_SendSecondAuthEmailFragment_ViewBinding extends TVBID_BaseContentFragment_ViewBinding {
  private TVBID_SendSecondAuthEmailFragment target;

  public TVBID_SendSecondAuthEmailFragment_ViewBinding(TVBID_SendSecondAuthEmailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.tvbid_2faEmailTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_2faEmailTextView, "field 'tvbid_2faEmailTextView'", TextView.class);
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_logoImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_logoImageView, "field 'tvbid_logoImageView'", ImageView.class);
    target.tvbid_cancelButton = Utils.findRequiredViewAsType(source, R.id.tvbid_cancelButton, "field 'tvbid_cancelButton'", Button.class);
    target.tvbid_2faSendButton = Utils.findRequiredViewAsType(source, R.id.tvbid_2faSendButton, "field 'tvbid_2faSendButton'", Button.class);
  }

  @Override
  public void unbind() {
    TVBID_SendSecondAuthEmailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_2faEmailTextView = null;
    target.tvbid_bgImageView = null;
    target.tvbid_logoImageView = null;
    target.tvbid_cancelButton = null;
    target.tvbid_2faSendButton = null;

    // Runs after this class's fields are cleared, so subclass bindings are released before base
    // ones.
    super.unbind();
  }
}
