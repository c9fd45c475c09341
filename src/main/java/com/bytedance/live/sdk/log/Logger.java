/*
 * Static entry point for analytics: init builds a LoggerImpl that starts AppLog, and onEvent
 * forwards an event name with optional params, null for the short form.
 */
package com.bytedance.live.sdk.log;

import android.content.Context;

import org.json.JSONObject;

public class Logger {

    private static LoggerImpl instance;

    public static void init(Context context) {
        instance = new LoggerImpl(context);
    }

    public static void onEvent(String event, JSONObject params) {
        LoggerImpl.onEvent(event, params);
    }

    public static void onEvent(String event) {
        onEvent(event, null);
    }
}
