package com.bytedance.live.sdk.player.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Registered by the room servers for connectivity changes; tells its NetEvent the network type.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private NetEvent mNetEvent;

    public void setNetEvent(NetEvent netEvent) {
        mNetEvent = netEvent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and so is every broadcast while no NetEvent is set.
        if (mNetEvent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The state is read when the broadcast arrives, not from the intent.
            mNetEvent.onNetChange(NetUtil.getNetWorkState(context));
        }
    }
}
