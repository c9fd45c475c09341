/*
 * Runs the sign-up screen: a primary email-or-mobile field, an optional secondary field of the
 * other kind, the two password fields, a staff/access-card section on myTVB apps, and the terms
 * checkboxes. onCreate injects dependencies, onCreateView builds the presenter and binds the
 * views, and onViewCreated configures the fields and asks the presenter for countries. The
 * presenter answers through the MView callbacks (country list, register success, duplicate-account
 * cases). Submitting validates every field and passes a request to the presenter. After mobile
 * verification, the fragment logs in with the mobile number and routes on the presenter's chosen
 * action; all Rx subscriptions share one CompositeDisposable.
 */
package com.cydara.bbcmembership.layout.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.components.utils.Tracker;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.common.TVBID_StaffCardAccessCardInputSection;
import com.cydara.bbcmembership.layout.common.TVBID_TermsTextItem;
import com.cydara.bbcmembership.layout.common.TVBID_TermsViewUtils;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.layout.login.TVBID_LoginFragment;
import com.cydara.bbcmembership.layout.register.view.TVBID_AccessCardNumberDialogFragment;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditTextWithHint2;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerificationResultReceiver;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.BBCL_IPCheckResult;
import com.cydara.bbcmembership.model.apis.BBCL_RegisterReponse;
import com.cydara.bbcmembership.model.apis.TVBID_Country;
import com.cydara.bbcmembership.model.apis.TVBID_ErrorResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_RegisterRequest;
import com.cydara.bbcmembership.model.validator.TVBID_FormValidator;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Serves as the presenter's view (TVBID_RegisterModel.MView) and receives mobile-verification
 * results, so most public methods here are callbacks rather than calls made inside this class.
 */
public class TVBID_RegisterFragment extends TVBID_MembershipFragment implements TVBID_RegisterModel.MView, TVBID_MobileVerificationResultReceiver {

    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView;

    @BindView(R2.id.tvbid_logoImageView)
    ImageView tvbid_logoImageView;

    @BindView(R2.id.tvbid_primaryRegisterFields)
    TVBID_EmailMobileInputField tvbid_primaryRegisterFields;

    @BindView(R2.id.tvbid_secondaryRegisterFields)
    TVBID_EmailMobileInputField tvbid_secondaryRegisterFields;

    @BindView(R2.id.tvbid_staffAccessSection)
    TVBID_StaffCardAccessCardInputSection tvbid_staffAccessSection;

    @BindView(R2.id.tvbid_passwordEditText)
    TVBID_RegisterEditTextWithHint2 tvbid_passwordEditText;

    @BindView(R2.id.tvbid_passwordConfirmEditText)
    TVBID_RegisterEditText tvbid_passwordConfirmEditText;

    @BindView(R2.id.tvbid_submitButton)
    Button tvbid_submitButton;

    @BindView(R2.id.tvbid_cookieLayout)
    RelativeLayout tvbid_cookieLayout;

    @BindView(R2.id.tvbid_cookieTextView)
    TextView tvbid_cookieTextView;

    @BindView(R2.id.tvbid_tncCheckboxContainer)
    LinearLayout tvbid_tncCheckboxContainer;

    @BindView(R2.id.tvbid_registerSection)
    LinearLayout tvbid_registerSection;

    @BindView(R2.id.tvbid_remarkConsent)
    TextView tvbid_remarkConsent;

    @BindView(R2.id.tvbid_scrollView)
    ScrollView tvbid_scrollView;

    /**
     * Chooses the EU variants of the title, terms, remark consent and screen-tracking name, and is
     * passed to the opt-in news result and to the register request.
     */
    private boolean isEU;
    private boolean isReadPN;

    /**
     * JSON text. For userType "5" it is handed to getMytvsuperAccountInfo; otherwise its "email"
     * key pre-fills the primary field. It is also copied into every register request.
     */
    private String social_data = "";
    private String userType;
    private TVBID_RegisterModelPresenter presenter;

    /**
     * ISO country code from the IP check; it stays empty until that check succeeds, so early reads
     * of getLocationCountryCode return "".
     */
    private String currentCountry = "";
    /**
     * Decides the primary field's input type, gives the secondary field the opposite type, and
     * selects the branch taken in onRegisterSuccess.
     */
    private PrimaryRegMethod primaryRegMethod = PrimaryRegMethod.EMAIL;

    @Inject
    NetworkRepository networkRepository;

    @Inject
    StorerHelper storerHelper;

    @Inject
    MembershipPrivate membershipPrivate;

    /**
     * Created in onCreateView and cleared in onDestroy. It holds the submit-tap subscription, the
     * IP check, the mobile auto-login and the override registration.
     */
    CompositeDisposable disposables;

    /**
     * Replaced by updateTnc; submit derives its terms criteria from this same list, so both must
     * come from the same isEU setting.
     */
    private List<TVBID_TermsTextItem> tncItems = new ArrayList<>();

    /**
     * May be null. It is notified only when the automatic login after mobile verification fails.
     */
    private TVBID_RegisterFragment.RegisterErrorHandler registerErrorHandler = null;

    public TVBID_RegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Also reached from the OK button in showErrorAndBack.
     */
    @OnClick(R2.id.tvbid_backButton)
    void tvbid_backButton() {
        pop();
    }

    /**
     * Values are written straight into the fields rather than into an arguments Bundle. They are
     * read during onCreateView/onViewCreated, so they must be set before the fragment is shown.
     */
    public static TVBID_RegisterFragment newInstance(String social_data, String userType, boolean isEU, boolean isReadPN, TVBID_RegisterFragment.RegisterErrorHandler registerErrorHandler, PrimaryRegMethod primaryRegMethod) {
        TVBID_RegisterFragment fragment = new TVBID_RegisterFragment();
        fragment.social_data = social_data;
        fragment.userType = userType;
        fragment.isEU = isEU;
        fragment.isReadPN = isReadPN;
        fragment.registerErrorHandler = registerErrorHandler;
        fragment.primaryRegMethod = primaryRegMethod;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before any view callback, because tvbid_countrySelection uses
        // networkRepository and storerHelper.
        TVBIDDIHelper.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Glide.with(getActivity()).load(TVBID_Utils.getIcon2(getActivity())).into(tvbid_logoImageView);
        Glide.with(getActivity()).load(TVBID_Utils.getBackground(getActivity())).into(tvbid_bgImageView);

        // The presenter exists by now because onCreateView runs first; the country list comes back
        // through tvbid_countrySelection, which then starts the IP check.
        presenter.getCountry(isEU);

        // The primary field's type is set first, so the secondary field can take the opposite type
        // in configSecondaryRegFields.
        configRegisterLoginFields();
        configSecondaryRegFields();
        updateTitleView(isEU);
        updateTnc(isEU);
        updateRemarkConsent(isEU);
        configStaffAccessSection();
        trackScreen(isEU);
        presenter.showBeeDialog();
        // Pre-fills the primary email, either from an account lookup or from social_data.
        getMyTVSUPERAccountInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is built here rather than in onCreate, and it receives primaryRegMethod,
        // which newInstance must already have set.
        presenter = new TVBID_RegisterModelPresenter(this, getActivity(), primaryRegMethod);

        View view = inflater.inflate(R.layout.tvbid_register_fragment, container, false);
        ButterKnife.bind(this, view);

        disposables = new CompositeDisposable();

        // Submit taps go through TVBID_ViewUtils.applyThrottle rather than @OnClick. The resulting
        // subscription is kept in disposables so it is released in onDestroy.
        TVBID_ViewUtils.applyThrottle(tvbid_submitButton, o -> tvbid_submitButton(), disposables);
        return view;
    }

    /**
     * Each validator runs even after an earlier one fails; short-circuiting would skip later
     * validators and leave their fields without error marks. shouldScrollToView keeps only the
     * first failure in the order primary, password, confirm, secondary, staff. Example: if the
     * password and secondary field both fail, the view scrolls to the password.
     */
    void tvbid_submitButton() {
        Tracker.click(getActivity(), "btnClick", "registration", "submit");
        TVBID_FormValidator formValidator = TVBID_FormValidator.getInstance();

        // Validate every field and scroll to the first invalid one
        // DO NOT USE && operator
        boolean formValid = true;
        View shouldScrollToView = null;

        boolean emailOrMobileValid = formValidator.validateEmailMobileInput(tvbid_primaryRegisterFields);
        if (!emailOrMobileValid) {
            formValid = false;
            shouldScrollToView = tvbid_primaryRegisterFields;
        }

        if (!formValidator.validatePasswordField(tvbid_passwordEditText)) {
            if (shouldScrollToView == null) {
                shouldScrollToView = tvbid_passwordEditText;
            }
            formValid = false;
        }

        if (!formValidator.validateConfirmPassword(tvbid_passwordEditText, tvbid_passwordConfirmEditText)) {
            if (shouldScrollToView == null) {
                shouldScrollToView = tvbid_passwordConfirmEditText;
            }
            formValid = false;
        }

        // The secondary field counts only when the presenter requires a second authentication;
        // otherwise its content is never checked.
        if (presenter.shouldVerifySecondAuth()) {
            emailOrMobileValid = formValidator.validateEmailMobileInput(tvbid_secondaryRegisterFields);
            if (!emailOrMobileValid) {

                if (shouldScrollToView == null) {
                    shouldScrollToView = tvbid_secondaryRegisterFields;
                }

                formValid = false;
            }


        }

        // Validated only when the staff section is shown, i.e. on myTVB apps.
        if (hasStaffSection()) {
            if (!formValidator.validateStaffSection(tvbid_staffAccessSection)) {
                if (shouldScrollToView == null) {
                    shouldScrollToView = tvbid_staffAccessSection;
                }

                formValid = false;
            }
        }

        // Compares the checkbox states, collected as JSON from the container, with the criteria
        // built from tncItems. A failure shows an alert and blocks submission but sets no scroll
        // target.
        String[] criteria = getCriteria(tncItems);

        JSONObject submitParam = TVBID_TermsViewUtils.getSubmitParam(tvbid_tncCheckboxContainer);
        if (TVBID_TermsViewUtils.notPassingCriteria(submitParam, criteria)) {
            showAlert(getString(R.string.bbcl_register_error_agree_terms_message));
            formValid = false;
            Logger.e("1");
        }

        // The request is built only when every check passed, so it always reflects validated field
        // values.
        if (formValid) {

            TVBID_RegisterRequest req = getRegisterRequest();

            presenter.register(req);

        } else {
            scrollToFirstErrorElement(shouldScrollToView);
        }

    }

    /**
     * Lowercases the IP-derived country, e.g. "HK" becomes "hk". It returns "" while
     * currentCountry is still empty.
     */
    private String getLocationCountryCode() {
        if (!TextUtils.isEmpty(currentCountry)) {
            return currentCountry.toLowerCase();
        }

        return "";
    }

    /**
     * The primary field wins when it is in mobile mode. Otherwise the secondary field is used if
     * the presenter shows it and it is in mobile mode. Example: an email primary with a visible
     * mobile secondary yields the secondary's area code; with the secondary hidden, the result is
     * "".
     */
    @Override
    public String getPhoneAreaCode() {
        String phoneAreaCode = "";
        if (tvbid_primaryRegisterFields.isMobile()) {
            phoneAreaCode = tvbid_primaryRegisterFields.getPhoneAreaCode();
        } else if (presenter.shouldShowSecondaryRegFields() && tvbid_secondaryRegisterFields.isMobile()) {
            phoneAreaCode = tvbid_secondaryRegisterFields.getPhoneAreaCode();
        }
        return phoneAreaCode;

    }

    @Override
    public String getMobileNumber() {
        String mobileNumber = "";
        if (tvbid_primaryRegisterFields.isMobile()) {
            mobileNumber = tvbid_primaryRegisterFields.getMobileNumber();
        } else if (presenter.shouldShowSecondaryRegFields() && tvbid_secondaryRegisterFields.isMobile()) {
            mobileNumber = tvbid_secondaryRegisterFields.getMobileNumber();
        }
        return mobileNumber;
    }

    @Override
    public String getEmail() {
        String email = "";
        if (tvbid_primaryRegisterFields.isEmail()) {
            email = tvbid_primaryRegisterFields.getEmail();
        } else if (presenter.shouldShowSecondaryRegFields() && tvbid_secondaryRegisterFields.isEmail()) {
            email = tvbid_secondaryRegisterFields.getEmail();
        }
        return email;
    }


    private String getPassword() {
        // Trimmed, so leading or trailing spaces never reach the register or login request.
        return tvbid_passwordEditText.getText().toString().trim();
    }


    @Override
    public String getStaffCardNumber() {
        return tvbid_staffAccessSection.getStaffCardNumber();
    }

    @Override
    public String getAccessCardNumber() {
        return tvbid_staffAccessSection.getAccessCardNumber();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * For userType "5", the email comes from an account-info lookup with social_data; otherwise it
     * is read from social_data's "email" key. Any parse failure is logged and leaves the field as
     * it was.
     */
    private void getMyTVSUPERAccountInfo() {
        try {
            if ("5".equals(userType)) {
                // The lookup runs through a freshly built MembershipPrivate rather than the
                // injected field.
                MembershipPrivate membership = new MembershipPrivate(getActivity());
                membership.getMytvsuperAccountInfo(
                        response -> {
                            JSONObject data = null;
                            try {

                                data = new JSONObject(response).getJSONObject("data");

                                final JSONObject finalData = data;
                                // The response callback's thread is not guaranteed here, so the
                                // field update is posted to the UI thread.
                                getActivity().runOnUiThread(() -> {
                                    try {
                                        tvbid_primaryRegisterFields.setEmail(finalData.getString("email"));
                                    } catch (Exception e) {
                                        ExceptionLogWrapper.log(e);
                                    }
                                });

                            } catch (Exception e) {
                                ExceptionLogWrapper.log(e);
                            }
                        },
                        (code, message, exception) -> {
                            // A failed lookup only shows its message; the form stays usable with
                            // an empty email.
                            showAlert(message);
                        },
                        social_data
                );

            } else {
                JSONObject jsonObject = new JSONObject(social_data);
                tvbid_primaryRegisterFields.setEmail(jsonObject.getString("email"));
            }

        } catch (Exception e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * The EU and non-EU screens are tracked under different screen names.
     */
    private void trackScreen(boolean isEU) {
        if (isEU) {
            Tracker.screen(getActivity(), "scnOpen", "registrationEU");
        } else {
            Tracker.screen(getActivity(), "scnOpen", "registration");
        }
    }

    private void updateTitleView(boolean isEU) {
        TVBID_TermsTextItem titleViewItem = TVBID_RegisterTermsHelper.getTitleViewItem(getActivity(), isEU);

        updateTextViewWithTermText(tvbid_cookieTextView, titleViewItem);
    }

    /**
     * On myTVB, the secondary fields are moved to sit directly under the primary fields.
     * Visibility follows the presenter, and the input type is the opposite of the primary: a
     * MOBILE primary gives an EMAIL secondary, and vice versa.
     */
    private void configSecondaryRegFields() {
        boolean isMyTVB = TVBID_Utils.isMyTVB(getActivity());

        // Move the secondary fields to right after the primary fields
        if (isMyTVB) {
            tvbid_registerSection.removeView(tvbid_secondaryRegisterFields);
            // The index is read after the removal, so it reflects the current child positions and
            // lands one slot after the primary field.
            int index = tvbid_registerSection.indexOfChild(tvbid_primaryRegisterFields) + 1;
            tvbid_registerSection.addView(tvbid_secondaryRegisterFields, index);
        }

        int visibility = View.GONE;
        if (presenter.shouldShowSecondaryRegFields()) {
            visibility = View.VISIBLE;
        }
        tvbid_secondaryRegisterFields.setVisibility(visibility);

        TVBID_EmailMobileInputField.InputType type = TVBID_EmailMobileInputField.InputType.MOBILE;
        if (primaryRegMethod == PrimaryRegMethod.EMAIL) {
            type = TVBID_EmailMobileInputField.InputType.MOBILE;
        } else {
            type = TVBID_EmailMobileInputField.InputType.EMAIL;
        }
        tvbid_secondaryRegisterFields.setInputType(type);
    }

    /**
     * Stores the items as well as rendering them, because tvbid_submitButton builds its criteria
     * from tncItems.
     */
    private void updateTnc(boolean isEU) {
        tncItems = TVBID_RegisterTermsHelper.getRegisterTNC(getActivity(), isEU);

        addTerms(tvbid_tncCheckboxContainer, tncItems);
    }

    /**
     * The text is always filled in but shown only for EU users.
     */
    private void updateRemarkConsent(boolean isEU) {
        TVBID_TermsTextItem remarkItem = TVBID_RegisterTermsHelper.getRemarkItem(getActivity(), isEU);
        updateTextViewWithTermText(tvbid_remarkConsent, remarkItem);

        int visibility = View.GONE;
        if (isEU) {
            visibility = View.VISIBLE;
        }
        tvbid_remarkConsent.setVisibility(visibility);
    }

    private void configRegisterLoginFields() {
        TVBID_EmailMobileInputField.InputType type = TVBID_EmailMobileInputField.InputType.EMAIL;
        if (primaryRegMethod == PrimaryRegMethod.EMAIL) {
            type = TVBID_EmailMobileInputField.InputType.EMAIL;
        } else {
            type = TVBID_EmailMobileInputField.InputType.MOBILE;
        }
        tvbid_primaryRegisterFields.setInputType(type);
    }

    /**
     * Shown only when hasStaffSection is true. The info icon opens the access-card explanation
     * dialog.
     */
    private void configStaffAccessSection() {
        int visibility = View.GONE;
        if (hasStaffSection()) {
            visibility = View.VISIBLE;
        }

        tvbid_staffAccessSection.setVisibility(visibility);

        tvbid_staffAccessSection.setInfoOnClickListener(view -> {
            final TVBID_AccessCardNumberDialogFragment dialogFrag = TVBID_AccessCardNumberDialogFragment.newInstance();
            dialogFrag.show(getFragmentManager(), TVBID_AccessCardNumberDialogFragment.class.getName());
        });
    }

    /**
     * Called with the presenter's country list. Both fields receive the list before the IP lookup
     * runs on an io thread, and the result is delivered on the main thread. Its subscription goes
     * into disposables, so onDestroy drops a pending result.
     */
    @Override
    public void tvbid_countrySelection(List<TVBID_Country> list) {
        tvbid_primaryRegisterFields.setCountryList(list);
        tvbid_secondaryRegisterFields.setCountryList(list);

        networkRepository.checkIp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BBCL_IPCheckResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BBCL_IPCheckResult bbcl_ipCheckResult) {
                        // currentCountry is always the IP country, even when a stored default is
                        // shown in the pickers.
                        currentCountry = bbcl_ipCheckResult.countryCode;

                        String code;
                        // Apps of category 6 preselect the stored default region; every other app
                        // preselects the IP country. Both fields get the same code.
                        if (TVBID_Utils.getAppTypeCategory(getActivity()) == 6) {
                            code = storerHelper.getDefaultCountryRegion();

                        } else {
                            code = currentCountry;
                        }

                        tvbid_primaryRegisterFields.setCurrentISOCountryCode(code);
                        tvbid_secondaryRegisterFields.setCurrentISOCountryCode(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are converted into a TVBID_ErrorResponse so a readable
                        // message can be shown.
                        TVBID_ErrorResponse tvbid_errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(getActivity(), e);

                        showAlert(tvbid_errorResponse.getMessage());
                    }
                });

    }

    /**
     * The login button replaces this screen with the login fragment, pre-filled with the primary
     * field's email. The other button has no action.
     */
    @Override
    public void showAlreadyRegisterDialog() {
        showAlert("",
                getString(R.string.bbcl_error_register_already_register),
                getString(R.string.bbcl_login_button_login),
                (dialogInterface, i) -> replaceFragment(TVBID_LoginFragment.newInstance(tvbid_primaryRegisterFields.getEmail()), false),
                getString(R.string.bbcl_label_ok),
                null
        );
    }

    /**
     * The only button goes back, the same way as the back button.
     */
    @Override
    public void showErrorAndBack(String message) {
        showAlert("",
                message,
                getString(R.string.bbcl_label_ok),
                (dialogInterface, i) -> tvbid_backButton(),
                null,
                null
        );
    }

    /**
     * Builds a plain Dialog from its own layout. On confirm it dismisses and passes the checkbox
     * state to the presenter. Width is a fixed dimension on tablets and wrap-content elsewhere;
     * the window background is made transparent so only the layout's own drawing shows.
     */
    @Override
    public void showBeeClubDialog() {
        Dialog dialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bee_club_dialog, null, false);
        TVBID_RegisterTNC beeClubOptionView = view.findViewById(R.id.tvbid_cbBeeClubOption);
        TextView beeClubOptionTextView = beeClubOptionView.tvbid_registerTNCTextView;
        beeClubOptionTextView.setText(getString(R.string.tvbid_tvbid_bee_club_enroll_not_show_option));

        final Button button = view.findViewById(R.id.tvbid_btnBeeClubConfirm);
        button.setOnClickListener(view1 -> {
            dialog.dismiss();
            boolean isChecked = beeClubOptionView.tvbid_registerTNCCheckbox.isChecked();
            presenter.updateShowBeeClubDialogOption(isChecked);
        });

        int width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        if (TVBID_DeviceUtils.isTablet(getActivity())) {
            width = (int) getResources().getDimension(R.dimen.popup_dialog_width);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Disposing first stops pending Rx callbacks from touching views or the presenter after
     * clearUp.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        presenter.clearUp();
        super.onDestroy();
    }

    /**
     * Results that arrive while the fragment is not visible are ignored.
     */
    @Override
    public void onMobileVerifySuccess(String verifiedMobile) {
        if (!isVisible()) return;

        loginWithMobile();
    }

    private void loginWithMobile() {
        String mobile = getPhoneAreaCode() + "_@@@_" + getMobileNumber();

        disposables.add(
                presenter.userLogin(mobile, getPassword(), "9", getLocationCountryCode())
                        .doOnSubscribe(disposable -> {
                            checkActivityAndShowLoading(true);
                        })
                        .doOnTerminate(() -> {
                            checkActivityAndShowLoading(false);
                        })
                        .subscribe(response -> {
                            // The presenter decides what follows the login: return the response to
                            // the calling app, check the response here, or ask for the second-auth
                            // email.
                            TVBID_RegisterModel.ActionAfterMobileVerify actionAfterMobileVerify = presenter.getActionAfterMobileVerify();
                            switch (actionAfterMobileVerify) {
                                case RETURN_TO_APP:
                                    MembershipPrivate.finishWithTVBIDLoginResponse(getActivity(), response);
                                    break;

                                case CHECK_LOGIN_RESPONSE:
                                    checkLoginResponse(response);
                                    break;

                                case SEND_SECOND_AUTH_EMAIL:
                                    TVBID_MembershipFragment fragment = TVBID_SendSecondAuthEmailFragment.newInstance(getEmail(), response);
                                    start(fragment);

                                    break;
                            }
                        }, e -> {
                            TVBID_ErrorResponse tvbid_errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(getActivity(), e);
                            String code = tvbid_errorResponse.getCode();
                            String message = tvbid_errorResponse.getMessage();
                            Throwable exception = tvbid_errorResponse.getException();

                            if (registerErrorHandler != null) {
                                registerErrorHandler.onAutoLoginError(code, message, exception);
                            }

                            String mobileNumber = tvbid_primaryRegisterFields.getMobileNumber();
                            backToMobileLoginPage(tvbid_primaryRegisterFields.getPhoneAreaCode(), mobileNumber);
                        })
        );
    }

    /**
     * Shown only when visible and hosted by BBCL_MebershipActivity. The alert is posted to the UI
     * thread, and its button opens the mobile login page with the primary field's values.
     */
    @Override
    public void onMobileVerifyError(String errorCode, String message, Throwable exception) {
        if (!isVisible()) return;

        Activity activity = getActivity();
        if (activity instanceof BBCL_MebershipActivity) {
            activity.runOnUiThread(() -> {
                showAlert("",
                        getString(R.string.tvbid_register_successfully_without_verify_mobile),
                        getString(R.string.tvbid_back_to_login),
                        (dialogInterface, i) -> backToMobileLoginPage(tvbid_primaryRegisterFields.getPhoneAreaCode(),
                                tvbid_primaryRegisterFields.getMobileNumber()),
                        null,
                        null
                );
            });
        }
    }

    /**
     * The staff section exists only in myTVB apps, so layout visibility and validation both use
     * this check.
     */
    private boolean hasStaffSection() {
        return TVBID_Utils.isMyTVB(getActivity());
    }

    @Override
    public void shouldShowLoading(boolean shouldShowLoading) {
        checkActivityAndShowLoading(shouldShowLoading);

    }

    /**
     * Lets the caller of newInstance learn that registration worked but the automatic login did
     * not.
     */
    public interface RegisterErrorHandler {
        public void onAutoLoginError(String code, String message, Throwable exception);
    }

    /**
     * Does nothing once the fragment is detached. Email sign-ups go on to second-auth mobile
     * verification when the presenter requires it (with a temporary-account type on myTVB), or
     * else to the done screen. Mobile sign-ups start mobile verification, whose result arrives in
     * onMobileVerifySuccess or onMobileVerifyError.
     */
    @Override
    public void onRegisterSuccess(BBCL_RegisterReponse bbcl_registerReponse) {
        Context context = getActivity();
        if (context == null) return;

        getActivity().runOnUiThread(() -> {
            switch (primaryRegMethod) {
                case EMAIL:
                    boolean verifySecondAuth = presenter.shouldVerifySecondAuth();
                    if (verifySecondAuth) {
                        TVBID_MobileVerifyType verifySecondAuthType = TVBID_MobileVerifyType.VERIFY_TYPE_PROFILE;
                        if (TVBID_Utils.isMyTVB(getActivity())) {
                            verifySecondAuthType = TVBID_MobileVerifyType.VERIFY_TEMP_ACCOUNT_PROFILE;
                        }
                        startWithPop(TVBID_VerifySecondAuthMobileFragment.newInstance(
                                getEmail(),
                                getPhoneAreaCode(),
                                getMobileNumber(),
                                tvbid_passwordConfirmEditText.getText().toString(),
                                verifySecondAuthType
                        ));
                    } else {
                        startWithPop(TVBID_RegisterDoneFragment.newInstance(getEmail()));
                    }
                    break;
                case MOBILE:
                    String phoneAreaCode = getPhoneAreaCode();
                    String mobile = getMobileNumber().trim();
                    // The device language stored under "device_language" is passed to the
                    // verification screen.
                    String language = new Storer(getActivity()).get("device_language");
                    TVBID_Utils.goToVerifyMobile(getActivity(), mobile, phoneAreaCode, language, TVBID_MobileVerifyType.VERIFY_TYPE_LOGIN);

                    break;
            }
        });
    }

    /**
     * The error is set only when the secondary field is visible; otherwise the case is silently
     * ignored.
     */
    @Override
    public void handleDuplicateUnVerifiedMobile() {
        if (tvbid_secondaryRegisterFields.getVisibility() == View.VISIBLE) {
            tvbid_secondaryRegisterFields.setError(getString(R.string.tvbid_2fa_duplicate_mobile_unverified_error));

        }
    }

    @Override
    public void handleDuplicateUnVerifiedEmail() {
        if (tvbid_secondaryRegisterFields.getVisibility() == View.VISIBLE) {
            tvbid_secondaryRegisterFields.setError(getString(R.string.tvbid_2fa_duplicate_email_unverified_error));

        }
    }

    /**
     * Opens a dedicated screen with the current contact values and the lowercased location
     * country.
     */
    @Override
    public void handleDuplicateVerifiedEmail() {
        TVBID_DuplicateEmailHandlingFragment fragment = TVBID_DuplicateEmailHandlingFragment.newInstance(getPhoneAreaCode(),
                getMobileNumber(),
                getLocationCountryCode(),
                getEmail()
        );
        start(fragment);
    }

    /**
     * Reuses the presenter's last submitted request when there is one, and rebuilds it from the
     * form only when that is null.
     */
    @Override
    public void handleDuplicateVerifiedMobileWithoutEmail() {
        TVBID_RegisterRequest request = presenter.getLastRegisterRequest();

        TVBID_DuplicateMobileHandlingFragment fragment = TVBID_DuplicateMobileHandlingFragment.newInstance(
                request == null ? getRegisterRequest() : request,
                getPhoneAreaCode(),
                getMobileNumber(),
                getEmail(),
                getLocationCountryCode()
        );

        start(fragment);
    }

    /**
     * Opt-in values come from the checkbox container, read according to isEU. Two fixed empty
     * strings fill the slots before isEU in generateRegisterRequest.
     */
    private TVBID_RegisterRequest getRegisterRequest() {

        TVBID_TermsViewUtils.NewsResult newsResult = TVBID_TermsViewUtils.getNewsResult(isEU, tvbid_tncCheckboxContainer);
        String optinMembership = newsResult.membershipNews;
        String optinChannel = newsResult.appNews;
        List<String> optinMCChannels = newsResult.appMCChannels;
        List<String> optinMCMembership = newsResult.membershipMCChannels;

        return presenter.generateRegisterRequest(getLocationCountryCode(),
                getEmail(),
                optinMembership,
                optinChannel,
                getPhoneAreaCode(),
                getMobileNumber(),
                getPassword(),
                social_data,
                userType,
                optinMCChannels,
                optinMCMembership,
                "",
                "",
                isEU);
    }

    /**
     * The scroll is posted so it runs after pending layout changes, such as newly shown error
     * text. It targets the view's top offset within its parent, and a null target means no scroll.
     */
    private void scrollToFirstErrorElement(View shouldScrollToView) {
        if (shouldScrollToView != null) {
            tvbid_scrollView.post(() -> tvbid_scrollView.smoothScrollTo(0, shouldScrollToView.getTop()));
        }
    }

    /**
     * Offers a two-paragraph explanation. OK re-registers with a confirm override, using the last
     * request or a rebuilt one, and on success opens mobile verification for login. The other
     * button has no action attached.
     */
    @Override
    public void handleDuplicateVerifiedMobileWithEmail() {

        String title = "";
        String message = String.format("%s\n\n%s",
                getString(R.string.tvbid_2fa_duplicate_mobile_verify),
                getString(R.string.tvbid_2fa_duplicate_mobile_login_both)
        );

        String yes = getString(R.string.bbcl_label_ok);
        String no = getString(R.string.tvbid_2fa_back_and_enter_another_mobile);
        DialogInterface.OnClickListener confirmClick = (dialogInterface, i) -> {
            TVBID_RegisterRequest request = presenter.getLastRegisterRequest();

            presenter.registerWithConfirmOverride(request == null ? getRegisterRequest() : request)
                    .subscribe(new SingleObserver<BBCL_RegisterReponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription to disposables lets onDestroy cancel an
                            // override registration that is still running.
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(BBCL_RegisterReponse bbcl_registerReponse) {
                            TVBID_Utils.goToVerifyMobile(getActivity(), getMobileNumber(), getPhoneAreaCode(), TVBID_MobileVerifyType.VERIFY_TYPE_LOGIN);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorAlert(e);
                        }
                    });
        };

        showAlert(title,
                message,
                yes,
                confirmClick,
                no,
                null
        );
    }
}
