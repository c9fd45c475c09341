package com.emarsys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.emarsys.mobileengage.api.event.EventHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Emarsys SDK (not served): the broadcast an Emarsys notification sends when it is
 * opened (EmarsysMessagingServiceUtils makes it the notification's content intent). It hands the
 * push's data, as JSON, to the notification event handler that the app set, under the event name
 * "push:opened".
 */
public class NotificationOpenedReceiver extends BroadcastReceiver {
    public static final String EXTRA_PAYLOAD = "payload";

    @Override
    public void onReceive(Context context, Intent intent) {
        EventHandler handler = Emarsys.getPush().notificationEventHandler;
        if (handler == null) {
            return;
        }
        try {
            handler.handleEvent(context.getApplicationContext(), "push:opened",
                    new JSONObject(intent.getStringExtra(EXTRA_PAYLOAD)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
