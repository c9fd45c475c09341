/*
 * Runs one shared floating mini-player for a live room. The screen hands it a portrait or fusion
 * player view plus the activity id, token and auth mode. startFloatWindow then passes that view to
 * a FloatView added to the window, optionally after a scale animation, and lays a full-size click
 * area and a close button over its card. Clicking reopens the room screen with the stored id and
 * token; closing either pauses playback or, if the room was closed, releases the players and drops
 * the singleton. Public static flags share state with the screens, and static helpers check
 * overlay permission by platform version.
 */
package com.bytedance.live.sdk.player;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.activity.FusionPlayerActivity;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.view.FloatView;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.view.PortraitPlayerView;
import com.bytedance.live.sdk.util.UIUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatManager {
    private static final String TAG = FloatManager.class.getSimpleName();
    /**
     * Volatile so the double-checked creation in getInstance(Context) publishes a fully built
     * object; within this class only the close button resets it to null.
     */
    private static volatile FloatManager instance = null;

    /**
     * Chooses which stored player view start uses and which room activity a click opens; start and
     * stop both overwrite it.
     */
    public static boolean sIsPortraitLiveRoom = false;

    /**
     * True from startFloatWindow until stopFloatWindow; makes start a no-op while floating and
     * stop a no-op otherwise, and gates the delayed teardown in destroyFloatWindow.
     */
    public static boolean sIsFloating = false;

    /**
     * Set by destroyFloatWindow and cleared by stopFloatWindow; while set, clickFloatView does
     * nothing.
     */
    public static boolean sIsProgramExit = false;

    /**
     * Picks click and close behavior: false reopens the room screen directly or only pauses, true
     * goes through clickFloatView or releases everything.
     */
    public static boolean sIsCloseLiveRoom = false;

    public static boolean sIsTransOtherPage = false;

    public static boolean sIsTransOtherInnerPage = false;

    public static boolean sTransPageForResult = false;

    public static boolean sClickStartBgActivity = false;

    /**
     * Set when the trial overlay add in getWindowOverLayAddedOrNot2 throws.
     */
    public static boolean sHasShowPermissionDialog = false;

    /**
     * Set when the close button pauses a room that is still open.
     */
    public static boolean sIsFloatViewClose = false;

    public static boolean sIsPortraitVideo = false;

    private final RedirectPageListener redirectPageListener = CustomSettings.Holder.mSettings.getRedirectPageListener();
    // 延迟销毁悬浮窗
    private final Handler mHandler = new Handler();
    /**
     * Limits the open-page event from clickFloatView to once per floating session;
     * startFloatWindow resets it.
     */
    private boolean isFloatViewClick;

    /**
     * Converts the close-button sizes once with UIUtil.dip2px; the context is used only here and
     * not stored.
     */
    public FloatManager(Context context) {
        dp4 = (int) UIUtil.dip2px(context, 4);
        dp14 = (int) UIUtil.dip2px(context, 14);
        dp16 = (int) UIUtil.dip2px(context, 16);
        dp30 = (int) UIUtil.dip2px(context, 30);
    }

    /**
     * The first caller's context fixes the pixel sizes; later calls ignore their argument.
     */
    public static FloatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatManager.class) {
                if (instance == null) {
                    instance = new FloatManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null before the first getInstance(Context) and after the close button has cleared
     * the instance.
     */
    public static FloatManager getInstance() {
        return instance;
    }

    private FrameLayout.LayoutParams mPlayerViewLayoutParams;
    private FrameLayout.LayoutParams mFloatPlayerViewLayoutParams;
    private PortraitPlayerView mPortraitPlayerView;
    private PlayerView mPlayerView;

    /**
     * Sent as activityId in the reopen intents and logged as activity_id with each event.
     */
    private long mActivityId;
    private String mToken;
    /**
     * Only the clickFloatView path puts its value into the intent.
     */
    private TVULiveRoom.TVURoomAuthMode mRoomAuthMode;
    private LanguageManager.LANGUAGE mLastTimeLanguage;
    /**
     * Context of the floated player view, captured on start, used to launch the room screen and
     * cleared by setContextNull.
     */
    private Context mContext;

    private ArrayList<Integer> mLastTimeLanguageList;

    /**
     * Reused across sessions until setContextNull clears it.
     */
    private FloatView mFloatView;
    private final int dp4;
    private final int dp14;
    private final int dp16;
    private final int dp30;

    public PortraitPlayerView getPortraitPlayerView() {
        return mPortraitPlayerView;
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    /**
     * 开启悬浮窗
     */
    public void startFloatWindow(boolean isPortraitLiveRoom) {
        if (sIsFloating) {
            return;
        }
        isFloatViewClick = false;
        loggerReport("sdk_player_create_floatview");
        sIsPortraitLiveRoom = isPortraitLiveRoom;
        FrameLayout curPlayerView;
        if (isPortraitLiveRoom) {
            curPlayerView = this.mPortraitPlayerView;
        } else {
            curPlayerView = this.mPlayerView;
        }
        mContext = curPlayerView.getContext();
        if (mFloatView == null) {
            mFloatView = new FloatView(mContext);
        }
        if (CustomSettings.Holder.mSettings.isFloatWindowScaleAnimation()) {
            mFloatView.initScaleAnimationView(curPlayerView);
        }
        // 添加到窗口
        mFloatView.setHasAddWindow(mFloatView.addToWindow());
        sIsFloating = true;
        mFloatView.initTargetParams();

        if (CustomSettings.Holder.mSettings.isFloatWindowScaleAnimation()) {
            // 执行缩放动画，结束后再创建悬浮窗
            FrameLayout finalCurPlayerView = curPlayerView;
            mFloatView.scaleAnimation(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Controls are built only after the animation; a second start during it
                    // returns early because sIsFloating is already true.
                    initFloatView(finalCurPlayerView);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            initFloatView(curPlayerView);
        }
    }

    /**
     * Creates the floating window from the player view, then layers the click area and close
     * button over its child card.
     */
    private void initFloatView(FrameLayout curPlayerView) {
        mFloatView.createFloatWindow(curPlayerView);
        addFloatControlBar();
    }

    /**
     * 关闭悬浮窗
     */
    public void stopFloatWindow(boolean isPortraitLiveRoom) {
        if (!sIsFloating) {
            return;
        }
        mFloatView.setHasAddWindow(!mFloatView.removeFromWindow());
        sIsPortraitLiveRoom = isPortraitLiveRoom;
        sIsFloating = false;
        sIsProgramExit = false;
    }

    /**
     * The close button is added after the click area, so in the FrameLayout it sits on top and
     * takes its own taps.
     */
    public void addFloatControlBar() {
        // 添加点击区域
        View controlView = new View(mFloatView.getContext());
        controlView.setClickable(true);
        mFloatView.getChildCard().addView(controlView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        controlView.setLayoutParams(params);
        controlView.setOnClickListener(v -> {
            // Room still open: starts the room activity from the floated view's context, cast to
            // Activity, then brings the app task forward.
            if (!sIsCloseLiveRoom) {
                // 房间未关闭，直接重新打开直播间页面
                Class liveRoomClass;
                if (sIsPortraitLiveRoom) {
                    liveRoomClass = PortraitLiveRoomActivity.class;
                } else {
                    liveRoomClass = FusionPlayerActivity.class;
                }
                Intent intent = new Intent(mContext.getApplicationContext(), liveRoomClass);
                intent.putExtra("activityId", mActivityId);
                intent.putExtra("exchangedToken", mToken);
                ((Activity) mContext).startActivity(intent);
                setTopApp(mContext.getApplicationContext());
                loggerReport("sdk_player_floatview_openpage");
            } else {
                clickFloatView();
            }
        });

        // Uses the exit drawable from settings if one is set, else the bundled icon.
        ImageView closeView = new ImageView(mFloatView.getContext());
        if (CustomSettings.Holder.mSettings.getFloatWindowExitBtn() != null) {
            closeView.setImageDrawable(CustomSettings.Holder.mSettings.getFloatWindowExitBtn());
        } else {
            closeView.setImageResource(R.mipmap.tvu_portrait_exit_btn);
        }
        mFloatView.getChildCard().addView(closeView);
        // Padding is 14 dp left and bottom and 4 dp top and right, so a 12 dp icon sits in the
        // top-end corner of a 30 dp tap target.
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dp30, dp30);
        closeView.setPadding(dp14, dp4, dp4, dp14);
        closeParams.gravity = Gravity.TOP | Gravity.END;
        closeView.setLayoutParams(closeParams);
        // 关闭关键逻辑
        closeView.setOnClickListener(v -> {
            // 关闭悬浮窗
            stopFloatWindow(sIsPortraitLiveRoom);
            // The window is removed first either way. Only for a closed room are the players
            // released, view and context dropped and the singleton cleared, so the next
            // getInstance(Context) builds a fresh manager.
            if (!sIsCloseLiveRoom) {
                // 房间未关闭，仅暂停播放
                if (sIsPortraitLiveRoom) {
                    mPortraitPlayerView.getPlayer().pause();
                } else {
                    // The fusion path also marks its model not playing; the portrait path only
                    // pauses.
                    mPlayerView.getPlayer().pause();
                    mPlayerView.getPlayerModel().setIsPlaying(false);
                }
                sIsFloatViewClose = true;
            } else {
                // 已经关闭房间
                destroyPlayer();
                setContextNull();
                FloatManager.instance = null;
                loggerReport("sdk_player_floatview_close");
            }
        });
        // 渐现动画效果
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        closeView.startAnimation(alphaAnimation);
    }

    /**
     * Does nothing while the FloatView reports isTouch or while sIsProgramExit is set. Otherwise
     * it brings the app forward and starts the room activity from the application context.
     * setRoomAuthMode must have run first, since its value is read.
     */
    public void clickFloatView() {
        if (!mFloatView.isTouch()) {
            if (sIsProgramExit){
                return;
            }
            setTopApp(mContext.getApplicationContext());
            Class liveRoomClass;
            if (sIsPortraitLiveRoom) {
                liveRoomClass = PortraitLiveRoomActivity.class;
            } else {
                liveRoomClass = FusionPlayerActivity.class;
            }
            Intent intent = new Intent(mContext.getApplicationContext(), liveRoomClass);
            intent.putExtra("activityId", mActivityId);
            intent.putExtra("exchangedToken", mToken);
            intent.putExtra("roomAuthModeValue", mRoomAuthMode.value);
            // Required because the start goes through the application context, which has no task
            // of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            mContext.getApplicationContext().startActivity(intent);
            // Only the first reopen per floating session is logged.
            if (!isFloatViewClick) {
                isFloatViewClick = true;
                loggerReport("sdk_player_floatview_openpage");
            }
        }
    }

    /**
     * Each event carries only the activity id; a JSON failure is printed and the event is still
     * sent.
     */
    private void loggerReport(String event) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activity_id", mActivityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.onEvent(event, jsonObject);
    }

    /**
     * Overloads by view type; startFloatWindow's flag picks which stored view is used.
     */
    public void setPlayerView(PortraitPlayerView playerView) {
        mPortraitPlayerView = playerView;
    }

    public void setPlayerView(PlayerView playerView) {
        mPlayerView = playerView;
    }

    public void setActivityId(long activityId) {
        this.mActivityId = activityId;
    }

    public long getActivityId() {
        return this.mActivityId;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public void setRoomAuthMode(TVULiveRoom.TVURoomAuthMode roomAuthMode) {
        this.mRoomAuthMode = roomAuthMode;
    }

    public LanguageManager.LANGUAGE getLastTimeLanguage() {
        return mLastTimeLanguage;
    }

    public void setLastTimeLanguage(LanguageManager.LANGUAGE mLastTimeLanguage) {
        this.mLastTimeLanguage = mLastTimeLanguage;
    }

    public ArrayList<Integer> getLastTimeLanguageList() {
        return mLastTimeLanguageList;
    }

    public void setLastTimeLanguageList(ArrayList<Integer> mLastTimeLanguageList) {
        this.mLastTimeLanguageList = mLastTimeLanguageList;
    }

    /**
     * Needs mFloatView, which is null before the first start and after setContextNull.
     */
    public View getLoadingView() {
        return mFloatView.getLoadingParent();
    }

    /**
     * Each set player gets its model marked not playing and is released, then its view is dropped
     * so later calls skip it. A null model means no release, but the view is still dropped.
     * Portrait reads its model from the view, fusion from the player.
     */
    public void destroyPlayer() {
        if (mPortraitPlayerView != null) {
            final PortraitPlayer portraitPlayer = mPortraitPlayerView.getPlayer();
            PortraitPlayerModel playerModel = mPortraitPlayerView.getPlayerModel();
            if (playerModel != null) {
                if (playerModel.isPlaying()) {
                    playerModel.setPlaying(false);
                }
                portraitPlayer.release();
            }
            mPortraitPlayerView = null;
            mPlayerViewLayoutParams = null;
        }
        if (mPlayerView != null) {
            final FusionPlayer fusionPlayer = mPlayerView.getPlayer();
            FusionPlayerModel playerModel = fusionPlayer.getPlayerModel();
            if (playerModel != null) {
                if (playerModel.isIsPlaying()) {
                    playerModel.setIsPlaying(false);
                }
                fusionPlayer.release();
            }
            mPlayerView = null;
            mPlayerViewLayoutParams = null;
        }
    }

    /**
     * Returns at once if the app is in the foreground. Otherwise it scans up to 100 running tasks
     * and moves the first one whose top activity is in this package to the front.
     */
    private void setTopApp(Context context) {
        if (isRunningForeground(context)) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = null;
        if (activityManager != null) {
            taskList = activityManager.getRunningTasks(100);
        }
        if (taskList == null) {
            return;
        }
        for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
            if (taskInfo.topActivity != null && taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(taskInfo.id, 0);
                return;
            }
        }
    }

    // 程序是否在前台运行
    public boolean isRunningForeground(Context context) {
        // True only when a process named as this application's process reports foreground
        // importance.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : appProcesses) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (info.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * desc: Android M 及以上，判断是否有悬浮窗权限
     */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean okay = Settings.canDrawOverlays(activity);
            if (!okay) {
                Log.d(TAG, "checkFloatPermission:  false");
                return false;
            } else {
                Log.d(TAG, "checkFloatPermission:  true");
                return true;
            }
        } else {
            Log.d(TAG, "checkFloatPermission:  true");
            return true;
        }
    }

    /**
     * desc: Android 8.0 及以上通过尝试添加悬浮窗口检查悬浮窗权限
     */
    public static boolean getWindowOverLayAddedOrNot2(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                return false;
            }
            View view = new View(context);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            view.setLayoutParams(lp);
            wm.addView(view, lp);
            wm.removeView(view);
            return true;
        } catch (Exception ex) {
            Log.d(TAG, "getWindowOverLayAddedOrNot2: WindowManager check Exception");
            sHasShowPermissionDialog = true;
            return false;
        }
    }

    /**
     * desc: Android M 之前通过反射 AppOpsManager 检查悬浮窗权限
     */
    public static boolean checkPermissionBeforeM(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }
        try {
            Class<?> cls = Class.forName("android.content.Context");
            final Field appOpsServiceField = cls.getDeclaredField("APP_OPS_SERVICE");
            appOpsServiceField.setAccessible(true);
            Object obj = appOpsServiceField.get(cls);
            if (!(obj instanceof String)) {
                return false;
            }
            obj = cls.getMethod("getSystemService", new Class[]{String.class}).invoke(context, new Object[]{obj});
            cls = Class.forName("android.app.AppOpsManager");
            final Field modeAllowedField = cls.getDeclaredField("MODE_ALLOWED");
            modeAllowedField.setAccessible(true);
            final Method checkOp = cls.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            final int result = (int) checkOp.invoke(obj, new Object[]{24, Binder.getCallingUid(), context.getPackageName()});
            return result == modeAllowedField.getInt(cls);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Marks the exit at once so clicks stop, then after 500 ms tears down only if still floating.
     * If stopFloatWindow ran in between, it already cleared the exit mark and nothing is released
     * here.
     */
    public void destroyFloatWindow() {
        sIsProgramExit = true;
        mHandler.postDelayed(() -> {
            if (sIsFloating) {
                stopFloatWindow(sIsPortraitLiveRoom);
                destroyPlayer();
                setContextNull();
            }
        }, 500);
    }

    /**
     * Afterwards start must create a new FloatView and capture a new context before clickFloatView
     * or getLoadingView can be used.
     */
    public void setContextNull() {
        mContext = null;
        mFloatView = null;
    }

    /**
     * Resizes only while a FloatView exists and is floating.
     */
    public void adjustFloatView() {
        if (mFloatView != null && sIsFloating) {
            mFloatView.adjustSize();
        }
    }
}
