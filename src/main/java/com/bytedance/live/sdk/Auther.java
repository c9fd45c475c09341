/*
 * Passes a play-auth token straight to a TTVideoEngine; preapre takes a Context but does nothing.
 */
package com.bytedance.live.sdk;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

@SuppressWarnings({"unused"})
public class Auther {

    public static void preapre(Context context) {
    }

    public static void setPlayAuthToken(TTVideoEngine videoEngine, String token) {
        videoEngine.setPlayAuthToken(token);
    }
}
