/*
 * Screen that sends an email for second authentication and then ends the login flow. newInstance
 * stores the email and login response in the fragment arguments. onViewCreated creates the view
 * model, wires observers and throttled clicks, then copies the arguments into the view model. The
 * send button subscribes to verifySecondAuthEmail. On success the activity finishes with the
 * stored login response; on error an alert is shown. Cancel leaves through the same finish call
 * without sending, and it is hidden when the config requires 2FA.
 */
package com.cydara.bbcmembership.layout.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddLoginEmailResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TVBID_SendSecondAuthEmailFragment extends TVBID_BaseContentFragment {
    @BindView(R2.id.tvbid_2faEmailTextView)
    TextView tvbid_2faEmailTextView;

    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView;

    @BindView(R2.id.tvbid_logoImageView)
    ImageView tvbid_logoImageView;

    @BindView(R2.id.tvbid_cancelButton)
    Button tvbid_cancelButton;

    @BindView(R2.id.tvbid_2faSendButton)
    Button tvbid_2faSendButton;

    /**
     * Assigned in onViewCreated, so the click handlers and goToHome can only run after the view
     * has been created.
     */
    private TVBID_SendSecondAuthEmailViewModel viewModel;

    /**
     * Bundle keys; newInstance and onViewCreated must use the same strings.
     */
    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_LOGIN_RESPONSE = "key_login_response";

    /**
     * TVBID_LoginResponse is stored with putParcelable, so it has to be Parcelable. Android's
     * getString with a default turns a null email passed here into "" when it is read back.
     */
    public static TVBID_SendSecondAuthEmailFragment newInstance(String email, TVBID_LoginResponse loginResponse) {
        Bundle args = new Bundle();
        args.putString(KEY_EMAIL, email);
        args.putParcelable(KEY_LOGIN_RESPONSE, loginResponse);

        TVBID_SendSecondAuthEmailFragment fragment = new TVBID_SendSecondAuthEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    void sendEmaiLOnClick() {
        // The Single already subscribes on io and observes on the main thread, so these callbacks
        // can touch views.
        viewModel.verifySecondAuthEmail()
                .subscribe(new SingleObserver<TVBID_AddLoginEmailResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Puts the subscription into the fragment's disposable collection, the
                        // same one the click throttles use.
                        addToDisposable(d);
                    }

                    @Override
                    public void onSuccess(TVBID_AddLoginEmailResponse response) {
                        // Finishes with the login response taken from the arguments. The
                        // AddLoginEmail response itself is not passed on.
                        MembershipPrivate.finishWithTVBIDLoginResponse(
                                getActivity(),
                                viewModel.getLoginResponse().getValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorAlert(e);
                    }
                });
    }

    void cancelOnClick() {
        // Cancel ends the flow exactly as a successful send does, just without the network call.
        goToHome();
    }

    private void goToHome() {
        MembershipPrivate.finishWithTVBIDLoginResponse(
                getActivity(),
                viewModel.getLoginResponse().getValue());
    }

    @Override
    protected View getChildView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // A null parent with attachToRoot false returns the layout's own root view, unattached.
        return inflater.inflate(R.layout.tvbid_content_send_second_auth_email, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(TVBID_SendSecondAuthEmailViewModel.class);

        // Must come after the view model is created. It also runs before the arguments are copied,
        // so the email observer is in place when the value arrives.
        bindViews();

        shouldShowBackButton(false);

        bindLoading(viewModel);

        Bundle args = getArguments();
        // Without arguments the email stays unset and the login response stays null, so both
        // buttons would finish with null.
        if (args != null) {
            String email = getArguments().getString(KEY_EMAIL, "");
            TVBID_LoginResponse loginResponse = getArguments().getParcelable(KEY_LOGIN_RESPONSE);

            viewModel.setEmail(email);
            // setLoginResponse uses postValue, so the value lands on a later main-thread pass, not
            // immediately.
            viewModel.setLoginResponse(loginResponse);
        }
    }

    private void bindViews() {
        viewModel.getEmail().observe(getViewLifecycleOwner(), email -> {
            tvbid_2faEmailTextView.setText(email);
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            checkActivityAndShowLoading(isLoading);
        });

        viewModel.getIsSuccess().observe(getViewLifecycleOwner(), newIsSuccess -> {
        });

        // Throttling keeps rapid taps from starting several requests or finish calls. The click
        // subscriptions go into the fragment's composite disposable.
        TVBID_ViewUtils.applyThrottle(tvbid_2faSendButton, v -> sendEmaiLOnClick(), getCompositeDisposable());
        TVBID_ViewUtils.applyThrottle(tvbid_cancelButton, v -> cancelOnClick(), getCompositeDisposable());

        // When 2FA is required, hiding cancel leaves sending as the only way forward.
        tvbid_cancelButton.setVisibility(viewModel.isTwoFARequired()? View.GONE : View.VISIBLE);
    }
}
