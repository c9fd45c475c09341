/*
 * Hosts a portrait live-room screen: onCreate inflates the room layout, builds a
 * PortraitLiveRoomServer from the launch intent, attaches a player view (fresh or taken back from
 * the FloatManager floating window), binds models, wires click and keyboard handlers and finally
 * starts the server. The server's event bus drives dialogs and toasts through onReceiveMessage,
 * and its listener either reveals room data or jumps to ErrorPageActivity. Lifecycle methods
 * coordinate with FloatManager's static flags: onPause may hand the player to a floating window,
 * onResume reclaims it, and onDestroy closes the room while keeping or dropping the float.
 * Language changes arrive through the LanguageManagerListener callback.
 */
package com.bytedance.live.sdk.player.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuPortraitLiveRoomLayoutBinding;
import com.bytedance.live.sdk.databinding.TvuPortraitPlayerLayoutBinding;
import com.bytedance.live.sdk.databinding.TvuSettingLanguageDialogBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.HeightProvider;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.PortraitLiveRoomServer;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.dialog.InputNicknameDialog;
import com.bytedance.live.sdk.player.dialog.PortraitInputNickNameDialog;
import com.bytedance.live.sdk.player.dialog.ShoppingCardMenuDialog;
import com.bytedance.live.sdk.player.listener.ITVULiveRoomServerListener;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.model.AccountBannerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.view.FloatingShoppingCardView;
import com.bytedance.live.sdk.player.view.PortraitCommentListView;
import com.bytedance.live.sdk.player.view.PortraitPlayerView;
import com.bytedance.live.sdk.player.view.dialog.OverlayPermissionDialog;
import com.bytedance.live.sdk.player.wrapper.MessageWrapper;
import com.bytedance.live.sdk.util.ToastUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PortraitLiveRoomActivity extends AppCompatActivity implements
    LanguageManager.LanguageManagerListener {

  private static final String TAG = PortraitLiveRoomActivity.class.getSimpleName();
  private OverlayPermissionDialog mTransOverlayPermissionDialog;
  private OverlayPermissionDialog mExitOverlayPermissionDialog;
  private TvuPortraitLiveRoomLayoutBinding mLiveRoomBinding;
  private PortraitLiveRoomServer mServer;
  private FloatManager mFloatManager;
  private FrameLayout mBottomControlBar;
  private TextView mBottomText;
  private FrameLayout mCommentEditTextLayout;
  private EditText mCommentEditText;
  private Dialog mLanguageDialog;
  private TvuPortraitPlayerLayoutBinding mPlayerLayoutBinding;
  private PortraitPlayerView mPlayerView;
  /**
   * Default toast text shown when chat is disabled; onLanguageChanged replaces it with the
   * localized "send_comment_no_enable" property.
   */
  private String mSendCommentNoEnableText = "主持人暂未开启互动聊天";
  private LinearLayout mShoppingCardMenuBtnLayout;
  private FloatingShoppingCardView mFloatingShoppingCardView;
  private ImageView mTransitionPage;
  /**
   * Set to true at the end of every onPause; onResume only offers the overlay-permission dialog
   * when this is true, and the permission dialogs clear it 150 ms after the user confirms.
   */
  private boolean mOnPauseForFloat;
  private PortraitCommentListView mPortraitCommentListView;
  private PortraitInputNickNameDialog mPortraitInputNickNameDialog;
  private ImageView mShoppingMenuCardBtn;
  private ShoppingCardMenuDialog mShoppingCardMenuDialog;
  /**
   * Set true by onError and reset to false in onDestroy; nothing in this class reads it.
   */
  private boolean mOnLiveRoomError;
  private HeightProvider mHeightProvider;
  private LinearLayout mPortraitBottomLayout;
  private AccountBannerModel mAccountBannerModel;
  private ObjectAnimator mAnimator;
  /**
   * Timestamp of the last accepted tap on the account banner, used to drop repeated taps within
   * one second.
   */
  private long lastClickTime;
  private ImageView mExitBtn;
  private LanguageModel mLanguageModel;

  private LinearLayout mPortraitBottomBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    Log.d(TAG, "onCreate: ");
    super.onCreate(savedInstanceState);

    // A floating window left over from an earlier room is stopped before this screen builds its
    // own views.
    if (FloatManager.sIsFloating) {
      FloatManager.getInstance(this).stopFloatWindow(true);
    }

    UIUtil.initScale(this);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    mLiveRoomBinding = DataBindingUtil.setContentView(this, R.layout.tvu_portrait_live_room_layout);
    mFloatManager = FloatManager.getInstance(this);
    // Order matters: views must be looked up before initLiveRoomServer hands them to the server,
    // and addView/configBinding rely on mPlayerView having been chosen there.
    initVariable();
    configCustomSettings();
    initLiveRoomServer();
    // initLiveRoomServer leaves mServer null when the intent lacks credentials; the activity then
    // stays on a bare layout with no handlers, and the lifecycle methods skip server calls.
    if (mServer == null) {
      Log.d(TAG, "onCreate: mServer null");
      return;
    }
    addView();
    configBinding();
    configUIEvent();
    initLiveRoomUIControl();

    mServer.start();

  }

  private void initVariable() {
    mShoppingCardMenuBtnLayout = findViewById(R.id.shopping_card_menu_btn_layout);
    mFloatingShoppingCardView = findViewById(R.id.floating_shopping_card);
    mCommentEditTextLayout = findViewById(R.id.comment_edit_text_layout);
    mPortraitCommentListView = findViewById(R.id.portrait_comment_list);
    mPortraitBottomLayout = findViewById(R.id.portrait_bottom_layout);
    mShoppingMenuCardBtn = findViewById(R.id.shopping_card_menu_btn);
    mPortraitBottomBar = findViewById(R.id.portrait_bottom_bar);
    mBottomControlBar = findViewById(R.id.bottom_control_bar);
    mCommentEditText = findViewById(R.id.comment_edit_text);
    // The player layout is inflated detached (null parent); it is inserted into the room layout
    // later by addView, or swapped out for the floating window's player.
    mPlayerLayoutBinding = DataBindingUtil
        .inflate(getLayoutInflater(), R.layout.tvu_portrait_player_layout, null, false);
    mPlayerView = (PortraitPlayerView) mPlayerLayoutBinding.getRoot();
    mBottomText = findViewById(R.id.bottom_text);
    mExitBtn = findViewById(R.id.exit_btn);
    mTransitionPage = findViewById(R.id.transition_page_iv);

    // init() returns the provider itself, so construction and setup happen in one expression; its
    // height listener is set in configUIEvent.
    mHeightProvider = new HeightProvider(this).init();
    mPortraitInputNickNameDialog = new PortraitInputNickNameDialog(this);
    // The nickname dialog shares the comment list's model so a confirmed nickname is visible to
    // the comment list.
    mPortraitInputNickNameDialog.setCommentModel(mPortraitCommentListView.getPortraitCommentModel());

    mShoppingCardMenuDialog = new ShoppingCardMenuDialog();
  }

  private void configCustomSettings() {

    // A custom cart icon replaces the default one, and padding is removed so the custom drawable
    // fills the button.
    if (CustomSettings.Holder.mSettings.getShoppingCardIcon() != null) {
      mShoppingMenuCardBtn.setImageDrawable(CustomSettings.Holder.mSettings.getShoppingCardIcon());
      mShoppingMenuCardBtn.setPadding(0, 0, 0, 0);
    }
  }

  private void initLiveRoomServer() {
    Intent intent = getIntent();
    long activityId = intent.getLongExtra("activityId", -1);
    String token = intent.getStringExtra("token");
    String exchangedToken = intent.getStringExtra("exchangedToken");
    int roomAuthModeValue = intent.getIntExtra("roomAuthModeValue", 1);
    // Credentials are accepted either as a non-empty exchangedToken, or as a non-empty token
    // together with an activityId other than the -1 default. Example: token "t", activityId -1,
    // exchangedToken empty fails the first pair and the second check, so the method returns and
    // mServer stays null.
    if ((TextUtils.isEmpty(token) || activityId == -1) && TextUtils.isEmpty(exchangedToken)) {
      Log.d(TAG, "initLiveRoomServer: ");
      return;
    }
    // The auth mode is read as a Serializable extra; in the reuse branch below it is overwritten
    // from roomAuthModeValue.
    TVULiveRoom.TVURoomAuthMode roomAuthMode = (TVULiveRoom.TVURoomAuthMode) intent.getExtras().get("roomAuthMode");

    mServer = new PortraitLiveRoomServer(this, activityId, token);
    mServer.setRoomAuthMode(roomAuthMode);
    mAccountBannerModel = new AccountBannerModel();
    mServer.setAccountBannerModel(mAccountBannerModel);
    mLanguageModel = new LanguageModel();
    mServer.setLanguageModel(mLanguageModel);

    // The language model subscribes before any other listener; this activity itself subscribes
    // last, at the end of the method.
    mServer.addLanguageManagerListener(mLanguageModel);

    mServer.getEventBus().register(this);
    // If the floating window still holds a player for the same activity id, that player (and its
    // playback) is reused instead of the freshly inflated one, which is detached from any parent.
    if (activityId == mFloatManager.getActivityId() && mFloatManager.getPortraitPlayerView() != null) {
      // 复用悬浮窗中的播放器，并更新token与authMode
      UIUtil.removeViewFromParent(mPlayerView);
      mPlayerView = mFloatManager.getPortraitPlayerView();
      // Rebinding regenerates the data-binding object for the reused view so configBinding targets
      // the view that is on screen.
      mPlayerLayoutBinding = DataBindingUtil.bind(mPlayerView);
      mServer.setPortraitPlayerViewFromFloatWindow(mPlayerView);
      mServer.setExchangedToken(exchangedToken);
      // roomAuthModeValue is 1-based: the default 1 selects the first enum constant and 2 the
      // second; a value below 1 or above the constant count would index outside values().
      mServer.setRoomAuthMode(TVULiveRoom.TVURoomAuthMode.values()[roomAuthModeValue - 1]);
    } else {
      // Otherwise any player kept by the floating manager is destroyed so only the new player view
      // is driven by the server.
      mFloatManager.destroyPlayer();
      mServer.setPortraitPlayerView(mPlayerView);
    }
    mServer.setPortraitCommentListView(mPortraitCommentListView);
    mServer.setShoppingCardMenuDialog(mShoppingCardMenuDialog);
    mServer.addLanguageManagerListener(mPortraitInputNickNameDialog);
    mServer.setFloatingShoppingCardView(mFloatingShoppingCardView);
    mServer.setListener(new ITVULiveRoomServerListener() {
      @Override
      public void liveRoomStatusChange(int status) {

      }

      @Override
      public void playerStatusChange(int status) {

      }

      @Override
      public void onSpeedButtonDidTouch() {

      }

      @Override
      public void onReplayButtonDidTouch() {

      }

      @Override
      public void onFullScreenChange() {

      }

      @Override
      public void onGetRoomDataSuccess(JSONObject jsonObject) {
        // Room data hides the transition overlay shown during loading and feeds the "Basic"
        // section to the language model before binding it to the layout.
        mTransitionPage.setVisibility(View.GONE);
        mLanguageModel.setData(jsonObject.optJSONObject("Basic"));
        mLiveRoomBinding.setLanguageModel(mLanguageModel);
      }

      @Override
      public void onGetRoomDataFailed(int errorCode, String message) {
        // Error type 1 marks a limited-access room; every other error code maps to 0 before
        // onError opens the error page.
        int errorType = 0;
        switch (errorCode) {
          case ITVULiveRoomServerListener.ERR_LIMITED_ROOM:
            errorType = 1;
            break;
          default:
            break;
        }
        onError(errorType);
      }
    });

    mServer.addLanguageManagerListener(this);
  }

  private void configBinding() {
    // Binding models come from the player view chosen in initLiveRoomServer, so this must run
    // after it.
    mLiveRoomBinding.setSpeedModel(mPlayerView.getSpeedModel());
    mLiveRoomBinding.setPlayerModel(mPlayerView.getPlayerModel());
    mPlayerLayoutBinding.setPlayerModel(mPlayerView.getPlayerModel());
    mLiveRoomBinding.setAccountBannerModel(mAccountBannerModel);
    mLiveRoomBinding.setCommentModel(mPortraitCommentListView.getPortraitCommentModel());
    mLiveRoomBinding.setCustomSetting(CustomSettings.Holder.mSettings);
    mPlayerLayoutBinding.setCustomSetting(CustomSettings.Holder.mSettings);
  }

  private void configUIEvent() {

    // The height reported by HeightProvider is treated as the soft-keyboard height; the listener
    // is ignored while the nickname dialog is open, which manages its own layout.
    mHeightProvider.setHeightListener((height) -> {
      if (!mPortraitInputNickNameDialog.isShowing()) {
        if (height > 0) {
          // The bottom layout is lifted by the keyboard height less 10 dp. Example: height 800 px
          // and 10 dp = 30 px at density 3 gives translationY -770, so the input sits just above
          // the keyboard.
          mPortraitBottomLayout.animate()
              .translationY(-height + UIUtil.dip2px(this, 10))
              .setDuration(160);

          mPortraitBottomBar.setVisibility(View.INVISIBLE);
          mBottomControlBar.setVisibility(View.GONE);
        } else if (height == 0) {
          mPortraitBottomLayout.animate()
              .translationY(0)
              .setDuration(160);
          mPortraitBottomBar.setVisibility(View.VISIBLE);
          // The control bar reappears only if the player model says it should be visible, instead
          // of blindly showing it.
          mBottomControlBar.setVisibility(mPlayerView.getPlayerModel().isControlBarVisible() ? View.VISIBLE : View.GONE);
        }
      }

    });

    mLiveRoomBinding.getRoot().setOnClickListener((View view) -> mPlayerView.onClickLiveRoom(view));

    mPlayerView.findViewById(R.id.portrait_replay_btn).setOnClickListener(
        (View view) -> mPlayerView.playOrPause(view));

    mBottomControlBar.findViewById(R.id.play_or_pause_btn).setOnClickListener(
        (View view) -> mPlayerView.playOrPause(view));

    mBottomControlBar.findViewById(R.id.speed).setOnClickListener(
        (View view) -> mPlayerView.OnClickSpeedBtn(view));

    findViewById(R.id.portrait_live_room_account).setOnClickListener((View view) -> {
      // Taps within 1000 ms of the last accepted one are ignored. Example: accepted at t=5000, a
      // tap at t=5800 gives diff 800 and returns; a tap at t=6100 gives 1100 and proceeds.
      long curTime = System.currentTimeMillis();
      long diffTime = curTime - lastClickTime;
      if (diffTime <= 1000) {
        return;
      }
      lastClickTime = curTime;

      String url = mAccountBannerModel.getAccountHeadRedirectUrl();
      if (!TextUtils.isEmpty(url)) {
        // A host-supplied redirect listener handles the URL; without one, the URL is opened with
        // an ACTION_VIEW intent.
        if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null) {
          CustomSettings.Holder.mSettings.getRedirectPageListener()
              .redirectPage(RedirectPageListener.Entrance.BUSINESS_ACCOUNT.value, url, false);
        } else {
          // Flag read by onPause: leaving for another page affects whether a backup floating
          // window starts.
          FloatManager.sIsTransOtherPage = true;
          Uri uri = Uri.parse(url);
          startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
      }
    });

    mShoppingMenuCardBtn.setOnClickListener(view -> {
      // isAdded prevents showing the same DialogFragment instance twice on quick repeat taps.
      if (!mShoppingCardMenuDialog.isAdded()) {
        mShoppingCardMenuDialog.show(getSupportFragmentManager(), "CardMenuDialog");
      }
    });

    mExitBtn.setOnClickListener(view -> {
      // Marks the pause that follows as a room close, which onPause uses to decide on a full
      // floating window.
      FloatManager.sIsCloseLiveRoom = true;
      // When floating is enabled, the permission dialog was never answered and the stream is live,
      // missing overlay permission triggers the exit dialog instead of finishing; in every other
      // case the screen just closes.
      if (CustomSettings.Holder.mSettings.isOpenFloatWindow()
          && !FloatManager.sHasShowPermissionDialog && mPlayerView.getPlayer().isLive()) {
        if (!FloatManager.checkPermission(PortraitLiveRoomActivity.this)) {
          showExitOverlayPermissionDialog();
        } else {
          finish();
        }
      } else {
        finish();
      }
    });

    mBottomText.setOnClickListener(v -> {
      if (mServer == null) {
        return;
      }
      // When chat is enabled but the viewer is not registered, the tap does nothing here; when
      // chat is disabled a localized toast is shown.
      if (mServer.isCommentEnabled()) {
        if (mServer.isRegister()) {
          UIUtil.showKeyBoard(this);
          mCommentEditTextLayout.setVisibility(View.VISIBLE);
          mCommentEditText.requestFocus();
        }
      } else {
        ToastUtil.displayToastCenter(this, mSendCommentNoEnableText);
      }
    });

    findViewById(R.id.thumb_up_btn).setOnClickListener(
        (View view) -> mPortraitCommentListView.onClickLike(view,
            (ViewGroup) mLiveRoomBinding.getRoot()));

    // Losing focus hides the input row and keyboard; dispatchTouchEvent and a sent comment both
    // trigger this by clearing focus.
    mCommentEditText.setOnFocusChangeListener((View view, boolean hasFocus) -> {
      if (!hasFocus) {
        mCommentEditTextLayout.setVisibility(View.GONE);
        mCommentEditText.clearFocus();
        UIUtil.hideKeyBoard(this, mCommentEditText);
      }
    });

    mCommentEditText.setOnEditorActionListener((view, actionId, event) -> {
      // Only a key event carrying Enter sends; IME actions that arrive with a null event return
      // false so default handling continues.
      if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
        String text = mCommentEditText.getText().toString();
        // Blank or whitespace-only text is not posted, but the Enter press is still consumed.
        if (text != null && !"".equals(text.trim())) {
          mServer.getEventBus()
              .post(new MessageWrapper(MessageWrapper.Code.SEND_NEW_COMMENT, text));
          mCommentEditText.getText().clear();
          mCommentEditText.clearFocus();
        }
        return true;
      }
      return false;
    });

    mPlayerView.findViewById(R.id.net_error_btn).setOnClickListener(
        (View view) -> mPlayerView.playOrPause(view));

    mLiveRoomBinding.languageBtn.setOnClickListener(view -> {
      // The language dialog is created once and reused; the cancel button hides rather than
      // dismisses it so the same instance can be shown again.
      if (mLanguageDialog == null) {
        mLanguageDialog = new Dialog(this, R.style.TvuLiveBottomDialog);
        TvuSettingLanguageDialogBinding binding = DataBindingUtil
            .inflate(getLayoutInflater(), R.layout.tvu_setting_language_dialog, null, false);
        binding.setLanguageModel(mLanguageModel);
        mLanguageDialog.setContentView(binding.getRoot());
        binding.languageDialogCancel.setOnClickListener(view1 -> mLanguageDialog.hide());
      }
      // Window attributes are reapplied on each show so the dialog spans the full screen width at
      // the bottom.
      Window window = mLanguageDialog.getWindow();
      window.setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.x = 0;
      lp.y = 0;
      lp.width = getResources().getDisplayMetrics().widthPixels;
      window.setAttributes(lp);
      mLanguageDialog.show();
    });

  }

  private void initLiveRoomUIControl() {
    mPlayerView.animateLoading();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.pureBlack));
    }
    // Seeking is disabled for the portrait live view.
    mPlayerView.getSeekBar().setEnabled(false);
    // The transition overlay is only visible when a custom transition page is configured;
    // onGetRoomDataSuccess hides it again.
    if (CustomSettings.Holder.mSettings.getTransitionPage() == null) {
      mTransitionPage.setVisibility(View.GONE);
    } else {
      mTransitionPage.setVisibility(View.VISIBLE);
    }

    ViewGroup.LayoutParams lp = mPortraitCommentListView.getLayoutParams();
    // The comment list takes a third of the screen height, e.g. 2400 px screen gives an 800 px
    // list.
    lp.height = UIUtil.getScreenHeight(this) / 3;
    mPortraitCommentListView.setLayoutParams(lp);

    // refresh topBarMarginTop and BarHeight
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLiveRoomBinding.portraitTopBar
        .getLayoutParams();
    final int topBarMargin = (int) UIUtil.dip2px(this, 10);
    // The top bar sits 10 dp from the sides and 10 dp below the status bar.
    layoutParams.setMargins(topBarMargin, UIUtil.getStatusBarHeight(this) + topBarMargin,
        topBarMargin, 0);
    mLiveRoomBinding.portraitTopBar.setLayoutParams(layoutParams);

    FrameLayout.LayoutParams topBarBgParams = (FrameLayout.LayoutParams) mLiveRoomBinding.topBarBg
        .getLayoutParams();
    // The background grows by the status bar height on top of its layout height; this adds again
    // on each call, and it is called once from onCreate.
    topBarBgParams.height = topBarBgParams.height + UIUtil.getStatusBarHeight(this);
    mLiveRoomBinding.topBarBg.setLayoutParams(topBarBgParams);
  }

  public void addView() {
    UIUtil.removeViewFromParent(mPlayerView);
    // Index 1 places the player above the first child of the root layout and beneath the overlays
    // added after it.
    mLiveRoomBinding.rootLayout.addView(mPlayerView, 1);
  }

  @Override
  protected void onResume() {
    Log.d(TAG, "onResume: ");
    super.onResume();
    if (mServer == null) {
      return;
    }
    // Playback resumes on every return unless the server reports a network error.
    if (!mServer.isNetError()) {
      mServer.play();
    }

    // When no float is active and none was just closed, the method only decides whether to offer
    // overlay permission after a pause, then resets the close flag and returns without touching
    // the player.
    if (!(FloatManager.sIsFloating || FloatManager.sIsFloatViewClose)) {
      if (CustomSettings.Holder.mSettings.isOpenFloatWindow()
          && !FloatManager.sHasShowPermissionDialog && mPlayerView.getPlayer().isLive()) {
        if (mOnPauseForFloat && !FloatManager.checkPermission(PortraitLiveRoomActivity.this)) {
          showTransOverlayPermissionDialog();
        }
      }
      FloatManager.sIsCloseLiveRoom = false;
      return;
    }

    // Otherwise the player is reclaimed from the floating window, marked as playing, and its
    // texture view is made visible again if the float view had been closed.
    stopFloatWindowBackUp();
    if (mServer.getPlayerModel() != null) {
      mServer.getPlayerModel().mFloatStatusChange = false;
      mServer.getPlayerModel().setPlaying(true);
    }
    if (FloatManager.sIsFloatViewClose) {
      FloatManager.sIsFloatViewClose = false;
      mPlayerView.getTextureView().setVisibility(View.VISIBLE);
    }

  }

  @Override
  protected void onDestroy() {
    Log.d(TAG, "onDestroy: ");
    mOnLiveRoomError = false;
    if (mServer != null) {
      // The background flag is cleared and the room is closed; if a floating window is active the
      // room is closed in a way that keeps the float running.
      mServer.setIsBackGround(false);
      if (FloatManager.sIsFloating) {
        mServer.closeRoomKeepFloat();
      } else {
        mServer.closeRoom();
      }
    }

    mHeightProvider.dismiss();
    if (mLanguageDialog != null) {
      mLanguageDialog.dismiss();
    }
    super.onDestroy();
  }


  @Override
  protected void onPause() {
    Log.d(TAG, "onPause: ");
    super.onPause();
    // Decides between three outcomes: start a full floating window and finish, start a backup
    // floating window and keep the activity, or pause playback if configured to pause in the
    // background.
    boolean goToBackGround = true;
    if (mServer != null) {
      mServer.setIsBackGround(true);
      // A network error counts as not going to the background, so no floating window is started
      // and playback is not paused.
      goToBackGround = !mServer.isNetError();
    }
    if (goToBackGround
        && FloatManager.checkPermission(PortraitLiveRoomActivity.this)
        && CustomSettings.Holder.mSettings.isOpenFloatWindow()) {
      PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
      boolean isScreenOn = pm.isScreenOn();
      // A full floating window needs a close request (exit or back), the screen on, a live stream
      // and no cover image; startFloatWindow then finishes this activity.
      if (FloatManager.sIsCloseLiveRoom && isScreenOn && mPlayerView.getPlayer() != null
          && mPlayerView.getPlayer().isLive()) {
        if (!mPlayerView.getPlayerModel().isCoverImageShow()) {
          startFloatWindow();
          return;
        }
      }

      // Reaching here, the background state is reset, so a live stream that is not leaving for
      // another page, or that passes the pre-M permission check, gets a backup floating window
      // instead of being paused.
      goToBackGround = true;
      if (mPlayerView.getPlayer() != null && mPlayerView.getPlayer().isLive()
          && (!FloatManager.sIsTransOtherPage || FloatManager.checkPermissionBeforeM(
              PortraitLiveRoomActivity.this))) {
        startFloatWindowBackUp();
        goToBackGround = false;
      }
    }
    if (goToBackGround) {
      if (CustomSettings.Holder.mSettings.isPauseBackGround()) {
        if (mServer != null) {
          mServer.pause();
        }
      }
    }
    // The page-transition flag only covers a single pause and is cleared each time.
    FloatManager.sIsTransOtherPage = false;
    mOnPauseForFloat = true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveMessage(MessageWrapper message) {
    switch (message.mCode) {
      case SHOW_REGISTER_DIALOG:
        mPortraitInputNickNameDialog
            .setConfirmCallBack((InputNicknameDialog.ConfirmCallback) message.mData);
        mPortraitInputNickNameDialog.show();
        break;
      case SHOW_NON_WIFI_TOAST:
        if (mPlayerView == null) {
          return;
        }
        final View nonWifiTv = mPlayerView.findViewById(R.id.portrait_non_wifi_tv);
        nonWifiTv.clearAnimation();
        if (mAnimator == null) {
          // An alpha animation from 1 to 1 changes nothing visually; it serves as a 3-second timer
          // that shows the non-Wi-Fi hint on start and hides it on end, and restarting it resets
          // the timer.
          mAnimator = ObjectAnimator
              .ofFloat(nonWifiTv, "alpha", 1, 1)
              .setDuration(3000);
          mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
              super.onAnimationStart(animation);
              nonWifiTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              nonWifiTv.setVisibility(View.GONE);
            }
          });
        }
        mAnimator.start();
        break;
      case SET_CARD_MENU_BUTTON_VISIBILITY:
        // The card menu button is shown only when the payload is the Boolean.TRUE instance; any
        // other value hides it.
        final int visibility = message.mData == Boolean.TRUE ? View.VISIBLE : View.GONE;
        mShoppingCardMenuBtnLayout.setVisibility(visibility);
        break;
      case SELECT_LANGUAGE:
        Pair<LanguageManager.LANGUAGE, Properties> cLanguagePair = (Pair) message.mData;
        // A null properties payload closes the language dialog.
        if (cLanguagePair.second == null) {
          mLanguageDialog.dismiss();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // A tap outside the focused EditText clears focus, hides the keyboard and returns false, so
      // that tap is not delivered to the views below.
      if (v instanceof EditText) {
        // 触摸点不在当前输入框内时，清除焦点并隐藏输入法
        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
          v.clearFocus();
          InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          return false;
        }
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  private void onError(int errorType) {
    // ErrorPageActivity receives the error type (1 for limited room, else 0), and this screen
    // finishes so back navigation does not return to the failed room.
    Intent playerErrorIntent = new Intent(this, ErrorPageActivity.class);
    playerErrorIntent.putExtra("ErrorType", errorType);
    startActivity(playerErrorIntent);
    mOnLiveRoomError = true;
    finish();
  }

  public void startFloatWindow() {
    Log.d(TAG, "startFloatWindow: ");
    // The floating window receives the player plus everything needed to reopen this room with the
    // same player: exchanged token, activity id, auth mode and current language.
    mFloatManager.setPlayerView(mPlayerView);
    mFloatManager.setToken(mServer.getExchangedToken());
    mFloatManager.setActivityId(mServer.getActivityId());
    mFloatManager.setRoomAuthMode(mServer.mRoomAuthMode);
    mFloatManager.startFloatWindow(true);
    mFloatManager.setLastTimeLanguage(mServer.getLanguageManager().getCurrentLanguage());
    finish();
  }

  public void startFloatWindowBackUp() {
    // Unlike startFloatWindow, the activity stays alive and no room credentials are passed;
    // onResume reclaims the player through stopFloatWindowBackUp.
    mFloatManager.setPlayerView(mPlayerView);
    mFloatManager.startFloatWindow(true);
  }

  public void stopFloatWindowBackUp() {
    // The player is detached from the float, its loading animation restarts and it is reinserted
    // at index 1 of the room layout.
    mFloatManager.stopFloatWindow(true);
    UIUtil.removeViewFromParent(mPlayerView);
    mPlayerView.animateLoading();
    addView();
  }

  private void showTransOverlayPermissionDialog() {
    if (mTransOverlayPermissionDialog == null) {
      mTransOverlayPermissionDialog = new OverlayPermissionDialog(this) {
        @Override
        protected void onConfirmRequestPermission() {
          // Confirming clears mOnPauseForFloat 150 ms later on the server handler, so onResume
          // only reshows this dialog if another onPause sets the flag after that.
          mServer.mHandler.postDelayed(() -> mOnPauseForFloat = false, 150);
        }

        @Override
        protected void onCancelRequestPermission() {
          // Declining records that the dialog was shown, which disables the float-related
          // permission checks in onResume, onKeyDown and the exit button.
          FloatManager.sHasShowPermissionDialog = true;
        }
      };
    }
    mTransOverlayPermissionDialog.show();
  }

  private void showExitOverlayPermissionDialog() {
    if (mExitOverlayPermissionDialog == null) {
      mExitOverlayPermissionDialog = new OverlayPermissionDialog(this) {
        @Override
        protected void onConfirmRequestPermission() {
          mServer.mHandler.postDelayed(() -> mOnPauseForFloat = false, 150);
        }

        @Override
        protected void onCancelRequestPermission() {
          FloatManager.sHasShowPermissionDialog = true;
          // Declining here also closes the room, as the user had asked to exit.
          finish();
        }
      };
    }
    mExitOverlayPermissionDialog.show();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back behaves like the exit button: it marks a close request and, when overlay permission is
    // missing under the same conditions, consumes the key to show the exit dialog; otherwise
    // default back handling runs.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      FloatManager.sIsCloseLiveRoom = true;
      if (CustomSettings.Holder.mSettings.isOpenFloatWindow()
          && !FloatManager.sHasShowPermissionDialog && mPlayerView.getPlayer().isLive()) {
        if (!FloatManager.checkPermission(PortraitLiveRoomActivity.this)) {
          showExitOverlayPermissionDialog();
          return true;
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onLanguageChanged(LanguageManager.LANGUAGE language, int index,
      Properties properties) {
    // If the properties lack this key, getProperty returns null and the toast text becomes null.
    this.mSendCommentNoEnableText = properties.getProperty("send_comment_no_enable");
  }
}
