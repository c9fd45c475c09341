/*
 * Looks up the fragment's four views in the inflated layout by resource ID and assigns them to its
 * annotated fields, after the base binding has bound its own views. unbind reverses this: it nulls
 * the four fields and then lets the base class clear its part.
 */
package com.cydara.bbcmembership.layout.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment_ViewBinding;

public class TVBID_VerifySecondAuthMobileFragment_ViewBinding extends TVBID_BaseContentFragment_ViewBinding {
  private TVBID_VerifySecondAuthMobileFragment target;

  public TVBID_VerifySecondAuthMobileFragment_ViewBinding(TVBID_VerifySecondAuthMobileFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if a view is missing or has
    // another type, so the layout must contain all four IDs.
    target.tvbid_emailTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_emailTextView, "field 'tvbid_emailTextView'", TextView.class);
    target.tvbid_mobileTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileTextView, "field 'tvbid_mobileTextView'", TextView.class);
    target.tvbid_verifyMobileButton = Utils.findRequiredViewAsType(source, R.id.tvbid_verifyMobileButton, "field 'tvbid_verifyMobileButton'", Button.class);
    target.tvbid_cancelButton = Utils.findRequiredViewAsType(source, R.id.tvbid_cancelButton, "field 'tvbid_cancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    TVBID_VerifySecondAuthMobileFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_emailTextView = null;
    target.tvbid_mobileTextView = null;
    target.tvbid_verifyMobileButton = null;
    target.tvbid_cancelButton = null;

    super.unbind();
  }
}
