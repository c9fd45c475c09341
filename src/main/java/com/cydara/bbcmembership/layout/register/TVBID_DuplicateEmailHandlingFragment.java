/*
 * Lets a user whose email is already registered log in with that email and a password, then moves
 * on to mobile verification and, on success, to the two-factor registration success screen.
 * newInstance packs area code, mobile, ISO country code and email into arguments. onViewCreated
 * creates the view model, attaches observers and click handlers, then copies those arguments into
 * the view model, whose LiveData drive the shown mobile number and the email field. A successful
 * login hands off to TVBID_Utils.goToVerifyMobile, and the result returns through the receiver
 * callbacks, which act only while the fragment is visible.
 */
package com.cydara.bbcmembership.layout.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditTextWithHint2;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerificationResultReceiver;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.validator.TVBID_FormValidator;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TVBID_DuplicateEmailHandlingFragment extends TVBID_BaseContentFragment
        implements TVBID_MobileVerificationResultReceiver {
    /**
     * Assigned in onViewCreated; it is null before then, which is why bindViews and
     * updateMobileNumber check it.
     */
    private TVBID_DuplicateEmailViewModel viewModel;

    /**
     * These keys are shared by newInstance, which writes them, and onViewCreated, which reads them
     * back.
     */
    private static final String KEY_AREA_CODE = "key_area_code";
    private static final String KEY_MOBILE = "key_mobile";
    private static final String KEY_LOGIN_COUNTRY_CODE = "key_login_country_code";
    private static final String KEY_EMAIL = "key_email";

    @BindView(R2.id.tvbid_mobileTextView)
    TextView tvbid_mobileTextView;

    @BindView(R2.id.tvbid_emailInputField)
    TVBID_EmailMobileInputField tvbid_emailInputField;

    @BindView(R2.id.tvbid_passwordEditText)
    TVBID_RegisterEditTextWithHint2 tvbid_passwordEditText;

    @BindView(R2.id.tvbid_loginAndVerifyMobileButton)
    Button tvbid_loginAndVerifyMobileButton;

    @BindView(R2.id.tvbid_goBackButton)
    Button tvbid_goBackButton;

    @BindView(R2.id.tvbid_duplicateEmailHeader)
    TextView tvbid_duplicateEmailHeader;

    public static TVBID_DuplicateEmailHandlingFragment newInstance(String areaCode, String mobile,  String isoCode, String email) {
        Bundle args = new Bundle();
        args.putString(KEY_AREA_CODE, areaCode);
        args.putString(KEY_MOBILE, mobile);
        args.putString(KEY_LOGIN_COUNTRY_CODE, isoCode);
        args.putString(KEY_EMAIL, email);

        TVBID_DuplicateEmailHandlingFragment fragment = new TVBID_DuplicateEmailHandlingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void backButtonOnClick() {
        pop();
    }

    /**
     * Both validators run before the check, so neither is skipped by short-circuiting. The login
     * uses the email held in the view model, which the field's change listener keeps current, plus
     * the trimmed password.
     */
    private void loginAndVerifyMobileButtonOnClick() {
        TVBID_FormValidator validator = TVBID_FormValidator.getInstance();
        boolean validEmail  = validator.validateEmailMobileInput(tvbid_emailInputField);
        boolean validPassword = validator.validatePasswordField(tvbid_passwordEditText);
        if(!validPassword || !validEmail) return;

        viewModel.login(getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TVBID_LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the fragment's disposables ties the request
                        // to the fragment's lifetime.
                        addToDisposable(d);
                    }

                    @Override
                    public void onSuccess(TVBID_LoginResponse loginResponse) {
                        // The mobile number and area code come from the view model, which got them
                        // from the fragment arguments; the user cannot edit them on this screen.
                        TVBID_Utils.goToVerifyMobile(getActivity(),viewModel.getMobileNumber().getValue(),viewModel.getAreaCode().getValue(), TVBID_MobileVerifyType.VERIFY_TYPE_LOGIN);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorAlert(e);
                    }
                });
    }

    private String getPassword() {
        // Trimming drops leading and trailing spaces, so a password of "  abc " is sent as "abc".
        String password = tvbid_passwordEditText.getText().toString().trim();
        return password;
    }

    @Override
    protected View getChildView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.tvbid_content_duplicate_email_handling, null, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment, so one view model instance lives as long as the
        // fragment.
        viewModel = new ViewModelProvider(this).get(TVBID_DuplicateEmailViewModel.class);
        bindLoading(viewModel);
        // Observers are attached before the arguments are copied in, so the values set below reach
        // the views once the view lifecycle is active.
        bindViews();
        // Both buttons go through TVBID_ViewUtils.applyThrottle, and the resulting subscriptions
        // are held in the fragment's composite disposable.
        TVBID_ViewUtils.applyThrottle(tvbid_goBackButton, v -> backButtonOnClick(), getCompositeDisposable());
        TVBID_ViewUtils.applyThrottle(tvbid_loginAndVerifyMobileButton, v -> loginAndVerifyMobileButtonOnClick(), getCompositeDisposable());
        // get params from previous page
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString with a default returns "" both for a missing key and for a stored
            // null, so the view model never receives null from here.
            String areaCode = args.getString(KEY_AREA_CODE, "");
            String mobile = args.getString(KEY_MOBILE, "");
            String email = args.getString(KEY_EMAIL, "");
            String loginCountryISOCode = args.getString(KEY_LOGIN_COUNTRY_CODE, "");
            viewModel.setAreaCode(areaCode);
            viewModel.setMobileNumber(mobile);
            viewModel.setEmail(email);
            viewModel.setLoginCountryISOCode(loginCountryISOCode);
        }
        initViews();
    }

    private void initViews() {
        // The header joins two strings with a blank line between them.
        String header = getString(R.string.tvbid_duplicate_email_login_and_update_mobile) + "\n\n" +
                getString(R.string.tvbid_2fa_login_with_both_ways_message);
        tvbid_duplicateEmailHeader.setText(header);
    }

    private void bindViews() {
        if(viewModel!=null){
            // Area code and mobile number feed one formatted string, so a change to either redraws
            // the whole number.
            viewModel.getAreaCode().observe(getViewLifecycleOwner(),s->{
                updateMobileNumber();
            });
            viewModel.getMobileNumber().observe(getViewLifecycleOwner(),s->{
                updateMobileNumber();
            });
            // The email flows both ways: the view model fills the field here, and the listener
            // below writes user edits back.
            viewModel.getEmail().observe(getViewLifecycleOwner(),s->{
                tvbid_emailInputField.setEmail(s);
            });
            tvbid_emailInputField.setOnValueChangedListener(new TVBID_EmailMobileInputField.OnValueChangeListener() {
                @Override
                public void onEmailValueChanged(String email) {
                    viewModel.setEmail(email);
                }

                // Mobile and area code edits are ignored, because this screen shows the mobile
                // number read-only in tvbid_mobileTextView.
                @Override
                public void onMobileValueChanged(String mobile) {
                }

                @Override
                public void onAreaCodeChanged(String areaCode) {

                }
            });

        }
    }

    private void updateMobileNumber() {
        if(viewModel!=null){
            String areaCode = viewModel.getAreaCode().getValue();
            String mobile = viewModel.getMobileNumber().getValue();
            String displayedMobile = TVBID_ViewUtils.getDisplayedMobileNumber(areaCode, mobile);
            tvbid_mobileTextView.setText(displayedMobile);
        }
    }

    @Override
    public void onMobileVerifySuccess(String requestID) {
        // Replaces the screen only while it is visible. It passes along the login response that
        // the view model stored after the successful login, with the current email and mobile
        // data.
        if(isVisible()){
            Fragment fragment = TVBID_TwoFARegisterSuccessFragment.newInstance(viewModel.getLoginResponse().getValue(), viewModel.getEmail().getValue(), viewModel.getAreaCode().getValue(), viewModel.getMobileNumber().getValue());
            replaceFragment(fragment,false);
        }
    }

    @Override
    public void onMobileVerifyError(String errorCode, String message, Throwable throwable) {
        if(isVisible()){

        }
    }

}
