/*
 * Classifies a non-EU profile's consent flags into a NonEUValidateResult, and validateProfile
 * passes only on ALL_COMPLETE. checkPN looks at the notices first and, when one is unaccepted,
 * picks a PICS-related result; any profile it does not classify falls through to checkTOS, which
 * checks the member ToS and then the news fields. A key counts as unset when it is absent or JSON
 * null, or, for the boolean flags, false.
 */
package com.cydara.bbcmembership.model.validator;

import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class NonEUProfileValidator implements TVBID_ProfileValidator{
    public enum NonEUValidateResult {
        MISS_MEMBER_TOS, MISS_NEWS, MISS_APP_NEWS, MISS_PN_AND_PIC,
        MISS_APP_PIC_AND_NEWS, MISS_APP_PIC, ALL_COMPLETE;
    }

    private static NonEUProfileValidator instance;
    /**
     * Returns the single lazily created instance, created under the class lock.
     */
    public static NonEUProfileValidator getInstance(){
        synchronized (NonEUProfileValidator.class) {
            if (instance == null) {
                synchronized (NonEUProfileValidator.class) {
                    instance = new NonEUProfileValidator();
                }
            }
            return instance;
        }
    }
    @Override
    public boolean validateProfile(JSONObject profile) {
        checkPN(profile);
        return checkPN(profile) == NonEUValidateResult.ALL_COMPLETE;
    }

    public NonEUValidateResult checkPN(JSONObject profile) {

        try {
            // Example: when both notices are accepted these branches are skipped entirely, while a
            // privacy notice of false with both PICS false returns MISS_PN_AND_PIC.
            if (!profile.has("acceptance_of_privacy_notice") || profile.isNull("acceptance_of_privacy_notice") || !profile.getBoolean("acceptance_of_privacy_notice") ||
                    !profile.has("acceptance_of_app_privacy_notice") || profile.isNull("acceptance_of_app_privacy_notice") || !profile.getBoolean("acceptance_of_app_privacy_notice")) {
                if ((!profile.has("acceptance_of_pics") || profile.isNull("acceptance_of_pics") || !profile.getBoolean("acceptance_of_pics")) &&
                        (!profile.has("acceptance_of_app_pics") || profile.isNull("acceptance_of_app_pics") || !profile.getBoolean("acceptance_of_app_pics"))) {
                    return NonEUValidateResult.MISS_PN_AND_PIC;
                } else if ((!profile.has("acceptance_of_app_pics") || profile.isNull("acceptance_of_app_pics") || !profile.getBoolean("acceptance_of_app_pics")) &&
                        (!profile.has("acceptance_of_news") || profile.isNull("acceptance_of_news")) &&
                        (!profile.has("acceptance_of_app_news") || profile.isNull("acceptance_of_app_news"))) {
                    return NonEUValidateResult.MISS_APP_PIC_AND_NEWS;
                } else if (!profile.has("acceptance_of_app_pics") || profile.isNull("acceptance_of_app_pics") || !profile.getBoolean("acceptance_of_app_pics")) {
                    return NonEUValidateResult.MISS_APP_PIC;
                }
            }
        }catch (JSONException e){
            ExceptionLogWrapper.log(e);
        }
        // Reached when both notices are accepted, when a notice is unaccepted but app PICS is
        // accepted, or after a logged JSONException.
        return checkTOS(profile);
    }

    public NonEUValidateResult checkTOS(JSONObject profile) {
        try {
            // Member ToS outranks the news checks. Example: ToS true, member news set and app news
            // absent gives MISS_APP_NEWS, while member news absent with app news present passes
            // through to ALL_COMPLETE.
            if (!profile.has("acceptance_of_tos") || profile.isNull("acceptance_of_tos") || !profile.getBoolean("acceptance_of_tos")) {
                return NonEUValidateResult.MISS_MEMBER_TOS;
            } else if ((!profile.has("acceptance_of_news") || profile.isNull("acceptance_of_news")) &&
                    (!profile.has("acceptance_of_app_news") || profile.isNull("acceptance_of_app_news"))) {
                return NonEUValidateResult.MISS_NEWS;
            } else if (!profile.has("acceptance_of_app_news") || profile.isNull("acceptance_of_app_news")) {
                return NonEUValidateResult.MISS_APP_NEWS;
            }
        }catch (JSONException e){
            // A non-boolean ToS value is logged here, and the method then reports ALL_COMPLETE.
            ExceptionLogWrapper.log(e);
        }

        return NonEUValidateResult.ALL_COMPLETE;
    }

}
