package com.emarsys.service;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Stand-in for the Emarsys SDK (not served): a message is an Emarsys push when its data holds
 * "ems_msg"; such a message is shown as a notification (data "title", "body") on the channel its data
 * names ("channel_id"). Other messages are left to the caller.
 */
public class EmarsysMessagingServiceUtils {
    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (!data.containsKey("ems_msg")) {
            return false;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, data.get("channel_id"))
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.sym_def_app_icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String messageId = remoteMessage.getMessageId();
        manager.notify(messageId == null ? 0 : messageId.hashCode(), builder.build());
        return true;
    }
}
