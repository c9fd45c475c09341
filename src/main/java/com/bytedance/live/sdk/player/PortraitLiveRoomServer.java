/*
 * Runs a portrait-layout live room: the host injects the player view, comment list, banner model
 * and shopping menu through setters, then calls start(), and when room data arrives
 * requestRoomDataSuccess initialises the player, the comment poller, network listening and a
 * once-a-minute "playing" event log. Every setter registers its component with the language
 * manager, so UI text follows language switches. Messages on the shared event bus reach
 * onReceiveMessage on the main thread, which fans polled configuration out to the player, banner,
 * comment and menu models and drives comment paging. closeRoom releases the player and tears
 * everything down, while closeRoomKeepFloat stops polling but leaves the player running, and
 * destroy keeps the player objects while FloatManager.sIsFloating is set.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.dialog.ShoppingCardMenuDialog;
import com.bytedance.live.sdk.player.model.AccountBannerModel;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.bytedance.live.sdk.player.view.PortraitCommentListView;
import com.bytedance.live.sdk.player.view.PortraitPlayerView;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.bytedance.live.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortraitLiveRoomServer extends AbstractRoomServer implements LanguageManager.LanguageManagerListener {
    private PortraitPlayerView mPlayerView;
    private PortraitPlayerModel mPlayerModel;
    private PortraitPlayer mPlayer;
    private AccountBannerModel mAccountBannerModel;
    private CommentLooper mCommentLooper;
    private PortraitCommentListView mPortraitCommentListView;
    private PortraitCommentModel mCommentModel;
    private ShoppingCardMenuDialog mShoppingCardMenuDialog;
    private Timer mReportTimer;
    private NetUtil.NetType mCurrentNetType;
    /**
     * -1 means no history page has been requested yet; getOldComment seeds it from the comment
     * looper and then moves it to the last MsgId of each page it receives.
     */
    private long mOldestCommentId = -1;
    /**
     * Milliseconds that start() waits before raising the buffering indicator.
     */
    public static final int DELAY_TIME = 1000;
    private PortraitPlayerModel.LiveRoomStatus mCurrentStatus;

    /**
     * Created with the constructing thread's Looper; it only carries the delayed buffering
     * runnable.
     */
    public final Handler mHandler = new Handler();
    /**
     * Fires after DELAY_TIME unless removeAndHideLoading cancels it first; it sets buffering only
     * when the player view contains portrait_loading_layout.
     */
    public final Runnable mDelayLoadingRunnable = () -> {
        if (mPlayerView != null
            && mPlayerView.findViewById(R.id.portrait_loading_layout) != null) {
            mPlayerModel.setBuffering(true);
        }
    };

    /**
     * Registering here lets onLanguageChanged swap the history-limit toast text for the current
     * language.
     */
    public PortraitLiveRoomServer(Context context, long activityId, String token) {
        super(context, activityId, token);
        mLanguageManager.addListener(this);
    }

    /**
     * Drops references so pollers and views are not held after the room closes; the player, its
     * model and its view survive while FloatManager.sIsFloating is true, and
     * setPortraitPlayerViewFromFloatWindow picks them up later.
     */
    public void destroy() {
        Log.d("RoomService", "destroy: ");
        mEventBus = null;
        mNetBroadcastReceiver = null;
        mServiceApi = null;
        mRoomDataLooper = null;
        mPortraitCommentListView = null;
        mShoppingCardMenuDialog = null;
        mCommentLooper = null;
        mCommentModel = null;
        mReportTimer = null;
        if (!FloatManager.sIsFloating) {
            mPlayer = null;
            mPlayerModel = null;
            mPlayerView = null;
        }
    }

    /**
     * Must be called before room data arrives, because requestRoomDataSuccess initialises the
     * player only when mPlayerView is set; the new player gets the shared event bus and token, and
     * its model is registered for language changes.
     */
    public void setPortraitPlayerView(PortraitPlayerView portraitPlayerView) {
        mPlayerView = portraitPlayerView;
        PortraitPlayer portraitPlayer = new PortraitPlayer(mContext, mPlayerView);
        portraitPlayer.setEventBus(mEventBus);
        mPlayer = portraitPlayer;
        mPlayer.setActivityId(mActivityId);
        mPlayer.getPlayerListener().setToken(mToken);
        mPlayerModel = mPlayer.getPortraitPlayerModel();
        mLanguageManager.addListener(mPlayerModel);
        mPlayerView.setPlayer(mPlayer);

        // The speed-settings model wraps the same player instance and also follows language
        // changes.
        SettingSpeedModel settingSpeedModel = new SettingSpeedModel(mPlayer);
        mLanguageManager.addListener(settingSpeedModel);
        mPlayerView.setSpeedModel(settingSpeedModel);
    }

    /**
     * Reuses the player already attached to the floating-window view instead of building a new
     * one, so playback is not restarted; it only clears the mobile background image and asks for
     * audio focus again.
     */
    public void setPortraitPlayerViewFromFloatWindow(PortraitPlayerView portraitPlayerView) {
        mPlayerView = portraitPlayerView;
        mPlayer = mPlayerView.getPlayer();
        mPlayerModel = mPlayer.getPortraitPlayerModel();
        resetPlayerModel();
        requestAudioFocus();
    }

    private void resetPlayerModel() {
        mPlayerModel.setMobileBackImage("");
    }

    /**
     * The comment model comes from the list view itself; both the view and that model are
     * registered so their text follows language switches.
     */
    public void setPortraitCommentListView(PortraitCommentListView portraitCommentListView) {
        mPortraitCommentListView = portraitCommentListView;
        mPortraitCommentListView.setEventBus(mEventBus);
        mCommentModel = mPortraitCommentListView.getPortraitCommentModel();
        mLanguageManager.addListener(mPortraitCommentListView);
        mLanguageManager.addListener(mPortraitCommentListView.getPortraitCommentModel());
    }

    public void setAccountBannerModel(AccountBannerModel accountBannerModel) {
        mAccountBannerModel = accountBannerModel;
        mLanguageManager.addListener(mAccountBannerModel);
    }

    public void setShoppingCardMenuDialog(ShoppingCardMenuDialog dialog) {
        mShoppingCardMenuDialog = dialog;
        // Whenever the dialog reports whether its tabs are empty, the boolean is posted on the bus
        // as SET_CARD_MENU_BUTTON_VISIBILITY for whoever shows the menu button.
        mShoppingCardMenuDialog.setEmptyTabCallBack((isVisible)-> mEventBus.post(new MessageWrapper(MessageWrapper.Code.SET_CARD_MENU_BUTTON_VISIBILITY, isVisible)));
        mLanguageManager.addListener(mShoppingCardMenuDialog);
    }

    @Override
    protected void removeAndHideLoading() {
        // Cancelling the pending runnable first means that if room data arrives within DELAY_TIME,
        // the buffering flag is never set at all.
        mHandler.removeCallbacks(mDelayLoadingRunnable);
        if (mPlayerView != null) {
            LinearLayout loadingLayout = mPlayerView.findViewById(R.id.loading_layout);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void requestRoomDataSuccess() {
        // The service API must exist before initPlayer and CommentLooper use it.
        initServiceApi();
        if (mPlayerView != null) {
            // The listener is told about room data whether or not views are attached; without a
            // comment list view mCommentLooper stays null, so REQUEST_COMMENT is ignored.
            initPlayer(mActivityId, mExchangedToken, mRoomData);
        }
        if (mListener != null) {
            mListener.onGetRoomDataSuccess(mRoomData);
        }
        if (mPortraitCommentListView != null) {
            initCommentList();
        }
        removeAndHideLoading();
    }

    @Override
    protected void lostAudioFocus() {
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.LOST_AUDIO_PAUSE, null));
        }
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber registers
     * twice; the "unfinished_start_play" log is sent before setup and "start_play" after it.
     */
    private void initPlayer(long activityId, String exChangedToken, JSONObject roomData) {
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        mServiceApi.eventLog("unfinished_start_play", 0, 0);
        mPlayerView.setRoomData(roomData);
        // The static hasShowNonWiFi flag is only set in onNetChange, so this start-time toast can
        // appear again until a network change has shown it once.
        if (!PortraitPlayerModel.hasShowNonWiFi
            && NetUtil.getNetWorkState(mContext) == NetUtil.NetType.NETWORK_MOBILE) {   //开播时处于数据
            if (CustomSettings.Holder.mSettings.isShowNonWiFiToast()) {
                mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_NON_WIFI_TOAST, null));
                //浮窗开启，把背景去掉
                if (!mIsFromFloatWindow) {
                    mPlayerModel.setCoverImageShow(true);
                }
            }
        }
        // Reset so that a later initialisation in the same instance shows the cover again.
        mIsFromFloatWindow = false;
        mServiceApi.eventLog("start_play", 0, mPlayerModel.getLiveRoomStatus().value);
        // optInt yields 0 when TTL is missing, and that value goes straight to the room-data
        // looper.
        int ttl = roomData.optInt("TTL");
        mRoomDataLooper = new RoomDataLooper(ttl, activityId, exChangedToken);
        mRoomDataLooper.setEventBus(mEventBus);

        startNetworkListen();
        startPostEventLogEveryMinutes();
    }

    private void initCommentList() {
        mCommentLooper = new CommentLooper(mServiceApi);
        mCommentLooper.setEventBus(mEventBus);
    }

    /**
     * Deletions run before additions, then the pinned comment is refreshed from the same poll
     * payload.
     */
    private void updateComment(JSONObject dataJson) {
        deleteComments(dataJson);
        addComments(dataJson);
        addPinnedComment(dataJson);
    }

    private void addComments(JSONObject result) {
        JSONArray commentArray = result.optJSONArray("Data");
        List<SingleCommentModel> comments = CommentLooper.parseCommonCommentModel(
            commentArray, mServiceApi);
        mPortraitCommentListView.addComments(comments);
    }

    /**
     * A set makes repeated ids count once; if a JSON read fails midway, the ids read before the
     * failure are still deleted.
     */
    private void deleteComments(JSONObject result) {
        JSONArray delete = result.optJSONArray("DeleteData");
        if (delete == null) {
            return;
        }
        Set<Long> msgSet = new HashSet<>();
        try {
            for (int i = 0; i < delete.length(); i++) {
                long msgId = delete.getLong(i);
                msgSet.add(msgId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPortraitCommentListView.deleteComments(msgSet);
    }

    /**
     * Only the first TopData entry counts; the pin is cleared when that entry is absent, has no
     * Extra, or Extra.IsDelete is true, and otherwise parseTopComment receives the whole result
     * object.
     */
    private void addPinnedComment(JSONObject result) {
        JSONArray top = result.optJSONArray("TopData");

        JSONObject firstTop = top.optJSONObject(0);
        if (firstTop == null) {
            mPortraitCommentListView.setPinnedComment(null);
            return;
        }
        JSONObject extra = firstTop.optJSONObject("Extra");
        // optBoolean returns false when IsDelete is missing, so a missing flag keeps the pin.
        if (extra == null || extra.optBoolean("IsDelete") == Boolean.TRUE) {
            mPortraitCommentListView.setPinnedComment(null);
            return;
        }
        SingleCommentModel topComment = CommentLooper.parseTopComment(result, mServiceApi);
        mPortraitCommentListView.setPinnedComment(topComment);
    }

    /**
     * The timer is created only once per instance; a delay of 0 sends the first report immediately
     * and then every 60,000 ms on the timer's own thread, with 1 or 0 for playing and the current
     * room status value.
     */
    private void startPostEventLogEveryMinutes() {
        if (mReportTimer == null) {
            mReportTimer = new Timer();
            mReportTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        if (mServiceApi != null) {
                            mServiceApi.eventLog("playing", mPlayer.isPlaying() ? 1 : 0, mPlayerModel.getLiveRoomStatus().value);
                        }
                    }
                },
                0,
                60 * 1000
            );
        }
    }

    /**
     * ThreadMode.MAIN delivers on the Android main thread, so the view and model updates below
     * need no extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper message) {
        switch (message.mCode) {
            // The payload is a JSON string whose "Result" object is the polled room config;
            // unparsable data or a missing Result drops the message. The same "Menus" object feeds
            // the banner, the menu dialog and the floating shopping card.
            case POLLING_DATA: {
                JSONObject result = null;
                try {
                    result = new JSONObject((String) message.mData)
                        .optJSONObject("Result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (result == null) {
                    return;
                }
                if (mServiceApi != null) {
                    mServiceApi.setConfig(result);
                }
                if (mPlayerModel != null) {
                    mPlayerModel.setPlayerData(result);
                    // Notified after setPlayerData so the reported status reflects the freshly
                    // applied data.
                    if (mListener != null) {
                        mListener.liveRoomStatusChange(
                            mPlayerModel.getLiveRoomStatus().value);
                    }
                }
                if (mAccountBannerModel != null) {
                    mAccountBannerModel.setData(result.optJSONObject("Menus"));
                }

                if (mCommentModel != null) {
                    mCommentModel.setConfigData(result);
                }

                if (mShoppingCardMenuDialog != null) {
                    mShoppingCardMenuDialog.setData(result.optJSONObject("Menus"));
                }

                if (mFloatingShoppingCardView != null) {
                    mFloatingShoppingCardView.setData(result.optJSONObject("Menus"));
                }
                break;
            }
            case PLAY_OR_PAUSE: {
                // Only a play request acquires audio focus; a pause request does nothing here.
                boolean isPlay = (Boolean) message.mData;
                if (isPlay) {
                    requestAudioFocus();
                }
                break;
            }
            case PlAY_COMPLETION: {
                if (mPlayerModel != null) {
                    mPlayerModel.setPlaying(false);
                    mPlayerModel.setControlBarVisible(false);
                }
                break;
            }

            case STATUS_CHANGED: {
                if (mServiceApi != null && mPlayer != null) {
                    mServiceApi.eventLog("status_switch",
                        mPlayer.isPlaying() ? 1 : 0, mPlayerModel.getLiveRoomStatus().value);
                }
                break;
            }
            case POLLING_COMMENT: {
                updateComment((JSONObject) message.mData);
                break;
            }

            case GET_OLD_COMMENT: {
                getOldComment();
                break;
            }

            case SEND_NEW_COMMENT: {
                String text = (String) message.mData;
                mServiceApi.sendComment(text, mContext);
                break;
            }
            case REQUEST_COMMENT: {
                if (mCommentLooper != null) {
                    mCommentLooper.requestComment();
                }
                break;
            }
            // Hiding does not stop comment polling; SHOW_COMMENT_LIST restarts polling only when
            // the list was GONE.
            case HIDE_COMMENT_LIST: {
                mPortraitCommentListView.setVisibility(View.GONE);
                break;
            }
            case SHOW_COMMENT_LIST: {
                if (mPortraitCommentListView.getVisibility() == View.GONE) {
                    mPortraitCommentListView.setVisibility(View.VISIBLE);
                    mCommentLooper.startPollingComment();
                }
                break;
            }
            case SELECT_LANGUAGE: {
                // A payload with a language list rebuilds the available languages and components;
                // without one, the first value becomes the current language.
                Pair<LanguageManager.LANGUAGE, ArrayList<Integer>> pair =
                    (Pair<LanguageManager.LANGUAGE, ArrayList<Integer>>) message.mData;
                if (pair.second != null) {
                    mLanguageManager.setLanguageList(pair.second);
                    mLanguageManager.initComponent();
                } else {
                    mLanguageManager.setCurLanguage(pair.first);
                }
                break;
            }
            case LOST_AUDIO_PAUSE: {
                if (mPlayer != null) {
                    mPlayer.pause();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Default toast text, replaced by the "pulling_historical_comments_limit" property whenever
     * the language changes.
     */
    private String mPullingHistoricalCommentsLimit = "拉取历史评论已经达到上限";

    /**
     * A total limit of 0 or less means unlimited (Integer.MAX_VALUE); a page size of 0 or less
     * defaults to 20. With a limit of 100 and 90 comments loaded, canPullCount is 10, and a page
     * size of 20 is cut to 10.
     */
    private void getOldComment() {
        int UserSetHistoryCommentsLimitCount = CustomSettings.Holder.mSettings.getPullHistoryCommentTotalCount();
        Log.d("HERE", String.valueOf(UserSetHistoryCommentsLimitCount));
        UserSetHistoryCommentsLimitCount = UserSetHistoryCommentsLimitCount <= 0 ? Integer.MAX_VALUE : UserSetHistoryCommentsLimitCount;

        int loadedCommentCount = mPortraitCommentListView.getCommentCount();
        int canPullCount = UserSetHistoryCommentsLimitCount - loadedCommentCount;

        Log.d("HERE1", String.valueOf(canPullCount));
        // Once the cap is reached, the toast is shown and the list's load-more state ends without
        // any request being sent.
        if (canPullCount <= 0) {
            ToastUtil.displayToastCenter(mContext, mPullingHistoricalCommentsLimit);
            mPortraitCommentListView.finishWithNoOldComment();
            return;
        }

        int pullCommentCount = CustomSettings.Holder.mSettings.getPullCommentCount();
        pullCommentCount = pullCommentCount <= 0 ? 20 : pullCommentCount;
        pullCommentCount = Math.min(pullCommentCount, canPullCount);
        // The first request anchors at the looper's first comment id; later requests continue from
        // the page boundary stored in onSuccess.
        if (mOldestCommentId < 0) {
            mOldestCommentId = mCommentLooper.firstCommentId();
        }
        mServiceApi.requestOldComments(mOldestCommentId, pullCommentCount,
            new ServiceApi.ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    JSONArray newData;
                    try {
                        JSONObject result = new JSONObject(data).optJSONObject("Result");
                        newData = result == null ? null : result.optJSONArray("Data");
                        if (newData == null || newData.length() == 0) {
                            mPortraitCommentListView.finishWithNoOldComment();
                            return;
                        }
                        // The last entry's Common.MsgId becomes the anchor for the next older
                        // page.
                        mOldestCommentId = newData.getJSONObject(newData.length() - 1).optJSONObject("Common").optLong("MsgId");
                        List<SingleCommentModel> comments = CommentLooper.parseCommonCommentModel(
                            newData, mServiceApi);
                        mPortraitCommentListView.addOldComments(comments);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    // A failed request ends the list's loading state the same way an empty page
                    // does.
                    mPortraitCommentListView.finishWithNoOldComment();
                    Log.d("RoomService", "Load history comment fail, errCode: " + errCode + ", errMsg: " + errMsg);
                }
            });
    }

    public PortraitPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public AccountBannerModel getAccountBannerModel() {
        return mAccountBannerModel;
    }

    public PortraitPlayerView getPlayerView() {
        return mPlayerView;
    }

    /**
     * With an exchanged token already present, room data is fetched at once, with no delayed
     * loading indicator and no creation event; otherwise the indicator is scheduled for 1000 ms,
     * the creation event is logged with activity_id, and the base start runs.
     */
    @Override
    public void start() {
        if (mExchangedToken != null && !TextUtils.isEmpty(mExchangedToken)) {
            getRoomData(mExchangedToken);
        } else {
            mHandler.postDelayed(mDelayLoadingRunnable, DELAY_TIME);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("activity_id", mActivityId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.onEvent("sdk_player_create_portrait", jsonObject);
            super.start();
        }
    }

    /**
     * Recovery runs only on a change away from NETWORK_NONE, and restarts playback only when the
     * model has flagged a network error and the network is reachable. mCurrentNetType starts null,
     * so the first callback never counts as recovery. A change from NONE to MOBILE can both resume
     * playback and show the non-WiFi toast.
     */
    @Override
    public void onNetChange(NetUtil.NetType netType) {
        if (mCurrentNetType == NetUtil.NetType.NETWORK_NONE) {
            if (netType != mCurrentNetType) {
                Log.i("RoomService", "net recovery");
                if (mPlayerModel != null
                    && mPlayerModel.isNetworkError() && isNetworkAvailable(mContext)) {
                    mPlayerModel.setNetworkError(false);
                    mPlayerModel.setPlaying(true);
                    mPlayer.play();
                }
            }
        }

        switch (netType) {

            case NETWORK_MOBILE:
                if (CustomSettings.Holder.mSettings.isShowNonWiFiToast() && mPlayerModel != null) {
                    // The static flag limits this toast to once per process, and the type check
                    // skips repeated MOBILE callbacks; clearing the error and buffering flags lets
                    // the toast show in their place.
                    if (!PortraitPlayerModel.hasShowNonWiFi && mCurrentNetType != netType) {
                        PortraitPlayerModel.hasShowNonWiFi = true;
                        mPlayerModel.setNetworkError(false);
                        mPlayerModel.setBuffering(false);
                        mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_NON_WIFI_TOAST, null));
                    }
                }
                break;
            default:
                break;
        }
        // Stored last so both checks above compare against the previous network type.
        mCurrentNetType = netType;
    }

    /**
     * Order matters: the end_play log and player release need mPlayer and mPlayerModel, so
     * destroy, which nulls them, runs last. The end_play flag is 1 when the player is not playing.
     */
    @Override
    public void closeRoom() {
        Log.d("RoomService", "closeRoom: ");
        if (mPlayerModel != null) {
            if (mPlayerModel.isPlaying()) {
                mPlayerModel.setPlaying(false);
            }

            if (mServiceApi != null) {
                mServiceApi.eventLog("end_play", !mPlayer.isPlaying() ? 1 : 0, mPlayerModel.getLiveRoomStatus().value);
            }

            mPlayer.release();
        }

        if (mRoomDataLooper != null) {
            mRoomDataLooper.stopPolling();
        }

        if (mCommentLooper != null) {
            mCommentLooper.stopPolling();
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
     * Same teardown as closeRoom, except the player is not released, no end_play event is logged
     * and the base closeRoom is not called; only mIsCloseRoom is set.
     */
    public void closeRoomKeepFloat() {
        Log.d("RoomService", "closeRoomKeepFloat: ");
        mIsCloseRoom = true;

        if (mRoomDataLooper != null) {
            mRoomDataLooper.stopPolling();
        }

        if (mCommentLooper != null) {
            mCommentLooper.stopPolling();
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

    /**
     * Does nothing when playback is already running or has ended; for video, the control bar is
     * hidden once playback starts.
     */
    public void play() {
        if (!mPlayer.isPlaying() && !mPlayer.isEnd()) {
            mPlayer.play();
            mPlayerModel.setPlaying(true);
            if (mPlayer.isVideo()) {
                mPlayerModel.setControlBarVisible(false);
            }
        }
    }

    /**
     * For video, the auto-hide is cancelled before the bar is shown, so it stays visible while
     * paused.
     */
    public void pause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mPlayerModel.setPlaying(false);
            if (mPlayer.isVideo()) {
                mPlayerModel.cancelHideControlBar();
                mPlayerModel.setControlBarVisible(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public boolean isRegister() {
        return mServiceApi.checkHasRegistered(mContext);
    }

    /**
     * Returns false before the service API is built and after destroy clears it.
     */
    public boolean isCommentEnabled() {
        if (mServiceApi != null) {
            return mServiceApi.isCommentEnabled();
        }
        return false;
    }

    /**
     * Returns false when no player model is attached, for example after destroy.
     */
    public boolean isNetError() {
        if (mPlayerModel != null) {
            return mPlayerModel.isNetworkError();
        } else {
            return false;
        }
    }

    /**
     * Only the history-limit toast text is taken from the new language properties.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int code,
                                  Properties properties) {
        mPullingHistoricalCommentsLimit = properties.getProperty("pulling_historical_comments_limit");
    }
}
