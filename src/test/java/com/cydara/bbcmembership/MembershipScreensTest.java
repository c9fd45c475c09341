/*
 * Drives the membership screens from end to end under Robolectric: each test calls the React
 * module with a pending promise, takes the activity the host opened, types into and clicks views
 * by id, and then checks how the promise settled and what the local membership server sent out.
 * The `screen` field holds the login flow's activity set by `loginPage`, and `server` can be
 * swapped by `serverIn`. Configuration calls such as `configMembership` and `twoFactor` run before
 * the screen opens because they change which screens and dialogs appear. Helpers chain the common
 * steps: `loginPage` feeds `loginByEmail`, which feeds `migrationTerms`, while `verifyBySms`
 * finishes any flow that hands off to mobile verification.
 */
package com.cydara.bbcmembership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.layout.register.view.TVBID_AccessCardNumberDialogFragment;
import com.cydara.bbcmembership.layout.tnc.TVBID_TNCCheckboxFragment_EU;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerificationActivity;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.linecorp.linesdk.auth.LineLoginApi;

import membershipserver.MembershipServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The membership screens, driven from RNBBCMembershipManager's calls to their promises' results. */
public class MembershipScreensTest extends MembershipTestBase {
    /**
     * Set by `loginPage` and by the tests that open the membership activity themselves; later
     * helpers read it without reopening anything.
     */
    private BBCL_MebershipActivity screen;

    /** showLoginPageSSO's login screen. */
    private Object[][] loginPage(String language) throws InterruptedException {
        // The promise stays pending because the module settles it only when the membership
        // activity returns a result.
        Object[][] promise = pending(p -> module.showLoginPageSSO(JavaOnlyMap.of("device_language", language, "device_token", "push"), p));
        // Fails unless the host started the membership activity with the login request code.
        screen = opened(host, BBCL_MebershipActivity.class, Membership.INTENT_CODE);
        return promise;
    }

    @Test
    public void loginByEmailChecksTheFieldsAndPasswordThenReturnsTheUser() throws Exception {
        String fay = register(account("fay@example.com", "pw-fay"));
        Object[][] promise = loginPage("en");
        View login = shown(screen, R.id.tvbid_loginButton);
        type(login, R.id.tvbid_emailEditText, "fay@example.com");
        click(login, R.id.tvbid_loginButton);
        // Email without a password stops at the empty-field alert before any request is sent.
        assertEquals(screen.getString(R.string.bbcl_login_error_empty), alert(DialogInterface.BUTTON_POSITIVE));
        type(login, R.id.tvbid_passwordEditText, "pw-wrong");
        click(login, R.id.tvbid_loginButton);
        // A wrong password comes back from the server as the forgot-password alert, not the
        // empty-field one.
        assertEquals(screen.getString(R.string.bbcl_error_login_forgot), alert(DialogInterface.BUTTON_NEGATIVE));

        type(login, R.id.tvbid_passwordEditText, "pw-fay");
        click(login, R.id.tvbid_loginButton);
        returned(screen, Membership.INTENT_CODE);
        Map<String, Object> user = resolved(await(promise));
        assertEquals("user_login", user.get("type"));
        assertEquals(fay, data(user).get("user_id"));
        // The token in the resolved user equals the one `StorerHelper` holds, so the module stored
        // it before resolving.
        assertEquals(new StorerHelper(app).getUserToken(false), data(user).get("user_token"));
    }

    @Test
    public void loginByMobileTakesTheChosenAreaCode() throws Exception {
        String gus = register(account("gus@example.com", "pw-gus").put("mobile_country_code", "852").put("mobile_number", "61234567")
                .put("login_mobile_number_verified", true));
        Object[][] promise = loginPage("hk");
        View login = shown(screen, R.id.tvbid_loginButton);
        click(login, R.id.tvbid_tabTextView2);
        type(login, R.id.tvbid_mobileEditText, "61234567");
        type(login, R.id.tvbid_passwordEditText2, "pw-gus");
        click(login, R.id.tvbid_loginButton2);
        // No area code has been chosen yet, so the mobile login is refused even though number and
        // password are filled in.
        assertEquals(screen.getString(R.string.bbcl_login_error_empty2), alert(DialogInterface.BUTTON_POSITIVE));
        click(login, R.id.tvbid_countrySelection);
        // The test relies on the first listed area code being the account's, 852.
        pick(0);
        click(login, R.id.tvbid_loginButton2);
        returned(screen, Membership.INTENT_CODE);
        assertEquals(gus, data(resolved(await(promise))).get("user_id"));
    }

    @Test
    public void loginReportsAServerThatCannotBeReached() throws Exception {
        loginPage("en");
        View login = shown(screen, R.id.tvbid_loginButton);
        // The server is closed only after the screen is up, so the failure happens on the login
        // request itself.
        server.close();
        type(login, R.id.tvbid_emailEditText, "amy@example.com");
        type(login, R.id.tvbid_passwordEditText, "pw-amy");
        click(login, R.id.tvbid_loginButton);
        assertTrue(alert(DialogInterface.BUTTON_POSITIVE).contains("127.0.0.1"));
        // A network failure leaves the screen open so the user can try again.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void myTvbLanguageDialogAnnouncesTheChosenLanguage() throws Exception {
        // Two languages in `language_list` make the language picker offer both, in that order.
        resolved(p -> module.configMembership(JavaOnlyMap.of("language_list", Arrays.asList("en", "zh-Hant")), "7.6",
                Membership.APP_TYPE_MY_TVB, "prod", p));
        List<String> chosen = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast is recorded as "eventType:value", so the assertion checks both
                // fields at once.
                chosen.add(intent.getStringExtra("eventType") + ":" + intent.getStringExtra("value"));
            }
        }, new IntentFilter("TVBID_EVENT_BROADCAST"));
        loginPage("en");
        View login = shown(screen, R.id.tvbid_languageTextViewOnEmail);
        click(login, R.id.tvbid_languageTextViewOnEmail);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.tvbid_languageOptions);
        // The list creates its row views only after a measure and layout pass; without them
        // `findViewHolderForAdapterPosition` finds nothing.
        options.measure(0, 0);
        options.layout(0, 0, 480, 800);
        // Position 1 is the second configured language, "zh-Hant".
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The local broadcast is delivered on the main looper, which must run before the receiver
        // sees it.
        idle();
        assertEquals(Arrays.asList("languageUpdate:zh-Hant"), chosen);
    }

    @Test
    public void skipReturnsAGuestSession() throws Exception {
        Object[][] promise = loginPage("cn");
        click(shown(screen, R.id.tvbid_skipTextView), R.id.tvbid_skipTextView);
        returned(screen, Membership.INTENT_CODE);
        Map<String, Object> guest = resolved(await(promise));
        assertEquals("user_skip", guest.get("type"));
        // A skip still gets a session: the session token handed back matches the stored one.
        assertEquals(new StorerHelper(app).getSessionToken(), data(guest).get("session_token"));
    }

    @Test
    public void forgotPasswordMailsAResetLinkThenLeavingLoginCancels() throws Exception {
        register(account("hal@example.com", "pw-hal"));
        Object[][] promise = loginPage("en");
        View login = shown(screen, R.id.tvbid_loginButton);
        type(login, R.id.tvbid_emailEditText, "hal@example.com");
        click(login.findViewById(R.id.tvbid_emailForgotPasswordSection), R.id.tvbid_forgotLink);
        View forgot = shown(screen, R.id.tvbid_forgotSubmitButton);
        // The forgot screen starts with the email already typed on the login screen.
        assertEquals("hal@example.com", text(forgot, R.id.tvbid_forgotEmailEditText));
        type(forgot, R.id.tvbid_forgotEmailEditText, "nobody@example.com");
        click(forgot, R.id.tvbid_forgotSubmitButton);
        assertEquals("No account with this email", alert(DialogInterface.BUTTON_POSITIVE));
        type(forgot, R.id.tvbid_forgotEmailEditText, "hal@example.com");
        click(forgot, R.id.tvbid_forgotSubmitButton);
        assertEquals(screen.getString(R.string.tvbid_forgot_email_sent), alert(DialogInterface.BUTTON_POSITIVE));
        // The server's last message to the address is the reset mail, not some earlier one.
        assertTrue(lastSent("hal@example.com").startsWith("Reset your password"));

        // The same view instance comes back, showing that the login screen was hidden and shown
        // again rather than rebuilt.
        assertSame(login, shown(screen, R.id.tvbid_loginButton));
        // Back on the bottom screen closes the activity, and the promise is rejected since nobody
        // logged in.
        screen.onBackPressed();
        returned(screen, Membership.INTENT_CODE);
        assertEquals("reject", await(promise)[0]);
    }

    @Test
    public void forgotPasswordOfAMobileBySmsOrWhatsApp() throws Exception {
        register(account("ida@example.com", "pw-ida").put("mobile_country_code", "60").put("mobile_number", "123456789"));
        loginPage("en");
        View login = shown(screen, R.id.tvbid_loginButton);
        click(login, R.id.tvbid_tabTextView2);
        click(login.findViewById(R.id.tvbid_mobileForgotPasswordSection), R.id.tvbid_forgotLink);
        View forgot = shown(screen, R.id.tvbid_btnSendSms);
        click(forgot.findViewById(R.id.tvbid_mobileInputField), R.id.tvbid_countrySelection);
        // The second listed area code must match the account's 60 for the later sends to reach it.
        pick(1);
        type(forgot, R.id.tvbid_mobileEditText, "12345");
        click(forgot, R.id.tvbid_btnSendSms);
        // Five digits are too short for this area code and are refused inline before any request.
        assertEquals(screen.getString(R.string.tvbid_empty_mobile_number), text(forgot, R.id.tvbid_inputFieldError));
        type(forgot, R.id.tvbid_mobileEditText, "123456780");
        click(forgot, R.id.tvbid_btnSendSms);
        assertTrue(alert(DialogInterface.BUTTON_POSITIVE).contains("No account with this mobile number"));
        type(forgot, R.id.tvbid_mobileEditText, "123456789");
        click(forgot, R.id.tvbid_btnSendSms);
        assertEquals(screen.getString(R.string.tvbid_mobile_reset_sms_sent_message), alert(DialogInterface.BUTTON_POSITIVE));
        // Messages to a mobile are keyed by the same joined area-code and number string the server
        // stores.
        assertTrue(lastSent("60_@@@_123456789").startsWith("Reset your password"));
        // A successful reset request copies the number back into the login screen's mobile field.
        assertEquals("123456789", text(login, R.id.tvbid_mobileEditText));

        click(login.findViewById(R.id.tvbid_mobileForgotPasswordSection), R.id.tvbid_forgotLink);
        forgot = shown(screen, R.id.tvbid_btnSendSms);
        click(forgot.findViewById(R.id.tvbid_mobileInputField), R.id.tvbid_countrySelection);
        pick(1);
        type(forgot, R.id.tvbid_mobileEditText, "123456789");
        click(forgot, R.id.tvbid_whatsappTab);
        click(forgot, R.id.tvbid_whatsappVerifyButton);
        assertEquals(screen.getString(R.string.tvbid_mobile_reset_whatsapp_sent_message), alert(DialogInterface.BUTTON_POSITIVE));
        // The WhatsApp path opens another app with a prepared message in the data URI's `text`
        // parameter.
        Uri whatsapp = shadowOf(screen).getNextStartedActivity().getData();
        String sms = lastSent("60_@@@_123456789");
        // Delivering that text to the server as if sent from the number makes it send a new reset
        // message, which must differ from the earlier SMS.
        server.whatsappFrom("60_@@@_123456789", whatsapp.getQueryParameter("text"));
        assertNotEquals(sms, lastSent("60_@@@_123456789"));
    }

    /** Ticks every box in the view. */
    private static void tickAll(View view) {
        // Descends through every view group and ticks each checkbox-like view, so nested terms
        // rows are reached whatever their depth.
        if (view instanceof CompoundButton) ((CompoundButton) view).setChecked(true);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) tickAll(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void registerChecksTheFormAndTakenEmailThenAsksToVerifyTheEmail() throws Exception {
        register(account("jo@example.com", "pw-jo1"));
        Object[][] promise = loginPage("en");
        View login = shown(screen, R.id.tvbid_loginButton);
        click(login.findViewById(R.id.tvbid_emailRegisterSection), R.id.tvbid_registerButtonsFrame);
        View form = shown(screen, R.id.tvbid_primaryRegisterFields);
        View primary = form.findViewById(R.id.tvbid_primaryRegisterFields);
        click(form, R.id.tvbid_submitButton);
        // One empty submit reports both problems: the terms alert and the inline email-format
        // error.
        assertEquals(screen.getString(R.string.bbcl_register_error_agree_terms_message), alert(DialogInterface.BUTTON_POSITIVE));
        assertEquals(screen.getString(R.string.bbcl_register_error_email_pattern), text(primary, R.id.tvbid_inputFieldError));
        type(primary, R.id.tvbid_emailEditText, "jo@example.com");
        type(form, R.id.tvbid_passwordEditText, "secret1");
        type(form, R.id.tvbid_passwordConfirmEditText, "secret2");
        tickAll(form.findViewById(R.id.tvbid_tncCheckboxContainer));
        click(form, R.id.tvbid_submitButton);
        // A mismatch is shown inline under the confirm field and no request is made.
        assertEquals(screen.getString(R.string.bbcl_register_error_password_notmatch),
                text(form.findViewById(R.id.tvbid_passwordConfirmEditText), R.id.tvbid_errorTextView));
        type(form, R.id.tvbid_passwordConfirmEditText, "secret1");
        click(form, R.id.tvbid_submitButton);
        // Only once the form is valid does the server refuse the email as already registered.
        assertEquals(screen.getString(R.string.bbcl_error_register_already_register), alert(DialogInterface.BUTTON_NEGATIVE));

        type(primary, R.id.tvbid_emailEditText, "kim@example.com");
        click(form, R.id.tvbid_submitButton);
        View done = shown(screen, R.id.tvbid_registerDoneButton);
        // The done screen names the newly registered email at the start of its text.
        assertTrue(text(done, R.id.tvbid_registerDoneTextView).startsWith("kim@example.com"));
        click(done, R.id.tvbid_registerDoneButton);
        assertSame(login, shown(screen, R.id.tvbid_loginButton));
        // Leaving the done screen brings back the original login view with the new email filled
        // in.
        assertEquals("kim@example.com", text(login, R.id.tvbid_emailEditText));
        type(login, R.id.tvbid_passwordEditText, "secret1");
        click(login, R.id.tvbid_loginButton);
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
    }

    @Test
    public void registerOffersTheBeeClubUntilAskedNotToShowItAgain() throws Exception {
        // Turning the bee-club dialog on in the configuration makes the register screen offer it.
        resolved(p -> module.configMembership(JavaOnlyMap.of("show_bee_club_dialog", true), "7.5", Membership.APP_TYPE_GLOBAL, "prod", p));
        loginPage("en");
        View login = shown(screen, R.id.tvbid_loginButton);
        click(login.findViewById(R.id.tvbid_emailRegisterSection), R.id.tvbid_registerButtonsFrame);
        // The dialog appears asynchronously after the register screen opens, so the test polls for
        // it.
        waitUntil("no bee club dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvbid_btnBeeClubConfirm) != null);
        Dialog bee = ShadowDialog.getLatestDialog();
        tickAll(bee.findViewById(R.id.tvbid_cbBeeClubOption));
        click(bee.findViewById(R.id.tvbid_btnBeeClubConfirm).getRootView(), R.id.tvbid_btnBeeClubConfirm);
        // Confirming with the "don't show again" box ticked dismisses the dialog.
        assertFalse(bee.isShowing());
        screen.onBackPressed();
        click(shown(screen, R.id.tvbid_loginButton).findViewById(R.id.tvbid_emailRegisterSection), R.id.tvbid_registerButtonsFrame);
        shown(screen, R.id.tvbid_primaryRegisterFields);
        // Opening register a second time shows no new dialog: the latest one is still the
        // dismissed one.
        assertSame(bee, ShadowDialog.getLatestDialog());
    }

    private String lastSent(String to) {
        List<String> sent = server.sent(to);
        // Returns null when nothing was sent to that recipient.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** The code in the last SMS to the mobile. */
    private String smsCode(String mobile) {
        // Takes the first run of six digits in the last message; the test fails if there is none.
        Matcher code = Pattern.compile("\\d{6}").matcher(lastSent(mobile));
        assertTrue(code.find());
        return code.group();
    }

    @Test
    public void verifyMobileChecksTheSmsCodeThenResolves() throws Exception {
        // The user must be logged in and have a session before `verifyMobile` is called with the
        // profile verify type.
        loggedIn(account("lee@example.com", "pw-lee").put("mobile_country_code", "852").put("mobile_number", "51234567"));
        resolved(p -> module.loginOrSkip(JavaOnlyMap.of("device_language", "en", "device_token", "push"), p));
        Object[][] promise = pending(p -> module.verifyMobile(JavaOnlyMap.of("mobileNumber", "51234567", "areaCode", "852",
                "language", "en", "verify_type", "profile"), p));
        TVBID_MobileVerificationActivity verify = opened(host, TVBID_MobileVerificationActivity.class, Membership.INTENT_MOBILE_VERIFY);
        View sms = shown(verify, R.id.tvbid_startSmsButton);
        // The number is shown as "+" area code, a space, then the number.
        assertEquals("+852 51234567", text(sms, R.id.tvbid_verificationNumber));
        click(sms, R.id.tvbid_startSmsButton);
        waitUntil("no countdown", () -> sms.findViewById(R.id.tvbid_smsCountdown).isShown());
        assertTrue(text(sms, R.id.tvbid_smsCountdown).matches("Resend in \\d+s"));
        // While the countdown runs, resend stays hidden.
        assertFalse(sms.findViewById(R.id.tvbid_smsResend).isShown());
        type(sms, R.id.tvbid_smsEditText, "000000");
        click(sms, R.id.tvbid_smsVerifyButton);
        // A wrong code is reported inline, asynchronously, so the test polls for the message.
        waitUntil("no error", () -> "Wrong verification code".equals(text(sms, R.id.tvbid_smsErrorMessage)));

        type(sms, R.id.tvbid_smsEditText, smsCode("852_@@@_51234567"));
        click(sms, R.id.tvbid_smsVerifyButton);
        waitUntil("not verified", () -> sms.findViewById(R.id.tvbid_resultDialog).isShown());
        // A successful verification also stops the resend countdown.
        waitUntil("countdown still on", () -> sms.findViewById(R.id.tvbid_smsCountdown).getVisibility() == View.GONE);
        click(sms, R.id.tvbid_mobileVerResultButton);
        returned(verify, Membership.INTENT_MOBILE_VERIFY);
        assertEquals(true, data(resolved(await(promise))).get("successful_verification"));
        // `blockingGet` throws if the login fails, so this proves the joined mobile can now log in
        // with the account's password.
        NetworkRepository.getInstance().loginWithUserInfo(app, "852_@@@_51234567", "pw-lee", "9", "HK").blockingGet();
    }

    @Test
    public void verifyMobileByWhatsAppPollsUntilTheMessageArrivesAndCanBeClosed() throws Exception {
        // No login happens first: login verification works for a number with no session.
        Object[][] promise = pending(p -> module.verifyMobile(JavaOnlyMap.of("mobileNumber", "61230000", "areaCode", "852",
                "language", "hk", "verify_type", "login"), p));
        TVBID_MobileVerificationActivity verify = opened(host, TVBID_MobileVerificationActivity.class, Membership.INTENT_MOBILE_VERIFY);
        View whatsapp = shown(verify, R.id.tvbid_whatsappTab);
        click(whatsapp, R.id.tvbid_whatsappTab);
        click(whatsapp, R.id.tvbid_whatsappVerifyButton);
        waitUntil("WhatsApp not opened", () -> shadowOf(verify).peekNextStartedActivity() != null);
        Uri message = shadowOf(verify).getNextStartedActivity().getData();
        // After WhatsApp opens, the screen polls the server and shows a countdown while it waits.
        waitUntil("no countdown", () -> whatsapp.findViewById(R.id.tvbid_whatsappPollCountdown).isShown());
        // The server sees the opened message arrive from the number, and the next poll then
        // reports success.
        server.whatsappFrom("852_@@@_61230000", message.getQueryParameter("text"));
        waitUntil("not verified", () -> whatsapp.findViewById(R.id.tvbid_resultDialog).isShown());

        // Closing from the module finishes the activity with no success, so the promise rejects
        // even though the number was verified.
        module.closeMobileVerification();
        returned(verify, Membership.INTENT_MOBILE_VERIFY);
        assertEquals("reject", await(promise)[0]);
    }

    /** Verifies the mobile by the SMS code that the server sent, and hands the outcome to the screen that asked. */
    private void verifyBySms(Activity from, String mobile) throws Exception {
        TVBID_MobileVerificationActivity verify = opened(from, TVBID_MobileVerificationActivity.class, Membership.INTENT_MOBILE_VERIFY);
        View sms = shown(verify, R.id.tvbid_startSmsButton);
        click(sms, R.id.tvbid_startSmsButton);
        // The code input step appears only after the server has sent the SMS, so the code is read
        // only after that.
        waitUntil("no SMS sent", () -> sms.findViewById(R.id.tvbid_smsStep2).isShown());
        type(sms, R.id.tvbid_smsEditText, smsCode(mobile));
        click(sms, R.id.tvbid_smsVerifyButton);
        waitUntil("not verified", () -> sms.findViewById(R.id.tvbid_resultDialog).isShown());
        click(sms, R.id.tvbid_mobileVerResultButton);
        assertTrue(verify.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // verification result is handed to `from` by hand.
        shadowOf(from).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
    }

    private void twoFactor(String option) throws InterruptedException {
        // The configuration is set before the login screen opens, since it decides whether a
        // second factor is asked for at registration.
        resolved(p -> module.configMembership(JavaOnlyMap.of("2fa_option", option), "7.3", Membership.APP_TYPE_BBS, "prod", p));
    }

    @Test
    public void registerWithASecondMobileVerifiesItThenSignsIn() throws Exception {
        twoFactor("optional");
        register(account("oz@example.com", "pw-oz").put("mobile_country_code", "852").put("mobile_number", "92345678"));
        Object[][] promise = loginPage("en");
        click(shown(screen, R.id.tvbid_emailRegisterSection).findViewById(R.id.tvbid_emailRegisterSection), R.id.tvbid_registerButtonsFrame);
        View form = shown(screen, R.id.tvbid_primaryRegisterFields);
        View second = form.findViewById(R.id.tvbid_secondaryRegisterFields);
        waitUntil("no area code from the IP check", () -> "+852".equals(text(second, R.id.tvbid_countrySelection)));
        type(form.findViewById(R.id.tvbid_primaryRegisterFields), R.id.tvbid_emailEditText, "pia@example.com");
        type(second, R.id.tvbid_mobileEditText, "92345678");
        type(form, R.id.tvbid_passwordEditText, "secret3");
        type(form, R.id.tvbid_passwordConfirmEditText, "secret3");
        tickAll(form.findViewById(R.id.tvbid_tncCheckboxContainer));
        click(form, R.id.tvbid_submitButton);
        // The number belongs to an unverified mobile of another account, so the form reports a
        // duplicate inline.
        waitUntil("no duplicate error", () -> screen.getString(R.string.tvbid_2fa_duplicate_mobile_unverified_error).equals(text(second, R.id.tvbid_inputFieldError)));

        type(second, R.id.tvbid_mobileEditText, "92345679");
        click(form, R.id.tvbid_submitButton);
        // A free number leads to the verify-mobile screen, which shows the email and the formatted
        // mobile.
        View verifyMobile = shown(screen, R.id.tvbid_verifyMobileButton);
        assertEquals("pia@example.com", text(verifyMobile, R.id.tvbid_emailTextView));
        assertEquals("+852 92345679", text(verifyMobile, R.id.tvbid_mobileTextView));
        click(verifyMobile, R.id.tvbid_verifyMobileButton);
        verifyBySms(screen, "852_@@@_92345679");
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
    }

    @Test
    public void registerByMobileVerifiesItThenSendsTheSecondEmail() throws Exception {
        twoFactor("required");
        Object[][] promise = loginPage("en");
        View login = shown(screen, R.id.tvbid_mobileRegisterSection);
        click(login, R.id.tvbid_tabTextView2);
        click(login.findViewById(R.id.tvbid_mobileRegisterSection), R.id.tvbid_registerButtonsFrame);
        View form = shown(screen, R.id.tvbid_primaryRegisterFields);
        // The area code comes from the server's IP check and arrives asynchronously; typing before
        // it arrives could go to the wrong code.
        waitUntil("no area code from the IP check", () -> "+852".equals(text(form, R.id.tvbid_countrySelection)));
        type(form.findViewById(R.id.tvbid_primaryRegisterFields), R.id.tvbid_mobileEditText, "94567890");
        type(form.findViewById(R.id.tvbid_secondaryRegisterFields), R.id.tvbid_emailEditText, "quin@example.com");
        type(form, R.id.tvbid_passwordEditText, "secret4");
        type(form, R.id.tvbid_passwordConfirmEditText, "secret4");
        tickAll(form.findViewById(R.id.tvbid_tncCheckboxContainer));
        click(form, R.id.tvbid_submitButton);
        verifyBySms(screen, "852_@@@_94567890");

        View send = shown(screen, R.id.tvbid_2faSendButton);
        assertEquals("quin@example.com", text(send, R.id.tvbid_2faEmailTextView));
        // With the second factor required there is no cancel on the send-email step.
        assertFalse(send.findViewById(R.id.tvbid_cancelButton).isShown());
        click(send, R.id.tvbid_2faSendButton);
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
        // Two identical verification mails: registration sends one and the send button sends
        // another.
        assertEquals(Arrays.asList("Verify your email address quin@example.com", "Verify your email address quin@example.com"), server.sent("quin@example.com"));
    }

    /** Logs in by email on showLoginPageSSO's screen. */
    private Object[][] loginByEmail(String email, String password) throws Exception {
        Object[][] promise = loginPage("en");
        View login = shown(screen, R.id.tvbid_loginButton);
        type(login, R.id.tvbid_emailEditText, email);
        type(login, R.id.tvbid_passwordEditText, password);
        click(login, R.id.tvbid_loginButton);
        return promise;
    }

    /** Whether loginOrSkip now finds the user's profile complete (it answers the user without a screen). */
    private boolean profileComplete() throws Exception {
        // `loginOrSkip` resolves as "user_login" without opening a screen only when nothing is
        // left to ask the user.
        return "user_login".equals(resolved(p -> module.loginOrSkip(JavaOnlyMap.of("device_language", "en", "device_token", "push"), p)).get("type"));
    }

    @Test
    public void termsScreenAsksForTheTermsAProfileLacksAndSavesThem() throws Exception {
        // Without any acceptance fields on the account, logging in leads to the terms screen.
        register(new JSONObject().put("email", "rex@example.com").put("password", "pw-rex"));
        Object[][] promise = loginByEmail("rex@example.com", "pw-rex");
        View terms = shown(screen, R.id.tvbid_tncContainer);
        click(terms, R.id.tvbid_submitButton);
        assertEquals(screen.getString(R.string.bbcl_register_error_agree_terms_message), alert(DialogInterface.BUTTON_POSITIVE));
        tickAll(terms.findViewById(R.id.tvbid_tncContainer));
        click(terms, R.id.tvbid_submitButton);
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
        // After the ticks are saved, a later `loginOrSkip` no longer needs the terms screen.
        assertTrue(profileComplete());
    }

    /** A new stand-in server whose IP check places the device in the country. */
    private void serverIn(String country, boolean europe) throws Exception {
        // The old server is closed first, and the new address is set as the override property so
        // later requests go to the new server.
        server.close();
        server = new MembershipServer(country, europe);
        System.setProperty(TVBID_Utils.HOST_OVERRIDE_PROPERTY, server.url());
    }

    @Test
    public void euTermsScreenForAnAccountInTheEu() throws Exception {
        serverIn("GB", true);
        register(new JSONObject().put("email", "sue@example.com").put("password", "pw-sue")
                .put("acceptance_of_app_privacy_notice", true).put("acceptance_of_app_eu_news", false));
        Object[][] promise = loginByEmail("sue@example.com", "pw-sue");
        View terms = shown(screen, R.id.tvbid_tncContainer);
        // A server that places the device in Europe makes the terms screen the EU variant.
        assertNotNull(screen.findFragment(TVBID_TNCCheckboxFragment_EU.class));
        // TVBID_EUTNCHelper lists no EU terms, so the screen asks for none.
        click(terms, R.id.tvbid_submitButton);
        returned(screen, Membership.INTENT_CODE);
        // The EU flag reaches the caller through the resolved user data.
        assertEquals(true, data(resolved(await(promise))).get("isEU"));
    }

    @Test
    public void contactEmailAlertSavesTheEmailBeforeReturningTheUser() throws Exception {
        register(account("tom@example.com", "pw-tom").put("update_contact_email", true));
        Object[][] promise = loginByEmail("tom@example.com", "pw-tom");
        waitUntil("no contact email alert", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvbid_editTextContactEmail) != null);
        View alert = ShadowDialog.getLatestDialog().findViewById(R.id.tvbid_editTextContactEmail).getRootView();
        type(alert, R.id.tvbid_editTextContactEmail, "tom-at-example");
        click(alert, R.id.tvbid_btnContactEmailConfirm);
        // A value without a valid email form is refused inline and the dialog stays open.
        assertEquals(screen.getString(R.string.tvbid_contact_email_format_error), text(alert, R.id.tvbid_errorTextView));
        type(alert, R.id.tvbid_editTextContactEmail, "tom.home@example.com");
        click(alert, R.id.tvbid_btnContactEmailConfirm);
        returned(screen, Membership.INTENT_CODE);
        assertEquals(false, data(resolved(await(promise))).get("update_contact_email"));
        // Logging in straight through the repository confirms the server cleared the update flag.
        assertFalse(NetworkRepository.getInstance().loginWithUserInfo(app, "tom@example.com", "pw-tom", "1", "HK").blockingGet()
                .getLoginResult().getUpdateContactEmail());
    }

    /** Logs in an account of the previous system and follows the migration dialog to its terms screen. */
    private Object[][] migrationTerms(String login, String password) throws Exception {
        Object[][] promise = loginByEmail(login, password);
        waitUntil("no migration dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvbid_button_create) != null);
        TextView create = ShadowDialog.getLatestDialog().findViewById(R.id.tvbid_button_create);
        Spanned link = (Spanned) create.getText();
        // A click on the text view would not reach the span, so the first clickable span is fired
        // directly.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(create);
        shown(screen, R.id.tvbid_tncContainer);
        return promise;
    }

    @Test
    public void accountOfThePreviousSystemAcceptsTheTermsAndGivesAnEmailAsItsLifetimeId() throws Exception {
        // `with_lifetime_id` false marks an account that the login flow sends through migration.
        String kit = register(account("kit.legacy", "pw-kit").put("with_lifetime_id", false));
        Object[][] promise = migrationTerms("kit.legacy", "pw-kit");
        View terms = shown(screen, R.id.tvbid_tncContainer);
        click(terms, R.id.tvbid_submitButton);
        assertEquals(screen.getString(R.string.bbcl_register_error_agree_terms_message), alert(DialogInterface.BUTTON_POSITIVE));
        tickAll(terms.findViewById(R.id.tvbid_tncContainer));
        click(terms, R.id.tvbid_submitButton);
        View email = shown(screen, R.id.tvbid_editTextConfirmEmail);
        type(email, R.id.tvbid_editTextEmail, "kit@example.com");
        type(email, R.id.tvbid_editTextConfirmEmail, "kit@example.org");
        click(email, R.id.tvbid_submitButton);
        // The two email fields must match; the error appears under the confirm field.
        assertEquals(screen.getString(R.string.tvbid_tvbid_email_not_match), text(email.findViewById(R.id.tvbid_editTextConfirmEmail), R.id.tvbid_errorTextView));
        type(email, R.id.tvbid_editTextConfirmEmail, "kit@example.com");
        click(email, R.id.tvbid_submitButton);

        View login = shown(screen, R.id.tvbid_loginButton);
        assertEquals("kit@example.com", text(login, R.id.tvbid_emailEditText));
        // The login screen gets the new email filled in and an empty password, so the user has to
        // retype it.
        assertEquals("", text(login, R.id.tvbid_passwordEditText));
        assertTrue(lastSent("kit@example.com").contains("Verify"));
        type(login, R.id.tvbid_passwordEditText, "pw-kit");
        click(login, R.id.tvbid_loginButton);
        returned(screen, Membership.INTENT_CODE);
        Map<String, Object> user = data(resolved(await(promise)));
        assertEquals(kit, user.get("user_id"));
        // The user id is unchanged and the account now has a lifetime id.
        assertEquals(true, user.get("with_lifetime_id"));
    }

    @Test
    public void migrationTermsScreenThatTheSystemRebuildsKeepsItsAccount() throws Exception {
        register(account("kit.legacy", "pw-kit").put("with_lifetime_id", false));
        migrationTerms("kit.legacy", "pw-kit");
        // Rebuilding the activity checks that the terms screen and the pending account survive
        // recreation.
        screen = (BBCL_MebershipActivity) lastOpened.recreate().get();
        View terms = shown(screen, R.id.tvbid_tncContainer);
        tickAll(terms.findViewById(R.id.tvbid_tncContainer));
        click(terms, R.id.tvbid_submitButton);
        // The email screen after the terms still starts with the legacy login, so the account was
        // kept.
        assertEquals("kit.legacy", text(shown(screen, R.id.tvbid_editTextConfirmEmail), R.id.tvbid_editTextEmail));
    }

    @Test
    public void staffVerificationOfAMyTvbAccountChecksTheCards() throws Exception {
        resolved(p -> module.configMembership(new JavaOnlyMap(), "7.4", Membership.APP_TYPE_MY_TVB, "prod", p));
        // Adds a staff number and access card pair that the server will accept.
        server.addStaff("S1024", "A2048");
        // These acceptances make the terms complete, so the staff check is the only thing left
        // after login.
        register(account("uma@example.com", "pw-uma").put("acceptance_of_pics", true).put("acceptance_of_app_pics", true)
                .put("acceptance_of_app_news", "1").put("profile_mobile_number_verified", true));
        Object[][] promise = loginByEmail("uma@example.com", "pw-uma");
        View staff = shown(screen, R.id.tvbid_staffAccessSection);
        assertEquals(screen.getString(R.string.tvbid_input_staff_and_access_card_no), text(staff, R.id.tvbid_tvTitle));
        click(staff, R.id.tvbid_infoButtonImageView);
        TVBID_AccessCardNumberDialogFragment card = (TVBID_AccessCardNumberDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(TVBID_AccessCardNumberDialogFragment.class.getName());
        click(card.getDialog().getWindow().getDecorView(), R.id.tvbid_ib_close);
        // After the close button the dialog fragment has dismissed its dialog.
        assertNull(card.getDialog());
        type(staff, R.id.tvbid_staffCardEditText, "S1024");
        type(staff, R.id.tvbid_accessCardEditText, "A9999");
        click(staff, R.id.tvbid_submitButton);
        // A staff number with the wrong access card is refused by the server.
        assertEquals("Wrong staff number or access card", alert(DialogInterface.BUTTON_POSITIVE));
        type(staff, R.id.tvbid_accessCardEditText, "A2048");
        click(staff, R.id.tvbid_submitButton);
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
        // Once the cards are checked, `loginOrSkip` no longer needs any screen.
        assertTrue(profileComplete());
    }

    @Test
    public void accountWithoutLoginEmailAddsOneBeforeLoggingIn() throws Exception {
        // An account that requires a login email is stopped after the password check and sent to
        // the add-email screen.
        register(account("wes.legacy", "pw-wes").put("login_email_required", true));
        Object[][] promise = loginByEmail("wes.legacy", "pw-wes");
        View update = shown(screen, R.id.tvbid_verifyEmailButton);
        type(update.findViewById(R.id.tvbid_emailInputField), R.id.tvbid_emailEditText, "wes@example.com");
        click(update, R.id.tvbid_verifyEmailButton);
        assertTrue(alert(DialogInterface.BUTTON_POSITIVE).startsWith(screen.getString(R.string.tvbid_2fa_verify_email_sent)));
        assertEquals("Verify your email address wes@example.com", lastSent("wes@example.com"));

        // After the verification mail the flow comes back to login, where the new email logs in to
        // the same account.
        View login = shown(screen, R.id.tvbid_loginButton);
        type(login, R.id.tvbid_emailEditText, "wes@example.com");
        type(login, R.id.tvbid_passwordEditText, "pw-wes");
        click(login, R.id.tvbid_loginButton);
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
    }

    /** What Astro's sign-in page does for a customer: the address it sends the browser back to. */
    private static String astroSignIn(String portal, String customer) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(portal + "&customer=" + customer).openConnection();
        // Redirects are not followed, so the 302's `Location` header gives the callback address
        // that the web view would load next.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        return page.getHeaderField("Location");
    }

    @Test
    public void astroLoginTakesTheTokenThatThePortalReturns() throws Exception {
        // The server places the device in Malaysia, outside Europe, which decides which ISP login
        // buttons are visible.
        serverIn("MY", false);
        resolved(p -> module.configMembership(JavaOnlyMap.of("show_astro_login", true), "7.5", Membership.APP_TYPE_GLOBAL, "prod", p));
        Object[][] promise = loginPage("en");
        View login = shown(screen, R.id.tvbid_astroLogin);
        assertTrue(login.findViewById(R.id.tvbid_astroLogin).isShown());
        assertFalse(login.findViewById(R.id.tvbid_singTelLogin).isShown());
        WebView portal = login.findViewById(R.id.tvbid_ispLoginWebView);
        click(login, R.id.tvbid_astroLogin);
        assertTrue(login.findViewById(R.id.tvbid_ispLoginView).isShown());
        // A callback carrying an expired token is refused with an alert and does not log in.
        shadowOf(portal).getWebViewClient().shouldOverrideUrlLoading(portal, url("/frontend/isp/astro/callback?jwt=stale"));
        assertEquals("The Astro sign-in has expired", alert(DialogInterface.BUTTON_POSITIVE));

        click(login, R.id.tvbid_astroLogin);
        // The portal address the web view last loaded is followed for one customer to get a real
        // callback.
        String callback = astroSignIn(shadowOf(portal).getLastLoadedUrl(), "ali");
        shadowOf(portal).getWebViewClient().shouldOverrideUrlLoading(portal, callback);
        // Handling the callback closes the ISP web view; the login then asks for a contact email
        // and for the terms.
        assertFalse(login.findViewById(R.id.tvbid_ispLoginView).isShown());
        waitUntil("no contact email alert", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvbid_editTextContactEmail) != null);
        View alert = ShadowDialog.getLatestDialog().findViewById(R.id.tvbid_editTextContactEmail).getRootView();
        type(alert, R.id.tvbid_editTextContactEmail, "ali@example.my");
        click(alert, R.id.tvbid_btnContactEmailConfirm);
        View terms = shown(screen, R.id.tvbid_tncContainer);
        tickAll(terms.findViewById(R.id.tvbid_tncContainer));
        click(terms, R.id.tvbid_submitButton);
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
    }

    @Test
    public void lineRegistrationIsRefusedAsLineIsNotAvailable() throws Exception {
        Object[][] promise = pending(p -> module.getRegisterDataWithLine(p));
        ShadowActivity.IntentForResult line = shadowOf(host).getNextStartedActivityForResult();
        // The module starts the LINE login with request code 2, which the result below must
        // repeat.
        assertEquals(2, line.requestCode);
        assertEquals(LineLoginApi.ACTION_LOGIN, line.intent.getAction());
        // A cancelled result rejects the promise with a LINE login failure message.
        react.context.onActivityResult(host, 2, Activity.RESULT_CANCELED, new Intent());
        Object[] settled = await(promise);
        assertEquals("reject", settled[0]);
        assertTrue(((String) ((Object[]) settled[1])[0]).contains("LINE Login FAILED"));
    }

    @Test
    public void myTvSuperHandsItsTokenBackAndLogsItsUserIn() throws Exception {
        Intent partner = new Intent(Intent.ACTION_VIEW, Uri.parse("mytvsuper://requestUserToken?requestPath=bigbigchannel%3A%2F%2FsetmyTVSUPERToken&requestTokenParam=tok"));
        // With no app installed to handle the partner app's request intent, the call is rejected
        // at once.
        assertTrue(rejectedCode(p -> module.getRegisterDataWithMyTVsuper(p)).contains("Activity not found"));
        // This local `app` hides the test's `app` field, so the package manager is reached through
        // `this.app`.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.cydara.mytvsuper";
        app.activityInfo.name = "TokenActivity";
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(partner, app);
        Object[][] token = pending(p -> module.getRegisterDataWithMyTVsuper(p));
        assertEquals("mytvsuper", shadowOf(host).getNextStartedActivity().getData().getScheme());
        // The partner app answers by opening the app's own scheme with the token, which the module
        // passes on through `onNewIntent`.
        react.context.onNewIntent(host, new Intent(Intent.ACTION_VIEW, Uri.parse("bigbigchannel://setmyTVSUPERToken?token=su-77")));
        assertEquals("su-77", ((Object[]) await(token)[1])[0]);

        // `social_data` holds the same token, which is how the server matches the partner token to
        // this account.
        String yan = register(account("yan@example.com", "pw-yan").put("user_type", "5").put("social_data", "su-77"));
        resolved(p -> module.loginOrSkip(JavaOnlyMap.of("device_language", "en", "device_token", "push"), p));
        resolved(p -> module.mytvsuperlogin("bigbigchannel://setmyTVSUPERToken?token=su-77", new JavaOnlyMap(), p));
        screen = opened(host, BBCL_MebershipActivity.class, Membership.INTENT_CODE);
        // With an account matched, the membership activity logs in and finishes by itself with no
        // input.
        waitUntil("not logged in", screen::isFinishing);
        assertEquals(yan, new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("json")).getJSONObject("data").getString("user_id"));
    }

    @Test
    public void myTvSuperUserWithoutAccountRegistersWithTheEmailThatServiceGivesThenLogsIn() throws Exception {
        // The server knows this partner token and its email but holds no account for it.
        server.addMyTvSuperUser("su-88", "ned@example.com");
        resolved(p -> module.loginOrSkip(JavaOnlyMap.of("device_language", "en", "device_token", "push"), p));
        resolved(p -> module.mytvsuperlogin("bigbigchannel://setmyTVSUPERToken?token=su-88", new JavaOnlyMap(), p));
        screen = opened(host, BBCL_MebershipActivity.class, Membership.INTENT_CODE);
        View form = shown(screen, R.id.tvbid_primaryRegisterFields);
        View primary = form.findViewById(R.id.tvbid_primaryRegisterFields);
        // The registration form is filled with the partner's email, which arrives asynchronously.
        waitUntil("no email from myTV SUPER", () -> "ned@example.com".equals(text(primary, R.id.tvbid_emailEditText)));
        type(form, R.id.tvbid_passwordEditText, "secret8");
        type(form, R.id.tvbid_passwordConfirmEditText, "secret8");
        tickAll(form.findViewById(R.id.tvbid_tncCheckboxContainer));
        click(form, R.id.tvbid_submitButton);
        View done = shown(screen, R.id.tvbid_registerDoneButton);
        assertTrue(text(done, R.id.tvbid_registerDoneTextView).startsWith("ned@example.com"));
        click(done, R.id.tvbid_registerDoneButton);
        // Leaving the done screen logs the new account in straight away and finishes the activity.
        waitUntil("not logged in", screen::isFinishing);
        assertEquals("user_login", new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("json")).getString("type"));
    }

    @Test
    public void registerByMobileWithAVerifiedAccountsEmailAddsTheMobileToThatAccount() throws Exception {
        twoFactor("optional");
        // The email is already verified, so registering by mobile with it adds the mobile to this
        // account.
        String zoe = register(account("zoe@example.com", "zoe123").put("email_verified", true));
        Object[][] promise = loginPage("en");
        View login = shown(screen, R.id.tvbid_mobileRegisterSection);
        click(login, R.id.tvbid_tabTextView2);
        click(login.findViewById(R.id.tvbid_mobileRegisterSection), R.id.tvbid_registerButtonsFrame);
        View form = shown(screen, R.id.tvbid_primaryRegisterFields);
        waitUntil("no area code from the IP check", () -> "+852".equals(text(form, R.id.tvbid_countrySelection)));
        type(form.findViewById(R.id.tvbid_primaryRegisterFields), R.id.tvbid_mobileEditText, "95678901");
        type(form.findViewById(R.id.tvbid_secondaryRegisterFields), R.id.tvbid_emailEditText, "zoe@example.com");
        type(form, R.id.tvbid_passwordEditText, "secret5");
        type(form, R.id.tvbid_passwordConfirmEditText, "secret5");
        tickAll(form.findViewById(R.id.tvbid_tncCheckboxContainer));
        click(form, R.id.tvbid_submitButton);

        View duplicate = shown(screen, R.id.tvbid_loginAndVerifyMobileButton);
        assertEquals("+852 95678901", text(duplicate, R.id.tvbid_mobileTextView));
        type(duplicate, R.id.tvbid_passwordEditText, "zoe-123");
        click(duplicate, R.id.tvbid_loginAndVerifyMobileButton);
        // "zoe-123" fails the password pattern inline, before the server is asked.
        assertEquals(screen.getString(R.string.bbcl_register_error_password_pattern), text(duplicate.findViewById(R.id.tvbid_passwordEditText), R.id.tvbid_errorTextView));
        type(duplicate, R.id.tvbid_passwordEditText, "zoe999");
        click(duplicate, R.id.tvbid_loginAndVerifyMobileButton);
        // A password that passes the pattern but is wrong is refused by the server.
        assertEquals("Wrong password", alert(DialogInterface.BUTTON_POSITIVE));
        type(duplicate, R.id.tvbid_passwordEditText, "zoe123");
        click(duplicate, R.id.tvbid_loginAndVerifyMobileButton);
        verifyBySms(screen, "852_@@@_95678901");

        View done = shown(screen, R.id.tvbid_startButton);
        assertEquals("+852 95678901", text(done, R.id.tvbid_mobileTextView));
        click(done, R.id.tvbid_startButton);
        returned(screen, Membership.INTENT_CODE);
        // The user id is the existing account's, so no new account was created.
        assertEquals(zoe, data(resolved(await(promise))).get("user_id"));
    }

    /** Registers by email with a second mobile, the number verified on an account that holds it. */
    private Object[][] registerWithATakenMobile(JSONObject holder, String email) throws Exception {
        twoFactor("optional");
        // The holder's number is verified for login on area code 852, which makes it a duplicate
        // for a new registration.
        register(holder.put("mobile_country_code", "852").put("login_mobile_number_verified", true));
        Object[][] promise = loginPage("en");
        click(shown(screen, R.id.tvbid_emailRegisterSection).findViewById(R.id.tvbid_emailRegisterSection), R.id.tvbid_registerButtonsFrame);
        View form = shown(screen, R.id.tvbid_primaryRegisterFields);
        View second = form.findViewById(R.id.tvbid_secondaryRegisterFields);
        waitUntil("no area code from the IP check", () -> "+852".equals(text(second, R.id.tvbid_countrySelection)));
        type(form.findViewById(R.id.tvbid_primaryRegisterFields), R.id.tvbid_emailEditText, email);
        type(second, R.id.tvbid_mobileEditText, holder.getString("mobile_number"));
        type(form, R.id.tvbid_passwordEditText, "secret6");
        type(form, R.id.tvbid_passwordConfirmEditText, "secret6");
        tickAll(form.findViewById(R.id.tvbid_tncCheckboxContainer));
        click(form, R.id.tvbid_submitButton);
        return promise;
    }

    @Test
    public void registerWithAMobileVerifiedOnAnotherAccountTakesItOverOnConfirm() throws Exception {
        Object[][] promise = registerWithATakenMobile(account("ann@example.com", "pw-ann").put("mobile_number", "96789012"), "bea@example.com");
        // The holder has an email, so an alert offers to verify the number and take it over.
        assertTrue(alert(DialogInterface.BUTTON_POSITIVE).startsWith(screen.getString(R.string.tvbid_2fa_duplicate_mobile_verify)));
        verifyBySms(screen, "852_@@@_96789012");
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
    }

    @Test
    public void registerWithTheMobileOfAnAccountWithoutEmailTakesItOverOnTheDuplicateMobileScreen() throws Exception {
        Object[][] promise = registerWithATakenMobile(new JSONObject().put("password", "pw-cat").put("mobile_number", "97890123"), "dan@example.com");
        // The holder has no email, so the duplicate-mobile screen is shown instead of the alert.
        View duplicate = shown(screen, R.id.tvbid_verifyMobileButton);
        click(duplicate, R.id.tvbid_verifyMobileButton);
        verifyBySms(screen, "852_@@@_97890123");
        // After the takeover the new account's email is sent a verification mail.
        assertTrue(alert(DialogInterface.BUTTON_POSITIVE).startsWith(screen.getString(R.string.tvbid_2fa_verify_email_sent)));
        returned(screen, Membership.INTENT_CODE);
        assertEquals("user_login", resolved(await(promise)).get("type"));
    }
}
