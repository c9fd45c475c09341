// Stand-in for the live player engine's listener (com.ss.videoarch.liveplayer, not served):
// the callbacks through which the stand-in player reports its states.
package com.ss.videoarch.liveplayer;

import com.ss.videoarch.liveplayer.log.LiveError;

import org.json.JSONObject;

public interface ILiveListener {
    void onError(LiveError error);

    void onFirstFrame(boolean isAudio);

    void onStallStart();

    void onStallEnd();

    void onVideoRenderStall(int stalledTime);

    void onAudioRenderStall(int stalledTime);

    void onCompletion();

    void onPrepared();

    void onAbrSwitch(String resolution);

    void onVideoSizeChanged(int width, int height);

    void onSeiUpdate(String sei);

    void onMonitorLog(JSONObject monitorLog, String source);

    void onReportALog(int level, String msg);

    void onCacheFileCompletion();

    void onResolutionDegrade(String resolution);

    default void onMonitorLog(JSONObject monitorLog) {
    }

    default void onLiveStateResponse(int state) {
    }
}
