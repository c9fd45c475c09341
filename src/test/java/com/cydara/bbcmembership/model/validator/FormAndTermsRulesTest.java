/*
 * Runs the register form's password checks on real view objects and the marketing-channel
 * conversion on a JSONObject. TVBID_FormValidator reads the text set on
 * TVBID_RegisterEditTextWithHint2 and TVBID_RegisterEditText, which need an Android Context, hence
 * Robolectric. TermsUtils.updateParamForMCChannels changes the passed JSONObject in place, so the
 * assertions read the same object back.
 */
package com.cydara.bbcmembership.model.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cydara.bbcmembership.apiUtil.TermsUtils;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditTextWithHint2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The register form's password rules and how ticked marketing channels become request fields. */
@RunWith(RobolectricTestRunner.class)
public class FormAndTermsRulesTest {
    @Test
    public void passwordMustMatchThePatternAndItsConfirmation() {
        Context context = RuntimeEnvironment.getApplication();
        TVBID_FormValidator validator = TVBID_FormValidator.getInstance();
        TVBID_RegisterEditTextWithHint2 password = new TVBID_RegisterEditTextWithHint2(context);
        TVBID_RegisterEditText confirm = new TVBID_RegisterEditText(context);
        // A five-letter lowercase word is rejected; "Secret123", with a capital, lower case
        // letters and digits, passes.
        password.setText("short");
        assertFalse(validator.validatePasswordField(password));
        password.setText("Secret123");
        assertTrue(validator.validatePasswordField(password));
        // The confirmation differs only in its last character, which is enough to fail the match.
        confirm.setText("Secret124");
        assertFalse(validator.validateConfirmPassword(password, confirm));
        confirm.setText("Secret123");
        assertTrue(validator.validateConfirmPassword(password, confirm));
    }

    @Test
    public void tickedChannelsSetTheNewsFlagOfTheirGroup() throws Exception {
        // Only app_email is ticked with "1"; the other two channels are "0".
        JSONObject param = new JSONObject().put("app_email", "1").put("app_sms", "0").put("tvb_member_sms", "0");
        TermsUtils.updateParamForMCChannels(param, true, true);
        // The app channel array lists only the ticked app_email, and acceptance_of_app_news is set
        // to "1" with it.
        assertEquals("[\"app_email\"]", param.getJSONArray(TermsUtils.APP_MC_CHANNELS).toString());
        assertEquals("1", param.getString("acceptance_of_app_news"));
        // With no ticked channel in the other group, MC_CHANNELS is still written as an empty
        // array and acceptance_of_news as "0", not left out.
        assertEquals(0, param.getJSONArray(TermsUtils.MC_CHANNELS).length());
        assertEquals("0", param.getString("acceptance_of_news"));
    }
}
