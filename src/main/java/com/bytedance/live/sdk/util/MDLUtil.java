package com.bytedance.live.sdk.util;

import android.content.Context;

import java.io.File;

/**
 * The media data loader's set-up: the players' media cache lives in the app's cache directory.
 */
public class MDLUtil {
    private static File sCacheDir;

    public static synchronized void initMDL(Context context) {
        // Only the first successful call sets the directory. If mkdirs fails, sCacheDir stays null
        // and a later call tries again.
        if (sCacheDir == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "tvu_mdl");
            if (dir.isDirectory() || dir.mkdirs()) {
                sCacheDir = dir;
            }
        }
    }
}
