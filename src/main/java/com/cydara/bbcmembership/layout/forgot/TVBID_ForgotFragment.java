/*
 * Shows an email field prefilled from the fragment's arguments and, on a throttled submit, asks
 * MembershipPrivate to send the reset email. A loading indicator shows while the request runs.
 * Success shows an alert whose OK button pops this screen, and failure shows the error alert.
 * Injection in onCreate must come before submit, which uses membershipPrivate.
 */
package com.cydara.bbcmembership.layout.forgot;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/** Forgot-password screen for an email account: sends the reset email, then returns to login. */
public class TVBID_ForgotFragment extends TVBID_BaseContentFragment {
    /**
     * Argument key under which newInstance stores the email for getChildView.
     */
    private static final String KEY_EMAIL = "key_email";

    @Inject
    StorerHelper storerHelper;
    @Inject
    MembershipPrivate membershipPrivate;

    private EditText emailEditText;

    /**
     * The email travels in the arguments, so it survives the fragment being re-created; a null
     * email makes getString fall back to "".
     */
    public static TVBID_ForgotFragment newInstance(String email) {
        Bundle args = new Bundle();
        args.putString(KEY_EMAIL, email);
        TVBID_ForgotFragment fragment = new TVBID_ForgotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Inject fields stay null until this runs.
        TVBIDDIHelper.getInstance().inject(this);
    }

    @Override
    protected View getChildView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tvbid_content_forgot, null, false);
        emailEditText = view.findViewById(R.id.tvbid_forgotEmailEditText);
        emailEditText.setText(getArguments() == null ? "" : getArguments().getString(KEY_EMAIL, ""));
        Button submit = view.findViewById(R.id.tvbid_forgotSubmitButton);
        // Throttled so quick repeated taps do not start several requests; the subscription is
        // added to the fragment's composite disposable.
        TVBID_ViewUtils.applyThrottle(submit, v -> submit(), getCompositeDisposable());
        return view;
    }

    private void submit() {
        String email = emailEditText.getText().toString().trim();
        // Only emptiness is checked, after trimming, so "   " is rejected while a malformed
        // address goes to the server.
        if (TextUtils.isEmpty(email)) {
            showAlert(getString(R.string.bbcl_login_error_empty));
            return;
        }
        // The request runs on the io scheduler and its result arrives on the main thread;
        // doFinally hides the loading indicator on success, on error and on disposal.
        addToDisposable(membershipPrivate.forgetPasswordWithEmail(email, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> checkActivityAndShowLoading(true))
                .doFinally(() -> checkActivityAndShowLoading(false))
                .subscribe(response -> showAlert("", getString(R.string.tvbid_forgot_email_sent),
                        getString(R.string.bbcl_label_ok), (dialog, which) -> pop(), null, null),
                        this::showErrorAlert));
    }
}
