/*
 * Firebase messaging service that hands each incoming push to the Emarsys messaging utilities once
 * a React Native context exists. On receipt it first makes sure a notification channel exists,
 * then looks up the React instance on the main thread. If a context is ready, the message is
 * handled on a new thread at once; otherwise a listener waits for the context to initialise, and
 * context creation is started if it has not begun. The channel is created at most once per
 * process, tracked by a static flag.
 */
package hk.com.cydara.bigbigshop.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.emarsys.service.EmarsysMessagingServiceUtils;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushNotificationListenerService extends FirebaseMessagingService {
    /**
     * Static so it outlives individual service instances in the same process; it is reset only
     * when the process restarts.
     */
    private static boolean channelCreated = false;
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        checkOrCreateChannel(notificationManager);

        // The ReactInstanceManager calls are made on the main looper, as
        // createReactContextInBackground expects the UI thread.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ReactInstanceManager reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
                        ReactContext context = reactInstanceManager.getCurrentReactContext();
                        if (context != null) {
                            new Thread(() ->
                                    handleRemotePushNotification((ReactApplicationContext) context, remoteMessage)).start();
                        } else {
                            // The closure holds the message until the context is initialised; if
                            // that never happens, the message is never handled.
                            reactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener(){
                                @Override
                                public void onReactContextInitialized(ReactContext context) {
                                    new Thread(() ->
                                            handleRemotePushNotification((ReactApplicationContext) context, remoteMessage)).start();
                                }
                            });
                            // Creation starts only if no one has started it, so a second push
                            // arriving while loading does not start it twice.
                            if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
                                reactInstanceManager.createReactContextInBackground();
                            }
                        }
                    }
                });
    }

    /**
     * Passes this service and the raw message to the Emarsys messaging utilities.
     */
    private void handleRemotePushNotification(ReactApplicationContext context, RemoteMessage remoteMessage) {
        EmarsysMessagingServiceUtils.handleMessage(this, remoteMessage);
    }

    private void checkOrCreateChannel(NotificationManager notificationManager) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Nothing to do.  Channels are not used before Oreo-8.0
            return;
        }
        if (channelCreated) {
            // One time only is required
            return;
        }

        if (notificationManager == null) {
            return;
        }

        // High is the importance used when no recognised setting is found.
        int importance = NotificationManager.IMPORTANCE_HIGH;

        final Bundle metaDataBundle = new Bundle();
        // The bundle is created empty just above, so this lookup returns null and the switch is
        // skipped, leaving high importance.
        final String importanceStr = metaDataBundle.getString("importance");

        if(importanceStr != null) {
            // Matching is case-insensitive through toLowerCase, and an unrecognised string keeps
            // the current importance.
            switch (importanceStr.toLowerCase()) {
                case "unspecified":
                    importance = NotificationManager.IMPORTANCE_UNSPECIFIED;
                    break;
                case "none":
                    importance = NotificationManager.IMPORTANCE_NONE;
                    break;
                case "min":
                    importance = NotificationManager.IMPORTANCE_MIN;
                    break;
                case "low":
                    importance = NotificationManager.IMPORTANCE_LOW;
                    break;
                case "default":
                    importance = NotificationManager.IMPORTANCE_DEFAULT;
                    break;
                case "high":
                    importance = NotificationManager.IMPORTANCE_HIGH;
                    break;
                case "max":
                    importance = NotificationManager.IMPORTANCE_MAX;
                    break;
            }
        }

        // Fixed id and display name; notifications posted to this id take this channel's lights,
        // vibration and importance.
        NotificationChannel channel = new NotificationChannel(
                "rn-push-notification-channel-id",
                "bigbigchannel",
                importance);

        channel.setDescription("bigbigchannel channel");
        channel.enableLights(true);
        channel.enableVibration(true);
        notificationManager.createNotificationChannel(channel);
        // Set only after creation, so an early return for a null manager leaves a later call free
        // to try again.
        this.channelCreated = true;
    }

}
