// Stand-in for the live player engine's logger (com.ss.videoarch.liveplayer, not served).
package com.ss.videoarch.liveplayer.log;

import android.util.Log;

public class MyLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
