/*
 * Connects the registration fragment's fields to the views in an inflated layout and routes
 * back-button clicks to the fragment. The constructor looks up each view in `source` by id and
 * assigns it straight into the fragment's fields. It also keeps the back-button view so that
 * `unbind` can later detach its listener. `unbind` clears every field it set and may be called
 * only once per binding.
 */
package com.cydara.bbcmembership.layout.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.common.TVBID_StaffCardAccessCardInputSection;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditTextWithHint2;

public class TVBID_RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`. A null here marks the binding as already cleared.
   */
  private TVBID_RegisterFragment target;

  /**
   * The back-button view is kept only so that `unbind` can remove the click listener it was given.
   */
  private View view714;

  /**
   * Each lookup fails at once if the layout has no view with that id, or if the view is not of the
   * requested class. A layout edit that drops or retypes one of these views therefore breaks
   * binding, not a later use. The quoted string names the field in that failure message.
   */
  public TVBID_RegisterFragment_ViewBinding(final TVBID_RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvbid_scrollView = Utils.findRequiredViewAsType(source, R.id.tvbid_scrollView, "field 'tvbid_scrollView'", ScrollView.class);
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_logoImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_logoImageView, "field 'tvbid_logoImageView'", ImageView.class);
    target.tvbid_cookieTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_cookieTextView, "field 'tvbid_cookieTextView'", TextView.class);
    target.tvbid_cookieLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_cookieLayout, "field 'tvbid_cookieLayout'", RelativeLayout.class);
    target.tvbid_passwordEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_passwordEditText, "field 'tvbid_passwordEditText'", TVBID_RegisterEditTextWithHint2.class);
    target.tvbid_passwordConfirmEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_passwordConfirmEditText, "field 'tvbid_passwordConfirmEditText'", TVBID_RegisterEditText.class);
    target.tvbid_remarkConsent = Utils.findRequiredViewAsType(source, R.id.tvbid_remarkConsent, "field 'tvbid_remarkConsent'", TextView.class);
    target.tvbid_submitButton = Utils.findRequiredViewAsType(source, R.id.tvbid_submitButton, "field 'tvbid_submitButton'", Button.class);
    target.tvbid_tncCheckboxContainer = Utils.findRequiredViewAsType(source, R.id.tvbid_tncCheckboxContainer, "field 'tvbid_tncCheckboxContainer'", LinearLayout.class);
    target.tvbid_staffAccessSection = Utils.findRequiredViewAsType(source, R.id.tvbid_staffAccessSection, "field 'tvbid_staffAccessSection'", TVBID_StaffCardAccessCardInputSection.class);
    target.tvbid_registerSection = Utils.findRequiredViewAsType(source, R.id.tvbid_registerSection, "field 'tvbid_registerSection'", LinearLayout.class);
    target.tvbid_primaryRegisterFields = Utils.findRequiredViewAsType(source, R.id.tvbid_primaryRegisterFields, "field 'tvbid_primaryRegisterFields'", TVBID_EmailMobileInputField.class);
    target.tvbid_secondaryRegisterFields = Utils.findRequiredViewAsType(source, R.id.tvbid_secondaryRegisterFields, "field 'tvbid_secondaryRegisterFields'", TVBID_EmailMobileInputField.class);
    // Only a click handler is needed here, so the view is fetched as a plain `View`, not cast to a
    // type.
    view = Utils.findRequiredView(source, R.id.tvbid_backButton, "method 'tvbid_backButton'");
    view714 = view;
    // The Butterknife debouncing listener drops repeat clicks that arrive in quick succession.
    // This keeps a double tap from calling the back handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvbid_backButton();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before this.target is nulled, so the fields below can
    // still be reached. A second call finds null and throws.
    TVBID_RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_scrollView = null;
    target.tvbid_bgImageView = null;
    target.tvbid_logoImageView = null;
    target.tvbid_cookieTextView = null;
    target.tvbid_cookieLayout = null;
    target.tvbid_passwordEditText = null;
    target.tvbid_passwordConfirmEditText = null;
    target.tvbid_remarkConsent = null;
    target.tvbid_submitButton = null;
    target.tvbid_tncCheckboxContainer = null;
    target.tvbid_staffAccessSection = null;
    target.tvbid_registerSection = null;
    target.tvbid_primaryRegisterFields = null;
    target.tvbid_secondaryRegisterFields = null;

    // Removing the listener drops the anonymous listener that captures the fragment. The view
    // therefore no longer holds a reference to it after unbinding.
    view714.setOnClickListener(null);
    view714 = null;
  }
}
