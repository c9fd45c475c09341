/*
 * Runs a live-room viewing screen. It shows a loading page, checks the room credentials from the
 * launching intent and starts a room server; only when room data arrives does it inflate the full
 * bound layout, build the comment, menu and ad models, and register on the server's event bus. Bus
 * messages then drive comments, history paging, dialogs, ad links and language choice through one
 * dispatcher. Lifecycle callbacks work with a floating-window manager through shared static flags:
 * a pause may hand the player view to a floating window, and a later resume takes the view back
 * and reattaches it.
 */
package com.bytedance.live.sdk.player.activity;

import static com.bytedance.live.sdk.player.FloatManager.checkPermissionBeforeM;
import static com.bytedance.live.sdk.player.FloatManager.sHasShowPermissionDialog;
import static com.bytedance.live.sdk.player.FloatManager.sIsCloseLiveRoom;
import static com.bytedance.live.sdk.player.FloatManager.sIsFloatViewClose;
import static com.bytedance.live.sdk.player.FloatManager.sIsFloating;
import static com.bytedance.live.sdk.player.FloatManager.sIsTransOtherPage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuExpendedTopCommentBinding;
import com.bytedance.live.sdk.databinding.TvuLivePlayerLayoutBinding;
import com.bytedance.live.sdk.databinding.TvuPlayerLayoutBinding;
import com.bytedance.live.sdk.databinding.TvuSettingLanguageDialogBinding;
import com.bytedance.live.sdk.player.CommentLooper;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.TVULiveRoomServer;
import com.bytedance.live.sdk.player.adapter.ViewPagerAdapter;
import com.bytedance.live.sdk.player.dialog.AdContainerDialog;
import com.bytedance.live.sdk.player.dialog.InputNicknameDialog;
import com.bytedance.live.sdk.player.listener.ITVULiveRoomServerListener;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.PageCenterAdModel;
import com.bytedance.live.sdk.player.view.FloatingShoppingCardView;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.view.dialog.OverlayPermissionDialog;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.ArrayList;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as a language listener on the room server, so the toast and dialog texts below
 * follow the chosen language.
 */
public class FusionPlayerActivity extends AppCompatActivity implements LanguageManager.LanguageManagerListener {

    private static final String TAG = "FusionPlayerActivity";

    /**
     * Created in onCreate only after the credential check passes; it stays null when onCreate
     * routes to the error page instead.
     */
    private TVULiveRoomServer mRoomServer;

    /**
     * Assigned only in initRoom, so it is null until room data succeeds; the full-screen toggle
     * and the message handler both read it.
     */
    private TvuLivePlayerLayoutBinding mBinding;
    private TvuPlayerLayoutBinding mPlayerBinding;
    /**
     * Holds either a freshly inflated player or the one taken back from the floating window when
     * that window shows the same activity id.
     */
    private PlayerView mPlayerView;
    /**
     * Obtained from the room server in initRoom and handed to every model that posts messages;
     * onDestroy unregisters it only if the room opened.
     */
    private EventBus mEventBus;
    private FloatManager mFloatManager;

    private FloatingShoppingCardView mFloatingShoppingCardView;

    private OverlayPermissionDialog mExitOverlayPermissionDialog;
    private OverlayPermissionDialog mTransOverlayPermissionDialog;

    private PageCenterAdModel mCenterAdModel;
    private CommentLooper mCommentLooper;
    private Dialog mLanguageDialog;
    private LanguageModel mLanguageModel;

    /**
     * Set on every pause that does not end in a full floating window; onResume needs it true
     * before offering the permission dialog, and the dialogs' confirm handlers clear it 150 ms
     * later.
     */
    private boolean mOnPauseForFloat;

    /**
     * Guards the bus unregister in onDestroy, because registration happens only inside initRoom.
     */
    private boolean mRoomOpenSuccess;

    /**
     * History paging state: the maximum stays unlimited unless the settings give a non-zero total.
     */
    private int mHistoryCommentCount;
    private int mHistoryMaxCommentCount = Integer.MAX_VALUE;
    /**
     * Cursor for old-comment requests; -1 means not yet seeded, so the first history request takes
     * its start from the comment looper.
     */
    private long mOldestCommentId = -1;

    /**
     * Set when leaving for the error page and cleared again in onDestroy.
     */
    private boolean mOnLiveRoomError;

    /**
     * Default texts, replaced with the current language's properties in onLanguageChanged.
     */
    private String mNickNameCannotBeBlankText = "昵称不能为空！";
    private String mNetAbnormalText = "网络异常";
    private String mPullingHistoricalCommentsLimitText = "拉取历史评论已经达到上限";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The floating manager is fetched first so that a running floating window can be stopped
        // before this screen starts its own playback.
        mFloatManager = FloatManager.getInstance(this);

        // initRoom may later reuse that window's player view if it belongs to the same activity
        // id.
        if (FloatManager.sIsFloating) {
            mFloatManager.stopFloatWindow(false);
        }

        UIUtil.initScale(this);

        // Keeps the display awake for as long as this screen's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The loading layout stays until room data arrives; initRoom then replaces the whole
        // content view with the bound layout. A custom transition drawable, when configured,
        // replaces the loading image's background.
        setContentView(R.layout.tvu_player_loading);
        ImageView loadingGif = findViewById(R.id.player_loading_img);
        Drawable transitionPage = CustomSettings.Holder.mSettings.getTransitionPage();
        if (transitionPage != null) {
            loadingGif.setBackground(transitionPage);
        }

        Intent request = getIntent();
        // The launch is accepted with either a token plus a real activity id or an exchanged
        // token. For example, token "abc" with activity id -1 and no exchanged token goes to the
        // error page with type 0.
        long activityId = request.getLongExtra("activityId", -1L);
        String token = request.getStringExtra("token");
        String exchangedToken = request.getStringExtra("exchangedToken");
        int roomAuthMode = request.getIntExtra("roomAuthModeValue", -1);
        if ((TextUtils.isEmpty(token) || activityId == -1L) && TextUtils.isEmpty(exchangedToken)) {
            onError(0);
            return;
        }

        //将画贤初始化的有关数据从表层继续传入 TVULiveRoom
        TVULiveRoom.TVURoomAuthMode authMode = (TVULiveRoom.TVURoomAuthMode) request.getExtras().get("roomAuthMode");
        // A serializable auth mode is applied first; a positive int extra then overrides it as a
        // 1-based index into the enum, so 2 selects values()[1], while 0 or the default -1 leaves
        // it unset.
        mRoomServer = new TVULiveRoomServer(this, activityId, token);
        if (authMode != null) {
            mRoomServer.setRoomAuthMode(authMode);
        }
        if (roomAuthMode > 0){
            mRoomServer.setRoomAuthMode(TVULiveRoom.TVURoomAuthMode.values()[roomAuthMode - 1]);
        }
        mRoomServer.setExchangedToken(exchangedToken);

        // One language model is shared by the server and the language dialog, and it is registered
        // as a listener so the dialog content follows language changes.
        mLanguageModel = new LanguageModel();
        mRoomServer.setLanguageModel(mLanguageModel);
        mRoomServer.addLanguageManagerListener(mLanguageModel);

        // Kept for the anonymous listener below, where this would refer to the listener rather
        // than the activity.
        AppCompatActivity activity = this;
        mRoomServer.setListener(new ITVULiveRoomServerListener() {
            @Override
            public void onGetRoomDataSuccess(JSONObject data) {
                // The flag is set before initRoom registers the bus, so onDestroy knows to
                // unregister it.
                mRoomOpenSuccess = true;
                initRoom(data);
            }

            @Override
            public void onGetRoomDataFailed(int errCode, String s) {
                // Releases any player still held by the floating manager before the screen hands
                // over to the error page.
                mFloatManager.destroyPlayer();
                // Code 1 is a PC-only room; any other failure (an HTTP status, -1 for no answer)
                // shows the not-found page, as ErrorPageActivity reads an ErrorType ordinal.
                onError(errCode == ITVULiveRoomServerListener.ERR_LIMITED_ROOM ? 1 : 0);
            }

            // Toggles on the requested orientation: portrait goes to landscape with the
            // full-screen window flag and a hidden head bar, anything else returns to portrait and
            // restores the bar. Both branches stretch the player to match its parent. mBinding is
            // read here, so this assumes initRoom has already run.
            @Override
            public void onFullScreenChange() {
                //  我们使用自主的横竖屏切换方式
                if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == getRequestedOrientation()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(params);
                    mBinding.headBar.setVisibility(View.GONE);
                    mRoomServer.adjustPlayer(activity, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(params);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    mBinding.headBar.setVisibility(View.VISIBLE);
                    mRoomServer.adjustPlayer(activity, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                }
            }

            // These player and room events need no handling on this screen.
            @Override
            public void liveRoomStatusChange(int i) {
            }

            @Override
            public void playerStatusChange(int playStatus) {
            }

            @Override
            public void onReplayButtonDidTouch() {
            }

            @Override
            public void onSpeedButtonDidTouch() {
            }
        });
        // The activity joins the language listeners last and then starts the server; results come
        // back through the listener set above.
        mRoomServer.addLanguageManagerListener(this);
        mRoomServer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A network error blocks any floating window, since switchFloat becomes false.
        boolean switchFloat = true;
        if (null != mRoomServer) {
            mRoomServer.setIsBackGround(true);
            switchFloat = !mRoomServer.isNetError();
        }

        // Stays true unless playback moves to the backup floating window, in which case the player
        // keeps running while the activity is in the background.
        boolean pauseInBackground = true;
        if (switchFloat && FloatManager.checkPermission(this) && CustomSettings.Holder.mSettings.isOpenFloatWindow()) {
            //  如果有权限执行浮窗事件

            //  这个过区分界面跳转和横竖屏切换
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // sIsCloseLiveRoom is set by exit() and the back key. Combined with an awake screen,
            // it means the user is leaving the room rather than the screen going off. A live
            // stream with no cover image then moves to a full floating window, and the early
            // return skips the pause and the flag resets below.
            boolean isCloseLiveRoom = sIsCloseLiveRoom && pm.isScreenOn();
            if (isCloseLiveRoom &&
                    mRoomServer.getPlayerModel().getStatus() == FusionPlayerModel.PlayStatus.LIVE &&
                    !mRoomServer.getPlayerModel().isCoverImageShow()) {
                //  这个判断设备是不是息屏需要研究一下
                startFloatWindow();
                return;
            }

            // In every other case a live stream goes to the backup floating window, which keeps
            // this activity alive; onResume takes the view back.
            if (mRoomServer.getPlayerModel() != null &&
                    mRoomServer.getPlayerModel().getStatus() == FusionPlayerModel.PlayStatus.LIVE &&
                    (!sIsTransOtherPage || checkPermissionBeforeM(this))) {
                //  如果只是界面跳转，只有在6.0以下或者有权限的情况下才显示
                startFloatWindowBackUp();
                pauseInBackground = false;
            }
        }

        // The room is paused only when the settings ask for background pausing and no floating
        // window took over playback.
        if (pauseInBackground && CustomSettings.Holder.mSettings.isPauseBackGround()) {
            if (mRoomServer != null) {
                mRoomServer.pause();
            }
        }

        // The page-jump flag is reset on each pause, so only the jump that set it (the browser
        // link in OPEN_BROWSER) affects this decision.
        sIsTransOtherPage = false;
        mOnPauseForFloat = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts on every resume unless the network is in error.
        if (!mRoomServer.isNetError())
            mRoomServer.play();

        // This branch handles a resume with no floating window running and none closed; it only
        // decides whether to offer the overlay permission. The early return keeps the reattach
        // steps below for resumes that follow floating.
        if (!sIsFloating && !sIsFloatViewClose) {
            //  什么也没有发生，正常情况，检测权限
            if (mOnPauseForFloat &&
                    CustomSettings.Holder.mSettings.isOpenFloatWindow() &&
                    !sHasShowPermissionDialog &&
                    mPlayerView != null &&
                    mPlayerView.getPlayer().isLive() &&
                    !FloatManager.checkPermission(this)) {
                //  显示权限弹窗
                showTransOverlayPermissionDialog();
            }
            sIsCloseLiveRoom = false;
            return;
        }

        // Takes the player view back from the floating window into the card view, then marks the
        // player model as playing with no pending float status change.
        stopFloatWindowBackUp();
        if (mRoomServer.getPlayerModel() != null) {
            mRoomServer.getPlayerModel().mFloatStatusChange = false;
            mRoomServer.getPlayerModel().setIsPlaying(true);
        }

        // If the user closed the floating view, the texture view is made visible again, and the
        // flag is cleared so this runs once.
        if (sIsFloatViewClose) {
            sIsFloatViewClose = false;
            mPlayerView.getTextureView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        mOnLiveRoomError = false;
        if (mRoomServer != null) {
            // The room server is told it is no longer in the background, then closed along one of
            // two paths depending on whether a floating window is still running after this screen
            // goes.
            mRoomServer.setIsBackGround(false);

            //  悬浮窗销毁准备工作
            if (sIsFloating)
                mRoomServer.closeRoomKeepFloat();
            else mRoomServer.closeRoom();
        }

        // Polling, the language dialog and the ad auto-scroll are stopped here so that none of
        // them outlive the activity.
        if (mCommentLooper != null) {
            mCommentLooper.stopPolling();
        }

        if (null != mLanguageDialog) {
            mLanguageDialog.dismiss();
        }

        if (null != mCenterAdModel) {
            mCenterAdModel.cancelScrollRunnable();
        }

        super.onDestroy();
        // Unregisters only when initRoom registered, which follows the room-open success flag.
        if (mRoomOpenSuccess && mEventBus != null)
            mEventBus.unregister(this);
    }

    /**
     * Runs on the main thread via EventBus and dispatches on the message code. The payload type
     * depends on the code: a String for exceptions, polled data and URLs, a JSONObject for polled
     * comments, a JSONArray for searched comments, Pairs for thumbs and language, and a callback
     * for the nickname dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper message) {
        FusionPlayerModel playerModel = mRoomServer.getPlayerModel();
        switch (message.mCode) {
            case VIDEO_STATUS_EXCEPTION:
                Toast.makeText(this, (String) message.mData, Toast.LENGTH_SHORT).show();
                break;
            // Polled room data comes as a JSON string whose "Result" object refreshes the comment
            // config, the menu pages and the ads; a parse failure or a missing Result shows the
            // network-error toast instead.
            case POLLING_DATA:
                JSONObject data = null;
                try {
                    data = new JSONObject((String) message.mData).optJSONObject("Result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (data == null) {
                    Toast.makeText(FusionPlayerActivity.this, mNetAbnormalText, Toast.LENGTH_SHORT).show();
                    break;
                }

                mBinding.getCommentModel().setCommentConfig(data);
                mBinding.getMenuPagerModel().setCommentPages(data);
                mBinding.getPageCenterAdModel().updateAds(data);

                break;
            // The looper is null until initRoom has run, hence the check.
            case REQUEST_COMMENT:
                if (mCommentLooper != null) {
                    mCommentLooper.requestComment();
                }
                break;
            case POLLING_COMMENT:
                mBinding.getCommentModel().setComments((JSONObject) message.mData);
                break;
            // Worked example: a configured total of 100 with 90 comments loaded leaves 10; a
            // pull-count setting of 0 becomes 20, and the smaller value, 10, is requested. With
            // 100 or more already loaded, the limit toast shows and nothing is requested.
            case SEARCH_COMMENT: {
                if (CustomSettings.Holder.mSettings.getPullHistoryCommentTotalCount() != 0) {
                    mHistoryMaxCommentCount = CustomSettings.Holder.mSettings.getPullHistoryCommentTotalCount();
                }

                int theRemainingAmount = mHistoryMaxCommentCount - mBinding.getCommentModel().getItemCount();

                if (theRemainingAmount <= 0) {
                    Toast.makeText(this, mPullingHistoricalCommentsLimitText, Toast.LENGTH_SHORT).show();
                    break;
                }

                int pullCommentCount = CustomSettings.Holder.mSettings.getPullCommentCount();
                pullCommentCount = pullCommentCount == 0 ? 20 : pullCommentCount;
                int realCount = pullCommentCount > theRemainingAmount ? theRemainingAmount : pullCommentCount;

                // The first request seeds the cursor from the looper's first comment id; later
                // requests continue from the last comment of the previous page.
                if (mOldestCommentId < 0) {
                    mOldestCommentId = mCommentLooper.firstCommentId();
                }
                ServiceApi serviceApi = mRoomServer.getServiceApi();
                CommentModel commentModel = mBinding.getCommentModel();

                serviceApi.requestOldComments(mOldestCommentId, realCount, new ServiceApi.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Log.d(TAG, "requestOldComments onSuccess: ");
                            JSONObject data = new JSONObject(result);
                            JSONObject resData = data.optJSONObject("Result");
                            JSONArray comments = resData == null ? null : resData.optJSONArray("Data");

                            // A missing or empty Data array means there is nothing older, so the
                            // cursor stays where it was.
                            if (comments == null || comments.length() == 0) {
                                return;
                            }

                            int count = comments.length();
                            // The array's last element is taken as the oldest one, and its
                            // Common.MsgId becomes the cursor for the next page.
                            mOldestCommentId = comments.getJSONObject(count - 1).optJSONObject("Common").optLong("MsgId");

                            commentModel.addOldComments(comments);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        Log.d(TAG, "search comment fail: errCode: " + errCode + ", errMsg: " + errMsg);
                    }
                });
                break;
            }
            // Here the older comments arrive already fetched, so they are appended without a
            // request.
            case SEARCHED_COMMENT:
                Log.d(TAG, "searched comment");
                mBinding.getCommentModel().addOldComments((JSONArray) message.mData);
                break;
            // Both thumb cases carry a Pair of comment id and thumbed state and pass it to one
            // adapter's update.
            case ON_THUMB_COMMENT:
                Pair<Long, Boolean> thumbRes = (Pair<Long, Boolean>) message.mData;
                mBinding.getCommentModel().getHotAdapter().onCommentThumbed(thumbRes.first, thumbRes.second);
                break;
            case ON_THUMB_HOT_COMMENT:
                Pair<Long, Boolean> thumbRes2 = (Pair<Long, Boolean>) message.mData;
                mBinding.getCommentModel().getCommonAdapter().onCommentThumbed(thumbRes2.first, thumbRes2.second);
                break;
            // A new bottom dialog is built each time. The title sits at the start or is centred,
            // as the settings say, and the dialog shares the live comment model and settings
            // bindings. It spans the screen width, and its height is the configured dp value (400
            // dp when 0) converted to pixels.
            case SHOW_EXPENDED_TOP_COMMENT:
                Dialog dialog = new Dialog(this, R.style.TvuLiveBottomDialog);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);

                TvuExpendedTopCommentBinding dialogDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tvu_expended_top_comment, null, false);
                View dialogView = dialogDataBinding.getRoot();
                dialog.setContentView(dialogView);
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) dialogDataBinding.title.getLayoutParams();
                boolean titleAtStart = CustomSettings.Holder.mSettings.isTopCommentDialogTitleAtStart();
                frameLayoutParams.gravity = titleAtStart ? Gravity.START : Gravity.CENTER_HORIZONTAL;

                dialogDataBinding.setCommentModel(mBinding.getCommentModel());
                dialogDataBinding.setCustomSettings(mBinding.getCustomSettings());

                WindowManager.LayoutParams layoutParams = window.getAttributes();
                /* 设置 window 的相关属性 */
                layoutParams.x = 0;
                // Zero offsets keep the dialog flush with the bottom edge.
                layoutParams.y = 0;
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                int dialogHeight = CustomSettings.Holder.mSettings.getTopCommentDialogHeight();
                layoutParams.height = (int) UIUtil.dip2px(getBaseContext(), dialogHeight != 0 ? dialogHeight : 400);
                window.setAttributes(layoutParams);

                dialogView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }});

                dialog.show();
                break;
            // The confirm callback comes from the message payload. After the dialog shows, its
            // nickname field takes focus and the soft keyboard is forced open.
            case SHOW_REGISTER_DIALOG:
                Dialog inputDialog = new InputNicknameDialog(this, mBinding.getCommentModel(), (InputNicknameDialog.ConfirmCallback) message.mData, mNickNameCannotBeBlankText);
                inputDialog.show();

                View editView = inputDialog.findViewById(R.id.nickname_edit_view);
                editView.requestFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            // A host-supplied redirect listener takes precedence and receives the banner-ad
            // entrance, the URL and the floating flag. Otherwise a floating-enabled ad opens in an
            // in-app dialog; if not, the page-jump flag is set so that onPause treats the
            // departure as navigation, and the URL opens through ACTION_VIEW.
            case OPEN_BROWSER: {
                String url = (String) message.mData;

                boolean openFloat = mBinding.getPageCenterAdModel().isPageAdFloatingEnable();
                if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null) {
                    CustomSettings.Holder.mSettings.getRedirectPageListener().redirectPage(RedirectPageListener.Entrance.BANNER_ADVERTISEMENT.value, url, openFloat);
                    break;
                }

                if (openFloat) {
                    AdContainerDialog adDialog = new AdContainerDialog(this, url);
                    adDialog.show();
                } else {
                    sIsTransOtherPage = true;
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            }
            // A non-null list in the Pair replaces the offered languages and rebuilds the
            // component; a null list means a single language was chosen, which is applied and
            // closes the dialog.
            case SELECT_LANGUAGE:
                Pair<LanguageManager.LANGUAGE, ArrayList<Integer>> languageRes = (Pair<LanguageManager.LANGUAGE, ArrayList<Integer>>) message.mData;
                if (languageRes.second != null) {
                    mRoomServer.getLanguageManager().setLanguageList(languageRes.second);
                    mRoomServer.getLanguageManager().initComponent();
                } else {
                    mRoomServer.getLanguageManager().setCurLanguage(languageRes.first);
                    mLanguageDialog.dismiss();
                }
                break;
        }

    }

    /**
     * Marks the room as being closed, so onPause may start a full floating window. When floating
     * is enabled, the permission was never asked, the stream is live and the permission is
     * missing, the exit dialog shows instead of finishing.
     */
    public void exit(View view) {
        sIsCloseLiveRoom = true;
        if (CustomSettings.Holder.mSettings.isOpenFloatWindow() &&
                !sHasShowPermissionDialog &&
                mPlayerView.getPlayer().isLive() &&
                !FloatManager.checkPermission(this)) {
            showExitOverlayPermissionDialog();
            return;
        }

        finish();
    }

    /**
     * Before normal dispatch, a focused EditText that carries a non-null tag loses focus and hides
     * the keyboard; untagged fields keep focus. The touch is still passed on in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            if (v.getTag() != null) {
                v.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Order matters here. The bus is fetched first because each model receives it, and the content
     * view is replaced before bindings are set. The player comes from the floating window when it
     * shows this activity id and still holds a view; otherwise the floating player is destroyed
     * and the new view is used. Registration comes after all models exist, so incoming messages
     * find their bindings.
     */
    private void initRoom(JSONObject initData) {
        mEventBus = mRoomServer.getEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.tvu_live_player_layout);
        mPlayerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tvu_player_layout, null, false);
        mPlayerView = (PlayerView) mPlayerBinding.getRoot();

        //  如果悬浮窗依然存在
        if (mRoomServer.getActivityId() == mFloatManager.getActivityId() && mFloatManager.getPlayerView() != null) {
            mPlayerView = mFloatManager.getPlayerView();
            mPlayerView.animateLoading();

            mRoomServer.setPlayerViewFromFloatWindow(mPlayerView);
        } else {
            //  如果悬浮窗已经被销毁
            mFloatManager.destroyPlayer();
            mRoomServer.setPlayerView(mPlayerView);
        }

        // Both language buttons open the same lazily built dialog.
        mPlayerView.findViewById(R.id.top_bar_language_btn).setOnClickListener(this::showLanguageDialog);
        mPlayerView.findViewById(R.id.top_right_language_btn).setOnClickListener(this::showLanguageDialog);

        // Runs only after mPlayerView is final, whether reused or new.
        addPlayerView();

        mBinding.setPlayerModel(mRoomServer.getPlayerModel());
        mBinding.setCustomSettings(CustomSettings.Holder.mSettings);

        CommentModel commentModel = new CommentModel(initData, mRoomServer.getServiceApi());
        commentModel.setEventBus(mEventBus);
        mBinding.setCommentModel(commentModel);
        mBinding.commentLayout.commentPager.setAdapter(new ViewPagerAdapter(commentModel, this));
        mRoomServer.addLanguageManagerListener(commentModel);

        MenuPagerModel menuPagerModel = new MenuPagerModel(initData);
        mBinding.setMenuPagerModel(menuPagerModel);
        mRoomServer.addLanguageManagerListener(menuPagerModel);

        // The ad model both fills the ad pager and listens to its page changes.
        mCenterAdModel = new PageCenterAdModel(mBinding.pageAds);
        mCenterAdModel.setEventBus(mEventBus);
        mCenterAdModel.setAdsPagerAdapter(initData);
        mBinding.setPageCenterAdModel(mCenterAdModel);

        mBinding.pageAds.addOnPageChangeListener(mCenterAdModel);

        mCommentLooper = new CommentLooper(mRoomServer.getServiceApi());
        mCommentLooper.setEventBus(mEventBus);

        mEventBus.register(this);

        mFloatingShoppingCardView = findViewById(R.id.floating_shopping_card);
        mRoomServer.setFloatingShoppingCardView(mFloatingShoppingCardView);
    }


    /**
     * A view can have only one parent, so the player is detached (for example from the floating
     * window) before it is added to the card view; adding it while still attached would throw.
     */
    private void addPlayerView() {
        //  为了考虑悬浮窗情况，这个方法需要单独拿出来
        UIUtil.removeViewFromParent(mPlayerView);
        mBinding.livePlayerCardView.addView(mPlayerView);
    }

    /**
     * ErrorType is 0 or 1 as chosen by the callers; finishing removes this screen, so going back
     * does not return to it.
     */
    private void onError(int errCode) {
        Intent intent = new Intent(this, ErrorPageActivity.class);
        intent.putExtra("ErrorType", errCode);
        startActivity(intent);
        mOnLiveRoomError = true;
        finish();
    }

    /**
     * Gives the floating manager everything it needs to keep the room running alone: player view,
     * exchanged token, activity id and auth mode. It then starts the window, stores the current
     * language and finishes this activity.
     */
    public void startFloatWindow() {
        Log.d(TAG, "startFloatWindow: ");
        mFloatManager.setPlayerView(mPlayerView);
        mFloatManager.setToken(mRoomServer.getExchangedToken());
        mFloatManager.setActivityId(mRoomServer.getActivityId());
        mFloatManager.setRoomAuthMode(mRoomServer.mRoomAuthMode);

        mFloatManager.startFloatWindow(false);
        mFloatManager.setLastTimeLanguage(mRoomServer.getLanguageManager().getCurrentLanguage());
        finish();
    }

    /**
     * Passes only the player view, because this activity stays alive and reclaims the view through
     * stopFloatWindowBackUp on resume.
     */
    public void startFloatWindowBackUp() {
        mFloatManager.setPlayerView(mPlayerView);
        mFloatManager.startFloatWindow(false);
    }

    /**
     * Detaches the view, shows the loading animation and reattaches it to the card view.
     * addPlayerView also detaches, so the repeat does nothing more.
     */
    public void stopFloatWindowBackUp() {
        mFloatManager.stopFloatWindow(false);
        UIUtil.removeViewFromParent(mPlayerView);
        mPlayerView.animateLoading();
        addPlayerView();
    }

    /**
     * 切换语言
     */
    public void changeLanguage(View view) {
        mRoomServer.getLanguageManager().setCurLanguage(LanguageManager.LANGUAGE.EN);
    }

    /**
     * The dialog is built once and reused; cancel hides it rather than dismissing, so the same
     * instance reopens. Its bottom gravity and full-width geometry are applied again on every
     * show.
     */
    public void showLanguageDialog(View view) {
        if (mLanguageDialog == null) {
            mLanguageDialog = new Dialog(this, R.style.TvuLiveBottomDialog);

            TvuSettingLanguageDialogBinding languageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tvu_setting_language_dialog, null, false);
            languageBinding.setLanguageModel(mLanguageModel);
            mLanguageDialog.setContentView(languageBinding.getRoot());

            // Hiding leaves the dialog instance intact for the next show.
            languageBinding.languageDialogCancel.setOnClickListener(v -> mLanguageDialog.hide());
        }

        Window window = mLanguageDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        /* 设置 window 的相关属性 */
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        window.setAttributes(layoutParams);

        mLanguageDialog.show();
    }

    /**
     * Built lazily. Cancel records that the permission dialog was shown, which stops exit, back
     * and onResume from offering it again; confirm clears mOnPauseForFloat after 150 ms on the
     * room server's handler.
     */
    private void showTransOverlayPermissionDialog() {
        if (mTransOverlayPermissionDialog == null) {
            mTransOverlayPermissionDialog = new OverlayPermissionDialog(this) {
                @Override
                protected void onCancelRequestPermission() {
                    sHasShowPermissionDialog = true;
                }

                @Override
                protected void onConfirmRequestPermission() {
                    mRoomServer.mHandler.postDelayed(() -> {
                        mOnPauseForFloat = false;
                    }, 150);
                }
            };
        }

        mTransOverlayPermissionDialog.show();
    }

    /**
     * Same as the resume variant, except that cancel also finishes the activity, since the user
     * was already leaving.
     */
    private void showExitOverlayPermissionDialog() {
        if (mExitOverlayPermissionDialog == null) {
            mExitOverlayPermissionDialog = new OverlayPermissionDialog(this) {
                @Override
                protected void onCancelRequestPermission() {
                    sHasShowPermissionDialog = true;
                    finish();
                }

                @Override
                protected void onConfirmRequestPermission() {
                    mRoomServer.mHandler.postDelayed(() -> {
                        mOnPauseForFloat = false;
                    }, 150);
                }
            };
        }

        mExitOverlayPermissionDialog.show();
    }

    /**
     * Mirrors exit(), but it also checks for a null player view. Returning true consumes the back
     * press while the dialog shows; otherwise default handling closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sIsCloseLiveRoom = true;
            if (CustomSettings.Holder.mSettings.isOpenFloatWindow() &&
                    !sHasShowPermissionDialog &&
                    mPlayerView != null &&
                    mPlayerView.getPlayer().isLive() &&
                    !FloatManager.checkPermission(this)) {
                showExitOverlayPermissionDialog();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads three keys from the language's properties; a missing key makes getProperty return
     * null, and that null becomes the stored text.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageResId, Properties properties) {
        mNickNameCannotBeBlankText = properties.getProperty("nick_name_cannot_be_blank");
        mNetAbnormalText = properties.getProperty("net_abnormal");
        mPullingHistoricalCommentsLimitText = properties.getProperty("pulling_historical_comments_limit");
    }
}
