/*
 * Tests MembershipModule's promise-based calls end to end against a MembershipServer that
 * MembershipTestBase starts fresh for each test, so accounts and tokens never carry over between
 * tests. Each call runs through settle, which hands it a proxy Promise and idles the main looper
 * until the first resolve or reject; resolved or rejectedCode then asserts which of the two it
 * was. Tests that need a user first call loggedIn, which registers the account and logs in as the
 * SDK does.
 */
package com.cydara.bbcmembership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.layout.login.TVBID_LoginFragment;
import com.cydara.bbcmembership.layout.tnc.TVBID_TNCCheckboxFragment;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** RNBBCMembershipManager's calls, as MembershipPackage lists the module, against the stand-in server. */
public class MembershipModuleTest extends MembershipTestBase {
    @Test
    public void passthroughCallsSettleFromTheAnswerAndRejectAnErrorAnswer() throws Exception {
        // Each answer feeds the next: the access_token opens device_init, and its device_id
        // together with the later login's user_token drives device_login.
        String accessToken = (String) data(resolved(p -> module.device_access(url("/frontend/devices/access"), new JavaOnlyMap(), p))).get("access_token");
        String deviceId = (String) data(resolved(p -> module.device_init(url("/frontend/devices/init"), JavaOnlyMap.of("access_token", accessToken), p))).get("device_id");
        assertFalse(TextUtils.isEmpty(deviceId));
        resolved(p -> module.member_register(url("/frontend/users/register/v4"), JavaOnlyMap.of("email", "ann@example.com", "password", "pw-ann"), p));
        String userToken = (String) data(resolved(p -> module.user_login(url("/frontend/users/login/v4"), JavaOnlyMap.of("account", "ann@example.com", "password", "pw-ann"), p))).get("user_token");
        JavaOnlyMap deviceLogin = JavaOnlyMap.of("device_id", deviceId, "user_token", userToken);
        assertEquals("ann@example.com", data(resolved(p -> module.device_login(url("/frontend/devices/login_by_user/v3"), deviceLogin, p))).get("email"));
        assertFalse(TextUtils.isEmpty((String) data(resolved(p -> module.user_skip(url("/frontend/users/skip"), JavaOnlyMap.of("device_id", deviceId), p))).get("session_token")));
        resolved(p -> module.usersPasswordResetRequestPost(url("/frontend/users/forget_password"), JavaOnlyMap.of("email", "ann@example.com"), p));
        // Logout must come after the successful calls, because after it the server no longer
        // accepts userToken, which the final device_login checks.
        resolved(p -> module.logout(url("/frontend/users/logout"), JavaOnlyMap.of("user_token", userToken), p));

        // The reject code must match this string exactly, so any change in how the module forms
        // its codes fails here.
        assertEquals("/devices/login|Unknown user token", rejectedCode(p -> module.device_login(url("/frontend/devices/login_by_user/v3"), deviceLogin, p)));
    }

    @Test
    public void configMembershipStoresOnlyAnAcceptedConfig() throws Exception {
        // An unaccepted config still resolves; the check is that no app_type is written.
        resolved(p -> module.configMembership(JavaOnlyMap.of("hide_user_skip", true), "7.1", "nowhere", "prod", p));
        assertNull(new Storer(app).get("app_type"));
        resolved(p -> module.configMembership(JavaOnlyMap.of("hide_user_skip", true), "7.2", Membership.APP_TYPE_BBS, "prod", p));
        assertEquals(Membership.APP_TYPE_BBS, new Storer(app).get("app_type"));
        assertTrue(new Storer(app).getBoolean("hide_user_skip"));
    }

    @Test
    public void loginOrSkipSkipsWithoutAUserThenLogsInByUserToken() throws Exception {
        // With no stored user the module skips, resolving with type user_skip and a fresh
        // device_id.
        Map<String, Object> skipped = resolved(p -> module.loginOrSkip(JavaOnlyMap.of("device_language", "zh", "device_token", "t1"), p));
        assertEquals("user_skip", skipped.get("type"));
        assertFalse(TextUtils.isEmpty((String) data(skipped).get("device_id")));

        loggedIn("bo@example.com", "pw-bo");
        Map<String, Object> login = resolved(p -> module.loginOrSkip(JavaOnlyMap.of("device_language", "zh", "device_token", "t1"), p));
        assertEquals("user_login", login.get("type"));
        // The login must use the token StorerHelper now holds, read here with getUserToken(false).
        assertEquals(new StorerHelper(app).getUserToken(false), data(login).get("user_token"));
    }

    @Test
    public void loginOrSkipAsksForTheTermsAProfileLacks() throws Exception {
        // Unlike account(), this JSON lacks every acceptance field, so the profile is missing its
        // terms.
        loggedIn(new JSONObject().put("email", "el@example.com").put("password", "pw-el"));
        // settle rather than resolved, because this test checks the screen that opens, not how the
        // promise ends.
        settle(p -> module.loginOrSkip(JavaOnlyMap.of("device_language", "en", "device_token", "t2"), p));
        idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BBCL_MebershipActivity.class.getName(), started.getComponent().getClassName());
        // Building the screen from the started intent hands it the same extras the module set.
        BBCL_MebershipActivity screen = Robolectric.buildActivity(BBCL_MebershipActivity.class, started).setup().get();
        // The login screen reads the login answer it is handed and asks for the missing terms.
        assertTrue(screen.findFragment(TVBID_LoginFragment.class).isHidden());
        assertTrue(screen.findFragment(TVBID_TNCCheckboxFragment.class).isVisible());
    }

    @Test
    public void userLogoutSSOForgetsTheUser() throws Exception {
        loggedIn("cy@example.com", "pw-cy");
        StorerHelper storer = new StorerHelper(app);
        // Both reads pass shouldUseNewToken(), so they check the same stored token, which logout
        // turns into an empty string.
        assertFalse(TextUtils.isEmpty(storer.getUserToken(storer.shouldUseNewToken())));
        resolved(p -> module.userLogoutSSO(p));
        assertEquals("", storer.getUserToken(storer.shouldUseNewToken()));
    }

    @Test
    public void userRegisterCountrySSOListsCountriesAndRejectsWhenTheServerIsDown() throws Exception {
        assertNotNull(data(resolved(p -> module.userRegisterCountrySSO(JavaOnlyMap.of("device_language", "en", "eu_region", true), p))).get("countries"));
        // Closing the server makes the next request fail, which the module reports with
        // NETWORK_ERROR as its reject code; tearDown closes it again.
        server.close();
        assertEquals(TVBID_NetworkUtils.NETWORK_ERROR, rejectedCode(p -> module.userRegisterCountrySSO(JavaOnlyMap.of("device_language", "en"), p)));
    }

    @Test
    public void changePasswordChangesItAndRejectsAWrongOldOne() throws Exception {
        loggedIn("di@example.com", "pw-di");
        assertEquals(true, data(resolved(p -> module.changePassword(JavaOnlyMap.of("old_password", "pw-di", "new_password", "pw-di-2"), p))).get("changed_password"));
        // Replaying pw-di after it was changed to pw-di-2 must be refused with this server code.
        assertEquals("A_10001013", rejectedCode(p -> module.changePassword(JavaOnlyMap.of("old_password", "pw-di", "new_password", "pw-di-3"), p)));
    }

    @Test
    public void shouldCallLoginOnResumeWhileNoUserIsKnown() throws Exception {
        Object[] settled = settle(p -> module.shouldCallLoginOnResume(p));
        // settle gives the Promise method name and its arguments; only the first argument is
        // checked, so either resolve or reject passes if that argument is true.
        assertEquals(true, ((Object[]) settled[1])[0]);
    }
}
