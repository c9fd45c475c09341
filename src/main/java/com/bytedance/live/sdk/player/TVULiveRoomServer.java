/*
 * Drives one live room's player. It binds a PlayerView and FusionPlayer, and it feeds room data
 * into the player model once the view and the room data with an exchanged token both exist. After
 * that, polled data keeps the model current. Player, polling and status messages arrive over the
 * shared event bus and are handled on the main thread in onReceiveMessage, which passes status,
 * fullscreen, speed and replay actions on to the listener. Network changes, resume and pause, and
 * audio focus loss adjust playback, and event logs report start, status switches and end.
 * closeRoom tears everything down, while closeRoomKeepFloat stops polling and listeners but leaves
 * the player alive.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TVULiveRoomServer extends AbstractRoomServer {

    /**
     * Milliseconds start() waits before showing the loading view when it has no exchanged token
     * yet.
     */
    public static final int DELAY_TIME = 1000;//ms

    //for start loading when data not return
    public final Handler mHandler = new Handler();

    /**
     * Posted by start() and cancelled by removeAndHideLoading, so the loading layout only appears
     * if room data takes longer than DELAY_TIME.
     */
    public final Runnable mDelayLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPlayerView != null) {
                LinearLayout loadingView = mPlayerView.findViewById(R.id.loading_layout);
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private PlayerView mPlayerView;
    private FusionPlayer mPlayer;
    private FusionPlayerModel mPlayerModel;
    private AudioFocusManager mAudioFocusManager;
    /**
     * Last network type seen by onNetChange; it starts null, so the first reported type always
     * counts as a change.
     */
    private NetUtil.NetType mCurrentNetType;

    /**
     * Created lazily by startPostEventLogEveryMinutes, cancelled on close and then dropped by
     * destroy.
     */
    private Timer mReportTimer;
    /**
     * Last live-room status reported to the listener; -1 matches no status, so the first polled
     * status is always reported.
     */
    private int mCurrentStatus = -1;

    public TVULiveRoomServer(Context context, long activityId, String token) {
        super(context, activityId, token);
    }

    /**
     * Drops references to collaborators; the player, its model and its view are kept while
     * FloatManager reports floating, so they stay in use for the floating window.
     */
    public void destroy() {
        mEventBus = null;
        mNetBroadcastReceiver = null;
        mServiceApi = null;
        mRoomDataLooper = null;
        mReportTimer = null;
        if (!FloatManager.sIsFloating) {
            mPlayer = null;
            mPlayerModel = null;
            mPlayerView = null;
        }
    }

    /**
     * Builds a new FusionPlayer for the view and registers it, with its speed and resolution
     * models, for language changes. It wires the event bus, activity id and token before attaching
     * the player to the view.
     */
    public void setPlayerView(PlayerView playerView) {
        this.mPlayerView = playerView;
        FusionPlayer player = new FusionPlayer(mContext, mPlayerView);
        mLanguageManager.addListener(player);
        mLanguageManager.addListener(player.getSettingSpeedModel());
        mLanguageManager.addListener(player.getSettingResolutionModel());
        player.setLanguageModel(mLanguageModel);
        player.setEventBus(mEventBus);
        mPlayer = player;
        mPlayer.setActivityId(mActivityId);
        mPlayer.getPlayerListener().setToken(mToken);
        this.mPlayerView.setPlayer(mPlayer);
        mPlayerModel = mPlayer.getPlayerModel();
        // Room data may have arrived before the view was set; in that case initialise now,
        // otherwise requestRoomDataSuccess does it when the data comes.
        if (mRoomData != null && mExchangedToken != null) {
            Log.d("RoomService", "setPlayerView:  has mExchangedToken");
            initPlayer(mActivityId, mExchangedToken, mRoomData);
        }
    }

    /**
     * Reuses the player the view already holds instead of creating one, rebinds its model to this
     * room's event bus, then takes audio focus and resumes playback.
     */
    public void setPlayerViewFromFloatWindow(PlayerView playerView) {
        this.mPlayerView = playerView;
        mPlayer = mPlayerView.getPlayer();
        mPlayerModel = mPlayer.getPlayerModel();
        mPlayerModel.setEventBus(mEventBus);
        requestAudioFocus();
        play();
        if (mRoomData != null && mExchangedToken != null) {
            Log.d("RoomService", "setPlayerView:  has mExchangedToken");
            initPlayer(mActivityId, mExchangedToken, mRoomData);
        }
    }

    @Override
    protected void removeAndHideLoading() {
        // Cancelling the pending runnable stops a loading view from appearing after the data has
        // already loaded.
        mHandler.removeCallbacks(mDelayLoadingRunnable);
        if (mPlayerView != null) {
            LinearLayout loadingView = mPlayerView.findViewById(R.id.loading_layout);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void requestRoomDataSuccess() {
        // Language data comes from the Basic section; player initialisation waits for
        // setPlayerView when no view is attached yet.
        if (mLanguageModel != null) {
            mLanguageModel.setData(mRoomData.optJSONObject("Basic"));
        }
        if (mPlayerView != null) {
            initPlayer(mActivityId, mExchangedToken, mRoomData);
        }
        if (mListener != null) {
            mListener.onGetRoomDataSuccess(mRoomData);
        }
        removeAndHideLoading();
    }

    @Override
    protected void lostAudioFocus() {
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.LOST_AUDIO_PAUSE, null));
        }
    }

    private void initPlayer(long activityId, String exchangedToken, JSONObject roomData) {
        // EventBus rejects registering the same subscriber twice, and initPlayer can run from both
        // setPlayerView and requestRoomDataSuccess.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        initServiceApi();
        // Logged before the model receives data, then again as start_play afterwards, carrying the
        // resulting status value.
        mServiceApi.eventLog("unfinished_start_play", 0, 0);
        mPlayerModel.setData(roomData);
        // On mobile data the model is flagged non-WIFI. The cover image shows only when not coming
        // back from the floating window, and that flag is then cleared so it affects this one
        // initialisation.
        if (NetUtil.getNetWorkState(mContext) == NetUtil.NetType.NETWORK_MOBILE) {
            mPlayerModel.setNonWIFI(true);
            if (!mIsFromFloatWindow) {
                mPlayerModel.setCoverImageShow(true);
            }
        }
        mIsFromFloatWindow = false;
        mServiceApi.eventLog("start_play", 0, mPlayerModel.getStatus().value);
        // The polling interval is read from the room data TTL field, which is 0 when absent.
        mRoomDataLooper = new RoomDataLooper(roomData.optInt("TTL"), activityId, exchangedToken);
        mRoomDataLooper.setEventBus(mEventBus);
        startNetworkListen();
    }

    /**
     * Sends a playing event at once and then every 60000 ms on the Timer's own thread; the null
     * check keeps a second call from starting another timer.
     */
    private void startPostEventLogEveryMinutes() {
        if (mReportTimer == null) {
            mReportTimer = new Timer();
            mReportTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mServiceApi != null) {
                        mServiceApi.eventLog("playing", mPlayer.isPlaying() ? 1 : 0, mPlayerModel.getStatus().value);
                    }
                }
            }, 0L, 60 * 1000L);
        }
    }

    @Override
    public void closeRoom() {
        // Order matters: the end_play log reads the player state before release, and every
        // listener and timer is stopped before destroy clears the fields.
        if (mPlayerModel != null) {
            if (mPlayerModel.isIsPlaying()) {
                mPlayerModel.setIsPlaying(false);
            }
            if (mServiceApi != null) {
                // end_play sends 0 while the player still plays and 1 otherwise, the reverse of
                // the encoding in the playing and status_switch events.
                mServiceApi.eventLog("end_play",
                        mPlayer.isPlaying() ? 0 : 1,
                        mPlayerModel.getStatus().value);
            }
            mPlayer.release();
        }
        if (mRoomDataLooper != null) {
            mRoomDataLooper.stopPolling();
        }
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        if (mReportTimer != null) {
            mReportTimer.cancel();
        }
        if (mNetBroadcastReceiver != null) {
            mContext.unregisterReceiver(mNetBroadcastReceiver);
        }
        super.closeRoom();
        destroy();
    }

    /**
     * Like closeRoom but keeps the player: it neither releases it, logs end_play nor calls the
     * base closeRoom, and only marks the room closed.
     */
    public void closeRoomKeepFloat() {
        mIsCloseRoom = true;
        if (mRoomDataLooper != null) {
            mRoomDataLooper.stopPolling();
        }
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        if (mReportTimer != null) {
            mReportTimer.cancel();
        }
        if (mNetBroadcastReceiver != null) {
            mContext.unregisterReceiver(mNetBroadcastReceiver);
        }
        destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper message) {
        // Every message is ignored until a player model is bound.
        if (mPlayerModel == null) return;
        switch (message.mCode) {
            case POLLING_DATA:
                Log.d("RoomService", "polled data");
                if (mPlayerModel != null) {
                    JSONObject data = null;
                    try {
                        // The polled payload is a JSON string whose Result object holds the room
                        // data; if it can't be parsed or has no Result, handling stops here.
                        JSONObject json = new JSONObject((String) message.mData);
                        data = json.optJSONObject("Result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (data == null) {
                        return;
                    }
                    mPlayerModel.setData(data);
                    if (mServiceApi != null) {
                        mServiceApi.setConfig(data);
                    }
                    // The listener hears only real status changes. Example: a first poll with LIVE
                    // reports LIVE and player status 1, and a later poll with the same status
                    // reports nothing.
                    if (mPlayerModel.getStatus().value != mCurrentStatus) {
                        mCurrentStatus = mPlayerModel.getStatus().value;
                        mListener.liveRoomStatusChange(mPlayerModel.getStatus().value);
                        // Player status 1 means playback is expected: always for live, and for
                        // other statuses only when playback autoplay is on.
                        if (mCurrentStatus == FusionPlayerModel.PlayStatus.LIVE.value ||
                                CustomSettings.Holder.mSettings.isPlayBackAutoPlay()) {
                            mListener.playerStatusChange(1);
                        } else {
                            mListener.playerStatusChange(0);
                        }
                    }
                    if (mFloatingShoppingCardView != null) {
                        mFloatingShoppingCardView.setData(data.optJSONObject("Menus"));
                    }
                }
                break;
            case PLAY_OR_PAUSE:
                boolean isPlaying = (Boolean) message.mData;
                // With audio management on, the focus manager follows the play state; the base
                // requestAudioFocus still runs on every play.
                if (CustomSettings.Holder.mSettings.isAudioManage()) {
                    if (mAudioFocusManager != null)
                        if (isPlaying) {
                            mAudioFocusManager.requestAudioFocus();
                        } else {
                            mAudioFocusManager.releaseAudioFocus();
                        }
                }
                if (isPlaying) requestAudioFocus();
                if (mListener != null) {
                    mListener.playerStatusChange(isPlaying ? 1 : 0);
                }
                break;
            case PlAY_COMPLETION:
                boolean isVideoEnd = (Boolean) message.mData;
                // Only a real end of video counts. Playback and trailer endings show the replay
                // view unless their loop setting is on, and a finished trailer is marked so
                // onNetChange ignores later network changes.
                if (mPlayerModel != null && isVideoEnd) {
                    if (mPlayerModel.getStatus() == FusionPlayerModel.PlayStatus.PLAYBACK
                            && !CustomSettings.Holder.mSettings.isPlayBackLoop()) {
                        mPlayerModel.showReplayView();
                    } else if (mPlayerModel.getStatus() == FusionPlayerModel.PlayStatus.FORE_SHOW
                            && !CustomSettings.Holder.mSettings.isForceShowLoop()) {
                        mPlayerModel.showReplayView();
                        mPlayerModel.setForeShowComplete(true);
                    }
                }
                break;
            case FULL_SCREEN:
                onClickFullScreen();
                break;
            case SHOW_SPEED_DIALOG:
                onSpeedButtonDidTouch();
                break;
            case USER_REPLAY:
                onReplayButtonDidTouch();
                break;
            case STATUS_CHANGED:
                if (mServiceApi != null && mPlayer != null) {
                    mServiceApi.eventLog("status_switch", mPlayer.isPlaying() ? 1 : 0, mPlayerModel.getStatus().value);
                }
                break;
            case LOST_AUDIO_PAUSE:
                // Handles the message posted by lostAudioFocus: it pauses the player directly and
                // clears the model flag, without showing the control bar.
                if (mPlayer != null) {
                    mPlayer.pause();
                    mPlayerModel.setIsPlaying(false);
                }
                break;
        }
    }

    @Override
    public void start() {
        // Without an exchanged token, it schedules the delayed loading view, logs a create event
        // and runs the base start; with one, it fetches room data directly.
        if (mExchangedToken == null || TextUtils.isEmpty(mExchangedToken)) {
            mHandler.postDelayed(mDelayLoadingRunnable, DELAY_TIME);
            JSONObject params = new JSONObject();
            try {
                params.put("activity_id", mActivityId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.onEvent("sdk_player_create_landscape", params);
            super.start();
        } else {
            getRoomData(mExchangedToken);
        }
    }

    /**
     * Sizes the player and its bars for the activity's requested orientation; only landscape
     * counts as fullscreen.
     */
    public void adjustPlayer(AppCompatActivity activity, int marginLeft, int height, int width) {
        int currentOrientation = activity.getRequestedOrientation();
        boolean isFullScreen = (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mPlayerModel.setFullScreen(isFullScreen);
        //修改top bar，bottom bar的高度
        FrameLayout.LayoutParams topBarParams = (FrameLayout.LayoutParams) mPlayerView.getTopBar().getLayoutParams();
        FrameLayout.LayoutParams bottomBarParams = (FrameLayout.LayoutParams) mPlayerView.getBottomBar().getLayoutParams();
        // Bars are 50 dp high in fullscreen and 44 dp otherwise.
        int barHeight = isFullScreen ? 50 : 44;
        topBarParams.height = bottomBarParams.height = (int) UIUtil.dip2px(mContext, barHeight);
        //修改播放器边距
        FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) mPlayerView.getLayoutParams();
        params.leftMargin = marginLeft;
        params.rightMargin = marginLeft;
        params.height = height;
        params.width = width;

        //修改两侧的icon的边距
        ViewGroup.MarginLayoutParams viewersParams = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.people_count).getLayoutParams();
        ViewGroup.MarginLayoutParams returnParams = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.full_screen_return_btn).getLayoutParams();
        TextView speedTxtTV = activity.findViewById(R.id.speed_toast_tx);
        ViewGroup.MarginLayoutParams speedTxtParams = (ViewGroup.MarginLayoutParams) speedTxtTV.getLayoutParams();

        int leftMargin4 = (int) UIUtil.dip2px(activity, 4);
        int leftMargin10 = (int) UIUtil.dip2px(activity, 10);
        int leftMargin12 = (int) UIUtil.dip2px(activity, 12);

        if (isFullScreen) {
            int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
            // Example: screenWidth 1080 and screenHeight 2400 give videoWidth 1920, which is below
            // 2400, so the bars are 1920 wide with (2400 - 1920) / 2 = 240 extra left margin. With
            // screenHeight 1800, 1920 >= 1800, so the bars fill the parent and the extra margin is
            // 0.
            int videoWidth = (int) (screenWidth * (16F / 9F));

            if (videoWidth >= screenHeight) {
                videoWidth = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            topBarParams.width = videoWidth;
            bottomBarParams.width = videoWidth;
            int leftRightMargin = (bottomBarParams.width != ViewGroup.LayoutParams.MATCH_PARENT ? (screenHeight - bottomBarParams.width) : 0) / 2;
            viewersParams.leftMargin = leftMargin12 + leftRightMargin;
            returnParams.leftMargin = leftMargin4 + leftRightMargin;
            speedTxtParams.leftMargin = viewersParams.leftMargin;
            // The speed toast sits 17 dp above the bottom bar in fullscreen and 13 dp in the other
            // branch, where it is also hidden.
            speedTxtParams.bottomMargin = bottomBarParams.height + (int) UIUtil.dip2px(activity, 17);
        } else {
            speedTxtTV.setVisibility(View.GONE);
            topBarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomBarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewersParams.leftMargin = leftMargin12;
            returnParams.leftMargin = leftMargin4;
            speedTxtParams.leftMargin = leftMargin10;
            speedTxtParams.bottomMargin = bottomBarParams.height + (int) UIUtil.dip2px(activity, 13);
        }
    }

    public void onClickFullScreen() {
        mListener.onFullScreenChange();
    }

    public void onSpeedButtonDidTouch() {
        mListener.onSpeedButtonDidTouch();
    }

    public void onReplayButtonDidTouch() {
        mListener.onReplayButtonDidTouch();
    }

    /**
     * Starts only when not already playing and not at the end; video and non-video players toggle
     * through different model entry points.
     */
    public void play() {
        if (mPlayer != null && mPlayerModel != null
                && !mPlayerModel.isIsPlaying() && !mPlayerModel.isVideoEnd()) {
            if (mPlayer.mIsVideo) {
                mPlayerModel.onClickPlayerView(null);
            } else {
                mPlayerModel.playOrPauseVideo(null);
            }
        }
    }

    /**
     * Toggles through the model so the control bar shows; pauseWithOutBar instead pauses the
     * player directly and hides the bar.
     */
    public void pause() {
        if (mPlayer != null && mPlayerModel.isIsPlaying()) {
            if (mPlayer.mIsVideo) {
                mPlayerModel.setControlBarVisible(true);
                mPlayerModel.onClickPlayerView(null);
            } else {
                mPlayerModel.setControlBarVisible(true);
                mPlayerModel.playOrPauseVideo(null);
            }
        }
    }

    public void pauseWithOutBar() {
        if (mPlayer != null && mPlayerModel.isIsPlaying()) {
            mPlayer.pause();
            mPlayerModel.setIsPlaying(false);
            if (mPlayerModel.mControlBarVisible) {
                mPlayerModel.setControlBarVisible(false);
            }
        }
    }

    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public boolean isNetError() {
        // False while no model is bound.
        return mPlayerModel != null && mPlayerModel.isNetworkError();
    }

    @Override
    public void onNetChange(NetUtil.NetType netType) {
        //预告片已播放完毕时不处理网络变化
        if (CustomSettings.Holder.mSettings.isForceShowAutoPlay() &&
                mPlayerModel != null && mPlayerModel.isForeShowComplete() &&
                mPlayerModel.getStatus() == FusionPlayerModel.PlayStatus.FORE_SHOW) {
            return;
        }
        //网络恢复
        if (mCurrentNetType == NetUtil.NetType.NETWORK_NONE && netType != mCurrentNetType) {
            Log.i("RoomService", "net recovery");
            if (mPlayerModel != null && mPlayerModel.isNetworkError() && isNetworkAvailable(mContext)) {
                mPlayerModel.setNetworkError(false);
                mPlayer.play();
            }
        }
        switch (netType) {
            case NETWORK_MOBILE:
                // The non-WIFI flag is set only on a switch into mobile data, not on repeated
                // mobile reports.
                if (mPlayerModel != null && mCurrentNetType != netType) {
                    mPlayerModel.setNonWIFI(true);
                }
                break;
            default:
                break;
        }
        // Stored last so the comparisons above see the previous type.
        mCurrentNetType = netType;
    }

    @Override
    public void onResume() {
        super.onResume();
        // play() does nothing if playback is already running or has ended.
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

}
