/*
 * Sends analytics events as in-process broadcasts. Both methods put their fields into a HashMap
 * under the "data" extra of an intent with action "bbcl_membershipTracking" and send it through
 * LocalBroadcastManager. Only receivers registered in this process for that action get these
 * events. click carries event, resCategory and resType; screen carries event and scnName.
 */
package com.cydara.bbcmembership.components.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

public class Tracker {
    //AnalyticsEvent
    public static void click(Activity activity, String event, String resCategory, String resType) {
        Intent resultIntent = new Intent("bbcl_membershipTracking");
        HashMap<String, String> eventVals = new HashMap<>();
        eventVals.put("event", event);
        eventVals.put("resCategory", resCategory);
        eventVals.put("resType", resType);
        resultIntent.putExtra("data", eventVals);
        // The activity only supplies a context for reaching the LocalBroadcastManager instance;
        // null field values go into the map as they are.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(resultIntent);
    }

    //ScreenViewEvent
    public static void screen(Activity activity, String event, String scnName) {
        Intent resultIntent = new Intent("bbcl_membershipTracking");
        HashMap<String, String> eventVals = new HashMap<>();
        eventVals.put("event", event);
        eventVals.put("scnName", scnName);
        resultIntent.putExtra("data", eventVals);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(resultIntent);
    }
}
