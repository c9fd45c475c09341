/*
 * Hosts the portrait video surface and its overlay controls, sizes itself for portrait or
 * landscape video, and forwards taps to a PortraitPlayer and its PortraitPlayerModel. A
 * DisplayMode helper is set up from CustomSettings at construction and given this container. Once
 * the layout is inflated it also gets the TextureView; after that each size change re-applies it
 * and setVideoSize passes it video dimensions. setPlayer must run before the size, room-data and
 * click handlers, because they read the player and its model without null checks. The orientation
 * chosen in setPlayerViewSize is also written to a static FloatManager flag, which is shared
 * outside this view.
 */
package com.bytedance.live.sdk.player.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuSettingSpeedDialogBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.PortraitPlayer;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.util.UIUtil;

import org.json.JSONObject;

public class PortraitPlayerView extends FrameLayout {
    private final String TAG = PortraitPlayerView.class.getSimpleName();
    private PortraitPlayer mPlayer;
    private PortraitPlayerModel mPlayerModel;
    /**
     * Created on the first speed-button tap and then reused; the cancel button only hides it, so
     * the same dialog and binding come back on later taps.
     */
    private Dialog mSpeedDialog;
    /**
     * Bound into the speed dialog only when that dialog is first built, so it must be set before
     * the first tap; setting it later does not rebind an existing dialog.
     */
    private SettingSpeedModel mSpeedModel;

    public PortraitPlayerView(@NonNull Context context) {
        super(context);
        init();
    }

    public PortraitPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortraitPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Field initializers run before the constructor body, so displayMode is already non-null here
     * even though it is declared below. Settings values 0, 1 and 2 map to aspect-fit, default and
     * aspect-fill; any other value leaves DisplayMode at its own default.
     */
    private void init() {
        // 视频显示模式
        int portraitMode = CustomSettings.Holder.mSettings.getPortraitPlayerLayoutMode();
        if (portraitMode == 0) {
            displayMode.setDisplayMode(DisplayMode.DISPLAY_MODE_ASPECT_FIT);
        } else if (portraitMode == 1) {
            displayMode.setDisplayMode(DisplayMode.DISPLAY_MODE_DEFAULT);
        } else if (portraitMode == 2) {
            displayMode.setDisplayMode(DisplayMode.DISPLAY_MODE_ASPECT_FILL);
        }
        displayMode.setContainerView(this);
    }

    /**
     * Holds the container, the texture view and the video size, and applies the chosen scaling
     * mode whenever the view size changes.
     */
    private final DisplayMode displayMode = new DisplayMode();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The TextureView only exists once the children are inflated, so it is handed to
        // DisplayMode here rather than in init().
        displayMode.setDisplayView(getTextureView());
        // 背景色
        if (CustomSettings.Holder.mSettings.getPorRetryBtnBackgroundColor() != 0) {
            // Both gradient stops use the same colour, so the result is a flat fill with rounded
            // corners.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    CustomSettings.Holder.mSettings.getPorRetryBtnBackgroundColor(),
                    CustomSettings.Holder.mSettings.getPorRetryBtnBackgroundColor()});
            drawable.setCornerRadius(CustomSettings.Holder.mSettings.getPortraitRetryBtnCornerRadius());
            View netErrorBtn = findViewById(R.id.net_error_btn);
            netErrorBtn.setBackground(drawable);
        } else {
            // Casting is required because the id must refer to a RoundTextView; its setRadius
            // reshapes the GradientDrawable that RoundTextView installed as its background.
            RoundTextView netErrorTv = findViewById(R.id.net_error_btn);
            netErrorTv.setRadius(CustomSettings.Holder.mSettings.getPortraitRetryBtnCornerRadius());
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the scaling mode against the new container size, for example after
        // setPlayerViewSize switches between full screen and the 16:9 strip.
        displayMode.apply();
    }

    public void reset() {
        displayMode.reset();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        displayMode.setVideoSize(videoWidth, videoHeight);
    }

    public TextureView getTextureView() {
        return findViewById(R.id.portrait_texture_view);
    }

    public void setPlayer(PortraitPlayer player) {
        mPlayer = player;
        mPlayerModel = player.getPortraitPlayerModel();
    }

    public PortraitPlayer getPlayer() {
        return mPlayer;
    }

    public PortraitPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public void setSpeedModel(SettingSpeedModel speedModel) {
        mSpeedModel = speedModel;
    }

    public SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }

    public void setDisplayMode(int mode) {
        displayMode.setDisplayMode(mode);
    }

    public Dialog getSpeedDialog() {
        return mSpeedDialog;
    }

    /**
     * Looks the bar up in the parent rather than in this view, so the parent must be a FrameLayout
     * that contains bottom_control_bar; otherwise the cast or the lookup fails.
     */
    public SeekBar getSeekBar() {
        FrameLayout layout = ((FrameLayout) getParent());
        View bottomBar = layout.findViewById(R.id.bottom_control_bar);
        return bottomBar.findViewById(R.id.portrait_progress_bar);
    }

    public ImageView getCoverImage() {
        return findViewById(R.id.portrait_player_cover);
    }

    /**
     * Like getSeekBar, this assumes the parent is a FrameLayout that holds the background image.
     */
    public ImageView getBgImage() {
        FrameLayout layout = ((FrameLayout) getParent());
        return layout.findViewById(R.id.portrait_bg_image);
    }

    /**
     * A taller-than-wide source goes full screen when the model has a valid vid or the content is
     * not a video. For example, 720x1280 with a valid vid passes the full screen size to
     * DisplayMode, while 1280x720 keeps the 16:9 strip and passes 1280x720 through unchanged.
     */
    public void adjustSizeChange(int w, int h) {
        if (h > w && (mPlayerModel.validateVid() || !mPlayer.isVideo())) {
            Log.d(TAG, "adjustSizeChange: full");
            setPlayerViewSize(true);
            int fullHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            setVideoSize(getContext().getResources().getDisplayMetrics().widthPixels, fullHeight);

        } else {
            Log.d(TAG, "adjustSizeChange: normal");
            setPlayerViewSize(false);
            setVideoSize(w, h);

        }
    }

    /**
     * The cast needs this view to sit in a FrameLayout, because the parent's layout params are
     * edited in place and then set again so the new size takes effect.
     */
    public void setPlayerViewSize(boolean isPortraitVideo) {
        //视频方向
        FloatManager.sIsPortraitVideo = isPortraitVideo;
        FrameLayout.LayoutParams params = (LayoutParams) PortraitPlayerView.this.getLayoutParams();
        int marginTop;
        if (isPortraitVideo) {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            marginTop = UIUtil.getStatusBarHeight(getContext());
            setBackground(null);
        } else {
            params.width = UIUtil.getScreenWidth(getContext());
            // Keeps a 16:9 box at full screen width. For example, width 1080 gives 1080*9/16 = 607
            // after integer division.
            params.height = params.width * 9 / 16;
            //0.18
            marginTop = UIUtil.getScreenHeight(getContext()) * 120 / 667;

            setBackground(ContextCompat.getDrawable(getContext(), R.color.pureBlack));
            Log.d(TAG, "setPlayerViewSize: player height: " + params.height + " - screen width: " + UIUtil.getScreenWidth(getContext()));
        }
        params.setMargins(0, marginTop, 0, 0);
        PortraitPlayerView.this.setLayoutParams(params);
    }

    public void setRoomData(JSONObject jsonObject) {
        mPlayerModel.setPlayerData(jsonObject);
    }

    /**
     * The flag is flipped first and the branch then acts on the new value. Starting playback also
     * clears the end, buffering and network-error flags so their overlays stop showing.
     */
    public void playOrPause(View view) {
        // 播放 or 暂停
        mPlayerModel.setPlaying(!mPlayerModel.isPlaying());
        if (mPlayerModel.isPlaying()) {
            mPlayer.play();
            mPlayerModel.setVideoEnd(false);
            mPlayerModel.setBuffering(false);
            mPlayerModel.setNetworkError(false);
        } else {
            mPlayer.pause();
        }
        // 重置和延迟隐藏操作栏
        mPlayerModel.cancelHideControlBar();
        mPlayerModel.delayHideControlBar();
    }

    public void OnClickSpeedBtn(View view) {
        Context context = view.getContext();
        if (mSpeedDialog == null) {
            TvuSettingSpeedDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.tvu_setting_speed_dialog, null, false);
            binding.setSpeedModel(mSpeedModel);
            mSpeedDialog = new Dialog(context, R.style.TvuLiveBottomDialog);
            mSpeedDialog.setContentView(binding.getRoot());
            binding.speedDialogCancel.setOnClickListener(view1 -> mSpeedDialog.hide());
        }
        // Window placement is re-applied on every tap: anchored to the bottom, full screen width,
        // and 264dp tall.
        Window window = mSpeedDialog.getWindow();
        // 从底部弹出
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // 宽度铺满屏幕
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        attributes.height = (int) UIUtil.dip2px(context, 264f);
        window.setAttributes(attributes);
        mSpeedDialog.show();
    }

    public void onClickLiveRoom(View view) {
        // Taps only reveal the control bar for a valid vid that has not ended and has no network
        // error, and only in playback or preview status; any other status leaves the bar alone.
        if (mPlayerModel.validateVid() && !mPlayerModel.isVideoEnd() && !mPlayerModel.isNetworkError()) {
            PortraitPlayerModel.LiveRoomStatus liveRoomStatus = mPlayerModel.getLiveRoomStatus();
            if (liveRoomStatus == PortraitPlayerModel.LiveRoomStatus.PLAYBACK ||
                    liveRoomStatus == PortraitPlayerModel.LiveRoomStatus.FORE_SHOW) {   // 回播 or 预告
                mPlayerModel.cancelHideControlBar();
                mPlayerModel.displayAndDelayHideControlBar();
            }
        }
    }

    /**
     * Loads a fresh animation on each call and loops it with linear timing; starting it replaces
     * any animation already running on the loading icon.
     */
    public void animateLoading() {
        ImageView loadingIv = findViewById(R.id.portrait_loading_iv);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.tvu_loading_repeat);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        loadingIv.startAnimation(animation);
    }
}
