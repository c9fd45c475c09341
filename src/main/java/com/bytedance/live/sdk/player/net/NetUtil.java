/*
 * Classifies the device's active network into none, Wi-Fi or mobile using ConnectivityManager.
 */
package com.bytedance.live.sdk.player.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    public enum NetType {
        NETWORK_NONE,
        NETWORK_MOBILE,
        NETWORK_WIFI
    }

    /** The kind of network the device is connected to now. */
    public static NetType getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No manager, no active network, or one still connecting all count as NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.NETWORK_WIFI : NetType.NETWORK_MOBILE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetWorkState(context) != NetType.NETWORK_NONE;
    }
}
