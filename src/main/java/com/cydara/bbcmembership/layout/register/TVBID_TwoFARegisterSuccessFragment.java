/*
 * Success screen shown after 2FA registration. It displays the email and a formatted mobile number
 * and offers a start button. newInstance stores the login response, email, area code and mobile in
 * the arguments. onViewCreated creates the view model, binds observers and the throttled button,
 * sets the labels, then copies the arguments in. The start button passes the stored login response
 * to the base class's checkLoginResponse.
 */
package com.cydara.bbcmembership.layout.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;

public class TVBID_TwoFARegisterSuccessFragment extends TVBID_BaseContentFragment {
    @BindView(R2.id.tvbid_startButton)
    Button tvbid_startButton;

    @BindView(R2.id.tvbid_mobileTextView)
    TextView tvbid_mobileTextView;

    @BindView(R2.id.tvbid_emailTextView)
    TextView tvbid_emailTextView;

    @BindView(R2.id.tvbid_emailLabelTextView)
    TextView tvbid_emailLabelTextView;

    @BindView(R2.id.tvbid_mobileLabelTextView)
    TextView tvbid_mobileLabelTextView;

    /**
     * Assigned in onViewCreated and read by startApp and updateMobileTextView.
     */
    TVBID_TwoFARegisterSuccessViewModel viewModel;

    /**
     * Bundle keys; newInstance and onViewCreated must use the same strings.
     */
    private static final String KEY_LOGIN_RESPONSE = "key_login_response";
    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_AREA = "key_area";
    private static final String KEY_MOBILE = "key_mobile";

    /**
     * Null strings passed here are read back as "" because of the defaults used in onViewCreated.
     */
    public static TVBID_TwoFARegisterSuccessFragment newInstance(TVBID_LoginResponse loginResponse, String email, String area, String mobile) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_LOGIN_RESPONSE, loginResponse);
        args.putString(KEY_EMAIL, email);
        args.putString(KEY_AREA, area);
        args.putString(KEY_MOBILE, mobile);

        TVBID_TwoFARegisterSuccessFragment fragment = new TVBID_TwoFARegisterSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getChildView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        return inflater.inflate(R.layout.tvbid_content_two_fa_register_success, null, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(TVBID_TwoFARegisterSuccessViewModel.class);

        // Observers are registered before the arguments are copied, so the first values posted
        // still reach the views.
        bindViews();

        // Each label is its resource string with ":" added, so a label X is shown as "X:".
        tvbid_emailLabelTextView.setText(getString(R.string.bbcl_register_label_email) + ":");
        tvbid_mobileLabelTextView.setText(getString(R.string.bbcl_register_label_mobile_number) + ":");

        Bundle args = getArguments();
        // Without arguments the fields stay unset, and startApp would pass null to
        // checkLoginResponse.
        if (args != null) {
            TVBID_LoginResponse loginResponse = getArguments().getParcelable(KEY_LOGIN_RESPONSE);
            String email = getArguments().getString(KEY_EMAIL, "");
            String area = getArguments().getString(KEY_AREA, "");
            String mobile = getArguments().getString(KEY_MOBILE, "");

            // Posted with postValue, so startApp sees the response only after the main thread
            // handles the post.
            viewModel.setLoginResponse(loginResponse);
            viewModel.setEmail(email);
            viewModel.setAreaCode(area);
            viewModel.setMobile(mobile);
        }

        shouldShowBackButton(false);
    }

    private void bindViews() {
        viewModel.getEmail().observe(getViewLifecycleOwner(), email -> {
            tvbid_emailTextView.setText(email);
        });

        // Area code and mobile each redraw the same view, because the formatted number needs both.
        viewModel.getAreaCode().observe(getViewLifecycleOwner(), code -> {
            updateMobileTextView();
        });

        viewModel.getMobile().observe(getViewLifecycleOwner(), mobile -> {
            updateMobileTextView();
        });

        TVBID_ViewUtils.applyThrottle(tvbid_startButton, v -> startApp(), getCompositeDisposable());
    }

    private void startApp() {
        TVBID_LoginResponse loginResponse = viewModel.getLoginResponse().getValue();
        // The response comes from the view model at tap time, not from the arguments.
        checkLoginResponse(loginResponse);
    }

    private void updateMobileTextView() {
        String areaCode = viewModel.getAreaCode().getValue();
        String mobile = viewModel.getMobile().getValue();
        // Updates only when both parts are non-empty. If the area code arrives first and the
        // mobile is still empty, the view keeps its current text until the mobile observer fires.
        if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(mobile)) {
            tvbid_mobileTextView.setText(TVBID_ViewUtils.getDisplayedMobileNumber(areaCode, mobile));
        }
    }
}
