/*
 * Keeps the observable screen state for a portrait live-room player and drives a PortraitPlayer
 * from the room data the server sends. setPlayerData reads the "Basic" JSON and maps its Status
 * onto LiveRoomStatus. When the status changes, it resets the playback state and then hands off to
 * initLiveRoomStatus, which sets up a live stream, a replay video, a preview video or the ended
 * screen. Replay and preview videos go through setVid, which fetches a play token asynchronously
 * and then lets videoAutoPlay decide whether to start playing. Most setters report changes to data
 * binding through BR ids, and a Handler hides the control bar after HIDE_INTERVAL milliseconds.
 */
package com.bytedance.live.sdk.player.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.PortraitPlayer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.util.ImageDownLoader;
import com.bytedance.live.sdk.util.UIUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a language listener, so onLanguageChanged can swap the built-in UI texts and pick
 * the matching variant of the preview prompt.
 */
public class PortraitPlayerModel extends BaseObservable implements LanguageManager.LanguageManagerListener {
    private final String TAG = PortraitPlayerModel.class.getSimpleName();
    /**
     * Delay in milliseconds passed to postDelayed in delayHideControlBar before the control bar is
     * hidden.
     */
    public static final int HIDE_INTERVAL = 3000;
    private final PortraitPlayer mPlayer;
    /**
     * 直播间状态
     */
    @Bindable
    private LiveRoomStatus mLiveRoomStatus;
    /**
     * 封面图Url
     */
    @Bindable
    private String mCoverImageUrl = "";
    /**
     * 移动端背景图
     */
    @Bindable
    private String mMobileBackImage = "";
    /**
     * 是否显示移动端背景图
     */
    @Bindable
    private boolean mMobileBackImageEnable;
    /**
     * 视频id
     */
    @Bindable
    private String mVid;
    /**
     * 回看端的播放标志
     */
    private boolean isPlayBackPlayed;
    /**
     * 人数统计
     */
    @Bindable
    private boolean mPeopleCountEnable;
    /**
     * 视频播放状态
     */
    @Bindable
    private boolean mPlaying;
    /**
     * 预览环节的提示是否显示
     */
    @Bindable
    private boolean mPreviewPromptEnable;
    /**
     * 内置提示信息，多语言 或 直接设定
     */
    @Bindable
    private String mPrompt = "";
    /**
     * Holds the prompt split into per-language variants, indexed by mCurLanguageIdx. It stays null
     * until setPrompt is first called, and onLanguageChanged checks for that before re-picking the
     * prompt.
     */
    private String[] mPrompts;
    /**
     * 直播结束后的提示信息
     */
    @Bindable
    private String mEndPrompt = "直播已结束";
    /**
     * 虚拟在线人数
     */
    @Bindable
    private int mVirtualPeopleCount;
    /**
     * 显示封面图
     */
    @Bindable
    private boolean mCoverImageShow;
    /**
     * 当前播放时间
     */
    @Bindable
    private String mCurrentTime = "";
    /**
     * 视频总时长
     */
    @Bindable
    private String mDuration = "";
    /**
     * 网络错误
     */
    @Bindable
    private boolean mNetworkError;
    /**
     * 控制条是否显示
     */
    @Bindable
    public boolean mControlBarVisible;
    /**
     * 播放结束
     */
    @Bindable
    private boolean mVideoEnd;
    /**
     * 设置播放页的背景颜色
     */
    @Bindable
    private int mBackgroundColor;
    /**
     * 播放进度
     */
    @Bindable
    private int mProgress;
    /**
     * 是否正在缓冲
     */
    @Bindable
    private boolean mBuffering;
    /**
     * Becomes true at the end of setPlayerData. Until then isControlBarVisible reports false
     * whatever mControlBarVisible holds.
     */
    private boolean mPlayerInit;
    @Bindable
    private SeekBar.OnSeekBarChangeListener mSeekBarListener;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this model.
     */
    public final Handler mHandler = new Handler();
    @Bindable
    private String mNonWIFIToastText = "当前处于非Wi-Fi网络，播放将消耗流量";
    @Bindable
    private String mNetErrorTipText = "当前网络不可用，请检查网络连接后重试";
    @Bindable
    private String mNetErrorBtnText = "刷新重试";
    @Bindable
    private String mRePlayText = "重播";
    /**
     * Built lazily on the first cover load and reused for every later load.
     */
    private Picasso mPicasso;

    /**
     * Set when the token request fails, so that a later setVid with the same vid asks for a token
     * again instead of returning early.
     */
    private boolean retryReqPlayAuthToken;
    /**
     * Forces setCoverImageUrl to reload even an unchanged URL, so that onBitmapLoaded runs the
     * view-size adjustment again. The FORE_SHOW branch (empty preview URL) and the END branch set
     * it.
     */
    private boolean needAdjustCoverPos;
    /**
     * Stays true while a preview has no video URL. During that time videoAutoPlay neither plays
     * nor shows the control bar, and when a URL later appears the video player is set up again.
     */
    private boolean isForceShowUrlEmpty;

    public static boolean hasShowNonWiFi;

    @Bindable
    private int mCurLanguageIdx;
    @Bindable
    private LanguageManager.LANGUAGE mLanguage;

    /**
     * The constructor installs a seek bar listener that turns a percentage position into a
     * playback time.
     */
    public PortraitPlayerModel(PortraitPlayer player) {
        mPlayer = player;
        setSeekBarListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the label, and progress is a 0–100 percentage of
                // the duration in milliseconds. Example: duration 200000 and progress 25 give cur
                // 50000 ms, which is shown as "00:50".
                if (fromUser) {
                    setProgress(progress);
                    int cur = (int) (mPlayer.getDuration() * (progress / 100.0f));
                    setCurrentTime(DateUtils.formatElapsedTime(cur / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is held, the pending auto-hide is cancelled so the bar does not
                // vanish under the finger.
                mPlayer.setIsSeekBarTouched(true);
                cancelHideControlBar();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPlayer.setIsSeekBarTouched(false);
                // On release, the player seeks to the same percentage of the duration. The time
                // label is then refreshed from the real playback position in the seek callback,
                // and the hide timer is armed again.
                double progress = seekBar.getProgress();
                double target = mPlayer.getDuration() * progress / 100;
                mPlayer.seekTo((int) target,
                        success -> setCurrentTime(getCurrentTimeReadbale()));
                delayHideControlBar();
            }
        });
    }

    public LiveRoomStatus getLiveRoomStatus() {
        return mLiveRoomStatus;
    }

    /**
     * Returns whether the status changed. Only a change notifies the player and binding, and the
     * argument must not be null because equals is called on it.
     */
    public boolean setLiveRoomStatus(LiveRoomStatus liveRoomStatus) {
        boolean changed = !liveRoomStatus.equals(mLiveRoomStatus);
        if (changed) {
            mLiveRoomStatus = liveRoomStatus;
            mPlayer.onStatusChange(liveRoomStatus);
            notifyPropertyChanged(BR.liveRoomStatus);
        }
        return changed;
    }

    public String getCoverImageUrl() {
        return mCoverImageUrl;
    }

    public void setCoverImageUrl(String url) {
        // Because && binds tighter than ||, the image reloads either when a non-null URL differs
        // from the stored one, or whenever needAdjustCoverPos is set.
        if (!mCoverImageUrl.equals(url) && url != null || needAdjustCoverPos) {
            needAdjustCoverPos = false;
            mCoverImageUrl = url;
            if (url.startsWith("http://")) {
                url = "https://" + url.substring(7);
            } else if (!url.startsWith("https://")) {
                url = "https://" + url;
            }
            try {
                if (null == mPicasso) {
                    // The one Picasso instance downloads through ImageDownLoader over the
                    // ServiceApi client, and its listener prints each load exception.
                    mPicasso = new Picasso.Builder(mPlayer.getContext()).listener((picasso, uri, exception) -> {
                        exception.printStackTrace();
                    }).downloader(new ImageDownLoader(
                            ServiceApi.builder.build())).build();
                }
                // Loads into mTarget. Keeping that Target in a field keeps it reachable for as
                // long as the model lives, because Picasso holds targets only weakly.
                mPicasso.load(url).into(mTarget);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isMobileBackImageEnable() {
        return mMobileBackImageEnable;
    }

    public void setMobileBackImageEnable(boolean enable) {
        if (mMobileBackImageEnable != enable) {
            mMobileBackImageEnable = enable;
            notifyPropertyChanged(BR.mobileBackImageEnable);
        }
    }

    public String getMobileBackImage() {
        return mMobileBackImage;
    }

    /**
     * Fires no binding notification. The image goes straight into the view's background image, and
     * this is skipped when the view has none.
     */
    public void setMobileBackImage(String url) {
        if (!url.equals(mMobileBackImage)) {
            mMobileBackImage = url;
            if (mPlayer.mPortraitPlayerView.getBgImage() != null) {
                UIUtil.loadImageTransFrom(mPlayer.mPortraitPlayerView.getBgImage(), url, 30);
            }
        }
    }

    public String getVid() {
        return mVid;
    }

    /**
     * Returns early for the same vid unless a token retry is pending. An empty vid shows the cover
     * and clears the player's video. Any other vid requests a play token.
     */
    public void setVid(String vid) {
        if (vid.equals(mVid) && retryReqPlayAuthToken == false) {
            return;
        }
        retryReqPlayAuthToken = false;
        mVid = vid;
        if (TextUtils.isEmpty(mVid)) {
            setCoverImageShow(true);
            mPlayer.setVideo("", null);
        } else {
            ServiceApi.requestAuthToken(mVid,
                    new ServiceApi.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            Log.d(TAG, "requestAuthToken success");
                            try {
                                // Copies PlayAuthToken from the "Result" object into a
                                // GetPlayInfoToken key before handing the JSON to setVideo.
                                // videoAutoPlay still runs when "Result" is missing.
                                JSONObject result = new JSONObject(data)
                                        .optJSONObject("Result");
                                if (result != null) {
                                    result.put("GetPlayInfoToken",
                                            result.optString("PlayAuthToken"));
                                    mPlayer.setVideo(mVid, result.toString());
                                }
                                videoAutoPlay();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            Log.d(TAG, "requestAuthToken fail");
                            // A failure arms the retry flag and puts up the network-error state,
                            // which also pauses playback.
                            retryReqPlayAuthToken = true;
                            setNetworkError(true);
                        }
                    }
            );
        }
        // Notifies as soon as the request is issued, before the asynchronous token answer arrives.
        notifyPropertyChanged(BR.vid);
    }

    public boolean isPeopleCountEnable() {
        return mPeopleCountEnable;
    }

    public void setPeopleCountEnable(boolean enable) {
        if (mPeopleCountEnable != enable) {
            mPeopleCountEnable = enable;
            notifyPropertyChanged(BR.peopleCountEnable);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setPlaying(boolean playing) {
        if (mPlaying != playing) {
            mPlaying = playing;
            notifyPropertyChanged(BR.playing);
        }
    }

    public boolean isPreviewPromptEnable() {
        return mPreviewPromptEnable;
    }

    public void setPreviewPromptEnable(boolean enable) {
        if (mPreviewPromptEnable != enable) {
            mPreviewPromptEnable = enable;
            notifyPropertyChanged(BR.previewPromptEnable);
        }
    }

    public String getPrompt() {
        return mPrompt;
    }

    public void setPrompt(String prompt) {
        // The split is on a literal '|', escaped because split takes a regex. Example: "A|B" with
        // index 1 gives "B", while index 2 is out of range and falls back to "A".
        mPrompts = prompt.split("\\|");
        String p = mCurLanguageIdx < mPrompts.length ? mPrompts[mCurLanguageIdx] : mPrompts[0];
        if (!p.equals(mPrompt)) {
            mPrompt = p;
            notifyPropertyChanged(BR.prompt);
        }
    }

    public int getVirtualPeopleCount() {
        return mVirtualPeopleCount;
    }

    /**
     * Notifies even when the count is unchanged.
     */
    public void setVirtualPeopleCount(int count) {
        mVirtualPeopleCount = count;
        notifyPropertyChanged(BR.virtualPeopleCount);
    }

    public boolean isCoverImageShow() {
        return mCoverImageShow;
    }

    public void setCoverImageShow(boolean show) {
        if (mCoverImageShow != show) {
            mCoverImageShow = show;
            notifyPropertyChanged(BR.coverImageShow);
        }
    }

    public String getCurrentTime() {
        return mCurrentTime;
    }

    public void setCurrentTime(String currentTime) {
        if (!mCurrentTime.equals(currentTime)) {
            mCurrentTime = currentTime;
            notifyPropertyChanged(BR.currentTime);
        }
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration() {
        // Converts the player's duration from milliseconds to seconds before formatting. Example:
        // 3725000 ms becomes 3725 s, shown as "1:02:05".
        String duration = DateUtils.formatElapsedTime(mPlayer.getDuration() / 1000);
        if (!duration.equals(mDuration)) {
            mDuration = duration;
            notifyPropertyChanged(BR.duration);
        }
    }

    public boolean isNetworkError() {
        return mNetworkError;
    }

    /**
     * Entering the error state pauses the player and clears the playing, control bar and buffering
     * states. Clearing the error does not resume playback.
     */
    public void setNetworkError(boolean networkError) {
        if (mNetworkError != networkError) {
            Log.d(TAG, "setNetworkError: " + networkError);
            if (networkError) {
                mPlayer.pause();
                setPlaying(false);
                setControlBarVisible(false);
                setBuffering(false);
            }
            mNetworkError = networkError;
            notifyPropertyChanged(BR.networkError);
        }
    }

    public boolean isControlBarVisible() {
        if (!isPlayerInit()) {
            return false;
        }
        return mControlBarVisible;
    }

    /**
     * Has no equality check, so every call notifies binding.
     */
    public void setControlBarVisible(boolean mControlBarVisible) {
        this.mControlBarVisible = mControlBarVisible;
        notifyPropertyChanged(BR.controlBarVisible);
    }

    public boolean isVideoEnd() {
        return mVideoEnd;
    }

    public void setVideoEnd(boolean videoEnd) {
        if (mVideoEnd != videoEnd) {
            mVideoEnd = videoEnd;
            notifyPropertyChanged(BR.videoEnd);
        }
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        if (mBackgroundColor != color) {
            mBackgroundColor = color;
            notifyPropertyChanged(BR.backgroundColor);
        }
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Holds the 0–100 percentage that the seek bar listener converts into a time.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        notifyPropertyChanged(BR.progress);
    }

    public boolean isBuffering() {
        return mBuffering;
    }

    /**
     * While the floating window is showing, the buffering state is mirrored onto its loading view.
     */
    public void setBuffering(boolean buffering) {
        if (buffering != mBuffering) {
            mBuffering = buffering;
            notifyPropertyChanged(BR.buffering);

            if (FloatManager.sIsFloating) {
                FloatManager.getInstance(null).getLoadingView()
                        .setVisibility(mBuffering ? View.VISIBLE : View.GONE);
            }
        }
    }

    public boolean isPlayerInit() {
        return mPlayerInit;
    }

    /**
     * Unlike most setters, this one and setPlayBackPlayed do not notify binding.
     */
    public void setPlayerInit(boolean playerInit) {
        mPlayerInit = playerInit;
    }

    public boolean isPlayBackPlayed() {
        return isPlayBackPlayed;
    }

    public void setPlayBackPlayed(boolean playBackPlayed) {
        isPlayBackPlayed = playBackPlayed;
    }

    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return mSeekBarListener;
    }

    public void setSeekBarListener(
            SeekBar.OnSeekBarChangeListener listener) {
        if (mSeekBarListener != listener) {
            mSeekBarListener = listener;
            notifyPropertyChanged(BR.seekBarListener);
        }
    }

    public String getNonWIFIToastText() {
        return mNonWIFIToastText;
    }

    public void setNonWIFIToastText(String text) {
        mNonWIFIToastText = text;
        notifyPropertyChanged(BR.nonWIFIToastText);
    }

    public String getNetErrorTipText() {
        return mNetErrorTipText;
    }

    public void setNetErrorTipText(String text) {
        mNetErrorTipText = text;
        notifyPropertyChanged(BR.netErrorTipText);
    }

    public String getNetErrorBtnText() {
        return mNetErrorBtnText;
    }

    public void setNetErrorBtnText(String text) {
        mNetErrorBtnText = text;
        notifyPropertyChanged(BR.netErrorBtnText);
    }

    public String getRePlayText() {
        return mRePlayText;
    }

    public void setRePlayText(String text) {
        mRePlayText = text;
        notifyPropertyChanged(BR.rePlayText);
    }

    public String getEndPrompt() {
        return mEndPrompt;
    }

    public void setEndPrompt(String text) {
        mEndPrompt = text;
        notifyPropertyChanged(BR.endPrompt);
    }

    /**
     * Each value matches the server Status code. setPlayerData picks the constant by position,
     * using Status minus 1.
     */
    public enum LiveRoomStatus {
        //正在直播
        LIVE(1),
        //预告
        FORE_SHOW(2),
        //录播
        PLAYBACK(3),
        //已结束
        END(4);

        public final int value;

        LiveRoomStatus(int value) {
            this.value = value;
        }
    }

    public void setPlayerData(JSONObject json) {
        JSONObject basic = json.optJSONObject("Basic");
        if (basic == null) {
            Log.d(TAG, "setData, Basic is null ");
            return;
        }
        // Maps Status 1–4 to the indexes 0–3 of values(): for example Status 3 gives index 2,
        // which is PLAYBACK. A missing Status reads as 0, which becomes -1 and is rejected.
        int statusValue = basic.optInt("Status") - 1;
        if (statusValue < 0 || statusValue > 3) {
            Log.d(TAG, "setData, Status abnormal");
            return;
        }
        // Once a status change has closed the floating window, all further data is ignored while
        // this flag stays set.
        if (mFloatStatusChange) {
            return;
        }
        boolean change = setLiveRoomStatus(LiveRoomStatus.values()[statusValue]);
        if (change) {
            // Clearing mVid keeps the next setVid from being skipped by its same-vid check.
            mVid = "";
            // While floating, any status other than LIVE closes the float window and stops
            // playback. END also runs its setup at once. The method then returns, skipping the
            // common field updates below.
            if (FloatManager.sIsFloating && mLiveRoomStatus != LiveRoomStatus.LIVE) {
                FloatManager.sIsFloatViewClose = true;
                mFloatStatusChange = true;
                mFloatStatusEverChange = true;
                FloatManager.getInstance(mPlayer.getContext()).stopFloatWindow(true);
                mPlayer.stopPlaying();

                if (mLiveRoomStatus == LiveRoomStatus.END) {
                    initLiveRoomStatus(true, json);
                }
                return;
            }

            // An ordinary status change stops playback and resets the screen flags. Preview and
            // replay also show the cover and reset the position to "00:00".
            mPlayer.stopPlaying();
            setPlaying(false);
            setNetworkError(false);
            setVideoEnd(false);
            setControlBarVisible(false);
            if (mLiveRoomStatus == LiveRoomStatus.FORE_SHOW
                    || mLiveRoomStatus == LiveRoomStatus.PLAYBACK) {
                setCoverImageShow(true);
                setProgress(0);
                setCurrentTime(DateUtils.formatElapsedTime(0L));
            }
        }
        // These fields are refreshed on every call, whether or not the status changed.
        setPeopleCountEnable(parseBoolean(basic.optInt("IsPeopleCountEnable")));
        setVirtualPeopleCount(json.optInt("VirtualPeopleCount"));
        // Falls back to opaque black when no colour is sent.
        setBackgroundColor(parseColor(basic.optString("BackgroundColor"), 0xFF000000));
        setMobileBackImageEnable(parseBoolean(basic.optInt("IsMobileBackImageEnable")));
        setMobileBackImage(basic.optString("MobileBackImage"));
        // Status-specific setup runs after the shared fields. setPlayerInit comes last, so the
        // control bar can only report visible after that.
        initLiveRoomStatus(change, json);
        setPlayerInit(true);
    }

    private void initLiveRoomStatus(boolean change, JSONObject json) {
        JSONObject basic = json.optJSONObject("Basic");
        switch (mLiveRoomStatus) {
            case LIVE:
                setPlayBackPlayed(false);
                // The live stream is set up only on a change, so repeated LIVE updates do not
                // restart it.
                if (change) {
                    //清理Vid
                    mVid = "";
                    mPlayer.setUpLivePlayer();
                    JSONArray liveStreamInfos = json.optJSONArray("PullStreamUrl");
                    try {
                        // Uses the first PullStreamUrl entry and its "Main" URL list. Without
                        // "Main" the method returns before the cover or playback is touched.
                        JSONObject liveStreamInfo = liveStreamInfos.getJSONObject(0);
                        JSONArray liveStreamUrlArrayList = liveStreamInfo.optJSONArray("Main");
                        if (liveStreamUrlArrayList == null) {
                            return;
                        }
                        String defaultSize = liveStreamInfo.optString("MainDefaultSize");
                        mPlayer.setPortraitLiveUrls(liveStreamUrlArrayList, defaultSize);
                        setCoverImageShow(true);
                        setCoverImageUrl(basic.optString("CoverImageUrl", ""));
                        setPlaying(true);
                        mPlayer.play();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case PLAYBACK:
                // Player setup and the duration run only on a change. Looping, vid and cover are
                // applied on every call, and setVid skips a vid it already has.
                if (change) {
                    mPlayer.setUpVideoPlayer();
                    setDuration();
                }

                mPlayer.setLooping(CustomSettings.Holder.mSettings.isPortraitPlayBackLoop());
                // Only the first replay entry is used.
                JSONArray replays = basic.optJSONArray("Replays");
                JSONObject replay;
                try {
                    if (replays == null) {
                        Log.d(TAG, "setData, Replays is null ");
                        break;
                    }
                    replay = replays.getJSONObject(0);
                } catch (JSONException e) {
                    Log.d(TAG, "setData, replays.getJSONObject(0) error");
                    e.printStackTrace();
                    break;
                }
                setVid(replay.optString("Vid"));
                setCoverImageUrl(replay.optString("CoverImage"));
                break;
            case FORE_SHOW:
                if (change) {
                    mPlayer.setUpVideoPlayer();
                    setDuration();
                }

                // An empty preview URL sets both flags. When a URL arrives after having been
                // empty, the video player is set up again and the progress is reset.
                String url = basic.optString("PreviewVideoUrl", "");
                if (url.isEmpty()) {
                    isForceShowUrlEmpty = true;
                    needAdjustCoverPos  = true;
                } else if (isForceShowUrlEmpty){
                    mPlayer.setUpVideoPlayer();
                    setProgress(0);
                    setCurrentTime(DateUtils.formatElapsedTime(0L));
                    isForceShowUrlEmpty = false;
                }
                mPlayer.setLooping(CustomSettings.Holder.mSettings.isPortraitForceShowLoop());
                //先设置vid 再设置封面url
                setVid(url);
                setPreviewPromptEnable(parseBoolean(basic.optInt("IsPreviewPromptEnable")));
                setPrompt(basic.optString("PreviewPrompt"));
                setCoverImageUrl(basic.optString("CoverImageUrl", ""));
                break;
            case END:
                // Resets on a status change, or once after a floating-window close noted in
                // mFloatStatusEverChange. needAdjustCoverPos makes the cover load below happen
                // even if the URL is unchanged.
                if (change || mFloatStatusEverChange) {
                    mFloatStatusEverChange = false;
                     mVid = "";
                    mPlayer.stopPlaying();
                    needAdjustCoverPos = true;
                    mPlayer.setIsEnd(true);
                    setBuffering(false);
                    setCoverImageShow(true);
                }
                setCoverImageUrl(basic.optString("CoverImageUrl", ""));
                break;
            default:
                break;
        }
    }

    /**
     * Only 1 counts as true, and any other value, including a missing 0, counts as false.
     */
    private boolean parseBoolean(int i) {
        return i == 1;
    }

    private int parseColor(String color, int defaultColor) {
        // An empty color value falls back to the default
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        // Color.parseColor gives an ARGB int, and subtracting 0x01000000 lowers the alpha byte by
        // one. Example: "#FF0000" gives 0xFFFF0000, which becomes 0xFEFF0000.
        return Color.parseColor(color) - 0x01000000;
    }


    ///////////////
    //  timer
    ///////////////
    public void delayHideControlBar() {
        // Removing the pending runnable first means repeated calls restart the delay instead of
        // stacking up. A hide is only scheduled while playing or while the cover shows.
        mHandler.removeCallbacks(mHideControlBarRunnable);
        if (!isPlaying() && !isCoverImageShow()) {
            return;
        }

        mHandler.postDelayed(mHideControlBarRunnable, HIDE_INTERVAL);
    }

    /**
     * Held as a single final instance so that removeCallbacks can find and cancel it.
     */
    public final Runnable mHideControlBarRunnable = () -> setControlBarVisible(false);
    public void displayAndDelayHideControlBar() {
        setControlBarVisible(true);
        delayHideControlBar();
    }

    // cancel the pending hide of the control bar
    public void cancelHideControlBar(){
        mHandler.removeCallbacks(mHideControlBarRunnable);
    }



    ///////////////
    //  image
    ///////////////
    private final Target mTarget = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The bitmap always goes into the cover view, but the view is resized only while the
            // cover is shown. Example: a 720x1280 image has width less than height, so the
            // vertical layout is used.
            mPlayer.mPortraitPlayerView.getCoverImage().setImageBitmap(bitmap);

            if (isCoverImageShow()) {
                boolean isVertical = bitmap.getWidth() < bitmap.getHeight();
                mPlayer.mPortraitPlayerView.setPlayerViewSize(isVertical);
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            Log.d(TAG, "onBitmapFailed");
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            Log.d(TAG, "onPrepareLoad");
        }
    };

    /**
     * Set when a status change closes the floating window, and checked at the start of
     * setPlayerData.
     */
    public boolean mFloatStatusChange;
    /**
     * Records that a floating close happened, so that the END branch runs its reset once even
     * without a status change.
     */
    private boolean mFloatStatusEverChange;

    public String getCurrentTimeReadbale() {
        // Converts the player's current position from milliseconds to seconds for the label.
        return DateUtils.formatElapsedTime(mPlayer.getCurrentPlaybackTime()/1000);
    }

    public int getCurLanguageIdx() {
        return mCurLanguageIdx;
    }

    public void setCurLanguageIdx(int curLanguageIdx) {
        mCurLanguageIdx = curLanguageIdx;
        notifyPropertyChanged(BR.curLanguageIdx);
    }

    public LanguageManager.LANGUAGE getLanguage() {
        return mLanguage;
    }

    public void setLanguage(LanguageManager.LANGUAGE language) {
        mLanguage = language;
        notifyPropertyChanged(BR.language);
    }

    //判断当前是否有可播放的视频
    public boolean validateVid(){
        // True only for a non-empty vid, meaning a replay or preview video is loaded.
        return getVid() != null && !TextUtils.isEmpty(getVid());
    }

    /**
     * Switches to the ended-video state: the replay flag goes on, and playing, the control bar and
     * buffering are cleared.
     */
    public void showReplayBtn(){
        setVideoEnd(true);
        setPlaying(false);
        setControlBarVisible(false);
        setBuffering(false);
    }

    /**
     * Runs after a successful token request. A preview auto-plays only when the setting allows it
     * and a URL exists. Replays depend only on their setting. In both cases the control bar is
     * shown when the video is not playing.
     */
    private void videoAutoPlay() {
        if (getLiveRoomStatus() == LiveRoomStatus.FORE_SHOW) {
            if (CustomSettings.Holder.mSettings.isPortraitForceShowAutoPlay() && !isForceShowUrlEmpty) {
                setPlaying(true);
                mPlayer.play();
            }
            //不自动播放时，才显示控制条
            if (!isPlaying() && !isForceShowUrlEmpty) {
                setControlBarVisible(true);
            }
        }

        if (getLiveRoomStatus() == LiveRoomStatus.PLAYBACK) {
            if (CustomSettings.Holder.mSettings.isPortraitPlayBackAutoPlay()) {
                setPlaying(true);
                mPlayer.play();
            }
            if (!isPlaying()) {
                setControlBarVisible(true);
            }
        }
    }

    /**
     * Reads each UI text from the given properties by key, then stores the language and its index.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        //设置文字
        setNetErrorBtnText(properties.getProperty("net_error_portrait_btn_text"));
        setNetErrorTipText(properties.getProperty("net_error_text"));
        setNonWIFIToastText(properties.getProperty("non_wifi_toast_text"));
        setRePlayText(properties.getProperty("replay"));
        setEndPrompt(properties.getProperty("live_end_tip"));
        setLanguage(language);
        setCurLanguageIdx(languageIdx);
        // Re-picks the prompt variant for the new index, falling back to the first variant, and
        // notifies even if the text is unchanged.
        if (mPrompts != null) {
            mPrompt = mCurLanguageIdx < mPrompts.length ? mPrompts[mCurLanguageIdx] : mPrompts[0];
            notifyPropertyChanged(BR.prompt);
        }
    }
}
