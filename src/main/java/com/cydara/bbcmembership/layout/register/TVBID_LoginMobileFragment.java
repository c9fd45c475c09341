/*
 * Lets a user log in with a mobile number and password, then tells them a verification email was
 * sent. newInstance stores the phone area code, mobile, email and location country code as
 * arguments, and onViewCreated copies them into the view model. bindView links the view model's
 * LiveData to the input field and email label, loads the country list for the area-code picker,
 * and routes the verify button to loginAndVerifyEmail. Edits in the mobile field flow back into
 * the view model. On success, an alert is shown and checkLoginResponse runs once the user presses
 * OK.
 */
package com.cydara.bbcmembership.layout.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditTextWithHint2;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TVBID_LoginMobileFragment extends TVBID_BaseContentFragment {
    /**
     * These keys are shared by newInstance and onViewCreated. No fallbacks are given when reading,
     * so missing values reach the view model as null.
     */
    private static final String KEY_PHONE_AREA_CODE = "key_phone_area_code";
    private static final String KEY_MOBILE = "key_mobile";
    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_LOCATION_COUNTRY_CODE = "key_location_country_code";

    @BindView(R.id.tvbid_mobileInputField)
    TVBID_EmailMobileInputField tvbid_mobileInputField;
    @BindView(R.id.tvbid_passwordEditText)
    TVBID_RegisterEditTextWithHint2 tvbid_passwordEditText;
    @BindView(R.id.tvbid_verifyEmailButton)
    Button tvbid_verifyEmailButton;
    @BindView(R.id.tvbid_secondAuthMobileTextView)
    TextView tvbid_secondAuthMobileTextView;
    @BindView(R.id.tvbid_emailTextView)
    TextView tvbid_emailTextView;

    TVBID_LoginMobileViewModel viewModel;

    public static TVBID_LoginMobileFragment newInstance(String phoneAreaCode,String mobilePhone, String email, String locationCountryCode) {
        Bundle args = new Bundle();
        args.putString(KEY_PHONE_AREA_CODE, phoneAreaCode);
        args.putString(KEY_MOBILE, mobilePhone);
        args.putString(KEY_EMAIL, email);
        args.putString(KEY_LOCATION_COUNTRY_CODE, locationCountryCode);
        TVBID_LoginMobileFragment fragment = new TVBID_LoginMobileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getChildView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.tvbid_content_login_mobile, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment. The arguments are copied in before bindView
        // attaches its observers.
        viewModel = new ViewModelProvider(this).get(TVBID_LoginMobileViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            String phoneAreaCode = args.getString(KEY_PHONE_AREA_CODE);
            String mobile = args.getString(KEY_MOBILE);
            String email = args.getString(KEY_EMAIL);
            String locationCountryCode = args.getString(KEY_LOCATION_COUNTRY_CODE);
            viewModel.setAreaCode(phoneAreaCode);
            viewModel.setMobile(mobile);
            viewModel.setEmail(email);
            viewModel.setLoginCountryISO(locationCountryCode);
        }
        bindLoading(viewModel);
        shouldShowBackButton(true);
        bindView();
    }

    /**
     * Observers use the view lifecycle owner, so they stop when the view is destroyed and are
     * attached again with the next view.
     */
    void bindView(){
        viewModel.getEmail().observe(getViewLifecycleOwner(), email -> {
            tvbid_emailTextView.setText(email);
        });

        viewModel.getMobile().observe(getViewLifecycleOwner(), mobile -> {
            tvbid_mobileInputField.setMobileNumber(mobile);
        });

        viewModel.getAreaCode().observe(getViewLifecycleOwner(), areaCode -> {
            tvbid_mobileInputField.setCurrentPhoneAreaCode(areaCode);
        });

        // The country list is requested every time bindView runs. A missing result gives the field
        // an empty list instead of null; otherwise the returned list is passed on unchanged.
        viewModel.getCountryList().subscribe(new SingleObserver<TVBID_CountryListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addToDisposable(d);
            }

            @Override
            public void onSuccess(TVBID_CountryListResponse response) {
                List countries = new ArrayList<>();
                if (response.getCountryListResult() != null) {
                    countries = response.getCountryListResult().getCountries();
                }
                tvbid_mobileInputField.setCountryList(countries);
            }

            @Override
            public void onError(Throwable e) {
                showErrorAlert(e);
            }
        });

        TVBID_ViewUtils.applyThrottle(tvbid_verifyEmailButton, o -> loginAndVerifyEmail(), getCompositeDisposable());
        tvbid_mobileInputField.setOnValueChangedListener(new TVBID_EmailMobileInputField.OnValueChangeListener() {
            @Override
            public void onEmailValueChanged(String email) {

            }

            @Override
            public void onMobileValueChanged(String mobileNumber) {
                // Keeping the view model in step with the field means it holds the number as
                // currently edited when loginAndVerifyEmail is called.
                viewModel.setMobile(mobileNumber);
            }

            @Override
            public void onAreaCodeChanged(String areaCode) {
                viewModel.setAreaCode(areaCode);
            }
        });
    }

    /**
     * validate runs before the password is checked, so the field is validated even when the
     * password is empty. Either failure shows the same empty-input alert and returns before any
     * request.
     */
    void loginAndVerifyEmail(){
        boolean isValidPhone = tvbid_mobileInputField.validate();
        String password = getPassword();

        if (TextUtils.isEmpty(password) || !isValidPhone) {
            showAlert("", getActivity().getString(R.string.bbcl_login_error_empty2), getActivity().getString(R.string.bbcl_login_error_empty_button), null, null, null);
            return;
        }

        // Only the password is passed in; the area code and mobile come from what the view model
        // already holds through the listener in bindView.
        viewModel.loginAndVerifyEmail(password).subscribe(new SingleObserver<TVBID_LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addToDisposable(d);
            }

            @Override
            public void onSuccess(TVBID_LoginResponse loginResponse) {
                // The two message strings are joined on separate lines.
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

    /**
     * Leading and trailing spaces are trimmed, so a password of only spaces counts as empty in the
     * check above.
     */
    private String getPassword(){
        return tvbid_passwordEditText.getText().toString().trim();
    }
}
