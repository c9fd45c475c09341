// Stand-in for the video engine's resolutions (com.ss.ttvideoengine, not served).
package com.ss.ttvideoengine;

public enum Resolution {
    Standard, High, SuperHigh
}
