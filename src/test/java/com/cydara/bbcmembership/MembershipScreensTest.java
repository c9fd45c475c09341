package com.cydara.bbcmembership;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;

import java.util.Map;

/** The membership screens, driven from RNBBCMembershipManager's calls to their promises' results. */
public class MembershipScreensTest extends MembershipTestBase {
    private BBCL_MebershipActivity screen;

    /** showLoginPageSSO's login screen. */
    private Object[][] loginPage(String language) {
        Object[][] promise = pending(p -> module.showLoginPageSSO(JavaOnlyMap.of("device_language", language, "device_token", "push"), p));
        screen = opened(host, BBCL_MebershipActivity.class, Membership.INTENT_CODE);
        return promise;
    }

    @Test
    public void loginByEmailChecksTheFieldsAndPasswordThenReturnsTheUser() throws Exception {
        String fay = register(account("fay@example.com", "pw-fay"));
        Object[][] promise = loginPage("en");
        View login = shown(screen);
        type(login, R.id.tvbid_emailEditText, "fay@example.com");
        click(login, R.id.tvbid_loginButton);
        assertEquals(screen.getString(R.string.bbcl_login_error_empty), alert(DialogInterface.BUTTON_POSITIVE));
        type(login, R.id.tvbid_passwordEditText, "pw-wrong");
        click(login, R.id.tvbid_loginButton);
        assertEquals(screen.getString(R.string.bbcl_error_login_forgot), alert(DialogInterface.BUTTON_NEGATIVE));

        type(login, R.id.tvbid_passwordEditText, "pw-fay");
        click(login, R.id.tvbid_loginButton);
        returned(screen, Membership.INTENT_CODE);
        Map<String, Object> user = resolved(await(promise));
        assertEquals("user_login", user.get("type"));
        assertEquals(fay, data(user).get("user_id"));
        assertEquals(new StorerHelper(app).getUserToken(false), data(user).get("user_token"));
    }

    @Test
    public void loginByMobileTakesTheChosenAreaCode() throws Exception {
        String gus = register(account("gus@example.com", "pw-gus").put("mobile_country_code", "852").put("mobile_number", "61234567")
                .put("login_mobile_number_verified", true));
        Object[][] promise = loginPage("hk");
        View login = shown(screen);
        click(login, R.id.tvbid_tabTextView2);
        type(login, R.id.tvbid_mobileEditText, "61234567");
        type(login, R.id.tvbid_passwordEditText2, "pw-gus");
        click(login, R.id.tvbid_loginButton2);
        assertEquals(screen.getString(R.string.bbcl_login_error_empty2), alert(DialogInterface.BUTTON_POSITIVE));
        click(login, R.id.tvbid_countrySelection);
        pick(0);
        click(login, R.id.tvbid_loginButton2);
        returned(screen, Membership.INTENT_CODE);
        assertEquals(gus, data(resolved(await(promise))).get("user_id"));
    }

    @Test
    public void skipReturnsAGuestSession() throws Exception {
        Object[][] promise = loginPage("cn");
        click(shown(screen), R.id.tvbid_skipTextView);
        returned(screen, Membership.INTENT_CODE);
        Map<String, Object> guest = resolved(await(promise));
        assertEquals("user_skip", guest.get("type"));
        assertEquals(new StorerHelper(app).getSessionToken(), data(guest).get("session_token"));
    }
}
