/*
 * Checks the two typed emails for the migration step and, if they pass, sends the terms JSON with
 * the email added to the membership API under the session token. confirmButtonOnClick sets the
 * order: read both fields, verifyEmail, clear errors, put the email into param, then
 * updateProfile, whose callbacks stop loading and report success or the error to the view.
 */
package com.cydara.bbcmembership.layout.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class V3EmailVerificationPresenter implements V3EmailVerificationViewModel.Presenter {
    private V3EmailVerificationViewModel.View view;
    private JSONObject param;
    private String currentEmail = "";
    private String sessionToken = "";

    public V3EmailVerificationPresenter(V3EmailVerificationViewModel.View view, JSONObject param, String email, String sessionToken) {
        this.view = view;
        this.param = param;
        this.currentEmail = email;
        this.sessionToken = sessionToken;
    }

    /**
     * Check if email not blank, in correct format and matches with confirmed email
     *
     * @param email        user input email
     * @param confirmEmail user input confirmed email
     * @return true if email is valid, otherwise false
     */
    @Override
    public boolean verifyEmail(String email, String confirmEmail) {
        // Every check runs even after an earlier failure, so blank, format and match errors can
        // all be reported in one pass. The match check ignores case, so two entries that differ
        // only in letter case pass.
        boolean result = true;
        //check email not blank
        if (TextUtils.isEmpty(email)) {
            view.showErrorOnEmail(R.string.bbcl_register_error_data_blank);
            result = false;
        }
        if (TextUtils.isEmpty(confirmEmail)) {
            view.showErrorOnConfirmEmail(R.string.bbcl_register_error_data_blank);
            result = false;
        }

        //check email format
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showErrorOnEmail(R.string.bbcl_register_error_email_pattern);
            result = false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(confirmEmail).matches()) {
            view.showErrorOnConfirmEmail(R.string.bbcl_register_error_email_pattern);
            result = false;
        }

        //check email match
        if (!email.equalsIgnoreCase(confirmEmail)) {
            view.showErrorOnEmail(R.string.tvbid_tvbid_email_not_match);
            view.showErrorOnConfirmEmail(R.string.tvbid_tvbid_email_not_match);
            result = false;
        }
        return result;
    }

    @Override
    public void confirmButtonOnClick(Context pContext) {
        String email = view.getEmail();
        String confirmEmail = view.getConfirmEmail();
        boolean verifyResult = verifyEmail(email, confirmEmail);
        if (verifyResult) {
            view.clearEmailError();
            try {
                // param is changed in place, so a second confirm overwrites the email key rather
                // than adding another.
                param.put("email", email);
                updateProfile(param, pContext);
            } catch (JSONException e) {
                ExceptionLogWrapper.log(e);
            }
        }
    }

    @Override
    public void updateProfile(JSONObject param, Context pContext) {
        view.showLoading(true);
        MembershipPrivate api = new MembershipPrivate(pContext);

        api.userUpdateTerms(map -> {
            // Both callbacks return early when view is null, so a late reply does not touch it.
            if (view == null) return;
            view.showLoading(false);
            view.finishedUpdating();
        }, (code, message, detail) -> {
            if (view == null) return;
            view.showLoading(false);
            // The alert joins message and code; for example, code 401 with message Unauthorized
            // reads "Unauthorized [401]".
            view.showErrorMessageAlert(message + " [" + code + "]");
        }, this.sessionToken, param);
    }
}
