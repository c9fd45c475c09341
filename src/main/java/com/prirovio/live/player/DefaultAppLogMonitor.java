/*
 * Forwards player monitoring events to an app-log class that is found by reflection at runtime, so
 * this code runs even when that library is absent. The first upload resolves the class and three
 * of its methods once, under a class-level lock, and caches them in static fields. Later uploads
 * reuse the cached methods. getDeviceID and getUUID read through the same cache but never start
 * the lookup, so they return an empty string until an upload has run.
 */
package com.prirovio.live.player;

import com.prirovio.common.Parameter;
import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.applog.IApplogObserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class DefaultAppLogMonitor implements IAppLogEngine {
    private final String TAG = DefaultAppLogMonitor.class.getName();
    /**
     * Shared by all instances. It stays null if the class cannot be loaded, and then every later
     * upload retries the lookup.
     */
    private static Class sAppLogClass;
    private static Method sOnEvent;
    private static Method sGetDid;
    private static Method sGetUid;

    public static boolean isValid() {
        try {
            // Class.forName never returns null, so this yields false when the class loads and true
            // only when it is missing.
            return Class.forName("com.prirovio.applog.AppLogEngine") == null;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }


    private void onLogMonitor(String event, JSONObject params) {
        // Double-checked, so only one thread performs the lookup; once the class is set, the outer
        // check skips the lock.
        if (sAppLogClass == null) {
            synchronized (DefaultAppLogMonitor.class) {
                if (sAppLogClass == null) {
                    try {
                        // The class is assigned before the method lookups. If a method is missing,
                        // the class stays set, the lookup is never retried, and the null checks
                        // below then drop events.
                        sAppLogClass = Class.forName("com.bytedance.applog.AppLog");
                        sOnEvent = sAppLogClass.getDeclaredMethod("onInternalEventV3", String.class, JSONObject.class, String.class, String.class, String.class);
                        sGetDid = sAppLogClass.getDeclaredMethod("getDid");
                        sGetUid = sAppLogClass.getDeclaredMethod("getUserUniqueID");
                        // getDeclaredMethod also finds non-public methods, and setAccessible lets
                        // them be invoked.
                        sOnEvent.setAccessible(true);
                        sGetDid.setAccessible(true);
                        sGetUid.setAccessible(true);

                    } catch (Throwable t) {
                        // Failures are only printed; the null checks below then skip the event.
                        t.printStackTrace();
                    }
                }
            }
        }

        if (sAppLogClass != null && sOnEvent != null) {
            try {
                String second_appid = "YOUR_SECOND_APP_ID";
                // This mutates the caller's JSON object. The same value is also passed as two of
                // the string arguments.
                params.put("second_appid", second_appid);

                // The argument order must match the five-parameter signature resolved above:
                // event, params, the id twice, then the event again.
                sOnEvent.invoke(sAppLogClass, event, params, second_appid, second_appid, event);

            } catch (Throwable t) {
                t.printStackTrace();
            }

        }
    }


    @Override
    public void onUpload(String key, JSONObject msg) {
        onLogMonitor(key, msg);
    }

    @Override
    public String getDeviceID() {
        if (sAppLogClass != null && sGetDid != null) {
            try {
                // Only the two reflective exceptions are caught, and they fall through to the
                // empty string; a non-String result would throw ClassCastException.
                return (String) sGetDid.invoke(sAppLogClass);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // An empty string rather than null is returned when the lookup has not run or failed, so
        // callers can log or concatenate it directly.
        return "";
    }

    @Override
    public String getUUID() {
        if (sAppLogClass != null && sGetUid != null) {
            try {
                return (String) sGetUid.invoke(sAppLogClass);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void addDataObserver(IApplogObserver iApplogObserver) {

    }

    @Override
    public Parameter getConfig() {
        // Always null, so callers must cope with a missing config.
        return null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
