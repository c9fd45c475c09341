/*
 * Walks the app by touch from its launcher intent into the login screens and then into a portrait
 * and a landscape live room, the way the JavaScript side opens them. Every tap goes through touch,
 * which fails the test unless the control is shown, has a size and lies inside its window, then
 * sends a real down and up at its centre. Dialogs are found through dialogShown and closed through
 * closeTouched or alertTouched, which wait for the dialog and check it has gone. The live part
 * starts its own LiveRoomServer, points the app at it through the metadata, and stops it in the
 * finally block even when a check fails.
 */
package hk.com.cydara.bigbigshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.activity.FusionPlayerActivity;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.server.LiveRoomServer;
import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.MembershipTestBase;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import hk.com.cydara.bigbigshop.LivePlayer.LivePlayerModule;
import hk.com.cydara.bigbigshop.LivePlayer.LivePlayerPackage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app on a phone of 360 x 740 dp, from the launcher, into the native screens as the JavaScript
 * side opens them, followed by touch: each control touched must be shown, have a size, lie on the
 * screen and take the touch at its centre.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends MembershipTestBase {

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        // The launcher's intent opens EntryActivity, which must start MainActivity; the React
        // context is told that this host has resumed before any module call.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher).setup().get();
        host = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        react.context.onHostResume(host);

        // Login starts from the module call that the JavaScript side makes, and the page must come
        // back with the membership request code.
        pending(p -> module.showLoginPageSSO(JavaOnlyMap.of("device_language", "en", "device_token", "push"), p));
        BBCL_MebershipActivity login = opened(host, BBCL_MebershipActivity.class, Membership.INTENT_CODE);
        View page = shown(login, R.id.tvbid_loginButton);
        touch(login, page.findViewById(R.id.tvbid_tabTextView2));
        assertTrue(page.findViewById(R.id.tvbid_byMobileLayout).isShown());
        // The country picker's first entry is tapped in the dialog's own window, and the list must
        // close.
        touch(login, page.findViewById(R.id.tvbid_countrySelection));
        Dialog countries = dialogShown();
        touch(countries.getWindow().getDecorView(), ((AlertDialog) countries).getListView().getChildAt(0));
        assertTrue("country list still open", !countries.isShowing());
        // Logging in with empty fields must raise an alert, and its message must be the expected
        // error string for mobile (then for e-mail below).
        touch(login, page.findViewById(R.id.tvbid_loginButton2));
        assertEquals(login.getString(R.string.bbcl_login_error_empty2), alertTouched(DialogInterface.BUTTON_POSITIVE));
        touch(login, page.findViewById(R.id.tvbid_tabTextView));
        assertTrue(page.findViewById(R.id.tvbid_byEmailLayout).isShown());
        touch(login, page.findViewById(R.id.tvbid_loginButton));
        assertEquals(login.getString(R.string.bbcl_login_error_empty), alertTouched(DialogInterface.BUTTON_POSITIVE));
        // The forgot-password link sits inside the e-mail section; submitting empty there raises
        // an alert, and back must return to the login page.
        touch(login, page.findViewById(R.id.tvbid_emailForgotPasswordSection).findViewById(R.id.tvbid_forgotLink));
        View forgot = shown(login, R.id.tvbid_forgotSubmitButton);
        touch(login, forgot.findViewById(R.id.tvbid_forgotSubmitButton));
        alertTouched(DialogInterface.BUTTON_POSITIVE);
        touch(login, forgot.findViewById(R.id.tvbid_backButton));
        page = shown(login, R.id.tvbid_loginButton);
        touch(login, page.findViewById(R.id.tvbid_emailRegisterSection).findViewById(R.id.tvbid_registerButtonsFrame));
        View form = shown(login, R.id.tvbid_submitButton);
        touch(login, form.findViewById(R.id.tvbid_submitButton));
        alertTouched(DialogInterface.BUTTON_POSITIVE);
        touch(login, form.findViewById(R.id.tvbid_backButton));
        shown(login, R.id.tvbid_loginButton);
        // The login page is closed by hand before the live rooms are opened.
        login.finish();

        LiveRoomServer live = new LiveRoomServer();
        try {
            Bundle metaData = new Bundle();
            metaData.putString(ServiceApi.BASE_URL_KEY, live.getUrl());
            // The metadata is set after the login part and before any room is opened, so the live
            // pages send their requests to this server.
            app.getApplicationInfo().metaData = metaData;
            LiveRoomServer.Room room = liveRoom(live, 7);
            LivePlayerModule player = (LivePlayerModule) new LivePlayerPackage().createNativeModules(react.context).get(0);
            player.startPlay(JavaOnlyMap.of("activityId", "7", "token", "room-7", "public", true));
            PortraitLiveRoomActivity portrait = Robolectric.buildActivity(PortraitLiveRoomActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            waitUntil("room not started", () -> room.events.contains("start_play 0 1"));
            touch(portrait, portrait.findViewById(com.bytedance.live.sdk.R.id.language_btn));
            closeTouched(com.bytedance.live.sdk.R.id.language_dialog_cancel);
            touch(portrait, portrait.findViewById(com.bytedance.live.sdk.R.id.bottom_text));
            closeTouched(com.bytedance.live.sdk.R.id.close_btn);
            touch(portrait, portrait.findViewById(com.bytedance.live.sdk.R.id.exit_btn));
            alertTouched(DialogInterface.BUTTON_NEGATIVE);
            assertTrue(portrait.isFinishing());

            LiveRoomServer.Room landscape = liveRoom(live, 8);
            // The same module opens a landscape room when portrait is false in the map.
            player.startPlay(JavaOnlyMap.of("activityId", "8", "token", "room-8", "public", true, "portrait", false));
            FusionPlayerActivity fusion = Robolectric.buildActivity(FusionPlayerActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            waitUntil("no player", () -> fusion.findViewById(com.bytedance.live.sdk.R.id.live_player_card_view) != null);
            PlayerView view = (PlayerView) fusion.<ViewGroup>findViewById(com.bytedance.live.sdk.R.id.live_player_card_view).getChildAt(0);
            waitUntil("room not started", () -> landscape.events.contains("start_play 0 1") && view.getPlayer().isPlaying());
            // A tap on the player must show its control bar; the language button is then taken
            // from whichever of the two places is shown.
            touch(fusion, view);
            assertTrue("no control bar", view.getPlayerModel().isControlBarVisible());
            View languages = fusion.findViewById(com.bytedance.live.sdk.R.id.top_right_language_btn);
            touch(fusion, languages.isShown() ? languages : fusion.findViewById(com.bytedance.live.sdk.R.id.top_bar_language_btn));
            closeTouched(com.bytedance.live.sdk.R.id.language_dialog_cancel);
        } finally {
            // The server is stopped on every path.
            live.stop();
        }
    }

    /**
     * Each room is public with its own name as token, live on an hd stream, and offers EN and JA
     * so the language dialog has choices.
     */
    private static LiveRoomServer.Room liveRoom(LiveRoomServer live, long activityId) {
        LiveRoomServer.Room room = live.createRoom(activityId, "room-" + activityId, true);
        room.status = LiveRoomServer.LIVE;
        room.streams.put("hd", "//127.0.0.1/live/" + activityId);
        room.languages.add(LanguageManager.LANGUAGE.EN.value);
        room.languages.add(LanguageManager.LANGUAGE.JA.value);
        return room;
    }

    /** A user's tap at the centre of the view, after scrolling it into sight as a user would. */
    private static void touch(Activity screen, View view) throws InterruptedException {
        // Taps are sent through the window's decor view, so they reach the control as on a device.
        touch(screen.getWindow().getDecorView(), view);
    }

    private static void touch(View window, View view) throws InterruptedException {
        // The control's resource name, or its class name if it has no id, is used in failure
        // messages.
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        // The real sleep lets background answers arrive before the looper runs their results.
        Thread.sleep(350);
        idle();
        assertTrue(name + " is not shown", view.isShown());
        // With the immediate flag, any scrolling parent brings the control into view at once,
        // before its place on screen is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        // The control must lie wholly inside its window; a part off any edge fails with its
        // position.
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        // The tap is at the centre: a view at 20,100 of 200 x 60 px is tapped at 120,130.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, and the looper then runs for the pressed-state
        // time, so the click and the unpress posted on the up both run before returning.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    private static Dialog dialogShown() throws InterruptedException {
        // The last dialog made must be showing, not just exist, before it is handed back.
        waitUntil("no dialog shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Closes the dialog on screen by a touch on its view closeId. */
    private static void closeTouched(int closeId) throws InterruptedException {
        Dialog dialog = dialogShown();
        touch(dialog.getWindow().getDecorView(), dialog.findViewById(closeId));
        assertTrue("dialog still open", !dialog.isShowing());
    }

    /** The message of the alert on screen, closed by a touch on its button. */
    private static String alertTouched(int button) throws InterruptedException {
        Dialog dialog = dialogShown();
        // An alert with no message view gives an empty string instead.
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        String text = message == null ? "" : message.getText().toString();
        // Both the androidx AlertDialog and the platform AlertDialog are handled, since the
        // screens use both kinds.
        View target = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button);
        touch(dialog.getWindow().getDecorView(), target);
        assertTrue("dialog still open", !dialog.isShowing());
        return text;
    }
}
