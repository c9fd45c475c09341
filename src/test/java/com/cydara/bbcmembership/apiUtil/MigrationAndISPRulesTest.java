/*
 * Checks the static login rules against JSON login results written as literals:
 * V3MigrationHandler.shouldMigrate and checkTerms, then TVBID_ISPLoginValidator.verify and
 * shouldShowAstroLoginError. Each assertion builds its own JSONObject, so no state passes between
 * cases.
 */
package com.cydara.bbcmembership.apiUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** The rules a login result passes through: v3 migration, its terms screen, the ISP login checks. */
public class MigrationAndISPRulesTest {
    /**
     * Wraps a JSON literal; a malformed literal throws JSONException, which the test methods
     * declare and let fail the run.
     */
    private static JSONObject data(String json) throws Exception {
        return new JSONObject(json);
    }

    @Test
    public void migrationTermsScreenFollowsWhatTheAccountAccepted() throws Exception {
        assertTrue(V3MigrationHandler.shouldMigrate(data("{\"with_lifetime_id\":false}")));
        assertFalse(V3MigrationHandler.shouldMigrate(data("{\"with_lifetime_id\":true}")));
        // An object without with_lifetime_id is not migrated, so a missing key is treated like
        // true rather than like the false of the first case.
        assertFalse(V3MigrationHandler.shouldMigrate(data("{}")));
        // The fields mix the string "1", true and the number 1, so this one case exercises all
        // three value forms at once.
        assertEquals(0, V3MigrationHandler.checkTerms(data("{\"acceptance_of_tos\":\"1\",\"acceptance_of_pics\":true,\"acceptance_of_app_pics\":1}"), false));
        // The expected codes run from 4 down to 0 across these four lines and the one above, with
        // the second argument varied between cases.
        assertEquals(4, V3MigrationHandler.checkTerms(data("{\"acceptance_of_app_privacy_notice\":true,\"acceptance_of_app_eu_news\":true}"), true));
        assertEquals(3, V3MigrationHandler.checkTerms(data("{\"acceptance_of_app_pics\":true}"), false));
        assertEquals(2, V3MigrationHandler.checkTerms(data("{\"acceptance_of_app_news\":\"1\"}"), false));
        assertEquals(1, V3MigrationHandler.checkTerms(data("{\"acceptance_of_tos\":true}"), true));
    }

    @Test
    public void ispLoginNeedsContactEmailAndKnowsAstroCodes() throws Exception {
        // update_contact_email true makes verify report MISS_CONTACT_EMAIL; false gives VALID.
        assertEquals(TVBID_ISPLoginValidator.TVBID_ISPLoginResult.MISS_CONTACT_EMAIL,
                TVBID_ISPLoginValidator.verify(data("{\"update_contact_email\":true}")));
        assertEquals(TVBID_ISPLoginValidator.TVBID_ISPLoginResult.VALID,
                TVBID_ISPLoginValidator.verify(data("{\"update_contact_email\":false}")));
        // Only the first of these two A_ codes makes shouldShowAstroLoginError answer true.
        assertTrue(TVBID_ISPLoginValidator.shouldShowAstroLoginError("A_10006003"));
        assertFalse(TVBID_ISPLoginValidator.shouldShowAstroLoginError("A_10001001"));
    }
}
