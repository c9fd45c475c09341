// Stand-in for the app-log SDK's configuration (com.bytedance.applog, not served).
package com.bytedance.applog;

public class InitConfig {
    private final String mAppId;
    private final String mChannel;

    public InitConfig(String appId, String channel) {
        mAppId = appId;
        mChannel = channel;
    }

    public String getAid() {
        return mAppId;
    }
}
