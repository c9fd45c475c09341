/*
 * Turns live-stream and video playback callbacks into state on FusionPlayerModel (buffering,
 * network error, cover image, time, progress, control bar) and into EventBus messages. A Handler
 * runs a one-second delayed runnable that turns buffering on unless removeDelayLoading cancels it
 * first. The prepared and render-start callbacks call removeDelayLoading, and so does video state
 * 1. Errors are reported through Logger.onEvent as sdk_player_error, with error_code 2 for live
 * and 3 for video. setEventBus, setToken and setActivityId supply the state that completion,
 * exception and error-report paths read.
 */
package com.bytedance.live.sdk.player.listener;

import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;

import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.ss.videoarch.liveplayer.log.LiveError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FusionPlayerListener implements IFusionPlayerListener {
    public static final String TAG = "FusionPlayerListener";
    private final FusionPlayer mFusionPlayer;
    private final FusionPlayerModel mFusionPlayerModel;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this listener; the delayed runnable runs on that thread.
     */
    public final Handler mHandler = new Handler();
    private EventBus mEventBus;
    /**
     * Used only for the room-data request in onLiveCompletion while the floating window is shown.
     */
    private String mToken;
    /**
     * Included in every error report; stays 0 until setActivityId is called.
     */
    public long mActivityId;
    public static final int DELAY_TIME = 1000;
    /**
     * Turns buffering on only if loading outlasts DELAY_TIME. A load that finishes within 1000 ms
     * is cancelled by removeDelayLoading, and the indicator never appears.
     */
    public final Runnable mDelayLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mFusionPlayerModel != null) {
                Log.d(TAG, "postDelayLoading timeout");
                mFusionPlayerModel.setBuffering(true);
            }
        }
    };

    public FusionPlayerListener(FusionPlayer fusionPlayer, FusionPlayerModel fusionPlayerModel) {
        mFusionPlayer = fusionPlayer;
        mFusionPlayerModel = fusionPlayerModel;
    }

    public void postDelayLoading() {
        // Removing first restarts the timer. Calls at 0 ms and 600 ms turn buffering on at 1600
        // ms, not at 1000 ms.
        mHandler.removeCallbacks(mDelayLoadingRunnable);
        mHandler.postDelayed(mDelayLoadingRunnable, DELAY_TIME);
        Log.d(TAG, "postDelayLoading");
    }

    public void removeDelayLoading() {
        Log.d(TAG, "removeDelayLoading");
        mHandler.removeCallbacks(mDelayLoadingRunnable);
        // Clears buffering whether or not the delayed runnable has already run.
        mFusionPlayerModel.setBuffering(false);
    }

    @Override
    public void onLivePrepared() {
        Log.d(TAG, "onLivePrepared");
        removeDelayLoading();
        mFusionPlayerModel.setCoverImageShow(false);
        mFusionPlayerModel.displayAndDelayHideControlBar();
        mFusionPlayer.getSettingResolutionModel().refreshResolutions();
    }

    @Override
    public void onLiveError(LiveError liveError) {
        // Skipped while floating or in video mode; then neither the error state nor a report is
        // produced.
        if (!FloatManager.sIsFloating && !mFusionPlayer.isVideo()) {
            Log.d(TAG, "onLiveError: " + liveError);
            mFusionPlayerModel.setNetworkError(true);
            // 上报错误
            JSONObject data = new JSONObject();
            try {
                data.put("activity_id", mActivityId);
                // Live errors report error_code 2, with the player's code as sub_code; video
                // errors use 3.
                data.put("error_code", 2);
                data.put("sub_code", liveError.code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.onEvent("sdk_player_error", data);
        }
    }

    @Override
    public void onLiveFirstFrame(boolean started) {
        Log.d(TAG, "onLiveFirstFrame: " + started);
    }

    @Override
    public void onLiveStallStart() {
        Log.d(TAG, "onLiveStallStart");
        mFusionPlayerModel.setBuffering(true);
    }

    @Override
    public void onLiveStallEnd() {
        Log.d(TAG, "onLiveStallEnd");
        mFusionPlayerModel.setBuffering(false);
    }

    @Override
    public void onLiveCompletion() {
        Log.d(TAG, "onLiveCompletion");
        if (FloatManager.sIsFloating) {
            // While floating, room data is fetched to decide whether to tear down the floating
            // player; otherwise completion goes out on the EventBus.
            ServiceApi.getRoomData(mActivityId, mToken, new ServiceApi.ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObj = jsonObject.optJSONObject("Result");
                        JSONObject basicObj = resultObj == null ? null : resultObj.optJSONObject("Basic");
                        if (basicObj == null) {
                            Log.d(TAG, "setData, Basic missing");
                            return;
                        }
                        int status = basicObj.optInt("Status");
                        // Only statuses 0 to 4 are acted on; anything else, or a missing
                        // Result/Basic object, is logged and ignored.
                        if (status < 0 || status > 4) {
                            Log.d(TAG, "setData, Status abnormal");
                            return;
                        }

                        // Teardown needs both a non-LIVE status and sIsCloseLiveRoom set. The
                        // float window is stopped before the player is destroyed.
                        if (status != FusionPlayerModel.PlayStatus.LIVE.value && FloatManager.sIsCloseLiveRoom) {
                            FloatManager.getInstance(mFusionPlayer.getContext()).stopFloatWindow(false);
                            FloatManager.getInstance(mFusionPlayer.getContext()).destroyPlayer();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int code, String errMsg) {
                    // A failed request shows buffering rather than closing anything.
                    mFusionPlayerModel.setBuffering(true);
                }
            });

        } else if (mEventBus != null) {
            // The false flag marks live completion; onVideoCompletion posts the same code with
            // true.
            MessageWrapper messageWrapper = new MessageWrapper(MessageWrapper.Code.PlAY_COMPLETION, false);
            mEventBus.post(messageWrapper);
        }
    }

    @Override
    public void onLiveSizeChanged(int width, int height) {
        Log.d(TAG, "onLiveSizeChanged: " + width + " - " + height);
        mFusionPlayer.getPlayerView().setVideoSize(width, height);
        // While floating, the float view is readjusted after the player view takes the new size.
        if (FloatManager.sIsFloating) {
            FloatManager.getInstance(null).adjustFloatView();
        }
    }

    @Override
    public void onLiveSeiUpdate(String seiInfo) {
        Log.d(TAG, "onLiveSeiUpdate: " + seiInfo);
    }

    @Override
    public void onLiveStateResponse(int status) {
        Log.d(TAG, "onLiveStateResponse: " + status);
    }


    // video
    @Override
    public void onVideoError(com.ss.ttvideoengine.utils.Error error) {
        Log.d(TAG, "onVideoError: " + error);
        // Errors in this domain return early, with no error state and no report.
        if (error.domain.equals("kTTVideoErrorDomainFetchingInfo")) {
            return;
        }
        // Code -9990 is still reported but does not set the network-error state.
        if (error.code != -9990) {
            mFusionPlayerModel.setNetworkError(true);
        }
        // 上报错误
        JSONObject data = new JSONObject();
        try {
            data.put("activity_id", mActivityId);
            data.put("error_code", 3);
            data.put("sub_code", error.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.onEvent("sdk_player_error", data);
    }

    @Override
    public void onVideoPrepare() {
        Log.d(TAG, "onVideoPrepare!");
    }

    @Override
    public void onVideoPrepared() {
        Log.d(TAG, "onVideoPrepared!");
    }

    @Override
    public void onVideoRenderStart() {
        Log.d(TAG, "onVideoRenderStart!");
        mFusionPlayerModel.setCoverImageShow(false);
        // Playback time is divided by 1000 before formatting, so 65000 becomes "01:05". Progress
        // is a percentage: 30000 * 100 / 120000 = 25.
        mFusionPlayerModel.setCurrentTime(DateUtils.formatElapsedTime(mFusionPlayer.getCurrentPlaybackTime() / 1000));
        mFusionPlayerModel.setProgress(mFusionPlayer.getCurrentPlaybackTime() * 100 / mFusionPlayer.getDuration());
        mFusionPlayerModel.setDuration();
        mFusionPlayerModel.displayAndDelayHideControlBar();
        removeDelayLoading();
        // The resolution dialog closes only when the setting asks for it; the speed dialog is
        // always hidden.
        if (CustomSettings.Holder.mSettings.getResolutionSettingDialogAutoClose()) {
            mFusionPlayer.getSettingResolutionModel().setResolutionSettingVisibility(false);
        }
        mFusionPlayer.getSettingResolutionModel().refreshResolutions();
        mFusionPlayer.getSettingSpeedModel().setSpeedSettingVisibility(false);
    }

    @Override
    public void onVideoCompletion() {
        Log.d(TAG, "onVideoCompletion!");
        if (mEventBus != null) {
            MessageWrapper messageWrapper = new MessageWrapper(MessageWrapper.Code.PlAY_COMPLETION, true);
            mEventBus.post(messageWrapper);
        }
    }

    @Override
    public void onVideoStreamChanged(int index) {
        Log.d(TAG, "onVideoStreamChanged: " + index);
    }

    @Override
    public void onVideoLoadStateChanged(int state) {
        Log.d(TAG, "onVideoLoadStateChanged: " + state);
        // State 0 does nothing, 1 clears buffering, 2 sets it, and 3 sets network error and
        // reports sub_code 3. Other values are ignored.
        switch (state) {
            case 0:
                break;
            case 1:
                mFusionPlayerModel.setBuffering(false);
                break;
            case 2:
                mFusionPlayerModel.setBuffering(true);
                break;
            case 3:
                mFusionPlayerModel.setNetworkError(true);
                // 上报错误
                JSONObject data = new JSONObject();
                try {
                    data.put("activity_id", mActivityId);
                    data.put("error_code", 3);
                    data.put("sub_code", state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.onEvent("sdk_player_error", data);
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.d(TAG, "onVideoSizeChanged: " + width + " " + height);
    }

    @Override
    public void onVideoBufferingUpdate(int progress) {
    }

    @Override
    public void onVideoStateChanged(int state) {
        Log.d(TAG, "onVideoStateChanged: " + state);
        // Only state 1 cancels the pending delayed loading.
        if (state == 1) {
            removeDelayLoading();
        }
    }

    @Override
    public void onVideoBufferStart(int state, int afterFirstFrame, int action) {
        Log.d(TAG, "onVideoBufferStart: " + state + " afterFirstFrame " + afterFirstFrame + " action " + action);
        mFusionPlayerModel.setBuffering(true);
    }

    @Override
    public void onVideoBufferEnd(int state) {
        Log.d(TAG, "onVideoBufferEnd " + state);
        mFusionPlayerModel.setBuffering(false);
    }

    @Override
    public void onVideoStatusException(int status) {
        Log.d(TAG, "onVideoStatusException: " + status);
        String exceptionStr;
        // Maps status codes to a user-facing message. Every code not listed gets the same generic
        // text as 3, 4, 20, 30 and 40.
        switch (status) {
            case 3:
            case 4:
            case 20:
            case 30:
            case 40:
                exceptionStr = "播放异常";
                break;
            case 2001:
                exceptionStr = "未授权，禁止访问";
                break;
            case 1002:
                exceptionStr = "视频已删除，无法播放";
                break;
            case 1000:
                exceptionStr = "转码中，视频暂时无法播放";
                break;
            default:
                exceptionStr = "播放异常";
                break;
        }

        // Without an EventBus the message is dropped, so nothing reaches the UI.
        if (mEventBus != null) {
            MessageWrapper messageWrapper = new MessageWrapper(MessageWrapper.Code.VIDEO_STATUS_EXCEPTION,
                    exceptionStr);
            mEventBus.post(messageWrapper);
        }
    }

    @Override
    public void onVideoUpdateCurrentTime(int currentTime) {
        // Milliseconds become seconds before formatting; 3723000 gives "1:02:03".
        mFusionPlayerModel.setCurrentTime(DateUtils.formatElapsedTime(currentTime / 1000));
    }

    @Override
    public void onVideoUpdateProgress(int progress) {
        // Progress is passed through as given, unlike onVideoRenderStart, which computes it from
        // time and duration.
        mFusionPlayerModel.setProgress(progress);
    }

    /**
     * Until this is set, completion and status-exception callbacks post nothing.
     */
    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setActivityId(long activityId) {
        mActivityId = activityId;
    }
}
