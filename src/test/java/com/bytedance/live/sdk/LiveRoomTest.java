/*
 * Robolectric tests that drive the live-room pages end to end against a local LiveRoomServer
 * started fresh for each test. Each test fills in a server Room (status, streams, videos,
 * comments, cards, languages), opens a page through the same entry points the app uses, then reads
 * what the page shows while the server records the requests it gets in room.events, nicknames and
 * comments. The page work finishes on background threads, so the tests wait through await, which
 * keeps running the main looper. They move the room's state forward through poll, which jumps the
 * looper clock past the room's TTL.
 */
package com.bytedance.live.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.activity.ErrorPageActivity;
import com.bytedance.live.sdk.player.activity.FusionPlayerActivity;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.databinding.TvuLivePlayerLayoutBinding;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.view.FloatView;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.view.PortraitCommentListView;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.bytedance.live.sdk.player.view.PortraitPlayerView;
import com.bytedance.live.server.LiveRoomServer;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;

import hk.com.cydara.bigbigshop.LivePlayer.LivePlayerModule;
import hk.com.cydara.bigbigshop.LivePlayer.LivePlayerPackage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import testsupport.ReactTestContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Every test here shares one application, so the static settings changed by a test are put back in
 * stopServer.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * A new server is made before each test and stopped after it, so no room, event or comment is
     * carried over from one test to the next.
     */
    private LiveRoomServer mServer;

    @Before
    public void startServer() throws Exception {
        // The server's URL goes into the application metadata under ServiceApi.BASE_URL_KEY, and
        // the pages opened later send their requests to it; this must happen before any page is
        // opened.
        mServer = new LiveRoomServer();
        Bundle metaData = new Bundle();
        metaData.putString(ServiceApi.BASE_URL_KEY, mServer.getUrl());
        mApp.getApplicationInfo().metaData = metaData;
    }

    @After
    public void stopServer() {
        // The portrait playback loop, the redirect listener and the floating flag are static and
        // outlive the test, so they are set back here to true, null and false, whatever the test
        // left in them.
        mServer.stop();
        CustomSettings.Holder.mSettings.setPortraitPlayBackLoop(true);
        CustomSettings.Holder.mSettings.setRedirectPageListener(null);
        FloatManager.sIsFloating = false;
    }

    /** Opens the room as joinLiveRoom starts it. */
    private <T extends Activity> T join(Class<T> page, long activityId, String token,
                                        TVULiveRoom.TVURoomAuthMode mode) {
        // The last argument is true only when the portrait page is asked for, which is how one
        // helper opens both kinds of room.
        TVULiveRoom.joinLiveRoom(mApp, activityId, token, mode, page == PortraitLiveRoomActivity.class);
        return open(page).get();
    }

    /** Opens the page that the app (or a page) started last. */
    private <T extends Activity> ActivityController<T> open(Class<T> page) {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // page started, and null once none is left.
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        // Fails at once if the app opened a different page than the test expected, rather than
        // later on a missing view.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // setup runs the page through create, start and resume, so its views exist when the
        // controller is returned.
        return Robolectric.buildActivity(page, intent).setup();
    }

    /** Runs the main looper until the server's answers have made the condition true. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each pass runs every main-looper task that is due, checks the condition, then sleeps so
        // the server's background answers can arrive; 400 passes of 25 ms give at least ten
        // seconds before the test fails.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    @Test
    public void replayRoomsVideoIsRefusedForWantOfItsLicenceShowsTheErrorAndTheExitIconClosesTheRoom() throws Exception {
        // The third argument is false, so this room takes the CUSTOM token of a viewer added to
        // it, and viewer-a is that viewer.
        LiveRoomServer.Room room = mServer.createRoom(32, "room-32", false);
        room.status = LiveRoomServer.REPLAY;
        room.replayVid = "v32";
        room.richText = "<p>Tea from Yunnan</p>";
        room.addViewer("viewer-a", "Ann", 7);
        FusionPlayerActivity activity = join(FusionPlayerActivity.class, 32, "viewer-a",
                TVULiveRoom.TVURoomAuthMode.CUSTOM);
        // The server logs a start event once the page has reported that play began; the test then
        // waits for the player to give up on the replay video.
        await(() -> room.events.contains("start_play 0 3"));
        PlayerView view = (PlayerView) activity.<ViewGroup>findViewById(R.id.live_player_card_view).getChildAt(0);
        // The replay video cannot be played in the test, so the model ends up in its network-error
        // state; the tip view and the stopped player are checked against that.
        await(() -> view.getPlayerModel().isNetworkError());
        assertFalse(view.getPlayer().isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvu_network_change).getVisibility());
        TvuLivePlayerLayoutBinding binding = DataBindingUtil.getBinding(
                activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0));
        // The menu names and the pager must agree: three names, three pages.
        assertEquals(Arrays.asList("Chat", "Hot", "Intro"), binding.getMenuPagerModel().getMenuNames());
        assertEquals(3, activity.<ViewPager>findViewById(R.id.comment_pager).getAdapter().getCount());
        // The exit icon is found by its place as the fourth child of the layout root, so a change
        // in the layout's child order breaks this lookup.
        View exitIcon = ((ViewGroup) binding.getRoot()).getChildAt(3);
        assertEquals(View.VISIBLE, exitIcon.getVisibility());
        exitIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void portraitReplayWhoseVideoIsRemovedThenReplacedTakesTheNewVideo() throws Exception {
        // A public room whose token is its own name, room-34, opened in portrait.
        LiveRoomServer.Room room = mServer.createRoom(34, "room-34", true);
        room.status = LiveRoomServer.REPLAY;
        room.replayVid = "v34";
        PortraitLiveRoomActivity activity = join(PortraitLiveRoomActivity.class, 34, "room-34",
                TVULiveRoom.TVURoomAuthMode.PUBLIC);
        PortraitPlayerModel model = ((PortraitPlayerView) activity.findViewById(R.id.portrait_texture_view).getParent())
                .getPlayerModel();
        await(() -> "v34".equals(model.getVid()) && model.isNetworkError());
        // Emptying the room's replay video, then polling, must clear the model's video; putting a
        // new one back must make the model take it.
        room.replayVid = "";
        poll(room);
        await(() -> model.getVid().isEmpty());
        room.replayVid = "v35";
        poll(room);
        await(() -> model.getVid().equals("v35"));
        // The video's play token comes back from the server, and the player takes it.
        Thread.sleep(1000);
        // The sleep gives the background request for the new video's token real time to come back,
        // and this idle then runs its result on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.isNetworkError());
    }

    @Test
    public void portraitEndedRoomShowsTheEndTip() throws Exception {
        // An ended room must show only the end tip in the preview prompt; the expected text is the
        // app's string in Chinese.
        mServer.createRoom(35, "room-35", true).status = LiveRoomServer.ENDED;
        PortraitLiveRoomActivity activity = join(PortraitLiveRoomActivity.class, 35, "room-35",
                TVULiveRoom.TVURoomAuthMode.PUBLIC);
        TextView prompt = activity.findViewById(R.id.portrait_preview_prompt);
        await(() -> prompt.getVisibility() == View.VISIBLE);
        assertEquals("直播已结束", prompt.getText().toString());
    }

    @Test
    public void startPlayWithoutAnActivityIdOpensNoRoom() {
        // The package builds its native modules on a test React context; the first module is the
        // live player bridge.
        LivePlayerModule module = (LivePlayerModule) new LivePlayerPackage()
                .createNativeModules(new ReactTestContext(mApp).context).get(0);
        // The map has a token but no activityId, and no page may be started from it.
        module.startPlay(JavaOnlyMap.of("token", "room-91", "public", true));
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void portraitLanguageDialogSwitchesTheTextsAmongTheRoomsLanguages() throws Exception {
        LiveRoomServer.Room room = mServer.createRoom(81, "room-81", true);
        // The room offers EN and JA, and the test expects the replay text to start in English.
        room.languages.add(LanguageManager.LANGUAGE.EN.value);
        room.languages.add(LanguageManager.LANGUAGE.JA.value);
        PortraitLiveRoomActivity activity = join(PortraitLiveRoomActivity.class, 81, "room-81",
                TVULiveRoom.TVURoomAuthMode.PUBLIC);
        PortraitPlayerModel model = ((PortraitPlayerView) activity.findViewById(R.id.portrait_texture_view).getParent())
                .getPlayerModel();
        await(() -> room.events.contains("start_play 0 2"));
        // One second of looper time lets the delayed language work run before the replay text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Replay", model.getRePlayText());
        activity.findViewById(R.id.language_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's language choices are tagged with the language value as a string, so the JA
        // choice is found by that tag; tapping it must change the text and close the dialog.
        dialog.getWindow().getDecorView().findViewWithTag(String.valueOf(LanguageManager.LANGUAGE.JA.value)).performClick();
        assertEquals("リプレイ", model.getRePlayText());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void portraitCardsRedirectThroughTheLivePlayerModuleToJavaScript() throws Exception {
        ReactTestContext react = new ReactTestContext(mApp);
        NativeModule module = new LivePlayerPackage().createNativeModules(react.context).get(0);
        LiveRoomServer.Room room = mServer.createRoom(91, "room-91", true);
        room.status = LiveRoomServer.LIVE;
        // The stream URL has no scheme; the player gets it as it stands.
        room.streams.put("hd", "//127.0.0.1/live/91");
        String shop = mServer.getUrl() + "/shop/";
        room.cards.add(new String[]{"Tea", "-20%", shop + "1", shop + "1.png"});
        room.cards.add(new String[]{"Cup", "New", shop + "2", shop + "2.png"});
        // Marks the card at index 1, Cup at shop/2, as the one that floats over the video.
        room.floatingCard = 1;
        ((LivePlayerModule) module).startPlay(JavaOnlyMap.of("activityId", "91", "token", "room-91", "public", true));
        PortraitLiveRoomActivity activity = open(PortraitLiveRoomActivity.class).get();
        await(() -> room.events.contains("start_play 0 1"));
        // One poll lets the room data be fetched again, which carries the floating card.
        poll(room);
        View card = activity.findViewById(R.id.floating_shopping_card);
        await(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        // Tapping a card hands its link to JavaScript and closes the room.
        assertTrue(activity.isFinishing());
        // The page is only finishing, not destroyed, so its views still answer taps after the
        // first card.
        activity.findViewById(R.id.shopping_card_menu_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CardMenuDialog")).requireView();
        RecyclerView items = menu.findViewById(R.id.recycler_view);
        // A RecyclerView creates no item views until it has been measured and laid out, so this is
        // needed before asking for the holder at position 0.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        assertEquals(2, items.getAdapter().getItemCount());
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        // The floating card (index 1, shop/2) was tapped first and the menu's first item (index 0,
        // shop/1) second, so the links reach JavaScript in that order.
        assertEquals(Arrays.asList(shop + "2", shop + "1"), react.emitted("LivePlayerResponse"));
    }

    @Test
    public void portraitLiveRoomAsksForTheOverlayThenLeavesIntoTheFloatAndReturnsToTheSameRoom() throws Exception {
        LiveRoomServer.Room room = mServer.createRoom(101, "room-101", false);
        room.addViewer("viewer-g", "Gil", 11);
        room.status = LiveRoomServer.LIVE;
        room.streams.put("hd", "//127.0.0.1/live/101");
        TVULiveRoom.joinLiveRoom(mApp, 101, "viewer-g", TVULiveRoom.TVURoomAuthMode.CUSTOM, true);
        ActivityController<PortraitLiveRoomActivity> room1 = open(PortraitLiveRoomActivity.class);
        PortraitPlayerView view = (PortraitPlayerView) room1.get().findViewById(R.id.portrait_texture_view).getParent();
        await(() -> view.getPlayer().isPlaying());
        // The listener is called by hand with a 720 x 1280 surface so the player has somewhere to
        // draw, after which the cover image must go away.
        view.getTextureView().getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        await(() -> !view.getPlayerModel().isCoverImageShow());

        // The first exit asks whether to keep watching in a small window; saying yes while
        // overlays are not allowed must send the user to the system's overlay-permission screen.
        room1.get().findViewById(R.id.exit_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(room1.get()).getNextStartedActivity().getAction());
        // With the permission granted, the second exit leaves the room for the floating window
        // instead.
        ShadowSettings.setCanDrawOverlays(true);
        room1.get().findViewById(R.id.exit_btn).performClick();
        // The page is taken through pause, stop and destroy as when it leaves, and the floating
        // flag must still be set afterwards.
        room1.pause().stop().destroy();
        assertTrue(FloatManager.sIsFloating);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Child 1 of the float card is the tap area, which must reopen the room.
        floatCard().getChildAt(1).performClick();
        ActivityController<PortraitLiveRoomActivity> room2 = open(PortraitLiveRoomActivity.class);
        assertFalse(FloatManager.sIsFloating);
        // The reopened page must hold the same PortraitPlayerView instance, moved over from the
        // float, not a new one.
        assertSame(view, room2.get().findViewById(R.id.portrait_texture_view).getParent());
        // The server sees a second start event for this room once the player is back in the page.
        await(() -> Collections.frequency(room.events, "start_play 0 1") == 2);
        assertTrue(view.getPlayer().isPlaying());

        room2.get().findViewById(R.id.exit_btn).performClick();
        room2.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child 2 is the close button; closing the float must stop the player and leave no
        // FloatManager instance.
        floatCard().getChildAt(2).performClick();
        assertFalse(FloatManager.sIsFloating || view.getPlayer().isPlaying());
        assertNull(FloatManager.getInstance());
    }

    /** The card of the floating window, which holds the player, the tap area and the close button. */
    private ViewGroup floatCard() {
        // Under Robolectric the window manager is a shadow that keeps the views added to it, and
        // the float is the FloatView among them.
        ShadowWindowManagerImpl windows = Shadow.extract(mApp.getSystemService(Context.WINDOW_SERVICE));
        return ((FloatView) windows.getViews().stream().filter(v -> v instanceof FloatView).findFirst().get()).getChildCard();
    }

    @Test
    public void landscapePlayerGoesFullScreenSwitchesResolutionAndOpensAnAdThroughTheHost() throws Exception {
        List<String> redirects = new ArrayList<>();
        // The host's redirect listener only records the page and parameter, so the test can check
        // what an ad tap asks the host to open.
        CustomSettings.Holder.mSettings.setRedirectPageListener((page, param, login) -> redirects.add(page + " " + param));
        LiveRoomServer.Room room = mServer.createRoom(111, "room-111", true);
        room.status = LiveRoomServer.LIVE;
        room.streams.put("hd", "//127.0.0.1/live/111");
        room.streams.put("sd", "//127.0.0.1/live/111sd");
        room.ads.add(new String[]{mServer.getUrl() + "/ad.png", mServer.getUrl() + "/sale"});
        FusionPlayerActivity activity = join(FusionPlayerActivity.class, 111, "room-111", TVULiveRoom.TVURoomAuthMode.PUBLIC);
        // The player card is added once the room data arrives, so the test waits for it before
        // reading the player.
        await(() -> activity.findViewById(R.id.live_player_card_view) != null);
        PlayerView view = (PlayerView) activity.<ViewGroup>findViewById(R.id.live_player_card_view).getChildAt(0);
        await(() -> view.getPlayer().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // the manifest's, which Robolectric ignores
        // The full-screen button must turn the requested orientation from portrait to landscape.
        activity.findViewById(R.id.full_screen_return_btn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(view.getPlayerModel().isFullScreen());
        ViewGroup resolutions = activity.findViewById(R.id.first_line_resolutions);
        // The room has two streams, hd and sd, so two resolution buttons; tapping the second must
        // switch the player to sd.
        assertEquals(2, resolutions.getChildCount());
        resolutions.getChildAt(1).performClick();
        assertEquals("sd", view.getPlayer().getCurLiveResolution());
        ViewGroup ads = activity.findViewById(R.id.page_ads);
        // The ad row gets a size by hand, since nothing else lays it out here; without one it has
        // no child to tap.
        ads.measure(0, 0);
        ads.layout(0, 0, 1000, 400);
        ads.getChildAt(0).performClick();
        // The listener's list holds exactly one entry, so the ad tap is the only redirect the host
        // got.
        assertEquals(Arrays.asList("bannerAdvertisement " + mServer.getUrl() + "/sale"), redirects);
    }

    @Test
    public void landscapeRoomFollowsItsStatusFromPreviewToLiveToEnded() throws Exception {
        LiveRoomServer.Room room = mServer.createRoom(51, "room-51", true);
        // A room with a preview video and no status set yet starts in the FORE_SHOW state.
        room.previewVid = "p51";
        room.streams.put("sd", "//127.0.0.1/live/51");
        FusionPlayerActivity activity = join(FusionPlayerActivity.class, 51, "room-51", TVULiveRoom.TVURoomAuthMode.PUBLIC);
        await(() -> activity.findViewById(R.id.live_player_card_view) != null);
        FusionPlayerModel model = ((PlayerView) activity.<ViewGroup>findViewById(R.id.live_player_card_view).getChildAt(0))
                .getPlayerModel();
        assertEquals(FusionPlayerModel.PlayStatus.FORE_SHOW, model.getStatus());
        // Each status change takes effect only after a poll; live must start playback, and ended
        // must stop it.
        room.status = LiveRoomServer.LIVE;
        poll(room);
        await(() -> model.getStatus() == FusionPlayerModel.PlayStatus.LIVE && model.isIsPlaying());
        room.status = LiveRoomServer.ENDED;
        poll(room);
        await(() -> model.getStatus() == FusionPlayerModel.PlayStatus.END && !model.isIsPlaying());
        // The server also records that the page reported the switch to ended.
        await(() -> room.events.contains("status_switch 0 4"));
    }

    @Test
    public void portraitCommentsPollPinLoadOlderAndSendAfterANickname() throws Exception {
        LiveRoomServer.Room room = mServer.createRoom(61, "room-61", true);
        room.status = LiveRoomServer.REPLAY;
        room.replayVid = "r61";
        room.inputPrompt = "Say hi";
        // The pinned comment is the first one posted, so it is also the oldest.
        room.pinned = room.post("Host", "Welcome", true).msgId;
        // With the pinned one, 22 comments exist; the first load shows 20, and loading older
        // comments must bring the list to 22 with the pinned Welcome at index 0.
        for (int i = 1; i <= 21; i++) {
            room.post("Cy", "c" + i, false);
        }
        PortraitLiveRoomActivity activity = join(PortraitLiveRoomActivity.class, 61, "room-61",
                TVULiveRoom.TVURoomAuthMode.PUBLIC);
        PortraitCommentListView list = activity.findViewById(R.id.portrait_comment_list);
        await(() -> list.getCommentCount() == 20);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pinned_comment).getVisibility());
        activity.findViewById(R.id.pinned_comment).performClick();
        // Tapping the pinned bar opens a dialog with the full comment; its exit button must close
        // it.
        Dialog pinned = ShadowDialog.getLatestDialog();
        assertTrue(pinned.isShowing());
        assertTrue(pinned.<TextView>findViewById(R.id.comment_text_view).getText().toString().endsWith("Welcome"));
        pinned.findViewById(R.id.exit_btn).performClick();
        assertFalse(pinned.isShowing());
        list.postEventBus(MessageWrapper.Code.GET_OLD_COMMENT, null);
        await(() -> list.getCommentCount() == 22);
        assertEquals("Welcome", list.getCommentList().get(0).getContent());

        View bottomText = activity.findViewById(R.id.bottom_text);
        // The first tap on the bottom text asks for a nickname, since the user has none yet.
        bottomText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog nickname = ShadowDialog.getLatestDialog();
        assertTrue(nickname.isShowing());
        nickname.<EditText>findViewById(R.id.nickname_edit_text).setText("Dee");
        nickname.findViewById(R.id.confirm_btn).performClick();
        assertFalse(nickname.isShowing());
        View inputLayout = activity.findViewById(R.id.comment_edit_text_layout);
        await(() -> {
            // The tap is repeated inside the wait because the input opens only once the nickname
            // has been saved on the server.
            bottomText.performClick();
            return inputLayout.getVisibility() == View.VISIBLE;
        });
        assertEquals(Arrays.asList("Dee"), room.nicknames);
        EditText input = activity.findViewById(R.id.comment_edit_text);
        // The blank text must not be sent and hello must be, so the list grows from 22 to 23 with
        // hello last, and the server also holds 23.
        for (String text : new String[]{"  ", "hello"}) {
            input.setText(text);
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
        await(() -> list.getCommentCount() == 23);
        assertEquals("hello", list.getCommentList().get(22).getContent());
        assertEquals(23, room.comments.size());

        // Once comments are disabled, the hint changes away from the room's input prompt, and a
        // tap only shows that hint as a toast.
        room.commentsEnabled = false;
        poll(room);
        await(() -> !"Say hi".equals(list.getPortraitCommentModel().getHintText()));
        bottomText.performClick();
        assertEquals(list.getPortraitCommentModel().getHintText(), ShadowToast.getTextOfLatestToast());
        // With comments closed altogether, the whole list is hidden.
        room.commentsOpen = false;
        poll(room);
        await(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void commentSentAfterTheNetworkIsLostSaysSoInTheRoomsLanguage() throws Exception {
        LiveRoomServer.Room room = mServer.createRoom(121, "room-121", false);
        room.addViewer("viewer-h", "Hal", 12);
        // The room's only listed language is ZH_HANT, so the toast is expected in that language.
        room.languages.add(LanguageManager.LANGUAGE.ZH_HANT.value);
        PortraitLiveRoomActivity activity = join(PortraitLiveRoomActivity.class, 121, "viewer-h",
                TVULiveRoom.TVURoomAuthMode.CUSTOM);
        await(() -> room.events.contains("start_play 0 2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The server is stopped after the room has started, so the next comment send fails.
        mServer.stop();
        activity.findViewById(R.id.bottom_text).performClick();
        EditText input = activity.findViewById(R.id.comment_edit_text);
        input.setText("still there?");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The expected toast text is the ZH_HANT message; the wait ends only once that exact text
        // has been shown.
        await(() -> "網絡異常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void landscapeLikesAskForANicknameThenAreCountedAndRankTheHotComments() throws Exception {
        LiveRoomServer.Room room = mServer.createRoom(62, "room-62", true);
        room.status = LiveRoomServer.LIVE;
        room.streams.put("ld", "//127.0.0.1/live/62");
        // Two comments with no likes yet, so the hot list starts empty.
        room.post("Fay", "f1", false);
        room.post("Fay", "f2", false);
        FusionPlayerActivity activity = join(FusionPlayerActivity.class, 62, "room-62", TVULiveRoom.TVURoomAuthMode.PUBLIC);
        await(() -> activity.findViewById(R.id.comment_pager) != null);
        CommentModel comments = DataBindingUtil.<TvuLivePlayerLayoutBinding>getBinding(
                activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).getCommentModel();
        await(() -> comments.getCommonAdapter().getItemCount() == 2);
        ViewPager pager = activity.findViewById(R.id.comment_pager);
        // The pager's first page is made through its adapter and laid out at 1000 x 1200 px so its
        // rows exist; both comments must show.
        RecyclerView chat = ((View) pager.getAdapter().instantiateItem(pager, 0)).findViewById(R.id.comment_list);
        chat.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 1000, 1200);
        assertEquals(2, chat.getChildCount());

        // Liking before a nickname is set opens the nickname dialog rather than sending the like.
        comments.getCommonAdapter().getModels().get(1).onThumb(pager);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog nickname = ShadowDialog.getLatestDialog();
        assertTrue(nickname.isShowing());
        nickname.<EditText>findViewById(R.id.nickname_edit_view).setText("Eve");
        nickname.findViewById(R.id.confirm_btn).performClick();
        assertFalse(nickname.isShowing());
        await(() -> room.nicknames.contains("Eve"));
        // The second like, with the nickname saved, reaches the server as one like on f2, index 1
        // of the server's comments.
        comments.getCommonAdapter().getModels().get(1).onThumb(pager);
        await(() -> room.comments.get(1).likes.size() == 1);
        // After a poll, the hot list must hold only f2, with one like and shown as liked by this
        // user.
        poll(room);
        await(() -> comments.getHotAdapter().getItemCount() == 1);
        assertEquals("f2", comments.getHotAdapter().getModels().get(0).getContent());
        assertEquals(1, comments.getHotAdapter().getModels().get(0).getLikeNum());
        assertTrue(comments.getHotAdapter().getModels().get(0).isThumbed());
    }

    /** Lets the room's TTL pass, so that RoomDataLooper asks the server again. */
    private static void poll(LiveRoomServer.Room room) {
        // idleFor moves the looper clock forward by ttl seconds and runs every task that falls
        // due, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(room.ttl));
    }

    @Test
    public void pcOnlyUnknownOrRefusedRoomsAndNoServerOpenTheErrorPageWithItsMessage() throws Exception {
        // Room 41 may only be watched on a PC, room 42 does not exist, viewer-c is not a viewer of
        // room 43, and the last join has no server at all; each must end on the error page with
        // its message.
        mServer.createRoom(41, "room-41", true).pageLimit = "pc";
        mServer.createRoom(43, "room-43", false).addViewer("viewer-b", "Bo", 8);
        assertErrorPage(join(PortraitLiveRoomActivity.class, 41, "room-41", TVULiveRoom.TVURoomAuthMode.PUBLIC),
                R.string.tvu_room_pc_only);
        assertErrorPage(join(FusionPlayerActivity.class, 42, "room-42", TVULiveRoom.TVURoomAuthMode.PUBLIC),
                R.string.tvu_room_not_found);
        assertErrorPage(join(PortraitLiveRoomActivity.class, 43, "viewer-c", TVULiveRoom.TVURoomAuthMode.CUSTOM),
                R.string.tvu_room_not_found);
        // With the server stopped, even a real viewer of room 43 gets the not-found message.
        mServer.stop();
        assertErrorPage(join(FusionPlayerActivity.class, 43, "viewer-b", TVULiveRoom.TVURoomAuthMode.CUSTOM),
                R.string.tvu_room_not_found);
    }

    private void assertErrorPage(Activity room, int message) throws InterruptedException {
        // The room page closes itself before starting the error page, so the wait is on its
        // finishing.
        await(room::isFinishing);
        Intent next = shadowOf(room).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(ErrorPageActivity.class, next).setup().get();
        // The message is read from the second child of the error page's root, so it depends on
        // that layout order.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(message), ((TextView) root.getChildAt(1)).getText().toString());
    }
}
