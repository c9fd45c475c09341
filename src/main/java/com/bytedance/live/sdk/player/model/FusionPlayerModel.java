/*
 * Holds the bindable UI state of a live-room player (status, texts, images, colors, overlays,
 * control bar) and drives a FusionPlayer from room JSON. setData maps the server "Basic" object
 * onto a PlayStatus, copies display fields through change-checking setters, and then
 * initLiveRoomStatus configures the player for preview, live, replay or end. Click handlers and
 * the seek-bar listener toggle playback, control-bar visibility and overlays, and post
 * MessageWrapper events on the optional EventBus. The buffering, network-error, non-WiFi and
 * play-button flags hold each other in check, so their setters are called in a set order. Display
 * texts and the name, prompt and announcement hold several languages separated by '|' and are
 * picked by mCurLanguageIdx.
 */
package com.bytedance.live.sdk.player.model;

import android.content.res.Configuration;
import android.graphics.Color;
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
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.ss.ttvideoengine.SeekCompletionListener;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a LanguageManager listener, so a language switch swaps the fixed texts and re-runs
 * setData on the last room JSON.
 */
public class FusionPlayerModel extends BaseObservable implements
        LanguageManager.LanguageManagerListener {
    private static final String TAG = "FusionPlayerModel";
    /**
     * Delay in milliseconds used both to auto-hide the control bar and to auto-dismiss the
     * non-WiFi toast.
     */
    public static final int HIDE_INTERVAL = 3000;
    private final FusionPlayer mPlayer;
    /**
     * Last room JSON passed to setData; kept so onLanguageChanged can re-apply it without a new
     * request.
     */
    private JSONObject mData;

    /**
     * The value field equals the server "Status" field, and setData picks a constant by ordinal
     * (Status minus one), so the declaration order must stay LIVE, FORE_SHOW, PLAYBACK, END.
     */
    public enum PlayStatus {
        LIVE(1),
        FORE_SHOW(2),
        PLAYBACK(3),
        END(4);

        public final int value;

        PlayStatus(int value) {
            this.value = value;
        }
    }

    @Bindable
    private String mVid;
    @Bindable
    private boolean mPeopleCountEnable;
    @Bindable
    private String mName;
    @Bindable
    private String mCoverImageUrl;
    @Bindable
    private String mMobileBackImage;
    @Bindable
    private boolean mCoverImageShow;
    @Bindable
    private boolean mMobileBackImageEnable;
    @Bindable
    private boolean mHeaderImageEnable;
    @Bindable
    private String mHeaderImageUrl;
    @Bindable
    private String mWatermarkImageUrl;
    @Bindable
    private boolean mIsPlaying;
    /**
     * Set when a status change closes the float window, and cleared once initLiveRoomStatus has
     * rebuilt the video player or run the END reset for that change.
     */
    private boolean mFloatStatusEverChange;
    /**
     * Once true, every later setData call returns before reading the status, so room updates are
     * ignored until this public flag is set back to false.
     */
    public boolean mFloatStatusChange;
    @Bindable
    private boolean mPlayOrPauseVideoBtnShow;
    private boolean mAudioFocusLoss;

    private boolean mStatusChanged;
    public final Handler mHandler = new Handler();
    /**
     * Posted by delayHideControlBar and removed by cancelHideControlBar; this one shared instance
     * is what lets removeCallbacks cancel a pending hide.
     */
    public final Runnable mHideControlBarRunnable = new Runnable() {
        @Override
        public void run() {
            // 隐藏进度条
            setControlBarVisible(false);
        }
    };
    @Bindable
    private boolean mPreviewPromptEnable;
    @Bindable
    private boolean mThumbUpEnable;
    @Bindable
    private int mBackgroundColor;
    @Bindable
    private int mFontColor;
    @Bindable
    private String mColorThemeIndex;
    @Bindable
    private int mVirtualPeopleCount;

    /**
     * Public, but bindings read it through isControlBarVisible, which reports false until setData
     * has finished once.
     */
    @Bindable
    public boolean mControlBarVisible;

    @Bindable
    private String mCurrentTime;
    @Bindable
    private String mDuration;
    @Bindable
    private boolean mFullScreen;
    @Bindable
    private LanguageManager.LANGUAGE mLanguage;
    @Bindable
    private SeekBar.OnSeekBarChangeListener mSeekBarListener;
    @Bindable
    private boolean mNetworkError;
    @Bindable
    private String mAnnouncement;
    @Bindable
    private boolean mAnnouncementEnable;
    @Bindable
    private PlayStatus mStatus;
    @Bindable
    private boolean mVideoEnd;
    private boolean mForeShowComplete;
    @Bindable
    private int mProgress;
    @Bindable
    private boolean mBuffering;
    /**
     * Remembers that the last preview URL was empty, so a later non-empty URL can bring back the
     * paused state and play button.
     */
    private boolean isForceShowUrlEmpty;
    @Bindable
    private boolean mNonWIFI;
    /**
     * Cleared when entering FORE_SHOW or LIVE and set on the first play through playOrPauseVideo.
     */
    private boolean isPlayBackPlayed;
    private EventBus mEventBus;

    /**
     * Default Chinese texts shown until onLanguageChanged replaces them with entries from the
     * language properties.
     */
    @Bindable
    private String mForceShowText = "预告";
    @Bindable
    private String mEndText = "结束";

    @Bindable
    private String mNonWIFIToastText = "当前处于非Wi-Fi网络，播放将消耗流量";
    @Bindable
    private String mNetErrorTipText = "当前网络不可用，请检查网络连接后重试";
    @Bindable
    private String mNetErrorBtnText = "重 试";
    @Bindable
    private String mRePlayText = "重播";
    @Bindable
    private String mReplayTipText = "点击重新播放";
    @Bindable
    private String mEndPrompt = "直播已结束";
    /**
     * Set at the end of a full setData pass; the early returns in setData leave it unchanged.
     */
    private boolean mPlayerInit;

    /**
     * Index into every '|' separated multi-language field; a value beyond a field's entries falls
     * back to entry 0.
     */
    @Bindable
    private int mCurLanguageIdx;
    @Bindable
    private String mPreviewPrompt;
    /**
     * Full split lists kept so onLanguageChanged can re-pick the prompt and name for a new index
     * without re-parsing.
     */
    private String[] mPreviewPrompts;
    private String[] mNames;


    public FusionPlayerModel(final FusionPlayer player) {
        mPlayer = player;
        // The seek bar works on a 0 to 100 percentage scale; only the touch release actually
        // seeks, while dragging just updates the shown time.
        mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made from code are ignored so that progress updates from playback do not
                // loop back into time text.
                if (fromUser) {
                    setProgress(progress);
                    // Example: duration 200000 ms and progress 25 give fraction 0.25, position
                    // 50000 ms, and 50 seconds formatted as "00:50".
                    float fraction = progress / 100.0f;
                    int positionMs = (int) (mPlayer.getDuration() * fraction);
                    setCurrentTime(DateUtils.formatElapsedTime(positionMs / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks the bar as touched on the player and stops any pending auto-hide so the
                // bar stays up while dragging.
                mPlayer.setIsSeekBarTouched(true);
                cancelHideControlBar();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPlayer.setIsSeekBarTouched(false);
                int progress = seekBar.getProgress();
                // Same percentage mapping as above, computed in double so large durations do not
                // overflow int before scaling.
                double time = ((double) mPlayer.getDuration()) * progress / 100;
                mPlayer.seekTo((int) time, new SeekCompletionListener() {
                    @Override
                    public void onCompletion(boolean isSuccess) {
                        // The shown time is refreshed from the player's real position after the
                        // seek, not from the requested target.
                        double currentPlaybackTime = mPlayer.getCurrentPlaybackTime() / 1000;
                        String elapsedTime = DateUtils.formatElapsedTime((int) currentPlaybackTime);
                        setCurrentTime(elapsedTime);
                    }
                });
                // Restarts the three-second hide timer after the drag; it only schedules when
                // playing.
                delayHideControlBar();
            }
        };
    }

    public boolean isAudioFocusLoss() {
        return mAudioFocusLoss;
    }

    public void setAudioFocusLoss(boolean audioFocusLoss) {
        mAudioFocusLoss = audioFocusLoss;
    }

    public boolean isPlayerInit() {
        return mPlayerInit;
    }

    public void setPlayerInit(boolean playerInit) {
        mPlayerInit = playerInit;
    }

    public boolean isNonWIFI() {
        return mNonWIFI;
    }

    /**
     * Static, so it is shared by all model instances: once the non-WiFi toast has been shown,
     * later requests to show it are dropped.
     */
    private static boolean mMobileNetHasShow = false;

    public void setNonWIFI(boolean nonWIFI) {
        // When the settings turn the toast off, a request to show it instead forces the flag false
        // and notifies the binding.
        if (!CustomSettings.Holder.mSettings.isShowNonWiFiToast() && nonWIFI) {
            // 将toast隐藏
            this.mNonWIFI = false;
            notifyPropertyChanged(BR.nonWIFI);
            return;
        }

        // Only the first show request passes; hiding calls still go through so the timer below can
        // clear the toast.
        if (mMobileNetHasShow && nonWIFI) {
            return;
        }
        if (nonWIFI) {
            mMobileNetHasShow = true;
        }

        //不是wifi播放也先停止
        if (nonWIFI && isBuffering()) {
            setBuffering(false);
        }
        //显示网络错误的话先取消
        if (isNetworkError() && nonWIFI) {
            setNetworkError(false);
        }

        // Buffering and network error are cleared first when showing, so the toast is not drawn
        // over either overlay.
        this.mNonWIFI = nonWIFI;
        notifyPropertyChanged(BR.nonWIFI);

        if (nonWIFI) {
            if (!mIsPlaying) {
                setPlayOrPauseVideoBtnShow(false);
            }
            // The toast dismisses itself after HIDE_INTERVAL by calling this setter with false,
            // which skips every show-only branch.
            mHandler.postDelayed(() -> {
                setNonWIFI(false);
                // The play button is restored only for paused non-live content, matching the rule
                // in playOrPauseVideo that live never shows it.
                if (!mIsPlaying && mStatus != PlayStatus.LIVE) {
                    setPlayOrPauseVideoBtnShow(true);
                }
            }, HIDE_INTERVAL);
        }
    }

    public boolean isBuffering() {
        return mBuffering;
    }

    /**
     * Turning buffering on is refused while not playing or while a network error is shown; turning
     * it off always passes these checks.
     */
    public void setBuffering(boolean buffering) {
        if (buffering && !mIsPlaying) {
            Log.d(TAG, "can't set buffering when not playing");
            return;
        } else if (buffering && isNetworkError()) {
            Log.d(TAG, "can't set buffering when net error");
            return;
        }

        Log.d(TAG, "buffering = " + buffering);
        if (mBuffering != buffering) {
            mBuffering = buffering;
            notifyPropertyChanged(BR.buffering);
            // While the float window is active its own loading view is kept in step with the flag,
            // since the bound view may not be on screen.
            if (FloatManager.sIsFloating) {
                FloatManager.getInstance(null).getLoadingView().setVisibility(mBuffering ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 通过直播间详情初始化播放模块
     */
    public void setData(JSONObject douLiveRoom) {
        // Stored before any validation so onLanguageChanged can replay even a payload that later
        // fails the checks below.
        mData = douLiveRoom;
        JSONObject basic = douLiveRoom.optJSONObject("Basic");
        if (basic == null) {
            Log.d(TAG, "setData, Basic is null ");
            return;
        }

        // Server Status 1 to 4 becomes index 0 to 3; for example Status 3 gives index 2, which is
        // PLAYBACK. Anything outside that range leaves all state untouched.
        int status = basic.optInt("Status") - 1;
        if (status < 0 || status > 3) {
            Log.d(TAG, "setData, Status abnormal");
            return;
        }

        //设置播放状态
        boolean statusChanged = false;

        // A float-driven status change is pending, so this update is skipped entirely.
        if (mFloatStatusChange) {
            return;
        }
        // setStatus also informs the player and posts STATUS_CHANGED before any field below is
        // refreshed.
        statusChanged = setStatus(PlayStatus.values()[status]);
        if (statusChanged) {
            // When the float window is open and the room leaves LIVE, the window is closed and
            // playback stopped; the flags make the next initLiveRoomStatus rebuild the video
            // player.
            if (FloatManager.sIsFloating && mStatus != PlayStatus.LIVE) {
                FloatManager.sIsFloatViewClose = true;
                mFloatStatusChange = true;
                mFloatStatusEverChange = true;
                FloatManager.getInstance(mPlayer.getContext()).stopFloatWindow(false);
                mPlayer.stopPlaying(); // 停止已有的播放;
                // END is handled right away with statusChanged forced true; for other statuses the
                // rest of setData is skipped on this pass.
                if (mStatus == PlayStatus.END) {
                    initLiveRoomStatus(true, mData);
                }
                return;
            }

            // Clearing mVid directly, without setVid, ensures the next setVid call sees a changed
            // value and requests a new token even for the same id.
            mVid = "";
            mPlayer.stopPlaying(); // 停止已有的播放;
            setIsPlaying(false);
            setNetworkError(false);
            setVideoEnd(false);

            //如果状态是回放或者预告，此时为进入做第一次回放或预告
            if (mStatus == PlayStatus.FORE_SHOW || mStatus == PlayStatus.PLAYBACK) {
                // Entering preview or replay shows the cover and the play button until the user or
                // videoAutoPlay starts playback.
                setCoverImageShow(true);
                setPlayOrPauseVideoBtnShow(true);
                setCurrentTime(DateUtils.formatElapsedTime(mPlayer.getCurrentPlaybackTime() / 1000));
            }
        }

        //设置直播间名称
        setName(basic.optString("Name", ""));

        //设置是否显示在位手机端，默认是0
        setMobileBackImageEnable(parseBoolean(basic.optInt("IsMobileBackImageEnable")));
        // Must follow setMobileBackImageEnable, because setMobileBackImage ignores its input while
        // the flag is off.
        setMobileBackImage(basic.optString("MobileBackImage", ""));
        //设置是否显示观看人数
        setPeopleCountEnable(parseBoolean(basic.optInt("IsPeopleCountEnable")));
        // Set before setHeaderImageUrl for the same reason: the URL setter does nothing while the
        // header image is disabled.
        setHeaderImageEnable(parseBoolean(basic.optInt("IsHeaderImageEnable")));
        //设置手机播头图
        setHeaderImageUrl(basic.optString("HeaderImageUrl", ""));

        // 设置公告信息
        String[] ancNames = basic.optString("Announcement").split("\\|");
        // Example: "Notice|公告" with index 1 picks "公告"; with index 5 it falls back to "Notice". A
        // missing field splits to a single empty entry, which disables the announcement below.
        String ancName;
        if (mCurLanguageIdx < ancNames.length) {
            ancName = ancNames[mCurLanguageIdx];
        } else {
            ancName = ancNames[0];
        }
        // The enable flag goes first because setAnnouncement only stores text while enabled.
        setAnnouncementEnable(basic.optInt("IsAnnouncementEnable") == 1 && !TextUtils.isEmpty(ancName));
        setAnnouncement(ancName);

        //设置直播间水印
        setWatermarkImageUrl(basic.optString("WatermarkImageUrl", ""));
        //设置背景色
        setBackgroundColor(parseColor(basic.optString("BackgroundColor"), Color.BLACK));
        //设置字体色
        setFontColor(parseColor(basic.optString("FontColor"), Color.WHITE));

        setColorThemeIndex(basic.optString("ColorThemeIndex", ""));
        //虚拟人数
        setVirtualPeopleCount(douLiveRoom.optInt("VirtualPeopleCount"));
        //点赞
        setThumbUpEnable(parseBoolean(basic.optInt("IsThumbUpEnable")));

        // Runs after all display fields are set; statusChanged decides whether the player is
        // rebuilt or only refreshed.
        initLiveRoomStatus(statusChanged, douLiveRoom);

        // Reached only when no early return fired, which lets isControlBarVisible report true.
        setPlayerInit(true);
    }

    /**
     * Only the value 1 counts as true; a missing field (optInt gives 0) or any other number is
     * false.
     */
    private boolean parseBoolean(int value) {
        return value == 1;
    }

    /**
     * Configures the player for the current mStatus. statusChanged or a pending float change
     * triggers a fresh player setup; otherwise the existing player is just given updated URLs and
     * covers.
     */
    private void initLiveRoomStatus(boolean statusChanged, JSONObject douLiveRoom) {
        JSONArray replays;
        JSONObject replay;
        JSONObject basic = douLiveRoom.optJSONObject("Basic");
        switch (mStatus) {
            case FORE_SHOW: {
                // The video player is rebuilt only on entering preview or after a float-driven
                // change, so repeated room updates keep the running preview.
                if (statusChanged || mFloatStatusEverChange) {
                    mFloatStatusEverChange = false;
                    mPlayer.setUpVideoPlayer();
                }

                isPlayBackPlayed = false;

                // Looping for preview comes from CustomSettings and is reapplied on every pass.
                mPlayer.setLooping(CustomSettings.Holder.mSettings.isForceShowLoop());
                //设置预告视频
                String previewVideoUrl = basic.optString("PreviewVideoUrl", "");
                // No preview URL: the play button is hidden and the empty state is remembered;
                // when a URL later arrives, the paused state and play button are restored.
                if (previewVideoUrl.isEmpty()) {
                    setPlayOrPauseVideoBtnShow(false);
                    isForceShowUrlEmpty = true;
                } else if (isForceShowUrlEmpty) {
                    //预告视频url之前为空时
                    setIsPlaying(false);
                    setPlayOrPauseVideoBtnShow(true);
                    isForceShowUrlEmpty = false;
                }

                // setVid starts the token request and playback setup only when the URL actually
                // differs from the current one.
                setVid(previewVideoUrl);
                //是否显示预告语,0为不显示，默认为不显示，1为显示
                setPreviewPromptEnable(parseBoolean(basic.optInt("IsPreviewPromptEnable")));
                //设置预告语
                setPreviewPrompt(basic.optString("PreviewPrompt"));

                //设置暂无回放时显示的图片
                setCoverImageUrl(basic.optString("CoverImageUrl", ""));
                break;
            }

            // Replay mode uses the first entry of Replays only; its Vid and CoverImage replace the
            // room-level values.
            case PLAYBACK: {
                if (statusChanged || mFloatStatusEverChange) {
                    mFloatStatusEverChange = false;
                    mPlayer.setUpVideoPlayer();
                }

                // Replay looping comes from its own setting, separate from preview looping.
                mPlayer.setLooping(CustomSettings.Holder.mSettings.isPlayBackLoop());
                //设置直播回放列表
                replays = basic.optJSONArray("Replays");
                // 如果服务端直接返回"Replays": {}
                try {
                    // A missing or non-array Replays field leaves the previous vid and cover in
                    // place.
                    if (replays == null) {
                        Log.d(TAG, "setData, Replays is null ");
                        return;
                    }

                    //暂时只选取数组第一个
                    replay = replays.getJSONObject(0);
                } catch (JSONException e) {
                    // Thrown when the array is empty or its first entry is not an object; the
                    // replay setup is skipped.
                    Log.d(TAG, "setData, replays.getJSONObject(0) error");
                    e.printStackTrace();
                    return;
                }
                //设置回放的vid
                setVid(replay.optString("Vid"));
                //设置暂无回放时显示的图片
                setCoverImageUrl(replay.optString("CoverImage"));
                break;
            }

            // Live setup runs only on the change into LIVE; later room updates while live do not
            // restart the stream.
            case LIVE:
                isPlayBackPlayed = false;

                if (statusChanged) {
                    mVid = "";
                    JSONArray pullStreamUrls = douLiveRoom.optJSONArray("PullStreamUrl");

                    try {
                        // The live player is set up before the stream list is parsed, so a parse
                        // failure still leaves a live player in place.
                        mPlayer.setUpLivePlayer();
                        JSONObject liveInfo = pullStreamUrls.getJSONObject(0);
                        JSONArray liveUrls = liveInfo.optJSONArray("Main");
                        if (liveUrls == null) return;

                        String allowSizes = liveInfo.optString("AllowedSize");
                        String mainDefaultSize = liveInfo.optString("MainDefaultSize");
                        // Example: AllowedSize "auto,hd,sd" with MainDefaultSize "hd" becomes [hd,
                        // hd, sd]. Arrays.asList allows set but not add or remove, which is all
                        // this needs.
                        List<String> allowSizeList = Arrays.asList(allowSizes.split(","));
                        int autoIdx = allowSizeList.indexOf("auto");
                        if (autoIdx >= 0) {
                            allowSizeList.set(autoIdx, mainDefaultSize);
                        }

                        // Main stream URLs and the size list go to the player together before play
                        // starts.
                        mPlayer.setLiveUrls(liveUrls, allowSizeList);
                        //直播状态下，设置暂无回放时显示的图片
                        setCoverImageUrl(basic.optString("CoverImageUrl", ""));
                        // Live playback starts at once with no play button; playOrPauseVideo never
                        // shows the button for LIVE.
                        setPlayOrPauseVideoBtnShow(false);
                        setIsPlaying(true);
                        mPlayer.play();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case END:
                //设置背景图片
                if (statusChanged || mFloatStatusEverChange) {
                    // On entering END, playback stops and all playback controls are hidden.
                    mFloatStatusEverChange = false;
                    mVid = "";
                    mPlayer.stopPlaying(); // 停止已有的播放
                    setIsPlaying(false);
                    setControlBarVisible(false);
                    setPlayOrPauseVideoBtnShow(false);
                    Log.d(TAG, "setData: " + mPlayer.getCurrentOrientation());
                    // In landscape a FULL_SCREEN event is posted through onClickFullScreen,
                    // leaving orientation handling to whoever listens on the bus.
                    if (mPlayer.getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                        onClickFullScreen(null);
                    }
                }
                // The cover is shown and refreshed on every END pass, not only on the change.
                setCoverImageShow(true);
                setCoverImageUrl(basic.optString("CoverImageUrl", ""));
                break;
            default:
                break;
        }
    }


    /**
     * Toggles mIsPlaying first and then acts on the new value. Playing hides the non-WiFi toast
     * and play button and schedules the bar hide; pausing keeps the bar up by cancelling its hide.
     */
    public void playOrPauseVideo(View view) {
        setIsPlaying(!mIsPlaying);

        if (mIsPlaying) {
            if (isNonWIFI()) {
                setNonWIFI(false);
            }
            setPlayOrPauseVideoBtnShow(false);
            mPlayer.play();
            // Records that the user has started playback at least once since the last preview or
            // live setup.
            if (!isPlayBackPlayed) {
                isPlayBackPlayed = true;
            }
            delayHideControlBar();
        } else {
            mPlayer.pause();
            //直播状态下点暂停，不显示btn，点回放，如果回放是暂停状态显示播放btn
            if (mStatus != PlayStatus.LIVE) {
                // For live content pausing shows no play button; only preview and replay show it.
                setPlayOrPauseVideoBtnShow(true);
            }
            cancelHideControlBar();
        }
    }

    /**
     * Relies on showReplayView having set mIsPlaying to false, so the toggle below starts playback
     * rather than pausing it.
     */
    public void onClickReplay(View view) {
        playOrPauseVideo(null);
        setVideoEnd(false);
        //将replay点击事件发送出去
        if (mEventBus != null) {
            // Posted only when an EventBus was supplied through setEventBus.
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.USER_REPLAY, null));
        }
    }

    /**
     * Taps do nothing in END, in preview without a URL, and while a network error or the non-WiFi
     * toast is on screen.
     */
    public void onClickPlayerView(View view) {
        if (mStatus == PlayStatus.END || (mStatus == PlayStatus.FORE_SHOW && TextUtils.isEmpty(mVid))
                || isNetworkError() || isNonWIFI()) {
            return;
        }

        if (mIsPlaying) {
            //当前是播放状态 唤出 控制栏
            if (!mControlBarVisible) {
                // While playing, the first tap only reveals the bar; a second tap with the bar up
                // pauses, except for live where it does nothing.
                setControlBarVisible(true);
            } else if (mStatus != PlayStatus.LIVE) {
                playOrPauseVideo(null);
            }
        } else {
            if (mStatus == PlayStatus.LIVE) {
                return;
            }
            playOrPauseVideo(null);
        }

        // Reschedules the auto-hide after any handled tap; when the tap paused playback no hide is
        // scheduled, so the bar stays visible.
        delayHideControlBar();
    }

    /**
     * Only posts FULL_SCREEN on the bus; no orientation or mFullScreen change happens here.
     */
    public void onClickFullScreen(View view) {
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.FULL_SCREEN, null));
        }
    }

    /**
     * Removing first keeps at most one hide pending, so each call restarts the three-second timer;
     * when paused nothing is scheduled and the bar stays up.
     */
    public void delayHideControlBar() {
        mHandler.removeCallbacks(mHideControlBarRunnable);
        if (mIsPlaying) {
            // 3S 之后隐藏进度条
            mHandler.postDelayed(mHideControlBarRunnable, HIDE_INTERVAL);
        }
    }

    //控制条不显示且没有浮窗时，显示控制条
    public void displayAndDelayHideControlBar() {
        // Skipped when the bar is already up, so repeated calls do not restart the timer, and
        // while floating, where the bar is not in use.
        if (mControlBarVisible || FloatManager.sIsFloating) {
            return;
        }

        setControlBarVisible(true);
        delayHideControlBar();
    }

    public void cancelHideControlBar() {
        mHandler.removeCallbacks(mHideControlBarRunnable);
    }

    //视频播放结束时，回到初始状态
    public void showReplayView() {
        // Clears playing before buffering, since setBuffering(false) is always allowed, and hides
        // the play button so only the replay view remains.
        setVideoEnd(true);
        setIsPlaying(false);
        setControlBarVisible(false);
        setBuffering(false);
        setPlayOrPauseVideoBtnShow(false);
    }

    /**
     * The order matters: the network error is cleared and playing set true before
     * setBuffering(true), which refuses while either condition blocks it.
     */
    public void onClickReconnect(View view) {
        mPlayer.play();
        setNetworkError(false);
        setIsPlaying(true);
        setBuffering(true);
        // For a stream (not a video) the live source is also refreshed after play.
        if (!mPlayer.mIsVideo) {
            mPlayer.refreshLive();
        }
    }

    /**
     * Pauses and refreshes the live source, then marks playing so taps and the bar treat it as
     * running.
     */
    public void onClickRefresh(View view) {
        mPlayer.pausePlaying();
        mPlayer.refreshLive();
        setIsPlaying(true);
    }


    /**
     * Applies localized texts from the properties, stores the new language and index, re-picks the
     * prompt and name, and re-runs setData on the saved mData, which therefore must have been set
     * by an earlier setData call.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE newLanguage, int languageIdx,
                                  Properties properties) {
        setForceShowText(properties.getProperty("fore_show"));
        setEndText(properties.getProperty("end"));

        setNetErrorBtnText(properties.getProperty("net_error_btn_text"));
        setNetErrorTipText(properties.getProperty("net_error_text"));
        setNonWIFIToastText(properties.getProperty("non_wifi_toast_text"));
        setRePlayText(properties.getProperty("replay"));
        setEndPrompt(properties.getProperty("live_end_tip"));
        setReplayTipText(properties.getProperty("click_replay"));

        setLanguage(newLanguage);
        // The index is stored before re-picking so the prompt and name below use the new language.
        setCurLanguageIdx(languageIdx);

        //处理和语言切换有关的配置
        if (mPreviewPrompts != null) {
            // Unlike setPreviewPrompt, this re-pick ignores mPreviewPromptEnable and writes the
            // field directly.
            if (mCurLanguageIdx < mPreviewPrompts.length) {
                mPreviewPrompt = mPreviewPrompts[mCurLanguageIdx];
            } else {
                mPreviewPrompt = mPreviewPrompts[0];
            }
            notifyPropertyChanged(BR.previewPrompt);
        }

        // Writes the server name directly; setName during the following setData then applies any
        // custom live name.
        if (mNames != null) {
            if (mCurLanguageIdx < mNames.length) {
                mName = mNames[mCurLanguageIdx];
            } else {
                mName = mNames[0];
            }
            notifyPropertyChanged(BR.name);
        }

        //重新应用直播间数据
        setData(mData);
    }

    public PlayStatus getStatus() {
        return mStatus;
    }

    /**
     * 设置直播间播放状态（预告， 直播， 回放， 结束）4种
     *
     * @return 是否改变
     */
    public boolean setStatus(PlayStatus status) {
        // mStatus starts null, so the first call always counts as a change and notifies the
        // player, binding and bus.
        if (!status.equals(mStatus)) {
            mStatus = status;
            Log.d(TAG, "setStatus " + status);
            // The player is notified before the binding and the bus, so listeners see a player
            // that already knows the new status.
            mPlayer.onStatusChange(status);
            notifyPropertyChanged(BR.status);
            if (mEventBus != null) {
                mEventBus.post(new MessageWrapper(MessageWrapper.Code.STATUS_CHANGED, null));
            }
            return true;
        }
        return false;
    }

    public String getCoverImageUrl() {
        return mCoverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        if (!coverImageUrl.equals(mCoverImageUrl)) {
            mCoverImageUrl = coverImageUrl;
            notifyPropertyChanged(BR.coverImageUrl);
        }
    }

    public String getMobileBackImage() {
        return mMobileBackImage;
    }

    /**
     * While the mobile back image is disabled the URL is not stored, so enabling later needs
     * another setData pass to pick it up.
     */
    public void setMobileBackImage(String mobileBackImage) {
        if (!mMobileBackImageEnable) return;

        if (!mobileBackImage.equals(mMobileBackImage)) {
            mMobileBackImage = mobileBackImage;
            notifyPropertyChanged(BR.mobileBackImage);
        }
    }

    public String getVid() {
        return mVid;
    }

    /**
     * An empty vid shows the cover and clears the player's video. A new non-empty vid first
     * fetches an auth token, and the player only gets the video when the request succeeds.
     */
    public void setVid(String vid) {
        if (!vid.equals(mVid)) {
            mVid = vid;
            if (TextUtils.isEmpty(mVid)) {
                setCoverImageShow(true);
                mPlayer.setVideo("", null);
            } else {
                // The callback reads mVid when it runs, so if mVid has changed since the request
                // it is the newer value that is handed to the player.
                ServiceApi.requestAuthToken(mVid, new ServiceApi.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d(TAG, "requestAuthToken success");
                        try {
                            JSONObject json = new JSONObject(data);
                            JSONObject playAuth = json.optJSONObject("Result");
                            if (playAuth != null) {
                                // The token is copied under the extra key "GetPlayInfoToken" next
                                // to "PlayAuthToken" before the JSON is passed to the player.
                                playAuth.put("GetPlayInfoToken", playAuth.optString("PlayAuthToken"));
                                mPlayer.setVideo(mVid, playAuth.toString());
                            }
                            // Auto-play runs even when the response has no Result object.
                            videoAutoPlay();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Log.d(TAG, "requestAuthToken fail");
                        // A failed token request shows the network-error overlay, which also
                        // pauses and hides controls.
                        setNetworkError(true);
                    }
                });
            }
            // Notified straight away, before the asynchronous token request completes.
            notifyPropertyChanged(BR.vid);
        }
    }

    public boolean isPeopleCountEnable() {
        return mPeopleCountEnable;
    }

    public void setPeopleCountEnable(boolean peopleCountEnable) {
        if (mPeopleCountEnable != peopleCountEnable) {
            mPeopleCountEnable = peopleCountEnable;
            notifyPropertyChanged(BR.peopleCountEnable);
        }
    }

    public String getName() {
        return mName;
    }

    /**
     * Splits the '|' separated names and picks one by language index with fallback to the first; a
     * configured custom name then overrides the server name.
     */
    public void setName(String names) {
        mNames = names.split("\\|");
        String name;
        // Example: "Live|直播" with index 1 gives "直播"; index 2 falls back to "Live".
        if (mCurLanguageIdx < mNames.length) {
            name = mNames[mCurLanguageIdx];
        } else {
            name = mNames[0];
        }
        if (!name.equals(mName)) {
            mName = name;
            // Because mName may then hold the custom name, the next call compares the server name
            // against it and re-applies the override.
            if (CustomSettings.Holder.mSettings.getCustomLiveName() == null) {
                notifyPropertyChanged(BR.name);
            } else {
                String customName = CustomSettings.Holder.mSettings.getCustomLiveName();
                if (customName.split("\\|").length > 1) {
                    // A multi-part custom name is indexed through the settings' own language
                    // mapping, which needs mLanguage to be set already.
                    mName = customName.split("\\|")[CustomSettings.Holder.mSettings.getCurLanguageIdx(mLanguage.value)];
                } else {
                    mName = customName;
                }
                notifyPropertyChanged(BR.name);
            }
        }
    }

    public boolean isHeaderImageEnable() {
        return mHeaderImageEnable;
    }

    public void setHeaderImageEnable(boolean headerImageEnable) {
        if (mHeaderImageEnable != headerImageEnable) {
            mHeaderImageEnable = headerImageEnable;
            notifyPropertyChanged(BR.headerImageEnable);
        }
    }

    public String getHeaderImageUrl() {
        return mHeaderImageUrl;
    }

    /**
     * Ignored while the header image is disabled, which is why setData sets the enable flag first.
     */
    public void setHeaderImageUrl(String headerImageUrl) {
        if (!mHeaderImageEnable) return;
        if (!headerImageUrl.equals(mHeaderImageUrl)) {
            mHeaderImageUrl = headerImageUrl;
            notifyPropertyChanged(BR.headerImageUrl);
        }
    }

    public String getWatermarkImageUrl() {
        return mWatermarkImageUrl;
    }

    public void setWatermarkImageUrl(String watermarkImageUrl) {
        if (!watermarkImageUrl.equals(mWatermarkImageUrl)) {
            mWatermarkImageUrl = watermarkImageUrl;
            notifyPropertyChanged(BR.watermarkImageUrl);
        }
    }

    public boolean isIsPlaying() {
        return mIsPlaying;
    }

    /**
     * Notifies on every call, even with an unchanged value.
     */
    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
        notifyPropertyChanged(BR.isPlaying);
    }

    public boolean isPreviewPromptEnable() {
        return mPreviewPromptEnable;
    }

    public String getPreviewPrompt() {
        return mPreviewPrompt;
    }

    /**
     * Keeps every split prompt for later language switches, but the shown prompt only changes
     * while the prompt is enabled.
     */
    public void setPreviewPrompt(String prompts) {
        mPreviewPrompts = prompts.split("\\|");

        String prompt;
        if (mCurLanguageIdx < mPreviewPrompts.length) {
            prompt = mPreviewPrompts[mCurLanguageIdx];
        } else {
            prompt = mPreviewPrompts[0];
        }

        // With the prompt disabled the old text stays, so initLiveRoomStatus sets the enable flag
        // before calling this.
        if (mPreviewPromptEnable && !prompt.equals(mPreviewPrompt)) {
            mPreviewPrompt = prompt;
            notifyPropertyChanged(BR.previewPrompt);
        }
    }

    public boolean isMobileBackImageEnable() {
        return mMobileBackImageEnable;
    }

    public void setMobileBackImageEnable(boolean mobileBackImageEnable) {
        if (mMobileBackImageEnable != mobileBackImageEnable) {
            mMobileBackImageEnable = mobileBackImageEnable;
            notifyPropertyChanged(BR.mobileBackImageEnable);
        }
    }

    public void setThumbUpEnable(boolean thumbUpEnable) {
        if (thumbUpEnable != mThumbUpEnable) {
            mThumbUpEnable = thumbUpEnable;
            notifyPropertyChanged(BR.thumbUpEnable);
        }
    }

    public boolean isThumbUpEnable() {
        return mThumbUpEnable;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        if (backgroundColor != mBackgroundColor) {
            mBackgroundColor = backgroundColor;
            notifyPropertyChanged(BR.backgroundColor);
        }
    }

    public int getFontColor() {
        return mFontColor;
    }

    public void setFontColor(int fontColor) {
        if (fontColor != mFontColor) {
            mFontColor = fontColor;
            notifyPropertyChanged(BR.fontColor);
        }
    }

    public String getColorThemeIndex() {
        return mColorThemeIndex;
    }

    public void setColorThemeIndex(String colorThemeIndex) {
        if (!colorThemeIndex.equals(mColorThemeIndex)) {
            mColorThemeIndex = colorThemeIndex;
            notifyPropertyChanged(BR.colorThemeIndex);
        }
    }

    public void setPreviewPromptEnable(boolean previewPromptEnable) {
        if (mPreviewPromptEnable != previewPromptEnable) {
            mPreviewPromptEnable = previewPromptEnable;
            notifyPropertyChanged(BR.previewPromptEnable);
        }
    }

    public int getVirtualPeopleCount() {
        return mVirtualPeopleCount;
    }

    public void setVirtualPeopleCount(int virtualPeopleCount) {
        if (mVirtualPeopleCount != virtualPeopleCount) {
            mVirtualPeopleCount = virtualPeopleCount;
            notifyPropertyChanged(BR.virtualPeopleCount);
        }
    }

    public boolean isPlayOrPauseVideoBtnShow() {
        return mPlayOrPauseVideoBtnShow;
    }

    /**
     * Only a real change notifies; showing the button also clears buffering so the spinner and
     * button never overlap.
     */
    public void setPlayOrPauseVideoBtnShow(boolean playOrPauseVideoBtnShow) {
        if (mPlayOrPauseVideoBtnShow != playOrPauseVideoBtnShow) {
            //显示播放、暂停btn时，隐藏loading
            if (playOrPauseVideoBtnShow) {
                setBuffering(false);
            }
            mPlayOrPauseVideoBtnShow = playOrPauseVideoBtnShow;
            notifyPropertyChanged(BR.playOrPauseVideoBtnShow);
        }
    }

    public boolean isCoverImageShow() {
        return mCoverImageShow;
    }

    public void setCoverImageShow(boolean coverImageShow) {
        if (mCoverImageShow != coverImageShow) {
            mCoverImageShow = coverImageShow;
            notifyPropertyChanged(BR.coverImageShow);
        }
    }

    /**
     * An empty or missing color string gives the supplied default, black for background and white
     * for font in setData.
     */
    private int parseColor(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        } else {
            int color = Color.parseColor(value);
            return color - 16777216;
        }
    }

    /**
     * Reports false until setData has finished once, whatever mControlBarVisible holds.
     */
    public boolean isControlBarVisible() {
        if (!mPlayerInit) {
            return false;
        }
        return mControlBarVisible;
    }

    /**
     * Returns early when nothing changes, so repeated hide or show calls cause no binding updates.
     */
    public void setControlBarVisible(boolean controlBarVisible) {
        if (controlBarVisible == mControlBarVisible) {
            return;
        } else {
            mControlBarVisible = controlBarVisible;
            notifyPropertyChanged(BR.controlBarVisible);
        }
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public boolean getFullScreen() {
        return mFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        notifyPropertyChanged(BR.fullScreen);
    }

    public String getCurrentTime() {
        return mCurrentTime;
    }

    public void setCurrentTime(String currentTime) {
        mCurrentTime = currentTime;
        notifyPropertyChanged(BR.currentTime);
    }

    public String getDuration() {
        return mDuration;
    }

    /**
     * Reads the player duration in milliseconds; example: 3725000 ms becomes 3725 s, formatted
     * "1:02:05", and the binding is notified only when the text differs.
     */
    public void setDuration() {
        long duration = mPlayer.getDuration();
        long time = duration / 1000;
        String str = DateUtils.formatElapsedTime(time);
        if (!str.equals(mDuration)) {
            mDuration = str;
            notifyPropertyChanged(BR.duration);
        }
    }

    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return mSeekBarListener;
    }

    public boolean isNetworkError() {
        return mNetworkError;
    }

    /**
     * Showing the error pauses the player and hides the bar and play button; buffering is cleared
     * in both directions, and the binding is notified even when the value is unchanged.
     */
    public void setNetworkError(boolean networkError) {
        mNetworkError = networkError;
        if (networkError) {
            mPlayer.pause();
            setControlBarVisible(false);
            setPlayOrPauseVideoBtnShow(false);
        }
        // Cleared after mNetworkError is written, so a later setBuffering(true) is refused while
        // the error stays set.
        if (isBuffering()) {
            setBuffering(false);
        }
        notifyPropertyChanged(BR.networkError);
    }

    public String getAnnouncement() {
        return mAnnouncement;
    }

    /**
     * While disabled the old text stays, so setData sets the enable flag before the text.
     */
    public void setAnnouncement(String announcement) {
        if (!announcement.equals(mAnnouncement) && mAnnouncementEnable) {
            mAnnouncement = announcement;
            notifyPropertyChanged(BR.announcement);
        }
    }

    public boolean isAnnouncementEnable() {
        return mAnnouncementEnable;
    }

    public void setAnnouncementEnable(boolean announcementEnable) {
        if (mAnnouncementEnable != announcementEnable) {
            mAnnouncementEnable = announcementEnable;
            notifyPropertyChanged(BR.announcementEnable);
        }
    }

    public boolean isVideoEnd() {
        return mVideoEnd;
    }

    public void setVideoEnd(boolean videoEnd) {
        mVideoEnd = videoEnd;
        notifyPropertyChanged(BR.videoEnd);
    }

    public boolean isForeShowComplete() {
        return mForeShowComplete;
    }

    public void setForeShowComplete(boolean foreShowComplete) {
        mForeShowComplete = foreShowComplete;
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Uses the same 0 to 100 scale that the seek listener divides by 100.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        notifyPropertyChanged(BR.progress);
    }

    public String getForceShowText() {
        return mForceShowText;
    }

    public void setForceShowText(String forceShowText) {
        mForceShowText = forceShowText;
        notifyPropertyChanged(BR.forceShowText);
    }

    public String getEndText() {
        return mEndText;
    }

    public void setEndText(String endText) {
        mEndText = endText;
        notifyPropertyChanged(BR.endText);
    }

    public String getNonWIFIToastText() {
        return mNonWIFIToastText;
    }

    public void setNonWIFIToastText(String nonWIFIToastText) {
        mNonWIFIToastText = nonWIFIToastText;
        notifyPropertyChanged(BR.nonWIFIToastText);
    }

    public String getNetErrorTipText() {
        return mNetErrorTipText;
    }

    public void setNetErrorTipText(String netErrorTipText) {
        mNetErrorTipText = netErrorTipText;
        notifyPropertyChanged(BR.netErrorTipText);
    }

    public String getNetErrorBtnText() {
        return mNetErrorBtnText;
    }

    public void setNetErrorBtnText(String netErrorBtnText) {
        mNetErrorBtnText = netErrorBtnText;
        notifyPropertyChanged(BR.netErrorBtnText);
    }

    public String getRePlayText() {
        return mRePlayText;
    }

    public void setRePlayText(String rePlayText) {
        mRePlayText = rePlayText;
        notifyPropertyChanged(BR.rePlayText);
    }

    public int getCurLanguageIdx() {
        return mCurLanguageIdx;
    }

    /**
     * Notifies the binding but does not re-pick any multi-language field; onLanguageChanged does
     * that after calling it.
     */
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

    public String getEndPrompt() {
        return mEndPrompt;
    }

    public void setEndPrompt(String endPrompt) {
        mEndPrompt = endPrompt;
        notifyPropertyChanged(BR.endPrompt);
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    /**
     * Without a bus, replay, full-screen and status-change events are not posted.
     */
    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    /**
     * Called after a successful token fetch; starts playback in preview or replay only when the
     * matching auto-play setting is on.
     */
    private void videoAutoPlay() {
        if (getStatus() == PlayStatus.FORE_SHOW && CustomSettings.Holder.mSettings.isForceShowAutoPlay()) {
            setPlayOrPauseVideoBtnShow(false);
            // For preview the button is hidden even when the URL was empty, but playback starts
            // only when a URL is present.
            if (!isForceShowUrlEmpty) {
                setIsPlaying(true);
                mPlayer.play();
            }
        }
        // Replay auto-play has no URL guard, since setVid calls this only after a token for a
        // non-empty vid.
        if (getStatus() == PlayStatus.PLAYBACK && CustomSettings.Holder.mSettings.isPlayBackAutoPlay()) {
            setPlayOrPauseVideoBtnShow(false);
            setIsPlaying(true);
            mPlayer.play();
        }
    }

    public String getReplayTipText() {
        return mReplayTipText;
    }

    public void setReplayTipText(String replayTipText) {
        mReplayTipText = replayTipText;
        notifyPropertyChanged(BR.replayTipText);
    }

    public static String getTAG() {
        return TAG;
    }

}
