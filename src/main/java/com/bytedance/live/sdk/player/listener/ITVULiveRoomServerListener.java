/*
 * Callbacks a host implements to receive player button touches, room-data fetch results and room
 * and player status changes. onGetRoomDataFailed reports ERR_BAD_DATA (0) or ERR_LIMITED_ROOM (1).
 */
package com.bytedance.live.sdk.player.listener;

import org.json.JSONObject;

public interface ITVULiveRoomServerListener {
    int ERR_BAD_DATA = 0;
    int ERR_LIMITED_ROOM = 1;

    void onFullScreenChange();

    void onSpeedButtonDidTouch();

    void onReplayButtonDidTouch();

    /**
     * 拉取直播间数据失败回调
     *
     * @param code 0：数据拉取失败 1：限时观看
     */
    void onGetRoomDataFailed(int code, String errMsg);

    /**
     * 初始化拉取数据结果回调
     */
    void onGetRoomDataSuccess(JSONObject roomData);

    void liveRoomStatusChange(int liveRoomStatus);

    /**
     * 回调播放状态给业务，一般包括播放器正在播放、等待等状态
     */
    void playerStatusChange(int playerStatus);
}
