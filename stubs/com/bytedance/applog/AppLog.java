// Stand-in for the app-log SDK (com.bytedance.applog, not served): it uploads nothing; after init
// it writes each event to the Android log under the app id, and gives this install a device id.
// DefaultAppLogMonitor reaches onInternalEventV3, getDid and getUserUniqueID by reflection.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public class AppLog {
    private static InitConfig sConfig;
    private static String sDid;

    public static synchronized void init(Context context, InitConfig config) {
        sConfig = config;
        if (sDid == null) {
            sDid = UUID.randomUUID().toString();
        }
    }

    public static synchronized void onEventV3(String event, JSONObject params) {
        if (sConfig != null) {
            Log.d("AppLog", sConfig.getAid() + " " + event + " " + params);
        }
    }

    public static void onEventV3(String event) {
        onEventV3(event, null);
    }

    static void onInternalEventV3(String event, JSONObject params, String appId, String secondAppId, String label) {
        onEventV3(event, params);
    }

    public static synchronized String getDid() {
        return sDid == null ? "" : sDid;
    }

    public static String getUserUniqueID() {
        return "";
    }
}
