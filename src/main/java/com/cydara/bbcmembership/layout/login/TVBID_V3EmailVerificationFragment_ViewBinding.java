/*
 * Binds seven views of TVBID_V3EmailVerificationFragment and attaches debounced click listeners to
 * the submit and back buttons, keeping those two views so unbind can remove the listeners. Every
 * lookup is required, so a missing id or a wrong view type in the layout fails at bind time.
 * unbind nulls every bound field, detaches both listeners and can run only once.
 */
package com.cydara.bbcmembership.layout.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;

public class TVBID_V3EmailVerificationFragment_ViewBinding implements Unbinder {
  private TVBID_V3EmailVerificationFragment target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View submitButtonView;

  private View backButtonView;

  @UiThread
  public TVBID_V3EmailVerificationFragment_ViewBinding(
      final TVBID_V3EmailVerificationFragment target, View source) {
    this.target = target;

    View view;
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_logoImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_logoImageView, "field 'tvbid_logoImageView'", ImageView.class);
    target.tvbid_editTextEmail = Utils.findRequiredViewAsType(source, R.id.tvbid_editTextEmail, "field 'tvbid_editTextEmail'", TVBID_RegisterEditText.class);
    target.tvbid_editTextConfirmEmail = Utils.findRequiredViewAsType(source, R.id.tvbid_editTextConfirmEmail, "field 'tvbid_editTextConfirmEmail'", TVBID_RegisterEditText.class);
    // The submit button is both a field and a click target, so it is looked up once, cast to
    // Button and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvbid_submitButton, "field 'tvbid_submitButton' and method 'onSubmitClicked'");
    target.tvbid_submitButton = Utils.castView(view, R.id.tvbid_submitButton, "field 'tvbid_submitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener blocks further debounced clicks until a re-enable posted to the
    // main thread has run, so rapid repeated taps call onSubmitClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.tvbid_tvQuery = Utils.findRequiredViewAsType(source, R.id.tvbid_tvQuery, "field 'tvbid_tvQuery'", TextView.class);
    target.tvbid_textviewBottomMessage = Utils.findRequiredViewAsType(source, R.id.tvbid_textviewBottomMessage, "field 'tvbid_textviewBottomMessage'", TextView.class);
    // The back button has no field; it is looked up only to attach the onBackClicked listener.
    view = Utils.findRequiredView(source, R.id.tvbid_backButton, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TVBID_V3EmailVerificationFragment target = this.target;
    // Because target is set to null here, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_bgImageView = null;
    target.tvbid_logoImageView = null;
    target.tvbid_editTextEmail = null;
    target.tvbid_editTextConfirmEmail = null;
    target.tvbid_submitButton = null;
    target.tvbid_tvQuery = null;
    target.tvbid_textviewBottomMessage = null;

    // Removing the listeners stops the retained views from calling into the fragment after unbind.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
