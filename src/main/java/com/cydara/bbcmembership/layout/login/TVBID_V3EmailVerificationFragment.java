/*
 * Asks the user to enter and confirm an email, hands validation and submission to
 * V3EmailVerificationPresenter, and shows the presenter's results through the View interface.
 * getInstance stores the params, current email, session token and callback in fields, and
 * onViewCreated builds the presenter from them. Each View callback posts its UI work to the main
 * thread and does nothing when no activity is attached. On success the logged-in user data is
 * cleared, the screen is popped and the callback receives the entered email.
 */
package com.cydara.bbcmembership.layout.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

import org.json.JSONObject;

public class TVBID_V3EmailVerificationFragment extends TVBID_MembershipFragment implements V3EmailVerificationViewModel.View {

    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView;

    @BindView(R2.id.tvbid_logoImageView)
    ImageView tvbid_logoImageView;

    @BindView(R2.id.tvbid_editTextEmail)
    TVBID_RegisterEditText tvbid_editTextEmail;

    @BindView(R2.id.tvbid_editTextConfirmEmail)
    TVBID_RegisterEditText tvbid_editTextConfirmEmail;

    @BindView(R2.id.tvbid_submitButton)
    Button tvbid_submitButton;

    @BindView(R2.id.tvbid_tvQuery)
    TextView tvbid_tvQuery;

    @BindView(R2.id.tvbid_textviewBottomMessage)
    TextView tvbid_textviewBottomMessage;

    /**
     * Set in onViewCreated, so onSubmitClicked relies on the view having been created first.
     */
    private V3EmailVerificationPresenter presenter;
    private JSONObject params = null;
    private String currentEmail = "";
    private String sessionToken;
    private ResolveCallback<String> resolveCallback;

    @OnClick(R2.id.tvbid_backButton)
    void onBackClicked() {
        pop();
    }

    @OnClick(R2.id.tvbid_submitButton)
    void onSubmitClicked() {
        presenter.confirmButtonOnClick(getContext());
    }


    /**
     * Values go straight into fields rather than into arguments, so they exist only on this
     * instance.
     */
    public static TVBID_V3EmailVerificationFragment getInstance(JSONObject params, String currentEmail, String sessionToken, ResolveCallback<String> resolveCallBack) {
        TVBID_V3EmailVerificationFragment mFrag = new TVBID_V3EmailVerificationFragment();
        mFrag.params = params;
        mFrag.currentEmail = currentEmail;
        mFrag.resolveCallback = resolveCallBack;
        mFrag.sessionToken = sessionToken;
        return mFrag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_verification, container, false);
        ButterKnife.bind(this, view);

        // Makes part of the bottom message bold and clickable, with a listener that calls
        // goToWebsite with a fixed address.
        TVBID_Utils.addBoldAndClickableSpan(tvbid_textviewBottomMessage, getString(R.string.tvbid_v3_migration_verification_email_sent), null, new String[]{getString(R.string.tvbid_clickable_tvb_dot_com2)}, new View.OnClickListener[]{v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.membership-portal.example")});

        // Logo and background drawables come from TVBID_Utils and are loaded into their image
        // views with Glide.
        Glide.with(getContext()).load(TVBID_Utils.getIcon2(getActivity())).into(tvbid_logoImageView);
        Glide.with(getActivity()).load(TVBID_Utils.getBackground(getActivity())).into(tvbid_bgImageView);

        this.tvbid_editTextEmail.setText(currentEmail);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvbid_editTextEmail.setText(currentEmail);
        // The enquiry text gets a bold, clickable span on the support address, and tapping it
        // calls sendEmail with that address.
        TVBID_Utils.addBoldAndClickableSpan(tvbid_tvQuery, getString(R.string.tvbid_tvbid_v3_migration_enquiries), null, new String[]{"info@membership-portal.example"}, new View.OnClickListener[]{v -> TVBID_Utils.sendEmail(getActivity(), "info@membership-portal.example")});

        // Built once the views exist, from the values given to getInstance.
        presenter = new V3EmailVerificationPresenter(this, params, currentEmail, sessionToken);
    }

    @Override
    public void showLoading(boolean isLoading) {
        checkActivityAndShowLoading(isLoading);
    }

    @Override
    public void showErrorOnEmail(int stringId) {
        // Each update is posted to the UI thread so callers on any thread can use it; with no
        // activity attached the update is dropped.
        if(getActivity() != null) getActivity().runOnUiThread(() -> {
            tvbid_editTextEmail.setError(getString(stringId));
        });
    }

    @Override
    public void showErrorOnConfirmEmail(int stringId) {
        if(getActivity() != null) getActivity().runOnUiThread(() -> {
            tvbid_editTextConfirmEmail.setError(getString(stringId));
        });
    }

    @Override
    public void clearEmailError() {
        if(getActivity() != null) getActivity().runOnUiThread(() -> {
            tvbid_editTextEmail.setError(null);
            tvbid_editTextConfirmEmail.setError(null);
        });
    }

    @Override
    public String getEmail() {
        return tvbid_editTextEmail.getText().toString();
    }

    @Override
    public String getConfirmEmail() {
        return tvbid_editTextConfirmEmail.getText().toString();
    }

    @Override
    public void finishedUpdating() {
        if(getActivity() != null) getActivity().runOnUiThread(() -> {
            // Order matters here: user data is cleared and the screen popped before the callback
            // runs, and the callback fires only while the fragment is still added. getEmail reads
            // the email field at that moment.
            MembershipPrivate.clearLoggedInUserData(getContext());
            pop();
            if(isAdded()) {
                if(resolveCallback != null) resolveCallback.resolve(getEmail());
            }
        });
    }

    @Override
    public void showErrorMessageAlert(String message) {
        if(getActivity() != null) getActivity().runOnUiThread(() -> {
            showAlert(message);
        });
    }
}
