package com.bytedance.live.sdk.player.listener;

import com.ss.videoarch.liveplayer.ILiveListener;
import com.ss.videoarch.liveplayer.log.LiveError;

import org.json.JSONObject;

/**
 * Live stream player callbacks on top of ILiveListener.
 */
public interface ITVULiveListener extends ILiveListener {

    void onStallStart();

    void onStallEnd();

    void onCompletion();

    /**
     * when cache file play completion
     */
    void onCacheFileCompletion();

    void onError(LiveError liveError);

    void onFirstFrame(boolean status);

    void onPrepared();

    void onVideoSizeChanged(int width, int height);

    void onSeiUpdate(String newSeiStr);

    /**
     * for checkout state when startPlayLiveStream
     */
    void onLiveStateResponse(int state);

    /**
     * The two overloads differ only in the action name that tags the log.
     */
    void onMonitorLog(JSONObject monitorLog);

    /**
     * Callback of monitor log for an action
     */
    void onMonitorLog(JSONObject game_info, String action);

    /**
     * SDK内部日志回调
     */
    void onReportALog(int category, String message);

    /**
     * Callback of rendering transfer clarity/resolution
     */
    void onResolutionDegrade(String resolution);

    /**
     * Callback of audio rendering stutter
     */
    void onAudioRenderStall(int duration);

    /**
     * Callback of video rendering stutter
     */
    void onVideoRenderStall(int duration);

    /**
     * Call back of adaptive bitrate switch
     */
    void onAbrSwitch(String resolution);
}
