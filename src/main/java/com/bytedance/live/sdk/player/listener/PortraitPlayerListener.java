/*
 * Turns callbacks from a live stream and from a recorded video into state on a portrait player
 * model: the buffering indicator, the network-error flag, cover visibility, current time and
 * progress. Buffering is shown either at once from stall and buffer callbacks, or one second after
 * postDelayLoading unless preparing or rendering cancels it first. Errors are logged as
 * "sdk_player_error" events carrying the activity id from setActivityId. A live completion while
 * floating queries room data with the token from setToken and may close the float window. Status
 * exceptions become a message posted on the EventBus from setEventBus.
 */
package com.bytedance.live.sdk.player.listener;

import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.PortraitPlayer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.ss.ttvideoengine.utils.Error;
import com.ss.videoarch.liveplayer.log.LiveError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PortraitPlayerListener implements IFusionPlayerListener {

    public static final String TAG = "PortraitPlayerListener";
    private final PortraitPlayer mPlayer;
    /**
     * May be null; every private UI helper checks it, so without a model the listener only logs
     * and reports events.
     */
    private final PortraitPlayerModel mPortraitPlayerModel;
    /**
     * Stays null until setEventBus is called, and onVideoStatusException drops its message while
     * it is null.
     */
    private EventBus mEventBus;

    public PortraitPlayerListener(PortraitPlayer player, PortraitPlayerModel portraitPlayerModel) {
        mPlayer = player;
        mPortraitPlayerModel = portraitPlayerModel;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the listener, so the
     * delayed runnable runs on that thread.
     */
    public final Handler mHandler = new Handler();

    /**
     * Runs only if nothing cancelled it within DELAY_TIME, and then shows the buffering state.
     */
    public final Runnable mDelayLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "postDelayLoading timeout");
            setBuffering(true);
        }
    };

    /**
     * Milliseconds: buffering appears 1000 ms after postDelayLoading if the player has not
     * prepared or rendered by then.
     */
    public static final int DELAY_TIME = 1000;

    public void postDelayLoading() {
        // Removing before posting keeps at most one pending runnable, so repeated calls restart
        // the one-second wait instead of stacking timers.
        mHandler.removeCallbacks(mDelayLoadingRunnable);
        mHandler.postDelayed(mDelayLoadingRunnable, DELAY_TIME);
        Log.d(TAG, "postDelayLoading");
    }

    public void removeDelayLoading() {
        Log.d(TAG, "removeDelayLoading");
        mHandler.removeCallbacks(mDelayLoadingRunnable);
        // Buffering is cleared even when nothing was pending, which covers the case where the
        // timer has already fired.
        setBuffering(false);
    }

    @Override
    public void onVideoBufferingUpdate(int percent) {
    }

    @Override
    public void onLivePrepared() {
        Log.d(TAG, "onLivePrepared");
        removeDelayLoading();
    }

    @Override
    public void onLiveError(LiveError error) {
        // While floating, or when the player is playing a video, live errors are neither shown nor
        // reported.
        if (FloatManager.sIsFloating || mPlayer.isVideo()) {
            return;
        }
        Log.d(TAG, "onLiveError: " + error);
        setNetError(true);
        JSONObject extra = new JSONObject();
        try {
            extra.put("activity_id", mActivityId);
            // Live player errors use error_code 2, while video errors use 3.
            extra.put("error_code", 2);
            extra.put("sub_code", error.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.onEvent("sdk_player_error", extra);
    }

    @Override
    public void onLiveFirstFrame(boolean started) {
        Log.d(TAG, "onLiveFirstFrame: " + started);
        // The surface is shown and the cover hidden only when a model exists.
        if (mPortraitPlayerModel != null) {
            mPlayer.setSurfaceVisibility(View.VISIBLE);
            mPortraitPlayerModel.setCoverImageShow(false);
        }
    }

    @Override
    public void onLiveStallStart() {
        Log.d(TAG, "onLiveStallStart");
        setBuffering(true);
    }

    @Override
    public void onLiveStallEnd() {
        Log.d(TAG, "onLiveStallEnd");
        setBuffering(false);
    }

    @Override
    public void onLiveCompletion() {
        Log.d(TAG, "onLiveCompletion");
        // The stream ended while in the float window, so the room status is fetched to decide
        // whether the window should close.
        if (FloatManager.sIsFloating) {
            ServiceApi.getRoomData(mActivityId, mToken, new ServiceApi.ResultCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject result = jsonObject.optJSONObject("Result");
                        // optJSONObject returns null when a key is absent, so a reply without
                        // "Result" or "Basic" is logged and ignored without touching the float
                        // window.
                        JSONObject basic = result == null ? null : result.optJSONObject("Basic");
                        if (basic == null) {
                            Log.d(TAG, "setData, Basic missing");
                            return;
                        }
                        // optInt returns 0 when Status is absent, so a missing Status passes the
                        // range check as 0.
                        int status = basic.optInt("Status");
                        // Only statuses 0 through 4 are acted on; any other value is logged and
                        // ignored.
                        if (status < 0 || status > 4) {
                            Log.d(TAG, "setData, Status abnormal");
                            return;
                        }
                        // The float window closes only when the room is no longer LIVE and
                        // sIsCloseLiveRoom is set, stopping the window before destroying the
                        // player.
                        if (status != PortraitPlayerModel.LiveRoomStatus.LIVE.value) {
                            if (FloatManager.sIsCloseLiveRoom) {
                                FloatManager.getInstance(mPlayer.getContext())
                                        .stopFloatWindow(true);
                                FloatManager.getInstance(mPlayer.getContext()).destroyPlayer();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // A failed request shows buffering instead of closing anything.
                    setBuffering(true);
                }
            });
        } else {
            // Outside floating mode, completion is shown as a network error only when no network
            // is available; otherwise nothing changes.
            if (!NetUtil.isNetworkAvailable(mPlayer.getContext())) {
                setNetError(true);
            }
        }
    }

    @Override
    public void onLiveSizeChanged(int width, int height) {
        Log.d(TAG, "onLiveSizeChanged: " + width + " - " + height);
        if (mPortraitPlayerModel != null) {
            mPortraitPlayerModel.setCoverImageShow(false);
        }
        if (mPlayer.getPortraitPlayerView() != null) {
            mPlayer.getPortraitPlayerView().adjustSizeChange(width, height);
        }
        // While floating, the float view is also adjusted so that it follows the new stream size.
        if (FloatManager.sIsFloating) {
            FloatManager.getInstance(null).adjustFloatView();
        }
    }

    @Override
    public void onLiveSeiUpdate(String sei) {
        Log.d(TAG, "onLiveSeiUpdate: " + sei);
    }

    @Override
    public void onLiveStateResponse(int status) {
        Log.d(TAG, "onLiveStateResponse: " + status);
    }

    @Override
    public void onVideoError(Error error) {
        // Unlike onLiveError, only the floating state suppresses video errors.
        if (FloatManager.sIsFloating) {
            return;
        }
        Log.d(TAG, "onVideoError: " + error);
        JSONObject extra = new JSONObject();
        try {
            extra.put("activity_id", mActivityId);
            extra.put("error_code", 3);
            extra.put("sub_code", error.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent before the code check below, so those codes are still reported even
        // though no error is shown.
        Logger.onEvent("sdk_player_error", extra);
        // these codes are not shown as a network error
        if (error.code == -9990 || error.code == -9999) {
            return;
        }
        setNetError(true);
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
        if (mPortraitPlayerModel != null) {
            mPlayer.setSurfaceVisibility(View.VISIBLE);
            mPortraitPlayerModel.setCoverImageShow(false);
            // Playback time is in milliseconds and progress is a percentage: at 30000 ms of 120000
            // ms, the time reads "00:30" and the progress is 25.
            mPortraitPlayerModel.setCurrentTime(DateUtils.formatElapsedTime(mPlayer.getCurrentPlaybackTime() / 1000));
            mPortraitPlayerModel.setProgress(mPlayer.getCurrentPlaybackTime() * 100 / mPlayer.getDuration());
            mPortraitPlayerModel.setDuration();
            // Rendering the first frame ends any pending delayed loading and hides buffering.
            removeDelayLoading();
        }
    }

    @Override
    public void onVideoCompletion() {
        Log.d(TAG, "onVideoCompletion!");
        if (mPortraitPlayerModel != null) {
            // The replay button appears only for PLAYBACK or FORE_SHOW rooms whose loop setting is
            // off; looping rooms and other statuses leave the UI unchanged.
            if (mPortraitPlayerModel.getLiveRoomStatus() == PortraitPlayerModel.LiveRoomStatus.PLAYBACK &&
                    !CustomSettings.Holder.mSettings.isPortraitPlayBackLoop()) {
                mPortraitPlayerModel.showReplayBtn();
            } else if (mPortraitPlayerModel.getLiveRoomStatus() == PortraitPlayerModel.LiveRoomStatus.FORE_SHOW &&
                    !CustomSettings.Holder.mSettings.isPortraitForceShowLoop()) {
                mPortraitPlayerModel.showReplayBtn();
            }
        }
    }

    @Override
    public void onVideoStreamChanged(int currentResolution) {
        Log.d(TAG, "onVideoStreamChanged: " + currentResolution);
    }

    @Override
    public void onVideoLoadStateChanged(int loadState) {
        Log.d(TAG, "onVideoLoadStateChanged: " + loadState);
        // loadState 2 shows buffering, 1 hides it and 3 sets the network error; any other value is
        // only logged.
        switch (loadState) {
            case 2:
                setBuffering(true);
                break;
            case 1:
                setBuffering(false);
                break;
            case 3:
                setNetError(true);
                JSONObject extra = new JSONObject();
                try {
                    extra.put("activity_id", mActivityId);
                    extra.put("error_code", 3);
                    extra.put("sub_code", loadState);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.d(TAG, "onVideoSizeChanged: " + width + " " + height);
        if (mPortraitPlayerModel != null) {
            mPortraitPlayerModel.setCoverImageShow(false);
        }
    }

    @Override
    public void onVideoStateChanged(int state) {
        Log.d(TAG, "onVideoStateChanged: " + state);
        // Only state 1 has an effect, ending delayed loading; 0 and every other state only log.
        switch (state) {
            case 0:
                break;
            case 1:
                removeDelayLoading();
                break;
        }
    }

    @Override
    public void onVideoBufferStart(int state, int afterFirstFrame, int action) {
        Log.d(TAG, "onVideoBufferStart: " + state + " afterFirstFrame " + afterFirstFrame + " action " + action);
        setBuffering(true);
    }

    @Override
    public void onVideoBufferEnd(int state) {
        Log.d(TAG, "onVideoBufferEnd " + state);
        setBuffering(false);
    }

    @Override
    public void onVideoStatusException(int status) {
        Log.d(TAG, "onVideoStatusException: " + status);
        // Statuses 1000, 1002 and 2001 get specific messages; every other status, including the
        // listed 3, 4, 20, 30 and 40, keeps the generic message.
        String msg = "播放异常";
        switch (status) {
            case 3:
            case 4:
            case 20:
            case 30:
            case 40:
                msg = "播放异常";
                break;
            case 1000:
                msg = "转码中，视频暂时无法播放";
                break;
            case 1002:
                msg = "视频已删除，无法播放";
                break;
            case 2001:
                msg = "未授权，禁止访问";
                break;
            default:
                msg = "播放异常";
                break;
        }
        // The message reaches the UI only through the bus, so nothing is shown if no bus was set.
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.VIDEO_STATUS_EXCEPTION, msg));
        }
    }

    @Override
    public void onVideoUpdateCurrentTime(int currentTime) {
        setCurrentTime(currentTime);
    }

    @Override
    public void onVideoUpdateProgress(int progress) {
        setProgress(progress);
    }

    // =======================EventBus===========================
    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    // =======================set UI===========================

    private void setBuffering(boolean isLoading) {
        if (mPortraitPlayerModel != null) {
            mPortraitPlayerModel.setBuffering(isLoading);
        }
    }

    private void setProgress(int progress) {
        if (mPortraitPlayerModel != null) {
            mPortraitPlayerModel.setProgress(progress);
        }
    }

    private void setCurrentTime(int currentTimeMs) {
        if (mPortraitPlayerModel != null) {
            // The time comes in milliseconds and is formatted in whole seconds.
            mPortraitPlayerModel.setCurrentTime(DateUtils.formatElapsedTime(currentTimeMs / 1000));
        }
    }

    private void setNetError(boolean netError) {
        if (mPortraitPlayerModel != null) {
            mPortraitPlayerModel.setNetworkError(netError);
        }
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Null until setToken is called; it is read only by the room-data request in onLiveCompletion.
     */
    public String mToken;

    public void setActivityId(long activityId) {
        mActivityId = activityId;
    }

    /**
     * Stays 0 until setActivityId is called; it goes into each error event payload and into the
     * room-data request.
     */
    public long mActivityId;
}
