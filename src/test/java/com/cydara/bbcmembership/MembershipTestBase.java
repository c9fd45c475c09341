package com.cydara.bbcmembership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.apiUtil.WebserviceManager;
import com.cydara.bbcmembership.components.TVBIDConfig;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;

import membershipserver.MembershipServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Map;
import java.util.function.Consumer;

import testsupport.ReactTestContext;
import testsupport.ShadowArguments;
import testsupport.ShadowWritableNativeMap;

/**
 * What the membership tests share: the stand-in server, RNBBCMembershipManager as MembershipPackage
 * makes it on a React context whose current activity is host, and the promises it settles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowArguments.class, ShadowWritableNativeMap.class}, instrumentedPackages = "com.facebook.react.bridge")
public abstract class MembershipTestBase {
    protected MembershipServer server;
    protected Application app;
    protected MembershipModule module;
    protected ReactTestContext react;
    protected Activity host;

    @Before
    public void setUp() throws Exception {
        server = new MembershipServer("HK", false);
        System.setProperty(TVBID_Utils.HOST_OVERRIDE_PROPERTY, server.url());
        // The SDK's singletons hold the application they were made with; each test has a new one.
        for (Class<?> type : new Class<?>[]{NetworkRepository.class, TVBIDConfig.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        TVBIDDIHelper.setTestComponent(null);
        Membership.userID = "";
        app = RuntimeEnvironment.getApplication();
        react = new ReactTestContext(app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        react.context.onHostResume(host);
        module = (MembershipModule) new MembershipPackage().createNativeModules(react.context).get(0);
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty(TVBID_Utils.HOST_OVERRIDE_PROPERTY);
    }

    /** Starts a job; the holder gets what its promise is first settled with (React Native ignores later calls). */
    protected static Object[][] pending(Consumer<Promise> job) {
        Object[][] settled = new Object[1][];
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (proxy, method, args) -> {
                    if (settled[0] == null) settled[0] = new Object[]{method.getName(), args};
                    return null;
                });
        job.accept(promise);
        return settled;
    }

    /** Waits for the promise: "resolve" or "reject", and its arguments. */
    protected static Object[] await(Object[][] settled) throws InterruptedException {
        for (int i = 0; i < 1000 && settled[0] == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull("promise not settled", settled[0]);
        return settled[0];
    }

    protected static Object[] settle(Consumer<Promise> job) throws InterruptedException {
        return await(pending(job));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> resolved(Object[] settled) {
        assertEquals("resolve", settled[0]);
        return ShadowWritableNativeMap.values(((Object[]) settled[1])[0]);
    }

    protected static Map<String, Object> resolved(Consumer<Promise> job) throws InterruptedException {
        return resolved(settle(job));
    }

    protected static String rejectedCode(Consumer<Promise> job) throws InterruptedException {
        Object[] settled = settle(job);
        assertEquals("reject", settled[0]);
        return (String) ((Object[]) settled[1])[0];
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> data(Map<String, Object> answer) {
        return (Map<String, Object>) answer.get("data");
    }

    protected String url(String path) {
        return server.url() + path;
    }

    /** The last screen that opened made, to be rebuilt as the system does. */
    protected static ActivityController<? extends Activity> lastOpened;

    /** The screen that a call opened from the activity for requestCode, made and shown as Android does. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type, int requestCode) throws InterruptedException {
        waitUntil("no screen opened", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertEquals(requestCode, started.requestCode);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        lastOpened = Robolectric.buildActivity(type, started.intent).setup();
        return type.cast(lastOpened.get());
    }

    /** Hands a closed screen's result back to the module, as React Native does. */
    protected void returned(Activity screen, int requestCode) throws InterruptedException {
        waitUntil("screen still open", screen::isFinishing);
        react.context.onActivityResult(host, requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Waits (idling the main thread) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The view of the screen on top in the host, once it is the one holding the view id. */
    protected static View shown(FragmentActivity screen, int id) throws InterruptedException {
        View[] top = new View[1];
        waitUntil("no screen with " + screen.getResources().getResourceEntryName(id), () -> {
            List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment.isVisible() && fragment.getView() != null) {
                    top[0] = fragment.getView();
                    return top[0].findViewById(id) != null;
                }
            }
            return false;
        });
        return top[0];
    }

    /** A text view, or the text field inside one of the SDK's field views. */
    protected static TextView field(View root, int id) {
        View field = root.findViewById(id);
        return (TextView) (field instanceof TextView ? field : field.findViewById(R.id.tvbid_contentEditText));
    }

    protected static void type(View root, int id, String text) {
        field(root, id).setText(text);
    }

    protected static String text(View root, int id) {
        return field(root, id).getText().toString();
    }

    /** Taps a view, after the 300 ms in which the SDK's buttons ignore repeated taps. */
    protected static void click(View root, int id) throws InterruptedException {
        Thread.sleep(350);
        idle();
        assertTrue(root.findViewById(id).performClick());
        idle();
    }

    /** The message of the dialog on screen, which is then closed by its button (DialogInterface.BUTTON_*). */
    protected static String alert(int button) throws InterruptedException {
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) {
            idle();
            Thread.sleep(10);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button) : ((android.app.AlertDialog) dialog).getButton(button)).performClick();
        idle();
        return message == null ? "" : message.getText().toString();
    }

    /** Picks an item of the list dialog on screen. */
    protected static void pick(int index) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    /** An account with the terms a non-EU profile needs. */
    protected static JSONObject account(String email, String password) throws Exception {
        return new JSONObject().put("email", email).put("password", password)
                .put("acceptance_of_tos", true).put("acceptance_of_privacy_notice", true)
                .put("acceptance_of_app_privacy_notice", true).put("acceptance_of_news", "1").put("acceptance_of_app_news", "0");
    }

    /** Registers the account at the server; its user id. */
    protected String register(JSONObject account) throws Exception {
        WebserviceManager.Answer answer = WebserviceManager.post(url("/frontend/users/register/v4"), account.toString(), null, null);
        assertTrue(answer.body, answer.isSuccessful());
        return answer.json().getJSONObject("data").getString("user_id");
    }

    /** Registers an account whose profile is complete, and logs in as the SDK does. */
    protected void loggedIn(String email, String password) throws Exception {
        loggedIn(account(email, password));
    }

    protected void loggedIn(JSONObject account) throws Exception {
        register(account);
        resolved(p -> module.loginOrSkip(JavaOnlyMap.of("device_language", "en", "device_token", "push"), p));
        NetworkRepository.getInstance().loginWithUserInfo(app, account.getString("email"), account.getString("password"), "1", "HK").blockingGet();
    }
}
