/*
 * Classifies the EU consent state of a JSON profile into an integer code, where 0 means every
 * term, notice and marketing choice is set, and validateProfile passes only on 0. checkEuTerms
 * runs a first-match cascade of private checks, then refines the undecided code 5 into
 * marketing-choice codes 6 to 8, and maps any code still at 5 to 1. isNull treats a missing key
 * and a JSON null alike, and notOptedIn also counts false as not accepted. Each check that reads a
 * boolean catches JSONException from a non-boolean value, logs it and returns its own default.
 */
package com.cydara.bbcmembership.model.validator;

import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class EUProfileValidator implements TVBID_ProfileValidator {
    private static EUProfileValidator instance;

    /**
     * Returns the single lazily created instance; the null check and the creation both run under
     * the class lock, so concurrent first calls share one object.
     */
    public static EUProfileValidator getInstance() {
        synchronized(EUProfileValidator.class) {
            if(instance == null) {
                synchronized(EUProfileValidator.class) {
                    instance = new EUProfileValidator();
                }
            }

            return instance;
        }
    }

    /**
     * Order matters because the conditions overlap: a profile with nothing set also satisfies
     * notCompletedTVBMemberTerms, but allNotRead is tested first and yields 1. The returned code
     * is always one of 0, 1, 2, 3, 4, 6, 7 or 8.
     */
    public static Integer checkEuTerms(JSONObject response) {
        int resultCheckProfileComplete;
        if(allRead(response)) {
            resultCheckProfileComplete = 0;
        } else if(allNotRead(response)) {
            resultCheckProfileComplete = 1;
        } else if(notCompletedTVBMemberTerms(response)) {
            resultCheckProfileComplete = 2;
        } else if(notCompletedPNsAndNews(response)) {
            resultCheckProfileComplete = 4;
        } else if(notCompletedTVBAppTerms(response)) {
            resultCheckProfileComplete = 3;
        } else {
            resultCheckProfileComplete = 5;
        }

        // The marketing-choice codes apply only when the member ToS, the member notice and the app
        // notice are all accepted. Example: tos, privacy and app privacy are true, eu_news is
        // absent and app_eu_news is false; the cascade gives 5, then 7, because only the member
        // choice is unset.
        if(resultCheckProfileComplete == 5 && completedTVBMemberTOSandPN(response) && completedTVBAppPN(response)) {
            if(notCompletedAllMC(response)) {
                resultCheckProfileComplete = 8;
            } else if(notCompletedTVBMemberMC(response)) {
                resultCheckProfileComplete = 7;
            } else if(notCompletedTVBAppMC(response)) {
                resultCheckProfileComplete = 6;
            }
        }

        // Code 5 is never returned; an unmatched state is logged and reported as all-not-read.
        if(resultCheckProfileComplete == 5) {
            ExceptionLogWrapper.log(new Exception("No matching case for checking EU PN"));
            resultCheckProfileComplete = 1;
        }

        return resultCheckProfileComplete;
    }

    /**
     * Defaults to true, so a JSONException makes the profile count as having read nothing.
     */
    private static boolean allNotRead(JSONObject profile) {
        boolean result = true;
        try {
            result = notOptedIn(profile, "acceptance_of_tos") && notOptedIn(profile, "acceptance_of_privacy_notice") && isNull(profile, "acceptance_of_eu_news") && notOptedIn(profile, "acceptance_of_app_privacy_notice") && isNull(profile, "acceptance_of_app_eu_news");
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return result;
    }

    /**
     * On a JSONException this returns false, so a malformed profile never passes as all read.
     */
    private static boolean allRead(JSONObject profile) {
        boolean result = false;
        try {
            result = !notOptedIn(profile, "acceptance_of_tos") && !notOptedIn(profile, "acceptance_of_privacy_notice") && !isNull(profile, "acceptance_of_eu_news") && !notOptedIn(profile, "acceptance_of_app_privacy_notice") && !isNull(profile, "acceptance_of_app_eu_news");
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return result;
    }

    private static boolean notCompletedTVBMemberTerms(JSONObject profile) {
        boolean result = true;
        try {
            result = notOptedIn(profile, "acceptance_of_tos") && notOptedIn(profile, "acceptance_of_privacy_notice") && isNull(profile, "acceptance_of_eu_news");
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return result;
    }

    private static boolean notCompletedPNsAndNews(JSONObject profile) {
        boolean result = true;
        try {
            result = notOptedIn(profile, "acceptance_of_app_privacy_notice") && notOptedIn(profile, "acceptance_of_privacy_notice") && isNull(profile, "acceptance_of_eu_news") && isNull(profile, "acceptance_of_app_eu_news");
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return result;
    }

    private static boolean notCompletedTVBAppTerms(JSONObject profile) {
        boolean result = true;
        try {
            result = isNull(profile, "acceptance_of_app_eu_news") && notOptedIn(profile, "acceptance_of_app_privacy_notice");
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return result;
    }

    private static boolean notCompletedTVBAppMC(JSONObject profile) {
        return isNull(profile, "acceptance_of_app_eu_news");
    }

    private static boolean notCompletedTVBMemberMC(JSONObject profile) {
        return isNull(profile, "acceptance_of_eu_news");
    }

    private static boolean notCompletedAllMC(JSONObject profile) {
        return isNull(profile, "acceptance_of_app_eu_news") && isNull(profile, "acceptance_of_eu_news");
    }

    private static boolean completedTVBMemberTOSandPN(JSONObject profile) {
        boolean result = false;

        try {
            if(!notOptedIn(profile, "acceptance_of_tos") && !notOptedIn(profile, "acceptance_of_privacy_notice")) {
                result = true;
            }
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }

        return result;
    }

    private static boolean completedTVBAppPN(JSONObject profile) {
        boolean result;
        try {
            result = !notOptedIn(profile, "acceptance_of_app_privacy_notice");
        } catch (JSONException e) {
            result = false;
            ExceptionLogWrapper.log(e);
        }

        return result;
    }

    /**
     * A key holding false is not null here, so the news fields count as set whatever their value.
     */
    private static boolean isNull(JSONObject jsonObj, String field) {
        return !jsonObj.has(field) || jsonObj.isNull(field);
    }

    /**
     * org.json getBoolean accepts a Boolean or the strings true/false in any case and throws
     * JSONException for anything else, which the callers catch.
     */
    private static boolean notOptedIn(JSONObject jsonObj, String field) throws JSONException {
        return isNull(jsonObj, field) || !jsonObj.getBoolean(field);
    }

    @Override
    public boolean validateProfile(JSONObject profile) {
        return checkEuTerms(profile).intValue() == 0;
    }
}
