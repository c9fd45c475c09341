package com.emarsys.mobileengage.api.event;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the Emarsys SDK (not served): receives in-app and push events by name. */
public interface EventHandler {
    void handleEvent(Context context, String eventName, JSONObject payload);
}
