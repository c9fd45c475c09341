/*
 * Thin wrapper over the AppLog library: the constructor initialises AppLog for the given context,
 * and the static onEvent methods forward events to AppLog.onEventV3.
 */
package com.bytedance.live.sdk.log;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONObject;

public class LoggerImpl {

    public LoggerImpl(Context context) {
        AppLog.init(context,new InitConfig("YOUR_APP_ID","tob"));
    }

    public static void onEvent(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }

    public static void onEvent(String event) {
        AppLog.onEventV3(event);
    }
}
