/*
 * Shows an email field and a verify button that add a login email to the user's profile. One of
 * two factory methods stores the device ID together with either credentials or a user token in the
 * arguments. onViewCreated creates the view model, wires the button and a text watcher, then
 * copies those arguments into the view model. Each edit writes the text and its validity into the
 * view model, whose submitButtonEnabled LiveData turns the button on or off. A click revalidates
 * and sends the request; success shows an alert that pops the screen when dismissed, and failure
 * shows an error alert.
 */
package com.cydara.bbcmembership.layout.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddLoginEmailResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TVBID_UpdateProfileEmailFragment extends TVBID_BaseContentFragment {

    /**
     * Argument keys. Each factory puts only one of credentials or user token, so the other is read
     * back as the default empty string in onViewCreated.
     */
    private static final String KEY_CREDENTIALS = "key_credentials";
    private static final String KEY_DEVICE_ID = "key_device_id";
    private static final String KEY_USER_TOKEN = "key_user_token";

    private TVBID_UpdateProfileEmailViewModel viewModel;

    @BindView(R2.id.tvbid_emailInputField)
    TVBID_EmailMobileInputField tvbid_emailInputField;

    @BindView(R2.id.tvbid_verifyEmailButton)
    Button tvbid_verifyEmailButton;

    /**
     * For a user identified by credentials; no user token is stored, so the view model later
     * receives the empty default for it.
     */
    public static TVBID_UpdateProfileEmailFragment byCredentials(final String deviceId, final String credentials) {
        Bundle args = new Bundle();

        args.putString(KEY_CREDENTIALS, credentials);
        args.putString(KEY_DEVICE_ID, deviceId);

        TVBID_UpdateProfileEmailFragment fragment = new TVBID_UpdateProfileEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For a user identified by a token; credentials are left unset and read back as the empty
     * default.
     */
    public static TVBID_UpdateProfileEmailFragment byUserToken(final String deviceId, final String userToken) {
        Bundle args = new Bundle();

        args.putString(KEY_USER_TOKEN, userToken);
        args.putString(KEY_DEVICE_ID, deviceId);


        TVBID_UpdateProfileEmailFragment fragment = new TVBID_UpdateProfileEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getChildView() {
        // Returns the content layout unattached, since no parent is passed to inflate.
        return LayoutInflater.from(getActivity()).inflate(R.layout.tvbid_content_update_profile, null, false);
    }

    /**
     * Validates again before sending, so a click while the field is invalid sends nothing; the
     * request uses the email and IDs already held in the view model.
     */
    private void submitButtonOnClick() {
        if (tvbid_emailInputField.validate()) {
            viewModel.updateProifleEmail()
                    .subscribe(new SingleObserver<TVBID_AddLoginEmailResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription joins the base fragment's disposables so it can be
                            // cleared with them.
                            addToDisposable(d);
                        }

                        @Override
                        public void onSuccess(TVBID_AddLoginEmailResponse resp) {
                            // Joins three string resources into one alert body, with a blank line
                            // between each pair.
                            String message = String.format("%s\n\n%s\n\n%s", getString(R.string.tvbid_2fa_verify_email_sent), getString(R.string.tvbid_verify_email_72_hours), getString(R.string.tvbid_2fa_login_update_email_login_both));
                            // Only an OK button is given, and tapping it pops this fragment.
                            showAlert("", message,
                                    getString(R.string.bbcl_label_ok),
                                    (dialog, which) -> pop(),
                                    null, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorAlert(e);
                        }
                    });

        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's ViewModelStore lasts.
        viewModel = new ViewModelProvider(this).get(TVBID_UpdateProfileEmailViewModel.class);

        bindLoading(viewModel);

        bindViews();

        // Clicks go through a throttle whose subscription is held in the composite disposable.
        TVBID_ViewUtils.applyThrottle(tvbid_verifyEmailButton, v1 -> submitButtonOnClick(), getCompositeDisposable());

        // Copied on each view creation, overwriting the values the view model held before.
        Bundle args = getArguments();
        if (args != null) {
            String credentials = args.getString(KEY_CREDENTIALS, "");
            String deviceId = args.getString(KEY_DEVICE_ID, "");
            String userToken = args.getString(KEY_USER_TOKEN, "");

            viewModel.setCredentials(credentials);
            viewModel.setDeviceId(deviceId);
            viewModel.setUserToken(userToken);
        }
    }

    private void bindViews() {

        if (viewModel != null) {
            // Tied to the view lifecycle, so the observer stops when the view is destroyed;
            // enabled and clickable always follow the same flag.
            viewModel.getSubmitButtonEnabled().observe(getViewLifecycleOwner(), enabled -> {
                tvbid_verifyEmailButton.setEnabled(enabled);
                tvbid_verifyEmailButton.setClickable(enabled);
            });

            tvbid_emailInputField.getEmailEditText().tvbid_contentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit stores the raw text first, then reruns validate() and passes its
                    // result on, so the button is enabled only while the current text validates.
                    String mail = s.toString();
                    viewModel.setEmail(mail);
                    boolean isValid = tvbid_emailInputField.validate();
                    viewModel.setIsEmailValid(isValid);
                }
            });
        }
    }
}
