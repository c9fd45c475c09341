package com.cydara.bbcmembership.apiUtil;

import org.json.JSONObject;

/** Checks an ISP (SingTel, Astro) login's result, and which error codes are Astro's own. */
public class TVBID_ISPLoginValidator {
    public enum TVBID_ISPLoginResult {
        VALID, MISS_CONTACT_EMAIL
    }

    /** Error codes of the Astro sign-in, shown in Astro's own dialog. */
    public static final String ASTRO_ERROR_PREFIX = "A_10006";

    /** An account that signed in through its ISP must give a contact email once asked to. */
    public static TVBID_ISPLoginResult verify(JSONObject data) {
        // A missing data object or flag counts as valid. Only true, or the string "true", asks for
        // the email.
        if (data != null && data.optBoolean("update_contact_email", false)) {
            return TVBID_ISPLoginResult.MISS_CONTACT_EMAIL;
        }
        return TVBID_ISPLoginResult.VALID;
    }

    public static boolean shouldShowAstroLoginError(String code) {
        // This is a prefix match, so any code starting with A_10006 qualifies and null never does.
        return code != null && code.startsWith(ASTRO_ERROR_PREFIX);
    }
}
