package com.emarsys.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.emarsys.NotificationOpenedReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the Emarsys SDK (not served): a message is an Emarsys push when its data holds
 * "ems_msg"; such a message is shown as a notification (data "title", "body") on the channel its data
 * names ("channel_id"); opening it sends NotificationOpenedReceiver the push's data. Other messages
 * are left to the caller.
 */
public class EmarsysMessagingServiceUtils {
    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (!data.containsKey("ems_msg")) {
            return false;
        }
        String messageId = remoteMessage.getMessageId();
        int id = messageId == null ? 0 : messageId.hashCode();
        Intent opened = new Intent(context, NotificationOpenedReceiver.class)
                .putExtra(NotificationOpenedReceiver.EXTRA_PAYLOAD, new JSONObject(data).toString());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, data.get("channel_id"))
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.sym_def_app_icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
        return true;
    }
}
