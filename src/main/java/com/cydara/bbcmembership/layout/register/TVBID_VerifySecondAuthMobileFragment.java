/*
 * Shows a second sign-in step that asks the user to verify a mobile number, displaying the email
 * and the formatted mobile number and offering verify and cancel buttons. newInstance packs the
 * email, area code, mobile, password and verify type into the fragment arguments, and
 * onViewCreated copies them into the view model, whose LiveData fields then drive the text views
 * through observers. The verify button hands the mobile, area code, verify type, device ID and
 * credentials to a separate verification flow. Its result comes back through
 * onMobileVerifySuccess, which either returns to the email login page or logs in with the mobile
 * number and password. onViewCreated must run before any click or callback, since those read the
 * view model it creates.
 */
package com.cydara.bbcmembership.layout.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerificationResultReceiver;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TVBID_VerifySecondAuthMobileFragment extends TVBID_BaseContentFragment implements TVBID_MobileVerificationResultReceiver {

    /**
     * Argument keys shared by newInstance and onViewCreated; a key changed in one place but not
     * the other makes the read fall back to an empty string.
     */
    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_AREA_CODE = "key_area_code";
    private static final String KEY_MOBILE = "key_mobile";
    private static final String KEY_PASSWORD = "key_password";
    private static final String KEY_VERIFY_TYPE = "key_verify_type";

    /**
     * Created in onViewCreated and null until then, which is what the null checks in bindViews and
     * updateMobileWithAreaCode guard against.
     */
    TVBID_VerifySecondAuthMobileViewModel viewModel;

    /**
     * These four fields are filled by the matching _ViewBinding class and set back to null by its
     * unbind, so they are usable only between those two calls.
     */
    @BindView(R2.id.tvbid_emailTextView)
    TextView tvbid_emailTextView;
    @BindView(R2.id.tvbid_mobileTextView)
    TextView tvbid_mobileTextView;
    @BindView(R2.id.tvbid_verifyMobileButton)
    Button tvbid_verifyMobileButton;
    @BindView(R2.id.tvbid_cancelButton)
    Button tvbid_cancelButton;

    /**
     * verifyType is stored as its toString() form and rebuilt with fromString in onViewCreated, so
     * the two must agree; a null verifyType throws here.
     */
    public static TVBID_VerifySecondAuthMobileFragment newInstance(String email,
                                                                   String areaCode,
                                                                   String mobile,
                                                                   String password,
                                                                   TVBID_MobileVerifyType verifyType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EMAIL, email);
        bundle.putString(KEY_AREA_CODE, areaCode);
        bundle.putString(KEY_MOBILE, mobile);
        bundle.putString(KEY_PASSWORD, password);
        bundle.putString(KEY_VERIFY_TYPE, verifyType.toString());
        TVBID_VerifySecondAuthMobileFragment fragment = new TVBID_VerifySecondAuthMobileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getChildView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.tvbid_content_verify_second_auth_mobile, null, false);
    }

    private void verifyMobileOnClick() {
        // All values are read at click time: the LiveData values may be null if no arguments were
        // given, and the device ID and credentials are computed from stored data on each click.
        TVBID_Utils.goToVerifyMobileWithCredentials(getActivity(),
                viewModel.getMobile().getValue(),
                viewModel.getAreaCode().getValue(),
                viewModel.getVerifyType().getValue(),
                viewModel.getDeviceID(),
                viewModel.getCredentials());
    }

    private void cancelOnClick() {
        backToEmailLoginPage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned while this fragment
        // lives, and the arguments below overwrite its fields on every onViewCreated.
        viewModel = new ViewModelProvider(this).get(TVBID_VerifySecondAuthMobileViewModel.class);

        Bundle bundle = getArguments();
        // Without arguments the view model fields stay as they were, which for a new instance
        // means unset.
        if (bundle != null) {
            String email = bundle.getString(KEY_EMAIL, "");
            String areaCode = bundle.getString(KEY_AREA_CODE, "");
            String mobile = bundle.getString(KEY_MOBILE, "");
            String password = bundle.getString(KEY_PASSWORD, "");
            TVBID_MobileVerifyType verifyType = TVBID_MobileVerifyType.fromString(bundle.getString(KEY_VERIFY_TYPE, ""));

            viewModel.setEmail(email);
            viewModel.setAreaCode(areaCode);
            viewModel.setMobile(mobile);
            viewModel.setPassword(password);
            viewModel.setVerifyType(verifyType);
        }

        shouldShowBackButton(false);
        bindLoading(viewModel);
        initViews();
    }

    private void initViews() {
        bindViews();
        // Both clicks are throttled against rapid repeats, and the throttle subscriptions join the
        // base fragment's composite disposable so they are released together with it.
        TVBID_ViewUtils.applyThrottle(tvbid_verifyMobileButton, v -> verifyMobileOnClick(), getCompositeDisposable());
        TVBID_ViewUtils.applyThrottle(tvbid_cancelButton, v -> cancelOnClick(), getCompositeDisposable());
    }

    private void bindViews() {
        if (viewModel != null) {
            // Observers are bound to the view lifecycle, so they stop with the view and do not
            // pile up when onViewCreated runs again for a new view.
            viewModel.getEmail().observe(getViewLifecycleOwner(), email -> {
                tvbid_emailTextView.setText(email);
            });

            // Area code and mobile both trigger the same redraw because the shown number combines
            // the two; each callback reads both current values rather than only the one that
            // changed.
            viewModel.getAreaCode().observe(getViewLifecycleOwner(), areaCode -> {
                updateMobileWithAreaCode();
            });

            viewModel.getMobile().observe(getViewLifecycleOwner(), mobile -> {
                updateMobileWithAreaCode();
            });
        }
    }

    private void updateMobileWithAreaCode() {
        if (viewModel != null) {
            String areaCode = viewModel.getAreaCode().getValue();
            String mobile = viewModel.getMobile().getValue();
            String text = TVBID_ViewUtils.getDisplayedMobileNumber(areaCode, mobile);
            tvbid_mobileTextView.setText(text);
        }
    }

    @Override
    public void onMobileVerifySuccess(String mobile_verification_token) {
        // A result that arrives while this fragment is not visible is ignored, so nothing happens
        // if the user has already left the screen.
        if (isVisible()) {
            // On this path no login is made here; the user goes back to the email login page with
            // the view model's email.
            if (TVBID_Utils.isMyTVB(getActivity())) {
                backToEmailLoginPage(viewModel.getEmail().getValue());
            } else {
                String areaCode = viewModel.getAreaCode().getValue();
                String mobile = viewModel.getMobile().getValue();
                String password = viewModel.getPassword().getValue();
                // Joins area code and mobile with a fixed separator, e.g. "44" and "7700900000"
                // give "44_@@@_7700900000"; a null part becomes the text "null".
                String loginId = (areaCode + "_@@@_" + mobile);

                // Subscribing starts the request, and the view model delivers results on the main
                // thread, so the callbacks below can touch the UI.
                viewModel.userLogin(loginId, password, "9")
                        .subscribe(new SingleObserver<TVBID_LoginResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Added to the fragment's disposables so the login request is
                                // disposed together with them.
                                addToDisposable(d);
                            }

                            @Override
                            public void onSuccess(TVBID_LoginResponse loginResponse) {
                                // Passes the activity and the login response to MembershipPrivate,
                                // which ends the flow.
                                MembershipPrivate.finishWithTVBIDLoginResponse(getActivity(), loginResponse);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showErrorAlert(e);
                            }
                        });
            }
        }
    }

    @Override
    public void onMobileVerifyError(String code, String info, Throwable t) {

    }

    /**
     * Shared by the cancel button and the non-login success path, both returning with the email
     * currently held in the view model.
     */
    private void backToEmailLoginPage() {
        backToEmailLoginPage(viewModel.getEmail().getValue());
    }
}
