/*
 * Assigns the six view fields of TVBID_EmailMobileInputField by looking up each id under a source
 * view, and sets them back to null on unbind. ButterKnife.bind(this) in the input field reaches
 * the single-argument constructor.
 */
package com.cydara.bbcmembership.layout.common;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterSelection;

public class TVBID_EmailMobileInputField_ViewBinding implements Unbinder {
  private TVBID_EmailMobileInputField target;

  /**
   * Uses the target as its own source, so the ids are looked up among the field's inflated
   * children.
   */
  public TVBID_EmailMobileInputField_ViewBinding(TVBID_EmailMobileInputField target) {
    this(target, target);
  }

  public TVBID_EmailMobileInputField_ViewBinding(TVBID_EmailMobileInputField target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted field name goes into that message, so the layout must contain every one of these ids.
    target.tvbid_countrySelection = Utils.findRequiredViewAsType(source, R.id.tvbid_countrySelection, "field 'tvbid_countrySelection'", TVBID_RegisterSelection.class);
    target.tvbid_mobileEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileEditText, "field 'tvbid_mobileEditText'", TVBID_RegisterEditText.class);
    target.tvbid_mobileInputGroup = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileInputGroup, "field 'tvbid_mobileInputGroup'", Group.class);
    target.tvbid_emailEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_emailEditText, "field 'tvbid_emailEditText'", TVBID_RegisterEditText.class);
    target.tvbid_inputFieldError = Utils.findRequiredViewAsType(source, R.id.tvbid_inputFieldError, "field 'tvbid_inputFieldError'", TextView.class);
    target.tvbid_inputFieldHint = Utils.findRequiredViewAsType(source, R.id.tvbid_inputFieldHint, "field 'tvbid_inputFieldHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TVBID_EmailMobileInputField target = this.target;
    // A second unbind throws rather than passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_countrySelection = null;
    target.tvbid_mobileEditText = null;
    target.tvbid_mobileInputGroup = null;
    target.tvbid_emailEditText = null;
    target.tvbid_inputFieldError = null;
    target.tvbid_inputFieldHint = null;
  }
}
