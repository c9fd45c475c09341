/*
 * Delivers an FCM message through PushNotificationListenerService and follows it to JavaScript.
 * MainApplication's React instance manager is first given a ReactTestContext as its current
 * context, so the message arrives with React up; the posted notification is then opened through
 * its content intent, and the event MainApplication sends is read from the context's recorded
 * calls.
 */
package hk.com.cydara.bigbigshop.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.google.firebase.messaging.RemoteMessage;

import hk.com.cydara.bigbigshop.MainApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import testsupport.ReactTestContext;
import testsupport.ShadowArguments;

/**
 * Push: an Emarsys message that arrives once React is up is shown on the app's channel; opening it
 * reaches JavaScript through MainApplication.handleEvent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class PushNotificationTest {
    @Test
    public void anOpenedEmarsysPushReachesJavaScriptThroughTheApplication() throws Exception {
        // Robolectric creates the application class named in the manifest, which here is
        // MainApplication.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactTestContext react = new ReactTestContext(app);
        // React Native's part: its context is up.
        ReflectionHelpers.setField(app.getReactNativeHost().getReactInstanceManager(), "mCurrentReactContext", react.context);

        // setupService creates the service and runs its onCreate before the message is handed to
        // it.
        PushNotificationListenerService service = Robolectric.setupService(PushNotificationListenerService.class);
        // The data keys carry ems_msg, the channel id, and the title and url that later come back
        // in dataJSON.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1")
                .addData("ems_msg", "true").addData("channel_id", "rn-push-notification-channel-id")
                .addData("title", "Sale").addData("url", "bigbigshop://sale").build());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel named in the message is registered with the NotificationManager by the time
        // the message is handled.
        assertNotNull(manager.getNotificationChannel("rn-push-notification-channel-id"));
        // Polls up to 500 times at 10 ms, about five seconds, until the manager holds a
        // notification; get(0) below fails if none arrived.
        for (int i = 0; i < 500 && shadowOf(manager).size() == 0; i++) Thread.sleep(10);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("rn-push-notification-channel-id", shown.getChannelId());
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE));

        // Sending the content intent plays the user opening the notification; the idle then runs
        // what it posted to the main looper.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> emitted = react.emitted("remoteNotificationReceived");
        // Exactly one remoteNotificationReceived event is emitted for the one opened notification.
        assertEquals(1, emitted.size());
        // The event's dataJSON string holds the message data plus foreground set to true.
        JSONObject data = new JSONObject(((JavaOnlyMap) emitted.get(0)).getString("dataJSON"));
        assertEquals("bigbigshop://sale", data.getString("url"));
        assertEquals("Sale", data.getString("title"));
        assertEquals(true, data.getBoolean("foreground"));
    }
}
