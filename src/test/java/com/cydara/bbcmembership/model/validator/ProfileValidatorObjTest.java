/*
 * Checks which EUTermsCheckingResult ProfileValidatorObj.checkEUTerms picks for a login result.
 * Each case is a TVBID_LoginResult parsed by Gson from a short JSON literal, so only the
 * acceptance flags named in it are set and the rest keep Gson's defaults. Several cases pair off
 * so that one changed flag moves the result from one value to another.
 */
package com.cydara.bbcmembership.model.validator;

import static org.junit.Assert.assertEquals;

import com.cydara.bbcmembership.model.apis.TVBID_LoginResult;
import com.cydara.bbcmembership.model.validator.ProfileValidatorObj.EUTermsCheckingResult;
import com.google.gson.Gson;

import org.junit.Test;

/** The EU terms rule that decides which terms screen a login goes to. */
public class ProfileValidatorObjTest {
    /**
     * Gson's fromJson on a String parses leniently, which is why the literals can leave their keys
     * unquoted.
     */
    private static EUTermsCheckingResult check(String json) {
        return ProfileValidatorObj.checkEUTerms(new Gson().fromJson(json, TVBID_LoginResult.class));
    }

    @Test
    public void decidesWhichTermsAreMissing() {
        // acceptance_of_eu_news is false here, yet with the app EU news flag true the result is
        // still ALL_COMPLETED.
        assertEquals(EUTermsCheckingResult.ALL_COMPLETED, check("{acceptance_of_tos:true,acceptance_of_privacy_notice:true,"
                + "acceptance_of_eu_news:false,acceptance_of_app_privacy_notice:true,acceptance_of_app_eu_news:true}"));
        assertEquals(EUTermsCheckingResult.INVALID_ALL_NOT_COMPETED, check("{acceptance_of_tos:false,"
                + "acceptance_of_privacy_notice:false,acceptance_of_app_privacy_notice:false}"));
        // Accepting only the app privacy notice turns INVALID_ALL_NOT_COMPETED into
        // INVALID_NOT_COMPLETED_TVB_MEMBER.
        assertEquals(EUTermsCheckingResult.INVALID_NOT_COMPLETED_TVB_MEMBER, check("{acceptance_of_tos:false,"
                + "acceptance_of_privacy_notice:false,acceptance_of_app_privacy_notice:true}"));
        // This and the next case differ only in acceptance_of_eu_news; setting it true turns
        // INVALID_NOT_COMPLETED_PN_AND_MC into INVALID_NOT_COMPLETED_APP.
        assertEquals(EUTermsCheckingResult.INVALID_NOT_COMPLETED_PN_AND_MC, check("{acceptance_of_tos:true,"
                + "acceptance_of_privacy_notice:true,acceptance_of_app_privacy_notice:false}"));
        assertEquals(EUTermsCheckingResult.INVALID_NOT_COMPLETED_APP, check("{acceptance_of_tos:true,"
                + "acceptance_of_privacy_notice:true,acceptance_of_eu_news:true,acceptance_of_app_privacy_notice:false}"));
    }

    @Test
    public void namesTheMissingMarketingConsentOnlyWhenTermsAndNoticesAreAccepted() {
        // The three acceptances shared by the next three cases; only the two EU news flags change
        // between them.
        String accepted = "acceptance_of_tos:true,acceptance_of_privacy_notice:true,acceptance_of_app_privacy_notice:true";
        // Neither news flag gives INVALID_MISS_ALL_MC; the app flag alone leaves only the member
        // one missing, and the other flag alone the reverse.
        assertEquals(EUTermsCheckingResult.INVALID_MISS_ALL_MC, check("{" + accepted + "}"));
        assertEquals(EUTermsCheckingResult.INVALID_MISS_TVBID_MC_ONLY, check("{" + accepted + ",acceptance_of_app_eu_news:true}"));
        assertEquals(EUTermsCheckingResult.INVALID_MISS_APP_MC_ONLY, check("{" + accepted + ",acceptance_of_eu_news:true}"));
        // With tos false but both notices and the EU news accepted, the result is
        // INVALID_UNSPECIFIED rather than one of the not-completed values.
        assertEquals(EUTermsCheckingResult.INVALID_UNSPECIFIED, check("{acceptance_of_tos:false,acceptance_of_privacy_notice:true,"
                + "acceptance_of_eu_news:true,acceptance_of_app_privacy_notice:true}"));
    }
}
