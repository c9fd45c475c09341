/*
 * Builds the screen shown after an email registration succeeds. newInstance stores the address in
 * the fragment arguments. getChildView reads it back, inflates the layout and puts the address
 * above the description text. It then wires the button to return to the email login with that same
 * address.
 */
package com.cydara.bbcmembership.layout.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;

/** Shown after an email registration: asks the user to verify the email, then back to login. */
public class TVBID_RegisterDoneFragment extends TVBID_BaseContentFragment {
    private static final String KEY_EMAIL = "key_email";

    /**
     * The address travels in the arguments Bundle rather than a field, because Android keeps
     * arguments when it recreates a fragment.
     */
    public static TVBID_RegisterDoneFragment newInstance(String email) {
        Bundle args = new Bundle();
        args.putString(KEY_EMAIL, email);
        TVBID_RegisterDoneFragment fragment = new TVBID_RegisterDoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getChildView() {
        // Falls back to an empty string when no arguments were set and when the key is missing or
        // null, so the message and the login call never get null.
        String email = getArguments() == null ? "" : getArguments().getString(KEY_EMAIL, "");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tvbid_content_register_done, null, false);
        TextView message = view.findViewById(R.id.tvbid_registerDoneTextView);
        message.setText(String.format("%s\n%s", email, getString(R.string.bbcl_reigster_done_label_description)));
        Button button = view.findViewById(R.id.tvbid_registerDoneButton);
        // Taps go through TVBID_ViewUtils.applyThrottle, and its subscription is added to the base
        // fragment's composite disposable.
        TVBID_ViewUtils.applyThrottle(button, v -> backToEmailLoginPage(email), getCompositeDisposable());
        return view;
    }
}
