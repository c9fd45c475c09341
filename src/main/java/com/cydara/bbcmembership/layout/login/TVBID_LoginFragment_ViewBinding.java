/*
 * Binds the login fragment's fields to views found in an inflated layout, wires click handlers on
 * eight of those views to fragment methods, and undoes both on unbind. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the target. Views that also get a
 * handler are kept in this class's own fields as well, so their listeners can be removed later.
 * unbind may run at most once after construction: it clears every target field, detaches the eight
 * listeners and drops the stored views.
 */
package com.cydara.bbcmembership.layout.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.register.view.TVBID_LoginRegisterSection;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterSelection;

public class TVBID_LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets this to null and uses that null to reject a
   * second call.
   */
  private TVBID_LoginFragment target;

  /**
   * Views with click handlers are held here, apart from the fragment's fields, so unbind can
   * remove their listeners.
   */
  private View viewSkipTextView;

  private View viewLineButton;

  private View viewMyTVSuperButton;

  private View viewTabTextView;

  private View viewTabTextView2;

  private View viewSingTelLogin;

  private View viewAstroLogin;

  /**
   * The close button has no fragment field, so this reference is the only handle unbind has for
   * detaching its listener.
   */
  private View viewMyTVSuperCloseButton;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws during construction.
   * The description string passed to each call names the field and method shown in that error, so
   * a layout change that drops or retypes one of these views fails here rather than leaving a null
   * field.
   */
  public TVBID_LoginFragment_ViewBinding(final TVBID_LoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    // A view that also gets a handler is fetched untyped first, so one reference can be cast into
    // the fragment's field and kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.tvbid_skipTextView, "field 'tvbid_skipTextView' and method 'tvbid_skipTextView'");
    target.tvbid_skipTextView = Utils.castView(view, R.id.tvbid_skipTextView, "field 'tvbid_skipTextView'", TextView.class);
    viewSkipTextView = view;
    // The anonymous listener captures the fragment, so the view keeps it reachable until unbind
    // replaces the listener with null. DebouncingOnClickListener ignores further clicks until a
    // runnable it posts to the view re-enables them, so a quick double tap calls the fragment
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvbid_skipTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbid_lineButton, "field 'tvbid_lineButton' and method 'tvbid_lineButton'");
    target.tvbid_lineButton = Utils.castView(view, R.id.tvbid_lineButton, "field 'tvbid_lineButton'", ImageButton.class);
    viewLineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvbid_lineButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbid_myTVSuperButton, "field 'tvbid_myTVSuperButton' and method 'tvbid_myTVSuperButton'");
    target.tvbid_myTVSuperButton = Utils.castView(view, R.id.tvbid_myTVSuperButton, "field 'tvbid_myTVSuperButton'", ImageButton.class);
    viewMyTVSuperButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvbid_myTVSuperButton();
      }
    });
    target.tvbid_emailEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_emailEditText, "field 'tvbid_emailEditText'", TVBID_RegisterEditText.class);
    target.tvbid_passwordEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_passwordEditText, "field 'tvbid_passwordEditText'", TVBID_RegisterEditText.class);
    target.tvbid_forgotTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_forgotTextView, "field 'tvbid_forgotTextView'", TextView.class);
    target.tvbid_logoImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_logoImageView, "field 'tvbid_logoImageView'", ImageView.class);
    target.tvbid_myTVSuperWebViewLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_myTVSuperWebViewLayout, "field 'tvbid_myTVSuperWebViewLayout'", FrameLayout.class);
    target.tvbid_myTVSuperWebView = Utils.findRequiredViewAsType(source, R.id.tvbid_myTVSuperWebView, "field 'tvbid_myTVSuperWebView'", WebView.class);
    target.tvbid_lineTextView1 = Utils.findRequiredViewAsType(source, R.id.tvbid_lineTextView1, "field 'tvbid_lineTextView1'", TextView.class);
    // No cast is applied to these two, so their fields take the view as a plain View.
    target.tvbid_lineView1 = Utils.findRequiredView(source, R.id.tvbid_lineView1, "field 'tvbid_lineView1'");
    target.tvbid_lineView2 = Utils.findRequiredView(source, R.id.tvbid_lineView2, "field 'tvbid_lineView2'");
    target.tvbid_passwordEditText2 = Utils.findRequiredViewAsType(source, R.id.tvbid_passwordEditText2, "field 'tvbid_passwordEditText2'", TVBID_RegisterEditText.class);
    target.tvbid_countrySelection = Utils.findRequiredViewAsType(source, R.id.tvbid_countrySelection, "field 'tvbid_countrySelection'", TVBID_RegisterSelection.class);
    target.tvbid_mobileEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileEditText, "field 'tvbid_mobileEditText'", TVBID_RegisterEditText.class);
    view = Utils.findRequiredView(source, R.id.tvbid_tabTextView, "field 'tvbid_tabTextView' and method 'tvbid_tabTextView'");
    target.tvbid_tabTextView = Utils.castView(view, R.id.tvbid_tabTextView, "field 'tvbid_tabTextView'", TextView.class);
    viewTabTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvbid_tabTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbid_tabTextView2, "field 'tvbid_tabTextView2' and method 'tvbid_tabTextView2'");
    target.tvbid_tabTextView2 = Utils.castView(view, R.id.tvbid_tabTextView2, "field 'tvbid_tabTextView2'", TextView.class);
    viewTabTextView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvbid_tabTextView2();
      }
    });
    target.tvbid_tabLineTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_tabLineTextView, "field 'tvbid_tabLineTextView'", TextView.class);
    target.tvbid_tabLineTextView2 = Utils.findRequiredViewAsType(source, R.id.tvbid_tabLineTextView2, "field 'tvbid_tabLineTextView2'", TextView.class);
    target.tvbid_byEmailLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_byEmailLayout, "field 'tvbid_byEmailLayout'", RelativeLayout.class);
    target.tvbid_byMobileLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_byMobileLayout, "field 'tvbid_byMobileLayout'", RelativeLayout.class);
    target.tvbid_controlLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_controlLayout, "field 'tvbid_controlLayout'", RelativeLayout.class);
    target.tvbid_socialLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_socialLayout, "field 'tvbid_socialLayout'", LinearLayout.class);
    target.tvbid_controlLayoutContent = Utils.findRequiredViewAsType(source, R.id.tvbid_controlLayoutContent, "field 'tvbid_controlLayoutContent'", LinearLayout.class);
    // Email and mobile variants come from separate ids, and both must exist in the layout because
    // each lookup here is required.
    target.tvbid_emailForgotPasswordSection = Utils.findRequiredViewAsType(source, R.id.tvbid_emailForgotPasswordSection, "field 'tvbid_emailForgotPasswordSection'", TVBID_LoginForgotPasswordSection.class);
    target.tvbid_mobileForgotPasswordSection = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileForgotPasswordSection, "field 'tvbid_mobileForgotPasswordSection'", TVBID_LoginForgotPasswordSection.class);
    target.tvbid_emailRegisterSection = Utils.findRequiredViewAsType(source, R.id.tvbid_emailRegisterSection, "field 'tvbid_emailRegisterSection'", TVBID_LoginRegisterSection.class);
    target.tvbid_mobileRegisterSection = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileRegisterSection, "field 'tvbid_mobileRegisterSection'", TVBID_LoginRegisterSection.class);
    target.tvbid_languageTextViewOnEmail = Utils.findRequiredViewAsType(source, R.id.tvbid_languageTextViewOnEmail, "field 'tvbid_languageTextViewOnEmail'", LinearLayout.class);
    target.tvbid_languageTextViewOnMobile = Utils.findRequiredViewAsType(source, R.id.tvbid_languageTextViewOnMobile, "field 'tvbid_languageTextViewOnMobile'", LinearLayout.class);
    target.tvbid_layoutThirdPartyLogin = Utils.findRequiredViewAsType(source, R.id.tvbid_layoutThirdPartyLogin, "field 'tvbid_layoutThirdPartyLogin'", LinearLayout.class);
    // The handler name differs from the field name here, as the description string shows; that
    // string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tvbid_singTelLogin, "field 'tvbid_singTelLogin' and method 'singTelLoginOnClick'");
    target.tvbid_singTelLogin = Utils.castView(view, R.id.tvbid_singTelLogin, "field 'tvbid_singTelLogin'", RelativeLayout.class);
    viewSingTelLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.singTelLoginOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbid_astroLogin, "field 'tvbid_astroLogin' and method 'astroLogin'");
    target.tvbid_astroLogin = Utils.castView(view, R.id.tvbid_astroLogin, "field 'tvbid_astroLogin'", RelativeLayout.class);
    viewAstroLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.astroLogin();
      }
    });
    // TVBID_ISPLoginView is used without an import, so it belongs to this same package.
    target.tvbid_ispLoginView = Utils.findRequiredViewAsType(source, R.id.tvbid_ispLoginView, "field 'tvbid_ispLoginView'", TVBID_ISPLoginView.class);
    target.tvbid_loginButton = Utils.findRequiredViewAsType(source, R.id.tvbid_loginButton, "field 'tvbid_loginButton'", Button.class);
    // The mobile login button field is filled from the id tvbid_loginButton2, so renaming either
    // the field or the layout id means changing this line to match.
    target.tvbid_mobileLoginButton = Utils.findRequiredViewAsType(source, R.id.tvbid_loginButton2, "field 'tvbid_mobileLoginButton'", Button.class);
    // Only a method is named in the description and nothing is stored on the fragment; the view is
    // kept solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tvbid_myTVSuperCloseButton, "method 'tvbid_myTVSuperCloseButton'");
    viewMyTVSuperCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvbid_myTVSuperCloseButton();
      }
    });
  }

  /**
   * Meant for a single call per binding; a repeat call throws because target is already null.
   */
  @Override
  public void unbind() {
    TVBID_LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a later call always hits the check above.
    this.target = null;

    // After this block, the fragment's view fields read as null and the fragment no longer holds
    // any view from this layout.
    target.tvbid_bgImageView = null;
    target.tvbid_skipTextView = null;
    target.tvbid_lineButton = null;
    target.tvbid_myTVSuperButton = null;
    target.tvbid_emailEditText = null;
    target.tvbid_passwordEditText = null;
    target.tvbid_forgotTextView = null;
    target.tvbid_logoImageView = null;
    target.tvbid_myTVSuperWebViewLayout = null;
    target.tvbid_myTVSuperWebView = null;
    target.tvbid_lineTextView1 = null;
    target.tvbid_lineView1 = null;
    target.tvbid_lineView2 = null;
    target.tvbid_passwordEditText2 = null;
    target.tvbid_countrySelection = null;
    target.tvbid_mobileEditText = null;
    target.tvbid_tabTextView = null;
    target.tvbid_tabTextView2 = null;
    target.tvbid_tabLineTextView = null;
    target.tvbid_tabLineTextView2 = null;
    target.tvbid_byEmailLayout = null;
    target.tvbid_byMobileLayout = null;
    target.tvbid_controlLayout = null;
    target.tvbid_socialLayout = null;
    target.tvbid_controlLayoutContent = null;
    target.tvbid_emailForgotPasswordSection = null;
    target.tvbid_mobileForgotPasswordSection = null;
    target.tvbid_emailRegisterSection = null;
    target.tvbid_mobileRegisterSection = null;
    target.tvbid_languageTextViewOnEmail = null;
    target.tvbid_languageTextViewOnMobile = null;
    target.tvbid_layoutThirdPartyLogin = null;
    target.tvbid_singTelLogin = null;
    target.tvbid_astroLogin = null;
    target.tvbid_ispLoginView = null;
    target.tvbid_loginButton = null;
    target.tvbid_mobileLoginButton = null;

    // None of these can be null here, because the constructor either assigned every one or threw.
    // Replacing each listener with null removes the view's reference to the fragment captured by
    // the anonymous listener.
    viewSkipTextView.setOnClickListener(null);
    viewSkipTextView = null;
    viewLineButton.setOnClickListener(null);
    viewLineButton = null;
    viewMyTVSuperButton.setOnClickListener(null);
    viewMyTVSuperButton = null;
    viewTabTextView.setOnClickListener(null);
    viewTabTextView = null;
    viewTabTextView2.setOnClickListener(null);
    viewTabTextView2 = null;
    viewSingTelLogin.setOnClickListener(null);
    viewSingTelLogin = null;
    viewAstroLogin.setOnClickListener(null);
    viewAstroLogin = null;
    viewMyTVSuperCloseButton.setOnClickListener(null);
    viewMyTVSuperCloseButton = null;
  }
}
