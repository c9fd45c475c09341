/*
 * Callback that receives the new network type when connectivity changes.
 */
package com.bytedance.live.sdk.player.net;

public interface NetEvent {
    void onNetChange(NetUtil.NetType netType);
}
