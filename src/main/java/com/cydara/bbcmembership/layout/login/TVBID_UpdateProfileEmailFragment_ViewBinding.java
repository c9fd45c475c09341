/*
 * Binds the fragment's email field and verify button from the inflated view after the base binding
 * has bound its own views, and clears both on unbind.
 */
package com.cydara.bbcmembership.layout.login;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment_ViewBinding;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;

public class TVBID_UpdateProfileEmailFragment_ViewBinding extends TVBID_BaseContentFragment_ViewBinding {
  private TVBID_UpdateProfileEmailFragment target;

  @UiThread
  public TVBID_UpdateProfileEmailFragment_ViewBinding(TVBID_UpdateProfileEmailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.tvbid_emailInputField = Utils.findRequiredViewAsType(source, R.id.tvbid_emailInputField, "field 'tvbid_emailInputField'", TVBID_EmailMobileInputField.class);
    target.tvbid_verifyEmailButton = Utils.findRequiredViewAsType(source, R.id.tvbid_verifyEmailButton, "field 'tvbid_verifyEmailButton'", Button.class);
  }

  @Override
  public void unbind() {
    TVBID_UpdateProfileEmailFragment target = this.target;
    // A second unbind throws; the target reference is dropped before its fields are nulled and the
    // base binding is unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_emailInputField = null;
    target.tvbid_verifyEmailButton = null;

    super.unbind();
  }
}
