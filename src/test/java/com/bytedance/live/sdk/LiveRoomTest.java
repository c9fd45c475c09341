package com.bytedance.live.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.activity.FusionPlayerActivity;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.player.view.PortraitPlayerView;
import com.bytedance.live.server.LiveRoomServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private LiveRoomServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = new LiveRoomServer();
        Bundle metaData = new Bundle();
        metaData.putString(ServiceApi.BASE_URL_KEY, mServer.getUrl());
        mApp.getApplicationInfo().metaData = metaData;
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** Opens the room as joinLiveRoom starts it. */
    private <T extends Activity> T join(Class<T> page, long activityId, String token,
                                        TVULiveRoom.TVURoomAuthMode mode) {
        TVULiveRoom.joinLiveRoom(mApp, activityId, token, mode, page == PortraitLiveRoomActivity.class);
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Runs the main looper until the server's answers have made the condition true. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    @Test
    public void portraitPublicRoomPlaysItsLiveStream() throws Exception {
        LiveRoomServer.Room room = mServer.createRoom(31, "room-31", true);
        room.status = LiveRoomServer.LIVE;
        room.streams.put("hd", "//127.0.0.1/live/31");
        PortraitLiveRoomActivity activity = join(PortraitLiveRoomActivity.class, 31, "room-31",
                TVULiveRoom.TVURoomAuthMode.PUBLIC);
        PortraitPlayerView player = (PortraitPlayerView) activity.findViewById(R.id.portrait_texture_view).getParent();
        await(() -> room.events.contains("start_play 0 1"));
        assertTrue(player.getPlayerModel().isPlaying());
    }

    @Test
    public void landscapeTokenRoomShowsItsReplay() throws Exception {
        LiveRoomServer.Room room = mServer.createRoom(32, "room-32", false);
        room.status = LiveRoomServer.REPLAY;
        room.replayVid = "v32";
        room.addViewer("viewer-a", "Ann", 7);
        FusionPlayerActivity activity = join(FusionPlayerActivity.class, 32, "viewer-a",
                TVULiveRoom.TVURoomAuthMode.CUSTOM);
        assertNotNull(activity.findViewById(R.id.player_loading_img));
        await(() -> activity.findViewById(R.id.comment_pager) != null);
        await(() -> room.events.contains("start_play 0 3"));
    }

    @Test
    public void everyBindingLayoutInflatesThroughItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(mApp);
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName("com.bytedance.live.sdk.databinding." + camel(name) + "Binding");
            } catch (ClassNotFoundException e) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
            assertTrue(name, bindingClass.isInstance(binding));
            count++;
        }
        assertEquals(29, count);
    }

    private static String camel(String layout) {
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
