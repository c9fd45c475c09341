// Stand-in for the video engine's log switch (com.ss.ttvideoengine, not served).
package com.ss.ttvideoengine.utils;

public class TTVideoEngineLog {
    private static int sLevel;

    public static void turnOn(int on, int level) {
        sLevel = on == 0 ? 0 : level;
    }
}
