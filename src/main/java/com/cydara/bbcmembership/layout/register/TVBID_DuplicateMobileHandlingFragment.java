/*
 * Handles a registration whose mobile number is already in use by letting the user either go back
 * and change it or confirm and verify it. newInstance packs the register request and contact
 * fields into arguments, and onViewCreated copies them into the view model, which runs the
 * override registration and the later login. Tapping verify re-registers with override while the
 * view model's isRegistered flag is false, then opens mobile verification as a login. A successful
 * verification arrives through onMobileVerifySuccess, which logs in. Once the user dismisses the
 * confirmation alert, the login response goes to checkLoginResponse.
 */
package com.cydara.bbcmembership.layout.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerificationResultReceiver;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.BBCL_RegisterReponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_RegisterRequest;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TVBID_DuplicateMobileHandlingFragment extends TVBID_BaseContentFragment implements TVBID_MobileVerificationResultReceiver {
    @BindView(R.id.tvbid_verifyMobileButton)
    Button tvbid_verifyMobileButton;
    @BindView(R.id.tvbid_changeMobileButton)
    Button tvbid_changeMobileButton;
    @BindView(R.id.tvbid_changeMobileDescTextView)
    TextView tvbid_changeMobileDescTextView;
    @BindView(R.id.tvbid_verifyDescTextView)
    TextView tvbid_verifyDescTextView;

    /**
     * These argument keys are shared by newInstance and onViewCreated, so renaming one side alone
     * would make onViewCreated read only the fallback values.
     */
    private static final String KEY_REGISTER_REQUEST = "key_register_request";
    private static final String KEY_AREA_CODE = "key_area_code";
    private static final String KEY_MOBILE_NUMBER = "key_mobile_number";
    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_LOGIN_COUNTRY_CODE = "key_login_country_code";
    private TVBID_DuplicateMobileHandlingViewModel viewModel;


    /**
     * The register request is stored as a Parcelable next to the four strings, and onViewCreated
     * restores all five from the same bundle.
     */
    public static TVBID_DuplicateMobileHandlingFragment newInstance(TVBID_RegisterRequest registerRequest, String areaCode, String mobileNumber, String email, String loginCountryCode) {

        Bundle args = new Bundle();
        args.putString(KEY_AREA_CODE, areaCode);
        args.putString(KEY_MOBILE_NUMBER, mobileNumber);
        args.putString(KEY_EMAIL, email);
        args.putString(KEY_LOGIN_COUNTRY_CODE, loginCountryCode);
        args.putParcelable(KEY_REGISTER_REQUEST, registerRequest);

        TVBID_DuplicateMobileHandlingFragment fragment = new TVBID_DuplicateMobileHandlingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reads the area code and mobile from the view model, so it must run after onViewCreated has
     * copied the arguments in. The verify screen is opened in login mode.
     */
    private void goToMobileVerify(){
        TVBID_Utils.goToVerifyMobile(getActivity(), viewModel.getMobileNumber().getValue(), viewModel.getAreaCode().getValue(), TVBID_MobileVerifyType.VERIFY_TYPE_LOGIN);
    }

    /**
     * The first tap registers again with override and opens verification only on success, which
     * sets isRegistered to true. A later tap, for example after returning from the verify screen,
     * skips re-registration and goes straight to verification. The flag starts as false, so
     * unboxing getValue does not meet null.
     */
    void verifyMobileOnClick(){
        if (viewModel.getIsRegistered().getValue()){
            goToMobileVerify();
        }else {
            viewModel.confirmOverrideRegister().subscribe(new SingleObserver<BBCL_RegisterReponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The Disposable goes to the base fragment so the pending request is disposed
                    // along with the fragment's other subscriptions.
                    addToDisposable(d);
                }

                @Override
                public void onSuccess(BBCL_RegisterReponse s) {
                    goToMobileVerify();
                }
                @Override
                public void onError(Throwable e) {
                    // On failure the flag stays false, so the next tap retries the override
                    // registration.
                    showErrorAlert(e);
                }
            });
        }
    }

    /**
     * Pops back to the previous screen so the user can edit the number; nothing is registered on
     * this path.
     */
    void changeMobileOnClick(){
        pop();
    }

    /**
     * The description texts are restyled only on the isMyTVB variant; otherwise they stay as
     * inflated. The verify description is built as "or", a blank line, then the confirm text, and
     * the "or" word and the bold confirm phrase are passed as the parts to highlight.
     */
    private void updateViews(){
        if (TVBID_Utils.isMyTVB(getActivity())) {
            TVBID_Utils.addBoldAndClickableSpan(tvbid_changeMobileDescTextView,
                    getString(R.string.tvbid_go_back_and_input_another_mobile),
                    new String[]{getString(R.string.tvbid_go_back_and_input_another_mobile_bold)}, null, null);

            TVBID_Utils.addBoldAndClickableSpan(tvbid_verifyDescTextView,
                    String.format("%s\n\n%s",
                            getString(R.string.tvbid_or),
                            getString(R.string.tvbid_confirm_and_verify_mobile)
                    ), new String[]{
                            getString(R.string.tvbid_or),
                            getString(R.string.tvbid_confirm_and_verify_mobile_bold)
                    }, null, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so the view model and its isRegistered flag
        // outlive a recreated view.
        viewModel = new ViewModelProvider(this).get(TVBID_DuplicateMobileHandlingViewModel.class);
        bindLoading(viewModel);

        // Both buttons go through applyThrottle with the fragment's composite disposable, which
        // holds their click subscriptions.
        TVBID_ViewUtils.applyThrottle(tvbid_verifyMobileButton, o -> verifyMobileOnClick(), getCompositeDisposable());
        TVBID_ViewUtils.applyThrottle(tvbid_changeMobileButton, o -> changeMobileOnClick(), getCompositeDisposable());

        if (viewModel != null) {
            Bundle args = getArguments();
            if (args != null) {
                // Missing string arguments fall back to an empty string rather than null. The
                // register request has no fallback and comes back null if absent.
                String areaCode = args.getString(KEY_AREA_CODE, "");
                String mobile = args.getString(KEY_MOBILE_NUMBER, "");
                String email = args.getString(KEY_EMAIL, "");
                String loginCountryCode = args.getString(KEY_LOGIN_COUNTRY_CODE, "");
                TVBID_RegisterRequest registerRequest = args.getParcelable(KEY_REGISTER_REQUEST);

                viewModel.setAreaCode(areaCode);
                viewModel.setMobileNumber(mobile);
                viewModel.setEmail(email);
                viewModel.setLoginCountryCode(loginCountryCode);
                viewModel.setRegisterRequest(registerRequest);
            }
        }

        updateViews();
        shouldShowBackButton(false);
    }

    @Override
    protected View getChildView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.tvbid_content_duplicate_mobile_handling, null, false);
    }

    @Override
    public void onMobileVerifySuccess(String phoneNumber) {
        loginAndStartApp();
    }

    @Override
    public void onMobileVerifyError(String errorCode, String errorMsg, Throwable throwable) {

    }

    /**
     * The login response is not acted on at once. The alert shows the email-sent and
     * registration-done messages, and checkLoginResponse runs only when the user taps OK.
     */
    private void loginAndStartApp() {
        viewModel.login().subscribe(new SingleObserver<TVBID_LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addToDisposable(d);
            }

            @Override
            public void onSuccess(TVBID_LoginResponse loginResponse) {
                String msg = String.format("%s\n%s", getString(R.string.tvbid_2fa_verify_email_sent), getString(R.string.bbcl_reigster_done_label_description));

                showAlert("", msg, getString(R.string.bbcl_label_ok), (dialogInterface, i) -> {
                    checkLoginResponse(loginResponse);
                }, null, null);
            }

            @Override
            public void onError(Throwable e) {
                showErrorAlert(e);
            }
        });
    }
}
