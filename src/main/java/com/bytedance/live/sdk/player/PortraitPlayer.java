/*
 * Wraps two playback engines behind one portrait player view: a video-on-demand engine for
 * recorded content and a live-stream player for broadcasts, chosen per call by the mIsVideo flag.
 * Callers load content with setVideo or setPortraitLiveUrls, then drive it with play, pause,
 * stopPlaying and finally release. play and setVideo build an engine when none exists, and
 * stopPlaying releases and drops both engines so the next play builds a fresh one. Engine
 * callbacks, a one-second progress poll and texture surface events all feed a single
 * PortraitPlayerListener, which also receives the event bus and activity id.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.Auther;
import com.bytedance.live.sdk.databinding.TvuPortraitPlayerLayoutBinding;
import com.bytedance.live.sdk.liveplayer.LiveListener;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.listener.PortraitPlayerListener;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.FloatView;
import com.bytedance.live.sdk.player.view.PortraitPlayerView;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.bytedance.live.sdk.util.MDLUtil;
import com.prirovio.live.player.LivePlayerBuilder;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineSimpleCallback;
import com.ss.ttvideoengine.utils.Error;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.ss.videoarch.liveplayer.ILivePlayer;
import com.ss.videoarch.liveplayer.medialoader.MediaLoaderWrapper;
import com.ss.videoarch.liveplayer.model.LiveURL;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortraitPlayer {
    private static final String TAG = PortraitPlayer.class.getSimpleName();

    /**
     * Default parameters handed to every newly built video engine; setVideoSpeed builds its own
     * PlaybackParams and never changes this one, so a rebuilt engine starts from these defaults.
     */
    private final PlaybackParams mVideoParam = new PlaybackParams();

    /**
     * Counts consecutive poll ticks in which the playback position did not move; the progress
     * runnable resets it to zero once the position changes.
     */
    private int playBackSetBufferTimes;
    /**
     * Number of unchanged ticks tolerated before a stall is reported: buffering start is signalled
     * only when the counter exceeds this, so on the fourth unchanged tick in a row.
     */
    private final int MAX_SET_BUFFER_TIME = 3;

    /* ui */
    private Context mContext;
    /**
     * Public so that other code can reach the view directly; the texture view inside it is the
     * single render target both engines are attached to.
     */
    public final PortraitPlayerView mPortraitPlayerView;
    private final TvuPortraitPlayerLayoutBinding mBinding;

    /* model */
    private final PortraitPlayerModel mPortraitPlayerModel;
    /**
     * Only read by setEventBus, which passes the bus on when this is not null.
     */
    private SettingSpeedModel mSpeedModel;

    /* player */
    public TTVideoEngine mTTVideoEngine;
    /**
     * Live-stream engine, built by setUpLivePlayer and set back to null by stopPlaying; calls go
     * here only when mIsVideo is false.
     */
    private ILivePlayer mLivePlayer;

    /* listener && handler */
    private final Handler mRefreshProgressHandler = new Handler();
    /**
     * Built in the constructor around mPlayerListener, so live engine events end up at the same
     * listener as video engine events.
     */
    private final LiveListener mLiveListener;
    private PortraitPlayerListener mPlayerListener;

    // the seek bar is being touched
    private boolean mIsSeekBarTouched;
    // video or live
    private boolean mIsVideo;
    // live
    private boolean mIsLive;
    // video ends
    private boolean mIsEnd;
    // last play back time
    private int lastPlayBackTime;

    /**
     * Kept so play can post a play state message; setEventBus also hands it to the listener.
     */
    private EventBus mEventBus;

    public long mActivityId;

    /**
     * One-second poll started by the constructor and stopped only by release. It reposts itself on
     * every path, so it keeps running whether or not a video is playing.
     */
    private final Runnable mRefreshProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Playback state 1 is the state isPlaying treats as playing; with no engine
            // getVideoState returns -1, so the poll just waits for the next tick.
            if (getVideoState() != 1) {
                mRefreshProgressHandler.postDelayed(this, 1000L);
                return;
            }

            // While the user drags the seek bar, progress is not pushed, so the bar is not pulled
            // back under the finger.
            if (!getIsSeekBarTouched()) {
                int currentTime = getCurrentPlaybackTime();
                int duration = getDuration();
                // getCurrentPlaybackTime returns -1 without an engine and 0 at the very start, and
                // neither counts toward stall detection.
                if (currentTime > 0) {
                    // Stall detection by position: readings 5000, 5000, 5000, 5000, 5000 move the
                    // counter to 1, 2, 3, 4, and on that fifth reading 4 > 3 fires a buffer start,
                    // again on each later unchanged tick.
                    if (lastPlayBackTime == currentTime) {
                        playBackSetBufferTimes += 1;
                        if (playBackSetBufferTimes > MAX_SET_BUFFER_TIME) {
                            Log.d(TAG, "lastPlayBackTime == currentTime");
                            mPlayerListener.onVideoBufferStart(1, 1, 2);
                        }
                    } else {
                        // A buffer end is sent only when a stall was actually reported, so that
                        // each synthetic buffer start reported here gets a matching end.
                        if (playBackSetBufferTimes > MAX_SET_BUFFER_TIME) {
                            Log.d(TAG, "lastPlayBackTime != currentTime");
                            mPlayerListener.onVideoBufferEnd(2);
                        }
                        playBackSetBufferTimes = 0;
                    }
                    lastPlayBackTime = currentTime;
                }

                // Progress is a whole percentage: at 30000 ms of 120000 ms the cast gives
                // (int)(0.25 * 100) = 25. A duration of 0, as getDuration gives for live,
                // suppresses the update.
                if (currentTime >= 0 && duration > 0 &&
                        getVideoLoadState() != 2) {
                    mPlayerListener.onVideoUpdateCurrentTime(currentTime);
                    mPlayerListener.onVideoUpdateProgress((int) (currentTime / (double) duration * 100));
                }
            }

            mRefreshProgressHandler.postDelayed(this, 1000L);
        }
    };

    /**
     *  listener for video
     */
    private final VideoEngineSimpleCallback mVideoSimpleCallback = new VideoEngineSimpleCallback() {
        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoStateChanged(state);
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int state) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoLoadStateChanged(state);
            }
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
            Log.d(TAG, "onVideoSizeChanged: " + width + "-" + height);
            if (mPlayerListener != null) {
                mPlayerListener.onVideoSizeChanged(width, height);
            }
            // Lets the view refit its layout to the new frame dimensions.
            if (mPortraitPlayerView != null) {
                mPortraitPlayerView.adjustSizeChange(width, height);
            }
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoBufferingUpdate(percent);
            }
        }

        @Override
        public void onPrepare(TTVideoEngine engine) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoPrepare();
            }
        }

        @Override
        public void onPrepared(TTVideoEngine engine) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoPrepared();
            }
            if (mPortraitPlayerView != null) {
                // Seeking is enabled only once the engine is prepared; stopPlaying disables the
                // bar again.
                mPortraitPlayerView.getSeekBar().setEnabled(true);
            }
        }

        @Override
        public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
        }

        @Override
        public void onVideoURLRouteFailed(Error error, String backUpUrl) {
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoRenderStart();
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoStreamChanged(type);
            }
        }

        // On completion the listener sees progress and time reset to zero, so the bar returns to
        // the start.
        @Override
        public void onCompletion(TTVideoEngine engine) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoCompletion();
                mPlayerListener.onVideoUpdateProgress(0);
                mPlayerListener.onVideoUpdateCurrentTime(0);
            }
        }

        @Override
        public void onSARChanged(int num, int den) {
        }

        @Override
        public void onError(Error error) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoError(error);
            }
        }

        @Override
        public void onVideoStatusException(int status) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoStatusException(status);
            }
        }

        @Override
        public void onBufferEnd(int code) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoBufferEnd(code);
            }
        }

        @Override
        public void onABRPredictBitrate(int trackType, int bitrateBps) {
        }

        @Override
        public void onBufferStart(int reason, int afterFirstFrame, int action) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoBufferStart(reason, afterFirstFrame, action);
            }
        }
    };

    /**
     * Order matters here: the model needs this player, the player listener needs the model, and
     * the live listener wraps the player listener. The progress poll starts before any engine
     * exists and simply waits until one plays.
     */
    public PortraitPlayer(Context context, PortraitPlayerView view) {
        mContext = context;
        mPortraitPlayerView = view;
        mBinding = DataBindingUtil.bind(view);
        mPortraitPlayerModel = new PortraitPlayerModel(this);
        mPlayerListener = new PortraitPlayerListener(this,
                mPortraitPlayerModel);
        mLiveListener = new LiveListener(context, mPlayerListener);
        mRefreshProgressHandler.postDelayed(mRefreshProgressRunnable, 1000);
        // Registers the texture listener now so a surface that becomes ready later is attached to
        // whichever engine is current.
        setUpPlayer();

        Auther.preapre(context);
    }

    private void setUpPlayer() {
        Logger.onEvent("sdk_player_ready", null);
        // When the texture becomes available, a new Surface goes to the video engine or the live
        // engine depending on mIsVideo; if the matching engine is not built yet, nothing is
        // attached here and setVideo or setPortraitLiveUrls attach it later.
        mPortraitPlayerView.getTextureView().setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                Log.d(TAG, "onSurfaceTextureAvailable");
                if (mIsVideo) {
                    if (mTTVideoEngine != null) {
                        mTTVideoEngine.setSurface(new Surface(surfaceTexture));
                    }
                } else {
                    if (mLivePlayer != null) {
                        mLivePlayer.setSurface(new Surface(surfaceTexture));
                    }
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                Log.d(TAG, "onSurfaceTextureSizeChanged");
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                Log.d(TAG, "onSurfaceTextureDestroyed");
                // Returning true tells TextureView it may release the SurfaceTexture itself once
                // this callback returns.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    /**
     *  set play auth token
     * @param vid video id
     * @param jsonString json holding the PlayAuthToken
     */
    public void setVideo(String vid, String jsonString) {
        // Marking the content as video clears the live and end flags, so later play and pause
        // calls go to the video engine even if loading fails below.
        setIsVideo(true);
        TextureView textureView = mPortraitPlayerView.getTextureView();
        // An empty video id, an empty or missing PlayAuthToken, and unparsable JSON all end in
        // stopPlaying, which releases both engines and hides the texture.
        if (TextUtils.isEmpty(vid)) {
            stopPlaying();
        } else {
            try {
                String authToken = new JSONObject(jsonString).optString("PlayAuthToken");
                if (TextUtils.isEmpty(authToken)) {
                    stopPlaying();
                } else {
                    // The video engine is created here if it does not exist yet.
                    if (mTTVideoEngine == null) {
                        setUpVideoPlayer();
                    }
                    mTTVideoEngine.setVideoID(vid);
                    Auther.setPlayAuthToken(mTTVideoEngine, authToken);
                    // If the texture is already ready, its surface is attached now; otherwise the
                    // texture listener from setUpPlayer attaches it when it becomes available.
                    if (textureView.isAvailable()) {
                        mTTVideoEngine.setSurface(new Surface(textureView.getSurfaceTexture()));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                stopPlaying();
            }
        }
    }

    /**
     * play
     */
    public void play() {
        Log.d(TAG, "play()");

        // message
        if (mPlayerListener != null) {
            // Queues a delayed loading message; pause and stopPlaying remove it again.
            mPlayerListener.postDelayLoading();
        }

        // Either branch builds its engine when none exists, so play works after stopPlaying has
        // dropped both engines.
        if (mIsVideo) { // video
            if (mTTVideoEngine == null) {
                setUpVideoPlayer();
            }

            mTTVideoEngine.play();

        } else { // live
            if (mLivePlayer == null) {
                setUpLivePlayer();
            }

            mLivePlayer.play();
        }

        if (mEventBus != null) {
            // Tells subscribers that playback was started; the true value marks the play side of
            // PLAY_OR_PAUSE.
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.PLAY_OR_PAUSE, true));
        }
    }

    /**
     * pause
     */
    public void pause() {
        Log.d(TAG, "pause()");
        // Live has no pause here: the live player is stopped, and a later play restarts it on the
        // same player.
        if (mIsVideo) {
            if (mTTVideoEngine != null) {
                mTTVideoEngine.pause();
            }
        } else {
            if (mLivePlayer != null) {
                mLivePlayer.stop();
            }
        }

        // message
        if (mPlayerListener != null) {
            mPlayerListener.removeDelayLoading();
        }
    }

    /**
     * Tears down both engines rather than just the active one and nulls them, so the next play or
     * setVideo rebuilds from scratch with fresh options and callbacks.
     */
    public void stopPlaying() {
        Log.d(TAG, "stopPlaying()");
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.release();
            mLivePlayer = null;
            Log.d(TAG, "mLivePlayer release");
        }

        if (mTTVideoEngine != null) {
            mTTVideoEngine.stop();
            mTTVideoEngine.release();
            mTTVideoEngine = null;
            Log.d(TAG, "mTTVideoEngine release");
        }

        if (mPortraitPlayerView != null) {
            // message
            mPlayerListener.removeDelayLoading();
            // The texture is hidden so no stale last frame remains visible.
            mPortraitPlayerView.getTextureView().setVisibility(View.GONE);

            // The seek bar is left as it is while a float status change is in progress; otherwise
            // it stays disabled until the next onPrepared.
            if (!mPortraitPlayerModel.mFloatStatusChange) {
               mPortraitPlayerView.getSeekBar().setEnabled(false);
            }

            // Playback speed is reset for the next piece of content.
            mPortraitPlayerView.getSpeedModel().reset();
        }
    }

    /**
     * Final teardown: releases whatever engines exist and stops the one-second poll started in the
     * constructor. It also clears the log service on the shared media data loader.
     */
    public void release() {
        Log.d(TAG, "release()");
        MediaLoaderWrapper.getDataLoader().setLogService(null);

        if (mTTVideoEngine != null) {
            mTTVideoEngine.release();
        }

        if (mLivePlayer != null) {
          mLivePlayer.release();
        }

        mRefreshProgressHandler.removeCallbacks(mRefreshProgressRunnable);
    }

    /**
     *  is video playing or live playing
     */
    public boolean isPlaying() {
        if (mIsVideo) {
            // For video, playing means engine playback state 1; with no engine the answer is
            // false.
            return mTTVideoEngine != null && mTTVideoEngine.getPlaybackState() == 1;
        } else {
            return mLivePlayer != null && mLivePlayer.isPlaying();
        }
    }

    public int getCurrentPlaybackTime() {
        // Returns -1 when no video engine exists, which the progress poll treats as nothing to
        // report.
        return mTTVideoEngine != null ? mTTVideoEngine.getCurrentPlaybackTime() : -1;
    }

    public int getDuration() {
        // Live content always reports a duration of 0, which the progress poll uses to skip
        // percentage updates.
        return mIsVideo ? mTTVideoEngine.getDuration() : 0;
    }

    public int getVideoState() {
        return mTTVideoEngine != null ? mTTVideoEngine.getPlaybackState() : -1;
    }

    public int getVideoLoadState() {
        return mTTVideoEngine.getLoadState();
    }

    public void seekTo(final int msec, SeekCompletionListener listener) {
        Log.d(TAG, "seekTo " + msec);
        if (mTTVideoEngine != null) {
            // Without a video engine the seek is dropped and the listener is never called.
            mTTVideoEngine.seekTo(msec, listener);
        }
    }

    public void setIsSeekBarTouched(boolean isSeekBarTouched) {
        mIsSeekBarTouched = isSeekBarTouched;
    }

    public boolean getIsSeekBarTouched() {
        return mIsSeekBarTouched;
    }

    public void setVideoSpeed(float speed) {
        if (mTTVideoEngine != null) {
            // A fresh params object with only the speed set is applied to the current engine;
            // mVideoParam stays as it was.
            PlaybackParams playbackParams = new PlaybackParams();
            playbackParams.setSpeed(speed);
            mTTVideoEngine.setPlaybackParams(playbackParams);
        }
    }

    public void onStatusChange(PortraitPlayerModel.LiveRoomStatus status) {
        // Any room status other than LIVE or END counts as video. Unlike setIsVideo, this changes
        // only mIsVideo and leaves the live and end flags as they were.
        mIsVideo = status != PortraitPlayerModel.LiveRoomStatus.LIVE
                && status != PortraitPlayerModel.LiveRoomStatus.END;
    }

    /**
     *  common log parameters
     */
    private Map<String, Object> initLog() {
        // Common parameters for log events, holding only the app name.
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("appname", "FusionPlayer");

        return commonParams;
    }

    public void setUpVideoPlayer() {
        Log.d(TAG, "setUpVideoPlayer");
        // Engine logging is switched on and the media data loader is set up before the engine is
        // built.
        TTVideoEngineLog.turnOn(1, 1);

        MDLUtil.initMDL(mContext);

        mTTVideoEngine = new TTVideoEngine(mContext, 0);
        mTTVideoEngine.setIntOption(3, 1);
        mTTVideoEngine.setIntOption(160, 1);
        mTTVideoEngine.setIntOption(21, 1);
        // Routes all engine events through mVideoSimpleCallback to the player listener.
        mTTVideoEngine.setVideoEngineSimpleCallback(mVideoSimpleCallback);
        mTTVideoEngine.setPlaybackParams(mVideoParam);
        // Option key 4 carries the portrait layout mode from the shared settings, the same key
        // setUpLivePlayer sets on the live player.
        mTTVideoEngine.setIntOption(4,
                CustomSettings.Holder.mSettings.getPortraitPlayerLayoutMode());
    }

    public void setUpLivePlayer() {
        Log.d(TAG, "setUpLivePlayer");

        // Built on the application context. Its listener is mLiveListener, which passes events on
        // to mPlayerListener.
        mLivePlayer = LivePlayerBuilder.newBuilder(mContext.getApplicationContext())
                .setRetryTimeout(3)
                .setProjectKey("Xigua-Android")
                .setNetworkClient(new ByteLiveHttpClient())
                .setForceHttpDns(false)
                .setForceTTNetHttpDns(false)
                .setPlayerType(1)
                .setListener(mLiveListener)
                .build();
        mLivePlayer.setIntOption(4, CustomSettings.Holder.mSettings.getPortraitPlayerLayoutMode());
    }

    /**
     * Builds three entries in a fixed order, FLV, HLS and RTMP. Each address is the field value
     * with "http:" put in front; a missing field gives an empty string, so that address is just
     * "http:". Backups are null when no backup object exists, and def is shared by all three
     * entries.
     */
    private LiveURL[] toLiveUrls(JSONObject urls, JSONObject backUrls, String def) {
        LiveURL[] liveURLS = new LiveURL[3];
        liveURLS[0] = new LiveURL("http:" + urls.optString("FlvUrl"),
                backUrls != null ? "http:" + backUrls.optString("FlvUrl") : null,
                def);
        liveURLS[1] = new LiveURL("http:" + urls.optString("HlsUrl"),
                backUrls != null ? "http:" + backUrls.optString("HlsUrl") : null,
                def);
        liveURLS[2] = new LiveURL("http:" + urls.optString("RtmpUrl"),
                backUrls != null ? "http:" + backUrls.optString("RtmpUrl") : null,
                def);
        return liveURLS;
    }

    /**
     *  set live play urls
     * @param liveCore live stream entries
     * @param size size of the entry to play
     */
    public void setPortraitLiveUrls(JSONArray liveCore, String size) {
        // Only the first entry whose Size equals size is played; if none matches, nothing is
        // changed.
        for (int i = 0 ; i < liveCore.length(); i++) {
            if (liveCore.optJSONObject(i).optString("Size").equals(size)) {
                TextureView textureView = mPortraitPlayerView.getTextureView();
                if (mTTVideoEngine != null) {
                    // If a video engine exists, the texture is hidden before switching to live
                    // content.
                    textureView.setVisibility(View.GONE);
                }
                // Sets the live flag, which clears the video and end flags, so later play and
                // pause calls go to the live player.
                setIsLive(true);
                mLivePlayer.setPlayURLs(resolveURL((liveCore.optJSONObject(i))));
                if (textureView.isAvailable()) {
                    mLivePlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
                }
                mPortraitPlayerView.reset();
                break;
            }
        }
    }

    /**
     * Removes Url and BackupUrl from the entry in place, so the liveCore array passed in is
     * changed. The remaining fields, serialized as JSON text, become the def string of every
     * LiveURL.
     */
    private LiveURL[] resolveURL(JSONObject live) {
        JSONObject urls = live.optJSONObject("Url");
        JSONObject backUrls = live.optJSONObject("BackupUrl");
        live.remove("Url");
        live.remove("BackupUrl");
        return toLiveUrls(urls, backUrls, live.toString());
    }

    public PortraitPlayerView getPortraitPlayerView() {
        return mPortraitPlayerView;
    }

    public PortraitPlayerModel getPortraitPlayerModel() {
        return mPortraitPlayerModel;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public boolean isEnd() {
        return mIsEnd;
    }

    /**
     * Setting true clears the live and end flags; setting false clears only this flag. setIsLive
     * and setIsEnd follow the same pattern.
     */
    public void setIsVideo(boolean isVideo) {
        if (isVideo) {
            mIsEnd = false;
            mIsLive = false;
        }
        mIsVideo = isVideo;
    }

    public void setIsLive(boolean islive) {
        if (islive) {
            mIsEnd = false;
            mIsVideo = false;
        }
        mIsLive = islive;
    }

    public void setIsEnd(boolean isEnd) {
        if (isEnd) {
            mIsVideo = false;
            mIsLive = false;
        }
        mIsEnd = isEnd;
    }

    /**
     * The bus is passed on to the listener and, when present, the speed model, so all of them post
     * to the same bus.
     */
    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
        if (mPlayerListener != null) {
            mPlayerListener.setEventBus(eventBus);
        }
        if (mSpeedModel != null) {
            mSpeedModel.setEventBus(eventBus);
        }
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public Context getContext() {
        return mContext;
    }

    public void setSurfaceVisibility(int visibility) {
        if (mPortraitPlayerView != null) {
            mPortraitPlayerView.getTextureView().setVisibility(visibility);
        }
    }

    /**
     * Also passed to the listener, which uses it for its own messages.
     */
    public void setActivityId(long activityId) {
        mActivityId = activityId;
        mPlayerListener.setActivityId(activityId);
    }

    public PortraitPlayerListener getPlayerListener() {
        return mPlayerListener;
    }

    public ILivePlayer getLivePlayer() {
        return mLivePlayer;
    }

    /**
     *  repeat the video
     * @param isLooping
     */
    public void setLooping(boolean isLooping) {
        if (mTTVideoEngine != null) {
            mTTVideoEngine.setLooping(isLooping);
        }
    }

    /**
     * Attaches the live player to a second texture view. The player is captured once at call time,
     * so a live player built afterwards is not attached by this listener.
     */
    public void setVideoSurface(TextureView textureView, FloatView.TextureUpdateListener updateListener) {
        final ILivePlayer livePlayer = mLivePlayer;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                if (livePlayer != null) {
                    // The surface holder is cleared before the new surface is set, so the player
                    // renders only to this texture.
                    livePlayer.setSurfaceHolder(null);
                    livePlayer.setSurface(new Surface(surfaceTexture));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                // After the first frame arrives, the caller is told once, and the listener then
                // removes itself, so later frames produce no calls.
                if (updateListener != null) {
                    updateListener.onSurfaceTextureUpdated();
                }
                textureView.setSurfaceTextureListener(null);
            }
        });

        // If the texture is already ready, no availability callback will come, so the surface is
        // attached immediately.
        if (textureView.isAvailable() && livePlayer != null) {
            livePlayer.setSurfaceHolder(null);
            livePlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }
}
