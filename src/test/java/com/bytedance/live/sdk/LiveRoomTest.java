package com.bytedance.live.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.bytedance.live.sdk.player.activity.ErrorPageActivity;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.activity.FusionPlayerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private HttpServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    /** A live-room server on this machine that knows no room (404 to every request). */
    private void serveRoom(Application app) throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                mServer.start();
        Bundle metaData = new Bundle();
        metaData.putString(ServiceApi.BASE_URL_KEY, "http://127.0.0.1:" + mServer.getAddress().getPort());
        app.getApplicationInfo().metaData = metaData;
    }

    private static Intent join(Application app, boolean portrait) {
        TVULiveRoom.joinLiveRoom(app, 42L, "user-token", TVULiveRoom.TVURoomAuthMode.CUSTOM, portrait);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TVULiveRoom.TVURoomAuthMode.CUSTOM, intent.getSerializableExtra("roomAuthMode"));
        return intent;
    }

    @Test
    public void landscapeRoomShowsItsLoadingViewAndTheErrorPageWhenRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        serveRoom(app);
        FusionPlayerActivity activity =
                Robolectric.buildActivity(FusionPlayerActivity.class, join(app, false)).setup().get();
        assertNotNull(activity.findViewById(R.id.player_loading_img));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ErrorPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyBindingLayoutInflatesThroughItsBinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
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
