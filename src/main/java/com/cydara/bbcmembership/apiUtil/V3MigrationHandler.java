package com.cydara.bbcmembership.apiUtil;

import org.json.JSONObject;

/**
 * Decides whether a signed-in account of the previous system must be migrated (its login result
 * says it has no lifetime ID yet, "with_lifetime_id": false, as TVBID_UserLoginResult names it),
 * and which terms screen the migration needs: 0 none, else 4 app notice and app news accepted,
 * 3 app notice only, 2 app news only, 1 neither.
 */
public class V3MigrationHandler {
    public static final String WITH_LIFETIME_ID = "with_lifetime_id";

    public static boolean shouldMigrate(JSONObject data) {
        // A missing key means no migration. Only an explicit false, or the string "false",
        // triggers it.
        return data != null && data.has(WITH_LIFETIME_ID) && !data.optBoolean(WITH_LIFETIME_ID, true);
    }

    /**
     * data must not be null, because accepted reads it without a check.
     */
    public static int checkTerms(JSONObject data, boolean isEU) {
        String notice = isEU ? "acceptance_of_privacy_notice" : "acceptance_of_pics";
        String appNotice = isEU ? "acceptance_of_app_privacy_notice" : "acceptance_of_app_pics";
        String appNews = isEU ? "acceptance_of_app_eu_news" : "acceptance_of_app_news";
        boolean appNoticeAccepted = accepted(data, appNotice);
        // The EU flag swaps in the EU notice keys; all three notices accepted means no terms
        // screen.
        if (accepted(data, "acceptance_of_tos") && accepted(data, notice) && appNoticeAccepted) return 0;
        boolean appNewsAccepted = accepted(data, appNews);
        // For example, tos and the app notice accepted with the notice not, and app news "1",
        // gives 4.
        if (appNoticeAccepted) return appNewsAccepted ? 4 : 3;
        return appNewsAccepted ? 2 : 1;
    }

    /** A flag counts when it is true, 1 or "1". */
    private static boolean accepted(JSONObject data, String key) {
        Object value = data.opt(key);
        // A missing key reads as "null", so it is not accepted; true, 1 and "1" are.
        return Boolean.TRUE.equals(value) || "1".equals(String.valueOf(value));
    }
}
