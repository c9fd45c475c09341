/*
 * Validates registration and login form fields held in custom views, setting a localized error
 * message on any view that fails and returning whether the input passed. Email, mobile and
 * staff-card checks delegate to the views' own validate methods.
 */
package com.cydara.bbcmembership.model.validator;

import android.content.Context;
import android.text.TextUtils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.common.TVBID_StaffCardAccessCardInputSection;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditTextWithHint2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TVBID_FormValidator {

    /**
     * The whole input must be 6 to 20 ASCII letters or digits; for example, abc123 matches, while
     * abc12 and abc_123 do not.
     */
    private static final String PASSWORD_PATTERN = "\\A[0-9a-zA-Z]{6,20}\\Z";
    private static final int MAX = 20;
    private static TVBID_FormValidator instance;

    /**
     * Double-checked lazy creation: the lock is taken only while no instance exists.
     */
    public static TVBID_FormValidator getInstance(){
        if (instance == null){
            synchronized (TVBID_FormValidator.class){
                if (instance == null) instance = new TVBID_FormValidator();
            }
        }
        return instance;
    }

    public boolean validateEmailMobileInput(TVBID_EmailMobileInputField inputField){
        return inputField.validate();
    }

    public boolean validatePasswordField(TVBID_RegisterEditTextWithHint2 password){
        Context context = password.getContext();
        boolean matched = true;
        // A blank field gets only the blank error; the pattern is checked only for non-empty text.
        if (TextUtils.isEmpty(password.getText())) {
            matched = false;
            password.setError(context.getString(R.string.bbcl_register_error_data_blank));
        } else {
            Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
            Matcher matcher = pattern.matcher(password.getText().toString());
            if (!matcher.matches()) {
                matched = false;
                password.setError(context.getString(R.string.bbcl_register_error_password_pattern));
            }
        }
        return matched;
    }

    public boolean validateConfirmPassword(TVBID_RegisterEditTextWithHint2 password, TVBID_RegisterEditText confirmPassword){
        Context context = confirmPassword.getContext();
        boolean matched = true;
        // Both checks run even when the confirm field is blank, so an empty confirmation against a
        // non-empty password also sets the mismatch errors on both fields.
        if (TextUtils.isEmpty(confirmPassword.getText())) {
            matched = false;
            confirmPassword.setError(context.getString(R.string.bbcl_register_error_data_blank));
        }

        if (!confirmPassword.getText().toString().equals(password.getText().toString())) {
            matched = false;
            password.setError(context.getString(R.string.bbcl_register_error_password_notmatch));
            confirmPassword.setError(context.getString(R.string.bbcl_register_error_password_notmatch));
        }
        return matched;
    }

    public boolean validateStaffSection(TVBID_StaffCardAccessCardInputSection staffCard){
        return staffCard.validate();
    }

    public boolean validateLoginPassword(TVBID_RegisterEditText password){
        // Login only requires a non-blank value after trimming; the registration pattern is not
        // applied.
        String text = password.getText().toString().trim();
        if(TextUtils.isEmpty(text)) return false;
        else return true;
    }
}
