/*
 * Wraps two playback back ends, a video engine for on-demand video and a live player for streams,
 * behind one player tied to a data-bound layout. The mIsVideo flag decides which back end receives
 * play, pause, resolution and surface calls; setVideo, setLiveUrls and onStatusChange set it.
 * Engine callbacks and live listener events go to a FusionPlayerListener built with the same model
 * that the layout binds. A handler loop polls the video engine every second for progress and
 * stalls. Back ends are created lazily on first use, and stopPlaying releases and clears them so
 * the next play builds them again.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.Auther;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuPlayerLayoutBinding;
import com.bytedance.live.sdk.liveplayer.LiveListener;
import com.bytedance.live.sdk.player.listener.FusionPlayerListener;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.CornerViewOutlineProvider;
import com.bytedance.live.sdk.player.view.FloatView;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.view.RoundTextView;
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
import com.ss.videoarch.liveplayer.ILiveListener;
import com.ss.videoarch.liveplayer.ILivePlayer;
import com.ss.videoarch.liveplayer.medialoader.MediaLoaderWrapper;
import com.ss.videoarch.liveplayer.model.LiveURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives language changes, which are passed to the player model so bound text can update.
 */
public class FusionPlayer implements LanguageManager.LanguageManagerListener {
    private static final String TAG = "FusionPlayer";
    /**
     * On-demand engine; null until setUpVideoPlayer runs and set back to null by stopPlaying.
     */
    private TTVideoEngine mTTVideoEngine;
    /**
     * Live back end; null until setUpLivePlayer runs and set back to null by stopPlaying.
     */
    private ILivePlayer mLivePlayer;
    /**
     * for video param
     */
    private final PlaybackParams mVideoParam = new PlaybackParams();
    public final PlayerView mPlayerView;
    private final Context mContext;
    private final FusionPlayerModel mPlayerModel;
    private FusionPlayerListener mPlayerListener;
    /**
     * Insertion-ordered map from resolution label to its live URLs; setLiveUrls fills it with
     * "auto" as the first key, and that first entry becomes the current one.
     */
    private LinkedHashMap<String, LiveURL[]> mResolutionsMap;
    /**
     * Key into mResolutionsMap for the stream now playing; changed only when the requested key has
     * URLs.
     */
    private String mCurLiveResolution;
    private SettingSpeedModel mSpeedModel;
    private final ILiveListener mLiveListener;
    public boolean mIsVideo;
    public boolean mIsLive;
    private EventBus mEventBus;
    public long mActivityId;
    /**
     * 最多重试setbuffer次数
     */
    private final int MAX_SET_BUFFER_TIME = 3;
    /**
     * 当前重试setbuffer次数
     */
    private int playBackSetBufferTimes;
    /**
     * 上次播放时间
     */
    private int lastPlayBackTime;

    private final TvuPlayerLayoutBinding mBinding;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds this
     * player, which must have one.
     */
    private final Handler mRefreshProgressHandler = new Handler();
    /**
     * Runs once a second for the lifetime of the player, reporting progress and detecting stalls
     * from the video engine's position; it keeps rescheduling itself until release removes it.
     */
    private final Runnable mRefreshProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing unless the engine reports state 1, the value isPlaying treats as
            // playing, and the user is not dragging the seek bar, so a drag is not overwritten by
            // polled values.
            if (getVideoState() == 1 &&
                    !getIsSeekBarTouched()) {
                // Both values come from the video engine; with no engine the time is -1 and the
                // state check above has already failed.
                int currentTime = getCurrentPlaybackTime();
                int totalTime = getDuration();
                if (currentTime > 0) {
                    // A position that has not moved since the last tick counts as a stalled tick.
                    // Example: the time stays at 5000 for four ticks, so the counter goes 1, 2, 3,
                    // 4, and only at 4 (above the limit of 3) is buffering reported; it is
                    // reported again on each later stalled tick.
                    if (lastPlayBackTime == currentTime) {
                        playBackSetBufferTimes++;
                        if (playBackSetBufferTimes > MAX_SET_BUFFER_TIME) {
                            Log.d(TAG, "lastPlayBackTime == currentTime");
                            mPlayerListener.onVideoBufferStart(1, 1, 2);
                        }
                    } else {
                        // Buffering end is reported only if a start was reported, which happens
                        // once the counter passed the limit; the counter then resets so the next
                        // stall has to build up again.
                        if (playBackSetBufferTimes > MAX_SET_BUFFER_TIME) {
                            Log.d(TAG, "lastPlayBackTime != currentTime");
                            mPlayerListener.onVideoBufferEnd(2);
                        }
                        playBackSetBufferTimes = 0;
                    }
                    // Updated only for positive times, so a reset to 0 does not count as movement.
                    lastPlayBackTime = currentTime;
                }
                // Progress is pushed only when the duration is known and the load state is not 2,
                // which avoids dividing by zero.
                if (currentTime >=0 && totalTime > 0
                        && getVideoLoadState() != 2) {
                    mPlayerListener.onVideoUpdateCurrentTime(currentTime);
                    // Percentage of the duration reached. Example: 30000 of 120000 gives 100 *
                    // 0.25 = 25.
                    mPlayerListener.onVideoUpdateProgress((int) (100 * ((double)currentTime / totalTime)));
                }
            }
            // Rescheduled whatever the state, so polling continues while paused or in live mode.
            mRefreshProgressHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Bridges engine events to the player listener; most callbacks forward only when a listener is
     * set, while a few also update the view.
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
            // The view is resized even with no listener, so the texture keeps the video's aspect.
            if (mPlayerListener != null) {
                mPlayerListener.onVideoSizeChanged(width, height);
            }
            mPlayerView.setVideoSize(width, height);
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
            // Seek bars start disabled in setUpPlayer and become usable only once the engine is
            // prepared.
            mPlayerView.getSeekBar().setEnabled(true);
            mPlayerView.getSimpleSeekBar().setEnabled(true);
            mPlayerView.setVideoSize(engine.getVideoWidth(), engine.getVideoHeight());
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

        @Override
        public void onCompletion(TTVideoEngine engine) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoCompletion();
            }
            // Resets the shown progress and time to zero when playback completes.
            mPlayerListener.onVideoUpdateProgress(0);
            mPlayerListener.onVideoUpdateCurrentTime(0);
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
        public void onBufferStart(int reason, int afterFirstFrame, int action) {
            if (mPlayerListener != null) {
                mPlayerListener.onVideoBufferStart(reason, afterFirstFrame, action);
            }
        }

        @Override
        public void onSARChanged(int num, int den) {

        }

        /**
         * ABR预测码率回调
         */
        @Override
        public void onABRPredictBitrate(int trackType, int bitrateBps) {

        }

        /**
         * 视频码率变化回调
         */
        @Override
        public void onVideoStreamBitrateChanged(Resolution res, int avgBitrateK) {

        }
        @Override
        public void onVideoURLRouteFailed(Error error, String url) {

        }
    };

    /**
     * Order matters: the binding and models come first because the listener and layout variables
     * depend on them, and the context is stored before LiveListener and setUpPlayer use it.
     */
    public FusionPlayer(Context context, PlayerView view) {
        // Binds the already inflated PlayerView to its generated binding rather than inflating a
        // new layout.
        mBinding = DataBindingUtil.bind(view);
        mBinding.innerPlayerView.setVisibility(View.VISIBLE);
        mPlayerView = view;
        mPlayerModel = new FusionPlayerModel(this);
        mPlayerListener = new FusionPlayerListener(this, mPlayerModel);
        mBinding.setPlayerModel(mPlayerModel);
        mSpeedModel = new SettingSpeedModel(this);
        mBinding.setSpeedModel(mSpeedModel);
        SettingResolutionModel resolutionModel = new SettingResolutionModel(this);
        mBinding.setResolutionModel(resolutionModel);
        mBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        // Starts the progress loop right away; it is harmless before any engine exists because
        // getVideoState then returns -1.
        mRefreshProgressHandler.postDelayed(mRefreshProgressRunnable, 1000);
        mContext = context;
        // One live listener is kept for the player's life and handed to each live player built
        // later.
        mLiveListener = new LiveListener(mContext, mPlayerListener);
        setUpPlayer();
        Auther.preapre(mContext);
    }

    /**
     * Styles the layout from CustomSettings and wires the texture view so a surface that becomes
     * available is handed to whichever back end the current mode selects.
     */
    private void setUpPlayer() {
        ImageView loadingView = mBinding.loadingProgressBar;
        Drawable loadingDrawable = CustomSettings.Holder.mSettings.getLoadingDrawable();
        if (loadingDrawable != null) {
            loadingView.setImageDrawable(loadingDrawable);
        }
        // An infinite linear rotation gives a steady spinner for the loading image.
        Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.tvu_loading_repeat);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        loadingView.startAnimation(rotate);

        RoundTextView retryView = mBinding.tvuNetworkChange.networkChangeBtn;
        int retryBtnBgColor = CustomSettings.Holder.mSettings.getRetryBtnBackgroundColor();
        float retryBtnRadius = CustomSettings.Holder.mSettings.getLandscapeRetryBtnCornerRadius();
        // A colour of 0 means none was configured, so the layout's default background stays.
        if (retryBtnBgColor != 0) {
            retryView.setBackGroundColor(retryBtnBgColor);
        }
        retryView.setRadius(retryBtnRadius);

        // The cast needs the bottom bar background to be a GradientDrawable; its corners then
        // match the player corner radius.
        GradientDrawable bottomBarBg = (GradientDrawable) mBinding.bottomBar.getRoot().getBackground();
        bottomBarBg.setCornerRadius(CustomSettings.Holder.mSettings.getPlayerCorner());

        // Seek bars stay disabled until onPrepared turns them on, so no seek reaches an engine
        // that is not ready.
        mBinding.bottomBar.progressBar.setEnabled(false);
        mBinding.simpleBottomBar.simpleProgressBar.setEnabled(false);

        // Clipping to a rounded outline gives the video surface the same corner radius as the
        // bottom bar.
        TextureView textureView = mPlayerView.getTextureView();
        textureView.setOutlineProvider(new CornerViewOutlineProvider(CustomSettings.Holder.mSettings.getPlayerCorner()));
        textureView.setClipToOutline(true);
        // Covers a surface that appears after playback is set up; setVideo and setLiveUrls cover
        // one that already exists.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Log.d(TAG, "onSurfaceTextureAvailable");
                if (mIsVideo) {
                    if (mTTVideoEngine != null) {
                        mTTVideoEngine.setSurface(new Surface(surface));
                    }
                } else {
                    if (mLivePlayer != null) {
                        mLivePlayer.setSurface(new Surface(surface));
                    }
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Log.d(TAG, "onSurfaceTextureSizeChanged");
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                Log.d(TAG, "onSurfaceTextureDestroyed");
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Switches this player into on-demand video mode. An empty vid stops everything and shows the
     * cover. The info string must be JSON carrying "PlayAuthToken"; a missing token or bad JSON
     * stops playback. The video engine is created if it does not exist yet.
     */
    public void setVideo(String vid, String info) {
        // The mode switches to video before the vid check, so an empty vid still leaves the player
        // in video mode.
        mIsVideo = true;
        mIsLive = false;
        if (TextUtils.isEmpty(vid)) {
            stopPlaying();
            mPlayerModel.setCoverImageShow(true);
            return;
        }

        // A null or malformed info string lands in the catch and stops playback.
        try {
            JSONObject jsonObject = new JSONObject(info);
            String playAuthToken = jsonObject.optString("PlayAuthToken");
            Log.d(TAG, "Vid " + vid);
            Log.d(TAG, "PlayAuthToken " + (TextUtils.isEmpty(playAuthToken) ? "empty" : "present"));
            if (TextUtils.isEmpty(playAuthToken)) {
                stopPlaying();
                return;
            }
            // The engine may have been released by stopPlaying, so it is rebuilt before the vid
            // and token are applied.
            if (mTTVideoEngine == null) {
                setUpVideoPlayer();
            }
            mTTVideoEngine.setVideoID(vid);
            Auther.setPlayAuthToken(mTTVideoEngine, playAuthToken);
            TextureView textureView = mPlayerView.getTextureView();
            // If the surface already exists the listener will not fire again, so it is bound here;
            // otherwise onSurfaceTextureAvailable binds it later.
            if (textureView.isAvailable()) {
                mTTVideoEngine.setSurface(new Surface(textureView.getSurfaceTexture()));
            }
            textureView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            stopPlaying();
        }
    }

    /**
     * Returns the labels in insertion order, "auto" first; null in video mode.
     */
    public String[] getLiveResolutions() {
        if (!mIsVideo) {
            Set<String> sets = mResolutionsMap.keySet();
            return sets.toArray(new String[sets.size()]);
        }
        return null;
    }

    /**
     * Schedules the delayed loading indicator before starting, and builds the back end for the
     * current mode if there is none, so play works after stopPlaying.
     */
    public void play() {
        Log.d(TAG, "play()");
        if (mPlayerListener != null) {
            // pause and stopPlaying remove this delayed loading again.
            mPlayerListener.postDelayLoading();
        }
        if (mIsVideo) {
            if (mTTVideoEngine == null) {
                setUpVideoPlayer();
            }
            mTTVideoEngine.play();
        } else {
            if (mLivePlayer == null) {
                setUpLivePlayer();
            }
            mLivePlayer.play();
        }
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.PLAY_OR_PAUSE, true));
        }
    }

    /**
     * Live playback cannot pause, so it is stopped; resuming goes through play again.
     */
    public void pause() {
        Log.d(TAG, "pause()");
        if (mIsVideo) {
            if (mTTVideoEngine != null) {
                mTTVideoEngine.pause();
            }
        } else {
            if (mLivePlayer != null) {
                // The live player is stopped but kept, so a later play restarts on the same
                // instance.
                mLivePlayer.stop();
            }
        }
        if (mPlayerListener != null) {
            mPlayerListener.removeDelayLoading();
        }
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.PLAY_OR_PAUSE, false));
        }
    }

    /**
     * Stops and releases both back ends whatever the mode, clears them, hides the video surface
     * and disables the main seek bar.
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
        // mPlayerView is final and set in the constructor, so this branch runs on each call.
        if (mPlayerView != null) {
            mPlayerListener.removeDelayLoading();
            mPlayerView.getTextureView().setVisibility(View.GONE);
            mPlayerView.getSeekBar().setEnabled(false);
        }
    }

    /**
     * Halts both back ends whichever mode is active, without releasing them or posting an event.
     */
    public void pausePlaying() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
        }
        if (mTTVideoEngine != null) {
            mTTVideoEngine.pause();
        }
    }

    /**
     * Final teardown: detaches the media loader's log service, releases both back ends and stops
     * the polling loop, which would otherwise repost itself for ever.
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
     * Reapplies the URLs of the current live resolution and starts playing again.
     */
    public void refreshLive() {
        Log.d(TAG, "refreshLive()");
        if (!mIsVideo) {
            mLivePlayer.setPlayURLs(mResolutionsMap.get(mCurLiveResolution));
            mLivePlayer.play();
        }
    }

    /**
     * Video counts as playing when the engine state is 1; live asks the live player.
     */
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (mIsVideo) {
            isPlaying = mTTVideoEngine != null && 1 == mTTVideoEngine.getPlaybackState();
        } else {
            isPlaying = mLivePlayer != null && mLivePlayer.isPlaying();
        }
        return isPlaying;
    }

    /**
     * Reads the video engine whatever the mode; -1 means no engine exists.
     */
    public int getCurrentPlaybackTime() {
        if (mTTVideoEngine != null) {
            return mTTVideoEngine.getCurrentPlaybackTime();
        }
        return -1;
    }

    /**
     * Live streams have no duration, so 0 is returned in live mode.
     */
    public int getDuration() {
        if (mIsVideo) {
            return mTTVideoEngine.getDuration();
        }
        return 0;
    }

    /**
     * -1 when no engine exists, a value the polling loop never treats as playing.
     */
    public int getVideoState() {
        if (mTTVideoEngine != null) {
            return mTTVideoEngine.getPlaybackState();
        }
        return -1;
    }

    /**
     * Reads the load state straight from the video engine, which must exist.
     */
    public int getVideoLoadState() {
        return mTTVideoEngine.getLoadState();
    }

    /**
     * Applies only to on-demand video; with no engine the seek and its listener are dropped.
     */
    public void seekTo(int time, SeekCompletionListener listener) {
        Log.d(TAG, "seekTo " + time);
        if (mTTVideoEngine != null) {
            mTTVideoEngine.seekTo(time, listener);
        }
    }

    /**
     * Set by the seek bar's touch handling so the polling loop leaves progress alone during a
     * drag.
     */
    private boolean mIsSeekBarTouched;

    public void setIsSeekBarTouched(boolean value) {
        mIsSeekBarTouched = value;
    }

    public boolean getIsSeekBarTouched() {
        return mIsSeekBarTouched;
    }

    /**
     * A fresh PlaybackParams carries only the speed; mVideoParam, applied when the engine is
     * built, keeps its own values.
     */
    public void setVideoSpeed(float speed) {
        if (mTTVideoEngine != null) {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(speed);
            mTTVideoEngine.setPlaybackParams(params);
        }
    }

    /**
     * Matches the label against the string form of each supported resolution and applies the first
     * match; an unknown label logs an error and changes nothing.
     */
    public void setVideoResolution(String resolutionStr) {
        if (mIsVideo) {
            Resolution[] resolutions = mTTVideoEngine.supportedResolutionTypes();
            for (Resolution r : resolutions) {
                if (r.toString().equals(resolutionStr)) {
                    mTTVideoEngine.configResolution(r);
                    Log.d(TAG, "setVideoResolution " + resolutionStr);
                    return;
                }
            }
            Log.e(TAG, "setVideoResolution failed");
        }
    }

    /**
     * Lists labels in the engine's order, in the same string form setVideoResolution matches
     * against; null when not in video mode or with no engine.
     */
    public String[] getVideoResolutions() {
        if (mIsVideo && mTTVideoEngine!=null) {
            List<String> rs = new ArrayList<>();
            Resolution[] resolutions = mTTVideoEngine.supportedResolutionTypes();
            for (Resolution r : resolutions) {
                rs.add(r.toString());
            }
            return rs.toArray(new String[0]);
        }
        return null;
    }

    public String getCurVideoResolution() {
        if (mIsVideo && mTTVideoEngine != null) {
            Resolution resolution = mTTVideoEngine.getCurrentResolution();
            return resolution.toString();
        }
        return null;
    }

    /**
     * This and the next two methods dispatch on the mode so callers can treat video and live
     * resolutions alike.
     */
    public String getCurrentResolution() {
        if (mIsVideo) {
            return getCurVideoResolution();
        }
        return getCurLiveResolution();
    }

    public String[] getResolutions() {
        if (mIsVideo) {
            return getVideoResolutions();
        }
        return getLiveResolutions();
    }

    public void setResolution(String resolution) {
        if (mIsVideo) {
            setVideoResolution(resolution);
        } else {
            setCurLiveResolution(resolution);
        }
    }

    /**
     * Every status other than LIVE counts as video.
     */
    public void onStatusChange(FusionPlayerModel.PlayStatus status) {
        mIsVideo = status != FusionPlayerModel.PlayStatus.LIVE;
    }

    /**
     * Builds and configures a new video engine; callers check for null first, because calling this
     * again replaces the engine without releasing it.
     */
    public void setUpVideoPlayer() {
        Log.d(TAG, "setUpVideoPlayer");
        TTVideoEngineLog.turnOn(1, 1);
        MDLUtil.initMDL(mContext);
        // The media loader is initialised before the engine is created.
        mTTVideoEngine = new TTVideoEngine(mContext, 0);
        mTTVideoEngine.setIntOption(3, 1);
        mTTVideoEngine.setIntOption(160, 1);
        mTTVideoEngine.setIntOption(21, 1);
        mTTVideoEngine.setVideoEngineSimpleCallback(mVideoSimpleCallback);
        mTTVideoEngine.setPlaybackParams(mVideoParam);
        // Looping is on by default; setLooping can change it later.
        mTTVideoEngine.setLooping(true);
    }

    /**
     * Builds a live player that reports to the shared live listener and applies the layout mode
     * from CustomSettings.
     */
    public void setUpLivePlayer() {
        Log.d(TAG, "setUpLivePlayer");
        mLivePlayer = LivePlayerBuilder.newBuilder(mContext.getApplicationContext())
                .setRetryTimeout(3)
                .setProjectKey("Xigua-Android")
                .setNetworkClient(new ByteLiveHttpClient())
                .setForceHttpDns(false)
                .setForceTTNetHttpDns(false)
                .setPlayerType(1)
                .setListener(mLiveListener)
                .build();
        mLivePlayer.setIntOption(4,
                CustomSettings.Holder.mSettings.getPlayerLayoutMode());
    }

    /**
     * Turns one stream's URL objects into three LiveURL entries in fixed order: FLV at index 0,
     * HLS at 1 and RTMP at 2, each carrying the same size string.
     */
    private LiveURL[] toLiveUrls(JSONObject urls, JSONObject backups, String size) {
        LiveURL[] liveURLS = new LiveURL[3];
        String kFlvUrl = "FlvUrl";
        String kHlsUrl = "HlsUrl";
        String kRtmpUrl = "RtmpUrl";
        String bFlvUrl = null;
        String bHlsUrl = null;
        String bRtmpUrl = null;
        // With no backup object every backup URL stays null.
        if (backups != null) {
            bFlvUrl = "http:" + backups.optString(kFlvUrl);
            bHlsUrl = "http:" + backups.optString(kHlsUrl);
            bRtmpUrl = "http:" + backups.optString(kRtmpUrl);
        }
        // Each primary value gets the prefix "http:" before it is used.
        String url = "http:" + urls.optString(kFlvUrl);
        liveURLS[0] = new LiveURL(url, bFlvUrl, size);
        url = "http:" + urls.optString(kHlsUrl);
        liveURLS[1] = new LiveURL(url, bHlsUrl, size);
        url = "http:" + urls.optString(kRtmpUrl);
        liveURLS[2] = new LiveURL(url, bRtmpUrl, size);
        return liveURLS;
    }

    public String getCurLiveResolution() {
        return mCurLiveResolution;
    }

    /**
     * A key with no entry or an empty array is ignored, leaving the current resolution and URLs as
     * they were.
     */
    public void setCurLiveResolution(String curLiveResolution) {
        LiveURL[] liveURLS = mResolutionsMap.get(curLiveResolution);
        if (liveURLS != null && liveURLS.length > 0) {
            mCurLiveResolution = curLiveResolution;
            mLivePlayer.setPlayURLs(liveURLS);
            Log.d(TAG, "setCurLiveResolution " + mCurLiveResolution);
        }
    }

    /**
     * Builds the resolution map from the stream list and switches the player into live mode on the
     * first entry. The live player must already exist, since its URLs are set directly.
     */
    public void setLiveUrls(JSONArray streams, List<String> sizeArrays) {
        Log.d(TAG, "setLiveUrls");
        SettingResolutionModel resolutionModel = getSettingResolutionModel();
        // The resolution picker is shown only when there is more than one size.
        resolutionModel.setResolutionVisibility(sizeArrays.size() <= 1 ? false: true);
        mResolutionsMap = new LinkedHashMap<>();
        // Streams are first indexed by their "Size" field; a later stream with the same size
        // replaces an earlier one.
        HashMap<String,LiveURL[]> tmpResolutionMap = new HashMap<>();
        for (int i = 0; i < streams.length(); i++) {
            JSONObject streamJson = streams.optJSONObject(i);
            String size = streamJson.optString("Size");
            LiveURL[] liveURLS = resolveURL(streamJson);
            tmpResolutionMap.put(size, liveURLS);
        }

        // the first size is offered as "auto"
        mResolutionsMap.put("auto", tmpResolutionMap.get(sizeArrays.get(0)));

        // Example: sizes ["1080p", "720p"] give the keys "auto" (the 1080p URLs) and "720p";
        // "1080p" is not offered under its own name.
        for (int i = 1; i < sizeArrays.size(); i++) {
            mResolutionsMap.put(sizeArrays.get(i), tmpResolutionMap.get(sizeArrays.get(i)));
        }
        mIsVideo = false;
        mIsLive = true;
        // Because the map keeps insertion order, this entry is "auto", which becomes the playing
        // resolution.
        Map.Entry<String, LiveURL[]> entry = mResolutionsMap.entrySet().iterator().next();
        mLivePlayer.setPlayURLs(entry.getValue());
        mCurLiveResolution = entry.getKey();
        // As in setVideo, an existing surface is bound now because the availability callback will
        // not fire again.
        TextureView textureView = mPlayerView.getTextureView();
        if (textureView.isAvailable()) {
            mLivePlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
        textureView.setVisibility(View.VISIBLE);
        mPlayerView.reset();
    }

    private void parseResolution(HashMap<String, LiveURL[]> h, String res) {

    }

    /**
     * Removes "Url" and "BackupUrl" from the stream object, so the remaining fields, serialized,
     * become the size string of each LiveURL; the caller's JSON object is changed.
     */
    private LiveURL[] resolveURL(JSONObject streamJson) {
        JSONObject defaultUrls = streamJson.optJSONObject("Url");
        JSONObject backupUrls = streamJson.optJSONObject("BackupUrl");
        streamJson.remove("Url");
        streamJson.remove("BackupUrl");
        return toLiveUrls(defaultUrls, backupUrls, streamJson.toString());
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public SettingSpeedModel getSettingSpeedModel() {
        return mBinding.getSpeedModel();
    }

    public SettingResolutionModel getSettingResolutionModel() {
        return mBinding.getResolutionModel();
    }

    public void setLanguageModel(LanguageModel model) {
        mBinding.setLanguageModel(model);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int index, Properties properties) {
        mPlayerModel.onLanguageChanged(language, index, properties);
    }

    public int getCurrentOrientation() {
        if (null != mContext) {
            return mContext.getResources().getConfiguration().orientation;
        }
        return -1;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public void setLooping(boolean looping) {
        if (mTTVideoEngine != null) {
            mTTVideoEngine.setLooping(looping);
        }
    }

    /**
     * Passes the same bus to the model, listener and speed model so they all post to one bus; play
     * and pause post PLAY_OR_PAUSE with true or false.
     */
    public void setEventBus(EventBus bus) {
        mEventBus = bus;
        mPlayerModel.setEventBus(bus);
        mPlayerListener.setEventBus(bus);
        mSpeedModel.setEventBus(bus);
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public Context getContext() {
        return mContext;
    }

    public void setActivityId(long activityId) {
        this.mActivityId = activityId;
        mPlayerListener.setActivityId(activityId);
    }

    public FusionPlayerListener getPlayerListener() {
        return mPlayerListener;
    }

    public ILivePlayer getLivePlayer() {
        return mLivePlayer;
    }

    /**
     * Moves live output onto another TextureView, such as a floating view, binding now if its
     * surface exists or when it becomes available.
     */
    public void setVideoSurface(final TextureView textureView, final FloatView.TextureUpdateListener textureUpdateListener) {
        // The live player is captured at call time, so a player built later is not bound by this
        // listener.
        final ILivePlayer livePlayer = mLivePlayer;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                if (livePlayer != null) {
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
                if (textureUpdateListener != null) {
                    textureUpdateListener.onSurfaceTextureUpdated();
                }
                // The listener removes itself after the first frame, so the update callback fires
                // once.
                textureView.setSurfaceTextureListener(null);
            }
        });

        // Clearing the surface holder before setting the new surface keeps the player from holding
        // two output targets.
        if (textureView.isAvailable() && livePlayer != null) {
            livePlayer.setSurfaceHolder(null);
            livePlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }
}
