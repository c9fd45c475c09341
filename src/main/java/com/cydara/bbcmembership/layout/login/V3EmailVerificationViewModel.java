/*
 * The contract between the V3 email verification screen and its presenter. The View hands over the
 * two email inputs and shows loading, field errors as string resource ids, and alerts. The
 * Presenter checks the two emails, handles the confirm button and sends the profile update.
 */
package com.cydara.bbcmembership.layout.login;

import android.content.Context;

import org.json.JSONObject;

/** The V3 email verification screen and its presenter. */
public interface V3EmailVerificationViewModel {
    interface View {
        void showLoading(boolean isLoading);

        void showErrorOnEmail(int stringId);

        void showErrorOnConfirmEmail(int stringId);

        void clearEmailError();

        String getEmail();

        String getConfirmEmail();

        void finishedUpdating();

        void showErrorMessageAlert(String message);
    }

    interface Presenter {
        /**
         * Returns whether the email and its confirmation pass the check.
         */
        boolean verifyEmail(String email, String confirmEmail);

        void confirmButtonOnClick(Context context);

        void updateProfile(JSONObject param, Context context);
    }
}
