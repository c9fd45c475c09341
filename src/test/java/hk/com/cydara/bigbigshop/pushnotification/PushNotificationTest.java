package hk.com.cydara.bigbigshop.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import testsupport.ReactTestContext;
import testsupport.ShadowArguments;

/** Push: a message reaches Emarsys once React is up; an event reaches JavaScript as a device event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushNotificationTest.ReactApp.class, shadows = ShadowArguments.class,
        instrumentedPackages = "com.facebook.react.bridge")
public class PushNotificationTest {
    /** The app's part (MainApplication is built elsewhere): a React Native host. */
    public static class ReactApp extends Application implements ReactApplication {
        private final ReactNativeHost host = new ReactNativeHost(this) {
            @Override
            public boolean getUseDeveloperSupport() {
                return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                return Collections.emptyList();
            }
        };

        @Override
        public ReactNativeHost getReactNativeHost() {
            return host;
        }
    }

    @Test
    public void anEmarsysPushIsShownOnTheAppsChannelOnceReactIsUp() throws Exception {
        ReactApp app = (ReactApp) RuntimeEnvironment.getApplication();
        ReactTestContext react = new ReactTestContext(app);
        // React Native's part: its context is up.
        ReflectionHelpers.setField(app.getReactNativeHost().getReactInstanceManager(), "mCurrentReactContext", react.context);

        PushNotificationListenerService service = Robolectric.setupService(PushNotificationListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1")
                .addData("ems_msg", "true").addData("channel_id", "rn-push-notification-channel-id")
                .addData("title", "Sale").addData("body", "Half price").build());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("rn-push-notification-channel-id"));
        for (int i = 0; i < 500 && shadowOf(manager).size() == 0; i++) Thread.sleep(10);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("rn-push-notification-channel-id", shown.getChannelId());
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aNotificationReachesJavaScriptAsADeviceEvent() throws Exception {
        ReactTestContext react = new ReactTestContext(RuntimeEnvironment.getApplication());
        Bundle bundle = new Bundle();
        bundle.putString("url", "bigbigshop://sale");
        bundle.putBoolean("userInteraction", true);

        new PushNotificationJsDelivery(react.context).notifyNotification(bundle);

        List<Object> emitted = react.emitted("remoteNotificationReceived");
        assertEquals(1, emitted.size());
        JSONObject data = new JSONObject(((JavaOnlyMap) emitted.get(0)).getString("dataJSON"));
        assertEquals("bigbigshop://sale", data.getString("url"));
        assertEquals(true, data.getBoolean("userInteraction"));
    }
}
