/*
 * Drives the sign-in screen and hands every login attempt to a TVBID_LoginModelPresenter built in
 * onCreateView. onViewCreated then shows, hides and wires the views from Storer flags, app checks
 * and presenter settings. Credentials can come from the email tab, the mobile tab, LINE, the ISP
 * login view or a "soical_data" argument. Each source ends in presenter.callLogin with a
 * login-type string. The presenter reports back through the view-interface methods below, which
 * prefill fields, open dialogs and toggle loading. The email field keeps its value between
 * showings through the shared email field.
 */
package com.cydara.bbcmembership.layout.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBIDConfig;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.components.TVBID_ISPLoginOptions;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.Tracker;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgetPasswordFragment;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgotFragment;
import com.cydara.bbcmembership.layout.register.PrimaryRegMethod;
import com.cydara.bbcmembership.layout.register.TVBID_RegisterFragment;
import com.cydara.bbcmembership.layout.register.view.TVBID_LoginRegisterSection;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterSelection;
import com.cydara.bbcmembership.layout.tnc.TVBID_TNCTVBIDPopupFragment;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerificationResultReceiver;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.BBCL_UpdateProfileResponse;
import com.cydara.bbcmembership.model.apis.TVBID_Country;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.enums.ShowISPLogin;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Login screen fragment; it is both the presenter's view and the receiver for mobile verification,
 * activity back-press and ISP login callbacks.
 */
@SuppressWarnings("ConstantConditions")
public class TVBID_LoginFragment extends TVBID_MembershipFragment implements TVBID_LoginModel.MView, TVBID_MobileVerificationResultReceiver, BBCL_MebershipActivity.LoginFragmentInterface, TVBID_ISPLoginInterface.ISPLoginCallbackAction {

    /**
     * Argument key read by handleRedirect; a value that parses to REGISTRATION opens the register
     * page right after the view is set up.
     */
    public static String KEY_REDIRECT_PAGE = "key_redirect_page";

    /**
     * Holds the throttle subscriptions for both login buttons so onDestroy can clear them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R2.id.tvbid_myTVSuperWebView)
    WebView tvbid_myTVSuperWebView;

    @BindView(R2.id.tvbid_myTVSuperWebViewLayout)
    FrameLayout tvbid_myTVSuperWebViewLayout;

    @BindView(R2.id.tvbid_controlLayout)
    RelativeLayout tvbid_controlLayout;

    @BindView(R2.id.tvbid_logoImageView)
    ImageView tvbid_logoImageView;
    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_skipTextView)
    TextView tvbid_skipTextView;
    @BindView(R2.id.tvbid_controlLayoutContent)
    LinearLayout tvbid_controlLayoutContent;
    @BindView(R2.id.tvbid_tabTextView)
    TextView tvbid_tabTextView;
    @BindView(R2.id.tvbid_tabLineTextView)
    TextView tvbid_tabLineTextView;
    @BindView(R2.id.tvbid_tabTextView2)
    TextView tvbid_tabTextView2;
    @BindView(R2.id.tvbid_tabLineTextView2)
    TextView tvbid_tabLineTextView2;
    @BindView(R2.id.tvbid_byEmailLayout)
    RelativeLayout tvbid_byEmailLayout;
    /**
     * Accepts an email or a mobile number; tvbid_loginButton decides which by validating it
     * against the selected country code.
     */
    @BindView(R2.id.tvbid_emailEditText)
    TVBID_RegisterEditText tvbid_emailEditText;

    @BindView(R2.id.tvbid_byMobileLayout)
    RelativeLayout tvbid_byMobileLayout;
    /**
     * Its text holds the selected code with its plus sign, for example "+44", which getAreaCode
     * and tvbid_loginButton2 strip in different ways.
     */
    @BindView(R2.id.tvbid_countrySelection)
    TVBID_RegisterSelection tvbid_countrySelection;
    @BindView(R2.id.tvbid_mobileEditText)
    TVBID_RegisterEditText tvbid_mobileEditText;
    @BindView(R2.id.tvbid_passwordEditText)
    TVBID_RegisterEditText tvbid_passwordEditText;
    @BindView(R2.id.tvbid_forgotTextView)
    TextView tvbid_forgotTextView;
    @BindView(R2.id.tvbid_passwordEditText2)
    TVBID_RegisterEditText tvbid_passwordEditText2;
    @BindView(R2.id.tvbid_loginButton)
    Button tvbid_loginButton;
    @BindView(R2.id.tvbid_loginButton2)
    Button tvbid_mobileLoginButton;
    @BindView(R2.id.tvbid_emailRegisterSection)
    TVBID_LoginRegisterSection tvbid_emailRegisterSection;
    @BindView(R2.id.tvbid_mobileRegisterSection)
    TVBID_LoginRegisterSection tvbid_mobileRegisterSection;
    @BindView(R2.id.tvbid_lineTextView1)
    TextView tvbid_lineTextView1;
    @BindView(R2.id.tvbid_lineView1)
    View tvbid_lineView1;
    @BindView(R2.id.tvbid_lineButton)
    ImageButton tvbid_lineButton;
    @BindView(R2.id.tvbid_myTVSuperButton)
    ImageButton tvbid_myTVSuperButton;
    @BindView(R2.id.tvbid_lineView2)
    View tvbid_lineView2;
    @BindView(R2.id.tvbid_emailForgotPasswordSection)
    TVBID_LoginForgotPasswordSection tvbid_emailForgotPasswordSection;
    @BindView(R2.id.tvbid_mobileForgotPasswordSection)
    TVBID_LoginForgotPasswordSection tvbid_mobileForgotPasswordSection;

    @BindView(R2.id.tvbid_languageTextViewOnMobile)
    LinearLayout tvbid_languageTextViewOnMobile;

    @BindView(R2.id.tvbid_languageTextViewOnEmail)
    LinearLayout tvbid_languageTextViewOnEmail;

    @BindView(R2.id.tvbid_socialLayout)
    LinearLayout tvbid_socialLayout;

    @BindView(R2.id.tvbid_singTelLogin)
    RelativeLayout tvbid_singTelLogin;

    @BindView(R2.id.tvbid_astroLogin)
    RelativeLayout tvbid_astroLogin;

    /**
     * Shared view for both ISP logins; its visibility also decides whether back closes it or
     * leaves the screen.
     */
    @BindView(R2.id.tvbid_ispLoginView)
    TVBID_ISPLoginView tvbid_ispLoginView;

    @BindView(R2.id.tvbid_layoutThirdPartyLogin)
    LinearLayout tvbid_layoutThirdPartyLogin;

    /**
     * Created in onCreateView, so any method called before that, including onViewCreated's calls,
     * depends on the view having been created first.
     */
    private TVBID_LoginModelPresenter presenter;

    /**
     * Last known login identifier; it is written back into the email field whenever the fragment
     * is shown again, so it must be kept in step with what the user last logged in or migrated
     * with.
     */
    private String email = "";

    /**
     * Activates the email tab by giving it the primary color and the mobile tab a fixed color, and
     * showing only the email layout.
     */
    @OnClick(R2.id.tvbid_tabTextView)
    void tvbid_tabTextView() {
        // The screen-open event is recorded only when no user is logged in, while the mobile tab
        // always records its own event.
        if (!presenter.hasLoggedIn()) {
            Tracker.screen(getActivity, "scnOpen", "login");
        }
        tvbid_tabTextView.setTextColor(getContext().getResources().getColor(R.color.app_primary_color));
        tvbid_tabLineTextView.setBackgroundColor(getContext().getResources().getColor(R.color.app_primary_color));
        tvbid_tabTextView2.setTextColor(Color.parseColor("#c8c7cc"));
        tvbid_tabLineTextView2.setBackgroundColor(Color.parseColor("#c8c7cc"));
        tvbid_byEmailLayout.setVisibility(View.VISIBLE);
        tvbid_byMobileLayout.setVisibility(View.GONE);
    }

    /**
     * Mirror of tvbid_tabTextView for the mobile tab; it is also called by prefillMobile and on
     * startup when the stored tab flag asks for it.
     */
    @OnClick(R2.id.tvbid_tabTextView2)
    void tvbid_tabTextView2() {
        Tracker.screen(getActivity, "scnOpen", "loginbynum");
        tvbid_tabTextView.setTextColor(Color.parseColor("#c8c7cc"));
        tvbid_tabLineTextView.setBackgroundColor(Color.parseColor("#c8c7cc"));
        tvbid_tabTextView2.setTextColor(getContext().getResources().getColor(R.color.app_primary_color));
        tvbid_tabLineTextView2.setBackgroundColor(getContext().getResources().getColor(R.color.app_primary_color));
        tvbid_byEmailLayout.setVisibility(View.GONE);
        tvbid_byMobileLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Not bound by annotation; configRegisterSection attaches it to the info buttons of both
     * register sections.
     */
    void tvbid_infoButtonClick() {
        showWhatIsTVBID();
    }

    /**
     * Shared by the info buttons and the migration dialog's first listener.
     */
    private void showWhatIsTVBID () {
        // What is tvb id pop up
        Tracker.click(getActivity, "btnClick", "subscription", "knowmore");
        new TVBID_TNCTVBIDPopupFragment(getActivity).show();
    }

    /**
     * Records a cancel event before letting the presenter handle the skip.
     */
    @OnClick(R2.id.tvbid_skipTextView)
    void tvbid_skipTextView() {
        trackCancel();
        presenter.userSkip();
    }

    /**
     * Attached through a throttle in onCreateView, so fast repeated taps do not all reach the
     * presenter.
     */
    void tvbid_loginButton() {
        // Login button from Email Tab
        Tracker.click(getActivity, "btnClick", "login", "login");
        boolean isEmptyInput = TextUtils.isEmpty(tvbid_emailEditText.getText());
        // Input counts as mobile only if it is non-empty and passes the device check for the
        // selected country code; anything else non-empty is treated as an email.
        boolean isMobileInput = !isEmptyInput && TVBID_DeviceUtils.isValidMobile(getActivity(), tvbid_countrySelection.getText().toString().trim(), tvbid_emailEditText.getText().toString().trim());
        boolean isEmailInput = !isEmptyInput && !isMobileInput;
        boolean hasPassword = !TextUtils.isEmpty(tvbid_passwordEditText.getText());
        // Only an email with a password logs in here, with login type "1"; the email is stored
        // first so it survives the fragment being hidden and shown.
        if (isEmailInput && hasPassword) {
            email = tvbid_emailEditText.getText().toString();
            presenter.callLogin(tvbid_emailEditText.getText().toString(), tvbid_passwordEditText.getText().toString(), "1");
            return;
        }
        // Input looks like a mobile number while mobile login is disabled
        if (isMobileInput && !presenter.isMobileLoginEnabled()) {
            showMobileNotSupportedDialog();
            return;
        }
        // Every other case, including an empty field, a missing password or a mobile number while
        // mobile login is enabled, shows the empty-input alert.
        showAlert("", getActivity.getString(R.string.bbcl_login_error_empty), getActivity.getString(R.string.bbcl_login_error_empty_button), null, null, null);
    }

    void tvbid_loginButton2() {
        // Login button from Mobile Tab
        Tracker.click(getActivity, "btnClick", "login", "login");
        // All three mobile fields must be non-empty; the country text is also assumed to have a
        // leading plus sign, which the substring(1) below drops.
        if(
                TextUtils.isEmpty(tvbid_countrySelection.getText()) ||
                TextUtils.isEmpty(tvbid_mobileEditText.getText()) ||
                TextUtils.isEmpty(tvbid_passwordEditText2.getText())) {
            showAlert("", getActivity.getString(R.string.bbcl_login_error_empty2), getActivity.getString(R.string.bbcl_login_error_empty_button), null, null, null);
            return;
        }
        // With country "+44" and number "7700900000" the identifier is "447700900000"; in the else
        // branch it becomes "44_@@@_7700900000".
        String tel=tvbid_countrySelection.getText().toString().substring(1)+tvbid_mobileEditText.getText().toString();
        String loginType;
        // The app check chooses the login type: "6" keeps the joined number, while "9" uses the
        // separator form built below.
        if (TVBID_Utils.loginWithISPMobile(getActivity())) {
            loginType="6";
        } else {
            loginType="9";
            tel=tvbid_countrySelection.getText().toString().substring(1)+"_@@@_"+tvbid_mobileEditText.getText().toString();
        }
        presenter.callLogin(tel, tvbid_passwordEditText2.getText().toString(), loginType
        );
    }

    // MyTVSuper Actions
    @OnClick(R2.id.tvbid_myTVSuperCloseButton)
    void tvbid_myTVSuperCloseButton() {
        tvbid_myTVSuperWebViewLayout.setVisibility(View.GONE);
    }

    @OnClick(R2.id.tvbid_myTVSuperButton)
    void tvbid_myTVSuperButton() {
        // When the companion app package is installed, a custom-scheme view intent asks it for a
        // user token; if no activity handles the intent, the exception is caught and nothing else
        // happens.
        if (MembershipPrivate.isInstalled(getActivity, "com.cydara.mytvsuper")) {
            try {
                Intent pushIntent = new Intent(Intent.ACTION_VIEW);
                pushIntent.setData(Uri
                        .parse("mytvsuper://requestUserToken?requestPath=bigbigchannel%3A%2F%2FsetmyTVSUPERToken&requestTokenParam=tok"));
                startActivity(pushIntent);
            } catch (ActivityNotFoundException nfe) {
            }
        } else {
            // Show WebView
            tvbid_myTVSuperWebViewLayout.setVisibility(View.VISIBLE);

            String url = "en".equals(TVBID_Utils.getDeviceLanguageToWeb(getActivity)) ? "https://reg.video-portal.example/en/bbcl" : "https://reg.video-portal.example/tc/bbcl";
            tvbid_myTVSuperWebView.loadUrl(url);
        }
    }

    /**
     * Called from both forgot-password sections with the tab they belong to.
     */
    void tvbid_forgotLinkOnClick(boolean mobileTab) {
        // In the app type that isMyTVB checks for, the email-field text always goes to
        // TVBID_ForgotFragment, whichever tab was tapped.
        if (TVBID_Utils.isMyTVB(getActivity())) {
            start(TVBID_ForgotFragment.newInstance(tvbid_emailEditText.getText().toString()));
            return;
        }
        if(mobileTab) {
            // The mobile path passes the presenter's country list plus the area code without "+"
            // and the typed number, so the reset page can prefill them.
            start(TVBID_ForgetPasswordFragment.forgetMobile(presenter.getCountryList(), getAreaCode(), getMobileNumber()));
        } else {
            start(TVBID_ForgetPasswordFragment.forgetEmail(tvbid_emailEditText.getText().toString()));
        }
    }

    /**
     * Records the sign-up click, then opens registration with no social data or user type.
     */
    void registerOnClick(PrimaryRegMethod primaryRegMethod) {
        Tracker.click(getActivity, "btnClick", "login", "signup");
        showRegister("", "", primaryRegMethod);
    }

    @OnClick(R2.id.tvbid_lineButton)
    void tvbid_lineButton() {
        // Request code 3 must match the check in onActivityResult, which forwards only that code
        // to presenter.onLineResult; the channel id is read from Storer and only the profile scope
        // is requested.
        startActivityForResult(
                LineLoginApi.getLoginIntent(getActivity, (new Storer(getActivity)).get("LINE_CHANNEL_ID"), new LineAuthenticationParams.Builder()
                        .scopes(Collections.singletonList(Scope.PROFILE))
                        .build()), 3
        );
    }

    @OnClick(R2.id.tvbid_singTelLogin)
    void singTelLoginOnClick() {
        // Both ISP handlers open the shared ISP view with parameters for their JWT type and
        // register this fragment as the callback, which later receives onISPLoginCallback.
        if (tvbid_ispLoginView instanceof TVBID_ISPLoginInterface) {
            Membership.JwtType jwtType = Membership.JwtType.SINGTEL;
            tvbid_ispLoginView.showLogin(TVBID_ISPLoginOptions.getISPLoginParam(getActivity(), jwtType), this);
        }
    }

    @OnClick(R2.id.tvbid_astroLogin)
    void astroLogin () {
        // This handler also records a click before opening the view; the other one does not.
        if (tvbid_ispLoginView instanceof TVBID_ISPLoginInterface) {
            Tracker.click(getActivity(), "btnClick", "login", "loginAstro");
            Membership.JwtType jwtType = Membership.JwtType.ASTRO;
            tvbid_ispLoginView.showLogin(TVBID_ISPLoginOptions.getISPLoginParam(getActivity(), jwtType), this);
        }
    }

    /**
     * Sets email directly on the new instance rather than through arguments, so the value is not
     * in the argument bundle.
     */
    public static TVBID_LoginFragment newInstance(String email) {
        TVBID_LoginFragment fragment = new TVBID_LoginFragment();
        fragment.email = email;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter receives the fragment, the activity and the arguments, so argument-driven
        // behavior such as isEU is available to it from the start.
        presenter = new TVBID_LoginModelPresenter(this, getActivity, getArguments());
        View view = inflater.inflate(R.layout.tvbid_login_fragment, container, false);
        ButterKnife.bind(this, view);
        ((BBCL_MebershipActivity)getActivity).showLoading();
        if (!presenter.checkDeviceLogin()) {
            ((BBCL_MebershipActivity)getActivity).stopLoading();
        }


        // Both buttons go through the throttle helper, whose subscriptions are added to
        // disposables and cleared in onDestroy.
        TVBID_ViewUtils.applyThrottle(tvbid_loginButton, v -> tvbid_loginButton(), disposables);
        TVBID_ViewUtils.applyThrottle(tvbid_mobileLoginButton, v -> tvbid_loginButton2(), disposables);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logo and background images come from the app utilities and are loaded asynchronously by
        // Glide.
        Glide.with(getActivity).load(TVBID_Utils.getIcon1(getActivity)).into(tvbid_logoImageView);
        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);
        // Skip visibility must be set before the tab and section setup; it depends only on the
        // hide_user_skip flag.
        configSkip();

        // for device show the control layout by checking flag
        // tvbid_controlLayout and tvbid_byMobileLayout are always gone or visible at the same time
        if (presenter.isMobileLoginEnabled()) {
            tvbid_controlLayout.setVisibility(View.VISIBLE);
            tvbid_controlLayoutContent.setVisibility(View.VISIBLE);
            tvbid_byMobileLayout.setVisibility(View.VISIBLE);
            // The country list request is made only when mobile login is enabled; the list arrives
            // later through tvbid_countrySelection.
            presenter.getCountry(getArguments() != null && getArguments().getBoolean("isEU"));

            // The mobile tab opens first only if no email was supplied and the stored tab flag is
            // true; a known email always wins and opens the email tab.
            if(TextUtils.isEmpty(email) && new Storer(getActivity).getBoolean("select_mobile_login_tab")) {
                tvbid_tabTextView2();
            } else {
                tvbid_tabTextView();
            }
        }else{
            // With mobile login off, the email tab is selected before the tab bar and mobile
            // layout are hidden, so only the email layout remains.
            tvbid_tabTextView();

            tvbid_controlLayout.setVisibility(View.GONE);
            tvbid_controlLayoutContent.setVisibility(View.GONE);
            tvbid_byMobileLayout.setVisibility(View.GONE);
        }

        // Each hide flag removes only its own button; updateSocialSection later decides whether
        // the whole third-party area goes too.
        if (new Storer(getActivity).getBoolean("hide_mytvsuperlogin")) {
            tvbid_myTVSuperButton.setVisibility(View.GONE);
        }
        if (new Storer(getActivity).getBoolean("hide_linelogin")) {
            tvbid_lineButton.setVisibility(View.GONE);
        }

        configForgotPasswordSection();
        configRegisterSection();
        configLanguageSection();

        checkAndUpdateSocialSection();

        // The email and mobile fields get listeners that do nothing on focus changes.
        tvbid_emailEditText.tvbid_contentEditText.setOnFocusChangeListener(( v,  hasFocus) ->{});

        // The show/hide password button is visible only while the field has focus and only when
        // the field's input type is "textPassword".
        tvbid_passwordEditText.tvbid_contentEditText.setOnFocusChangeListener(( v,  hasFocus) ->{
            if("textPassword".equals(tvbid_passwordEditText.inputType)) {

                if (hasFocus) {
                    tvbid_passwordEditText.tvbid_hideButton.setVisibility(View.VISIBLE);
                } else {
                    tvbid_passwordEditText.tvbid_hideButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        tvbid_mobileEditText.tvbid_contentEditText.setOnFocusChangeListener(( v,  hasFocus) ->{});

        tvbid_passwordEditText2
            .tvbid_contentEditText.setOnFocusChangeListener(( v,  hasFocus) ->{
                if("textPassword".equals(tvbid_passwordEditText2.inputType)) {
                    if (hasFocus) {
                        tvbid_passwordEditText2.tvbid_hideButton.setVisibility(View.VISIBLE);
                    } else {
                        tvbid_passwordEditText2.tvbid_hideButton.setVisibility(View.INVISIBLE);
                    }
                }
            });
        // Asks the presenter to check for an email update by user token; that path can end in
        // updateLoginEmail.
        presenter.checkUpdateLoginEmailByUserToken();
        // Check has login
        onHiddenChanged(false);

        // redirect
        handleRedirect();
    }

    private void handleRedirect () {
        final Bundle bundle = getArguments();

        if (bundle != null) {
            // A missing key is read as an empty string, which RedirectPage.fromString turns into
            // whatever it returns for that value; only REGISTRATION leads anywhere.
            Membership.RedirectPage redirectPage =
                    Membership.RedirectPage.fromString(
                            bundle.getString(KEY_REDIRECT_PAGE, ""));
            switch (redirectPage) {
                case REGISTRATION:
                    showRegister("", "", PrimaryRegMethod.EMAIL);
                    break;
                default:
                    break;
            }
        }
    }

    private void checkAndUpdateSocialSection() {
        // The presenter decides which ISP logins to offer; the list drives both the ISP buttons
        // and the divider area.
        List<ShowISPLogin> ispLogins = presenter.getISPLoginSettings();
        updateSocialSection(ispLogins);
    }

    private void updateSocialSection(List<ShowISPLogin> showIspLogins) {
        // Each ISP button is shown only if its enum value is in the list.
        tvbid_singTelLogin.setVisibility(showIspLogins.contains(ShowISPLogin.SHOW_SINGTEL_LOGIN) ? View.VISIBLE : View.GONE);
        tvbid_astroLogin.setVisibility(showIspLogins.contains(ShowISPLogin.SHOW_ASTRO_LOGIN) ? View.VISIBLE : View.GONE);
        Storer storer = new Storer(getActivity());
        // The divider, separator lines and third-party layout are hidden only when both hide flags
        // are true and no ISP login is offered; for example, with both flags true and one ISP
        // enabled they stay visible.
        boolean hideLineAndMyTVSuper = storer.getBoolean("hide_mytvsuperlogin") && storer.getBoolean("hide_linelogin");
        hideLineAndMyTVSuper = hideLineAndMyTVSuper && showIspLogins.isEmpty();
        if (hideLineAndMyTVSuper) {
            tvbid_lineTextView1.setVisibility(View.GONE);
            tvbid_lineView1.setVisibility(View.GONE);
            tvbid_lineView2.setVisibility(View.GONE);
            tvbid_layoutThirdPartyLogin.setVisibility(View.GONE);
        } else {
            tvbid_lineTextView1.setVisibility(View.VISIBLE);
            tvbid_lineView1.setVisibility(View.VISIBLE);
            tvbid_lineView2.setVisibility(View.VISIBLE);
            tvbid_layoutThirdPartyLogin.setVisibility(View.VISIBLE);
        }
    }

    private void configSkip(){
        Storer storer = new Storer(getActivity);
        // The Skip link is shown unless the hide_user_skip flag is true.
        int skipVisibility = storer.getBoolean("hide_user_skip") ? View.GONE : View.VISIBLE;
        tvbid_skipTextView.setVisibility(skipVisibility);
    }

    private void configForgotPasswordSection() {
        boolean noForgotPassword = new Storer(getActivity).getBoolean("hide_reset_pw");
        int appTypeCategory = TVBID_Utils.getAppTypeCategory(getActivity());
        // The hide_reset_pw flag controls visibility; both sections still get their links and
        // click listeners either way.
        int forgetVisibility = noForgotPassword ? View.GONE : View.VISIBLE;
        // App type category 6 shows the section on both tabs
        if (appTypeCategory == 6) {
            tvbid_emailForgotPasswordSection.setVisibility(forgetVisibility);
            tvbid_mobileForgotPasswordSection.setVisibility(forgetVisibility);
            tvbid_emailForgotPasswordSection.showForgotPasswordLink();
            tvbid_mobileForgotPasswordSection.showForgotPasswordLink();
            tvbid_emailForgotPasswordSection.setForgotClickListener(v -> tvbid_forgotLinkOnClick(false));
            tvbid_mobileForgotPasswordSection.setForgotClickListener(v -> tvbid_forgotLinkOnClick(true));
        } else {
            tvbid_emailForgotPasswordSection.setVisibility(forgetVisibility);
            tvbid_emailForgotPasswordSection.showForgotPasswordLink();
            tvbid_mobileForgotPasswordSection.showForgotPasswordLink();
            tvbid_emailForgotPasswordSection.setForgotClickListener(v -> tvbid_forgotLinkOnClick(false));
            tvbid_mobileForgotPasswordSection.setForgotClickListener(v -> tvbid_forgotLinkOnClick(true));
        }
    }

    private void configRegisterSection() {
        // The register sections share one visibility taken from the TVBIDConfig singleton.
        boolean noRegister = TVBIDConfig.getInstance().shouldHideRegister();
        int registerVisibility = noRegister ? View.GONE : View.VISIBLE;

        tvbid_emailRegisterSection.setVisibility(registerVisibility);
        // The email section's register button opens mobile-first registration when the presenter
        // says mobile registration is the major one, and email-first otherwise; the mobile section
        // below always opens mobile-first.
        PrimaryRegMethod primaryRegMethod = presenter.isMobileRegAsMajor() ? PrimaryRegMethod.MOBILE : PrimaryRegMethod.EMAIL;
        tvbid_emailRegisterSection.setRegisterButtonOnClick(v -> registerOnClick(primaryRegMethod));
        tvbid_emailRegisterSection.setInfoButtonOnClick(v -> tvbid_infoButtonClick());

        tvbid_mobileRegisterSection.setVisibility(registerVisibility);
        tvbid_mobileRegisterSection.setRegisterButtonOnClick(v -> registerOnClick(PrimaryRegMethod.MOBILE));
        tvbid_mobileRegisterSection.setInfoButtonOnClick(v -> tvbid_infoButtonClick());

        // A single style goes to both sections: a button when the app check returns true,
        // otherwise a link.
        TVBID_LoginRegisterSection.RegisterButtonStyle style = TVBID_Utils.isBBC_BBS(getActivity()) ? TVBID_LoginRegisterSection.RegisterButtonStyle.BUTTON : TVBID_LoginRegisterSection.RegisterButtonStyle.LINK;
        tvbid_emailRegisterSection.setRegisterButtonStyle(style);
        tvbid_mobileRegisterSection.setRegisterButtonStyle(style);
    }

    private void configLanguageSection() {
        // Language selection is only shown for app type category 6
        int languageVisibility = 6 == TVBID_Utils.getAppTypeCategory(getContext()) ? View.VISIBLE : View.GONE;

        tvbid_languageTextViewOnEmail.setVisibility(languageVisibility);
        tvbid_languageTextViewOnEmail.setOnClickListener(v -> showLanguageSelectionDialog());

        tvbid_languageTextViewOnMobile.setVisibility(languageVisibility);
        tvbid_languageTextViewOnMobile.setOnClickListener(v->{ showLanguageSelectionDialog(); });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Skip when the fragment is not attached
        if (!isAdded()) return;

        super.onHiddenChanged(hidden);
        // Hiding the fragment stops any loading indicator, so it does not stay over the next
        // screen.
        if (hidden) {
            ((BBCL_MebershipActivity)getActivity).stopLoading();
        } else {
            // The null checks cover views that are not bound yet; the stored email is restored and
            // the password is always cleared.
            if (tvbid_emailEditText != null) tvbid_emailEditText.setText(email);
            if (tvbid_passwordEditText != null) tvbid_passwordEditText.setText("");

            // Check if bundle exists
            Bundle bundle = getArguments();
            // The key is spelled "soical_data" here and must match the argument name exactly; when
            // present the social data goes to the presenter as login type "5" with an empty
            // password.
            if (bundle != null && bundle.containsKey("soical_data")) {
                // Call login with social data
                presenter.callLogin(bundle.getString("soical_data"), "", "5");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3, the LINE login started in tvbid_lineButton, goes to the presenter.
        if (3 == requestCode) {
            presenter.onLineResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showResentDialog() {
        Tracker.click(getActivity, "popUp", "login", "resendverification");
        // The body text depends on the isMyTVB check, while the title and button text are the same
        // in both cases.
        String message = TVBID_Utils.isMyTVB(getActivity) ? getActivity.getString(R.string.tvbid_resend_verify_email_header) : getActivity.getString(R.string.bbcl_login_label_reset_email);
        showAlert(
                getActivity.getString(R.string.bbcl_login_label_reset_email_title),
                message,
                getActivity.getString(R.string.bbcl_login_button_reset_email),
                (dialog, which) -> {
                    Tracker.click(getActivity, "btnClick", "emailverification", "resend");
                    // Resend the verification email
                    new MembershipPrivate(getActivity).userRequestEmailVerifySSO(
                        result -> showAlert(
                            getActivity.getString(R.string.bbcl_login_label_reset_email_title),
                            getActivity.getString(R.string.bbcl_login_label_reset_email),
                            getActivity.getString(R.string.bbcl_register_done_button_submit)
                            , null, null, null
                        ),
                        (errorCode, errorMessage, throwable) -> showAlert(errorMessage),
                        tvbid_emailEditText.getText().toString());
                },
                getActivity.getString(R.string.bbcl_label_ok),
                null);
    }

    @Override
    public void showForgotDialog() {
        // The positive button opens TVBID_ForgotFragment with the current email-field text; the
        // other button just closes the alert.
        showAlert(
                "",
                getActivity.getString(R.string.bbcl_error_login_forgot),
                getActivity.getString(R.string.bbcl_forget_label_title),
                (dialog, which) -> start(TVBID_ForgotFragment.newInstance(tvbid_emailEditText.getText().toString())),
                getActivity.getString(R.string.bbcl_label_ok),
                null);
    }

    /**
     * Called from tvbid_loginButton when the email tab's input validates as a mobile number but
     * mobile login is disabled.
     */
    public void showMobileNotSupportedDialog() {
        showAlert(getString(R.string.tvbid_login_error_mobile_not_supported_yet));
    }
    // Go to Register page
    @Override
    public void showRegister(String socialData, String userType, PrimaryRegMethod primaryRegMethod) {
        // A missing argument bundle counts as not EU.
        showRegister2(socialData, userType, getArguments() != null && getArguments().getBoolean("isEU"), primaryRegMethod);
    }

    private void showRegister2(String socialData, String userType, boolean isEU, PrimaryRegMethod primaryRegMethod) {
        // The register page gets an error callback that shows an alert only when both title and
        // message are non-empty.
        start(TVBID_RegisterFragment.newInstance(socialData, userType, isEU, false, (title, message, throwable) -> {
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
                showErrorAlert(title, message);
            }
        }, primaryRegMethod));
    }

    /**
     * Returns the text between the first '(' and the first ')', for example "Name(+44)" gives
     * "+44"; it depends on the "%s(+%s)" format built in tvbid_countrySelection.
     */
    private static String getStringBetweenC(String src) {
        return src.substring(src.indexOf('(') + 1, src.indexOf(')'));
    }

    @Override
    public void tvbid_countrySelection(final List<TVBID_Country> countryList) {
        // Presenter callback that may arrive off the UI thread, so all view work is posted to
        // runOnUiThread; with no activity it returns at once.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // With a single country the selector still shows that country but cannot be opened.
            boolean selectable = countryList.size() > 1;

            String[] countries = new String[countryList.size()];
            for (int i = 0; i < countries.length; i++) {
                // Each entry is "name(+code)", and the selected value keeps only "+code" so later
                // code can strip the plus sign.
                countries[i] = String.format("%s(+%s)", countryList.get(i).getCountryName(), countryList.get(i).getPhoneCode());
                // Default Select
                String defaultCountryCode = (new Storer(getActivity)).get("default_region_code");
                // The entry whose country code equals the stored default_region_code is
                // preselected; if none matches, the selector text is left as it was.
                if (!TextUtils.isEmpty(defaultCountryCode) && defaultCountryCode.length() > 0 && defaultCountryCode.equals(countryList.get(i).getCountryCode())) {
                    tvbid_countrySelection.setText(getStringBetweenC(countries[i]));
                }
            }
            // The list of labels is captured by the listener, so every opening of the dialog shows
            // the list from this callback.
            tvbid_countrySelection.setSelectionListener(v -> {
                // Show selection dialog
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity)
                        .setItems(countries, (dialog, which) -> {
                            tvbid_countrySelection.setText(getStringBetweenC(countries[which]));
                        }).create();
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            });
            tvbid_countrySelection.allowSelection(selectable);
        });
    }

    @Override
    public void showV3MigrationDialog(String sessionToken) {
        // Falls back to the typed email when none is known, so the migration pages get an
        // identifier.
        if (TextUtils.isEmpty(email)) {
            email = tvbid_emailEditText.getText().toString();
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                V3MigrationDialog v3MigrationDialog = new V3MigrationDialog(getActivity());

                // The three listeners go to the info link, the close action and the continue
                // action, in that order.
                v3MigrationDialog.show(
                        (v) -> showWhatIsTVBID(),
                        (v) -> v3MigrationDialog.dismiss(),
                        (v) -> {
                            // Close dialog
                            if (v3MigrationDialog != null) {
                                v3MigrationDialog.dismiss();
                            }
                            // Check terms first, otherwise request email verification
                            int termsCode = presenter.getV3MigrationTermsCheck();
                            boolean isEU = getArguments() != null && getArguments().getBoolean("isEU");
                            if (termsCode != 0) {
                                // Both pages report the new identifier back through a callback
                                // that updates the stored email and the field and clears the
                                // password, so the next login uses the migrated identifier.
                                start(TVBID_V3MigrationTermsCheckingFragment.newInstance(email, termsCode, isEU, sessionToken, (id) -> {
                                            email = id;
                                            tvbid_emailEditText.setText(id);
                                            tvbid_passwordEditText.setText("");
                                        })
                                );
                            } else {
                                start(
                                    TVBID_V3EmailVerificationFragment.getInstance(new JSONObject()
                                        , email
                                        , sessionToken
                                        , (newId) -> {
                                            email = newId;
                                            tvbid_emailEditText.setText(newId);
                                            tvbid_passwordEditText.setText("");
                                        })
                                );
                            }
                        }
                );
            });
        }
    }

    @Override
    public void showLanguageSelectionDialog() {
        // Posted to the UI thread so the presenter can call it from any thread; it assumes an
        // activity is attached.
        getActivity().runOnUiThread(() -> new TVBID_LanguageSelectionDialog(getActivity()).show());
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes a visible ISP login view and consumes the event; only otherwise is a
        // cancel recorded and normal back handling used.
        if(tvbid_ispLoginView!= null && tvbid_ispLoginView.getVisibility() == View.VISIBLE){
            tvbid_ispLoginView.closeButtonClicked();
            return true;
        }
        trackCancel();
        return super.onBackPressedSupport();
    }

    private void trackCancel() {
        Tracker.click(getActivity, "btnClick", "subscription", "cancel");
    }

    @Override
    public void prefillMobile(String countryCode, String mobile) {
        tvbid_mobileEditText.setText(mobile);
        tvbid_tabTextView2();
    }

    @Override
    public void prefillEmail(String email) {
        // Updates both the field and the stored email so onHiddenChanged restores the prefilled
        // value.
        tvbid_emailEditText.setText(email);
        this.email = email;
        tvbid_tabTextView();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onMobileVerifySuccess(String token) {
        // After a successful verification the mobile login is retried automatically, but only
        // while the fragment is visible and both the number and password are still filled in.
        if(isVisible()){
            String mobileNumber = tvbid_mobileEditText.getText().toString();
            String password = tvbid_passwordEditText2.getText().toString();
            if(!TextUtils.isEmpty(mobileNumber) && !TextUtils.isEmpty(password)){
                tvbid_loginButton2();
            }
        }
    }

    @Override
    public void onMobileVerifyError(String errorCode, String body, Throwable e) {
        // No-implement
    }

    @Override
    public void showMobileVerificationDialog(String verifyType) {
        // Confirming opens mobile verification with the current area code, without its plus sign,
        // and number; cancelling does nothing.
        showAlert("", getString(R.string.tvbid_login_mobile_need_verify)
                , getString(R.string.bbcl_label_ok),
                (dialog, which) -> {
                    String areaCode = getAreaCode();
                    String mobileNumber = getMobileNumber();
                    TVBID_Utils.goToVerifyMobile(getActivity(), mobileNumber, areaCode, TVBID_MobileVerifyType.fromString(verifyType));
                },getString(R.string.bbcl_register_label_tnc_cancel),
                (dialog, which) -> {});

    }

    @Override
    public void shouldShowLoading(boolean isShow) {
        checkActivityAndShowLoading(isShow);
    }

    private String getAreaCode(){
        // Removes every '+', so "+44" becomes "44"; tvbid_loginButton2 instead drops only the
        // first character.
        return tvbid_countrySelection.getText().toString().replace("+", "");
    }

    private String getMobileNumber(){
        return tvbid_mobileEditText.getText().toString();
    }

    @Override
    public void onDestroy() {
        // The presenter is cleaned up before the throttle subscriptions are cleared; onDestroy
        // assumes the presenter was created in onCreateView.
        presenter.clearUp();
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onISPLoginCallback(Membership.JwtType loginType, String accessToken) {
        if (isAdded()) {
            String isp = MembershipPrivate.getLoginTypeFromJwtType(loginType);
            if (!TextUtils.isEmpty(accessToken) && presenter != null) {
                presenter.callLogin(accessToken, "",isp);
            }
        }
    }

    @Override
    public void showLoading() {
        checkActivityAndShowLoading(true);
    }

    @Override
    public void stopLoading() {
        checkActivityAndShowLoading(false);
    }

    @Override
    public void showContactEmailDialog() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // Presenter-requested dialog that asks for a contact email; it cannot be cancelled, so
            // it closes only on a successful update.
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.DialogStyleNoBg).create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.tvbid_alert_contact_email, null, false);
            EditText editText = contentView.findViewById(R.id.tvbid_editTextContactEmail);
            TextView errorView = contentView.findViewById(R.id.tvbid_errorTextView);
            RelativeLayout submitBtn = contentView.findViewById(R.id.tvbid_btnContactEmailConfirm);
            submitBtn.setOnClickListener((v) -> {
                String inputString = editText.getText().toString();
                // The input must be non-empty and match the platform email pattern; otherwise the
                // error text is shown and nothing is sent.
                boolean validEmail = !TextUtils.isEmpty(inputString)
                        && Patterns.EMAIL_ADDRESS.matcher(inputString).matches();
                if (!validEmail) {
                    errorView.setText(getString(R.string.tvbid_contact_email_format_error));
                    return;
                }
                // Loading is shown on subscribe and hidden on both success and error; an error
                // keeps the dialog open with the message under the field.
                presenter.updateContactEmail(inputString).subscribe(new SingleObserver<BBCL_UpdateProfileResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        checkActivityAndShowLoading(true);
                    }

                    @Override
                    public void onSuccess(BBCL_UpdateProfileResponse bbcl_updateProfileResponse) {
                        checkActivityAndShowLoading(false);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Show error message
                        String message = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(getActivity(), e).getMessage();
                        errorView.setText(message);
                        checkActivityAndShowLoading(false);
                    }
                });
            });
            dialog.setView(contentView);
            dialog.setCancelable(false);
            // Because the dialog closes only on success, the device-login check runs again after
            // the contact email has been saved.
            dialog.setOnDismissListener((di)-> {
                // Check device login when dialog dismiss
                presenter.checkDeviceLogin();
            });

            // Width is changed after show(): the current window attributes are copied and only the
            // width is replaced by the dimension resource.
            dialog.show();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = getResources().getDimensionPixelSize(R.dimen.tvbid_contact_email_dialog_width);
            dialog.getWindow().setAttributes(params);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter gets a chance to continue a login each time the fragment resumes, for
        // example after returning from another app.
        presenter.resumeLogin();
    }

    @Override
    public void checkLoginResponse(TVBID_LoginResponse response) {
        // Activity-side entry point, so the presenter may not exist yet; responses that arrive
        // before onCreateView are ignored.
        if (presenter != null) {
            presenter.checkLoginResponse(response);
        }
    }

    @Override
    public void showAstroErrorDialog(String title, String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The passed title is not shown; the first button only records a click, the second
                // records a click and opens the provider's website.
                showAlert("", message, getString(R.string.tvbid_back_to_tvb),
                        (dialog, which) -> Tracker.click(getActivity, "btnClick", "astroLoginFail", "backTVBLogin"),
                        getString(R.string.tvbid_visit_astro), (dialog, which) -> {
                            Tracker.click(getActivity, "btnClick", "astroLoginFail", "webAstro");
                            TVBID_Utils.goToWebsite(getActivity(), "https://www.astro.com.my");
                        });
            });
        }
    }

    @Override
    public void updateLoginEmail(boolean isByUserToken, String deviceId, String userToken, String credentials) {
        // Opens the update-email page with either the user token or the credentials, depending on
        // which path the presenter found.
        if (isByUserToken) {
            start(TVBID_UpdateProfileEmailFragment.byUserToken(deviceId, userToken));
        } else {
            start(TVBID_UpdateProfileEmailFragment.byCredentials(deviceId, credentials));
        }
    }
}
