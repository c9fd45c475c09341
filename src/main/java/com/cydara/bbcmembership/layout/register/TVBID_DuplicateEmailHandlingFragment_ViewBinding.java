/*
 * Binds the fragment's six annotated view fields to views found by id in the inflated layout,
 * after the base class binds its own fields, and clears them on unbind. Each lookup is required,
 * so a missing view or one of the wrong type fails at bind time, with the field name in the error
 * message.
 */
package com.cydara.bbcmembership.layout.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment_ViewBinding;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditTextWithHint2;

public class TVBID_DuplicateEmailHandlingFragment_ViewBinding extends TVBID_BaseContentFragment_ViewBinding {
  private TVBID_DuplicateEmailHandlingFragment target;

  public TVBID_DuplicateEmailHandlingFragment_ViewBinding(TVBID_DuplicateEmailHandlingFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvbid_mobileTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileTextView, "field 'tvbid_mobileTextView'", TextView.class);
    target.tvbid_emailInputField = Utils.findRequiredViewAsType(source, R.id.tvbid_emailInputField, "field 'tvbid_emailInputField'", TVBID_EmailMobileInputField.class);
    target.tvbid_passwordEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_passwordEditText, "field 'tvbid_passwordEditText'", TVBID_RegisterEditTextWithHint2.class);
    target.tvbid_loginAndVerifyMobileButton = Utils.findRequiredViewAsType(source, R.id.tvbid_loginAndVerifyMobileButton, "field 'tvbid_loginAndVerifyMobileButton'", Button.class);
    target.tvbid_goBackButton = Utils.findRequiredViewAsType(source, R.id.tvbid_goBackButton, "field 'tvbid_goBackButton'", Button.class);
    target.tvbid_duplicateEmailHeader = Utils.findRequiredViewAsType(source, R.id.tvbid_duplicateEmailHeader, "field 'tvbid_duplicateEmailHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    TVBID_DuplicateEmailHandlingFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own fields before the base class unbinds, the reverse of the order
    // used in the constructor.
    target.tvbid_mobileTextView = null;
    target.tvbid_emailInputField = null;
    target.tvbid_passwordEditText = null;
    target.tvbid_loginAndVerifyMobileButton = null;
    target.tvbid_goBackButton = null;
    target.tvbid_duplicateEmailHeader = null;

    super.unbind();
  }
}
