/*
 * Adapts live player engine callbacks to the one listener, fusion or portrait, chosen by the
 * constructor. Each constructor sets its own listener and leaves the other null, so every
 * forwarding method null-checks both and calls whichever is present. Render stalls, bitrate
 * switches, resolution drops, log, cache and state callbacks are ignored. On completion it also
 * checks the network and, when the device is offline and no floating window is active, reports an
 * extra error.
 */
package com.bytedance.live.sdk.liveplayer;

import android.util.Log;

import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.ss.videoarch.liveplayer.log.LiveError;

import org.json.JSONObject;

public class LiveListener implements com.bytedance.live.sdk.player.listener.ITVULiveListener {

    final com.bytedance.live.sdk.player.listener.FusionPlayerListener mPlayerListener;

    final com.bytedance.live.sdk.player.listener.PortraitPlayerListener mPortraitPlayerListener;

    /**
     * A fusion-player listener; the portrait listener stays null.
     */
    public LiveListener(android.content.Context context, com.bytedance.live.sdk.player.listener.FusionPlayerListener playerListener) {
        mPortraitPlayerListener = null;
        mPlayerListener = playerListener;
        mContext = context;
    }

    /**
     * A portrait-player listener; the fusion listener stays null.
     */
    public LiveListener(android.content.Context context, com.bytedance.live.sdk.player.listener.PortraitPlayerListener playerListener) {
        mPlayerListener = null;
        mPortraitPlayerListener = playerListener;
        mContext = context;
    }


    /**
     * Used only by the network check in onCompletion.
     */
    final android.content.Context mContext;

    private final static String TAG = "LiveListener";

    @Override
    public void onPrepared() {
        if (null != mPlayerListener) {
            mPlayerListener.onLivePrepared();
        }
        if (null != mPortraitPlayerListener) {
            mPortraitPlayerListener.onLivePrepared();
        }
    }

    @Override
    public void onError(com.ss.videoarch.liveplayer.log.LiveError liveError) {
        if (null != mPlayerListener) {
            mPlayerListener.onLiveError(liveError);
        }
        if (null != mPortraitPlayerListener) {
            mPortraitPlayerListener.onLiveError(liveError);
        }
    }

    @Override
    public void onSeiUpdate(String sei) {
        if (null != mPlayerListener) {
            mPlayerListener.onLiveSeiUpdate(sei);
        }
        if (null != mPortraitPlayerListener) {
            mPortraitPlayerListener.onLiveSeiUpdate(sei);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (null != mPlayerListener) {
            mPlayerListener.onLiveSizeChanged(width, height);
        }
        if (null != mPortraitPlayerListener) {
            mPortraitPlayerListener.onLiveSizeChanged(width, height);
        }
    }

    @Override
    public void onAudioRenderStall(int i) {

    }

    @Override
    public void onVideoRenderStall(int i) {

    }

    @Override
    public void onStallStart() {
        if (null != mPlayerListener) {
            mPlayerListener.onLiveStallStart();
        }
        if (null != mPortraitPlayerListener) {
            mPortraitPlayerListener.onLiveStallStart();
        }
    }

    @Override
    public void onStallEnd() {
        if (null != mPlayerListener) {
            mPlayerListener.onLiveStallEnd();
        }
        if (null != mPortraitPlayerListener) {
            mPortraitPlayerListener.onLiveStallEnd();
        }
    }

    /**
     * The flag saying whether audio rendered before video is passed straight through.
     */
    @Override
    public void onFirstFrame(boolean is_audio_first) {
        if (null != mPlayerListener) {
            mPlayerListener.onLiveFirstFrame(is_audio_first);
        }
        if (null != mPortraitPlayerListener) {
            mPortraitPlayerListener.onLiveFirstFrame(is_audio_first);
        }
    }

    @Override
    public void onAbrSwitch(String before_after) {

    }

    @Override
    public void onResolutionDegrade(String reason) {

    }

    @Override
    public void onCompletion() {
        // The completion event is delivered before the network check, so the listener sees
        // completion first and a possible error afterwards.
        if (null != mPlayerListener) {
            mPlayerListener.onLiveCompletion();
        }
        if (null != mPortraitPlayerListener) {
            mPortraitPlayerListener.onLiveCompletion();
        }
        // Both conditions must hold. While FloatManager.sIsFloating is true, an offline completion
        // raises no error.
        if (!NetUtil.isNetworkAvailable(mContext) && !FloatManager.sIsFloating) {
            Log.d(TAG, "isNetworkAvailable false");
            if (null != mPlayerListener) {
                // Code -100008, carrying the same message as the debug log, is raised as a new
                // LiveError for the present listener.
                mPlayerListener.onLiveError(new LiveError(-100008, "isNetworkAvailable false", null));
            }
            if (null != mPortraitPlayerListener) {
                mPortraitPlayerListener.onLiveError(new LiveError(-100008, "isNetworkAvailable false", null));
            }
        }
    }


    @Override
    public void onReportALog(int i, String s) {

    }


    @Override
    public void onMonitorLog(JSONObject json) {

    }

    @Override
    public void onMonitorLog(JSONObject json, String jsonString) {

    }


    @Override
    public void onCacheFileCompletion() {

    }


    @Override
    public void onLiveStateResponse(int i) {

    }
}
