// Stand-in for the media SDK's global settings (com.prirovio.common, not served): no settings
// server here, so it holds no settings unless given some.
package com.prirovio.common.globalsettings;

import org.json.JSONObject;

public class GlobalSdkParams {
    private static final GlobalSdkParams sInstance = new GlobalSdkParams();
    private JSONObject mSettings;

    public static GlobalSdkParams getInstance() {
        return sInstance;
    }

    public synchronized JSONObject getSettings() {
        return mSettings;
    }
}
