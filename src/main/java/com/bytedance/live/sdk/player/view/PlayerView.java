/*
 * Player container that holds the video TextureView, its control bars and loading indicator, and
 * sizes the video through a DisplayMode. The mode comes from the configured layout setting, and
 * the container, the texture view after inflation and each new video size are handed to
 * DisplayMode, which is re-applied whenever this view's size changes. It also keeps a reference to
 * the FusionPlayer attached through setPlayer.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;

public class PlayerView extends FrameLayout {

    final String TAG = "PlayerView";
    /**
     * Shared sizing state: it gets this container in init, the texture view after inflation and
     * the video size from setVideoSize.
     */
    private final DisplayMode displayMode = new DisplayMode();

    public PlayerView(Context context) {
        super(context);
        init(null, 0);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Layout modes other than 0 and 1 leave DisplayMode's initial mode in place.
        int playerLayoutMode = CustomSettings.Holder.mSettings.getPlayerLayoutMode();
        // map the configured player layout mode onto a display mode
        if (playerLayoutMode == 0) {
            displayMode.setDisplayMode(DisplayMode.DISPLAY_MODE_ASPECT_FIT);
        } else if (playerLayoutMode == 1) {
            displayMode.setDisplayMode(DisplayMode.DISPLAY_MODE_DEFAULT);
        }

        displayMode.setContainerView(this);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        TextureView textureView = getTextureView();
        // The texture view is looked up only once the children exist; a view built in code without
        // the layout gets a null display view.
        displayMode.setDisplayView(textureView);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d(TAG, "onSizeChanged " + w + " " + h);
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applied after every resize so the video keeps the chosen fit for the new container
        // size.
        displayMode.apply();
    }

    public void setVideoSize(int width, int height) {
        Log.d(TAG, "setVideoSize " + width + " " + height);
        // Height greater than width counts as portrait, e.g. 1080x1920; a square video counts as
        // landscape.
        FloatManager.sIsPortraitVideo = height > width;
        displayMode.setVideoSize(width, height);
    }

    public void reset() {
        displayMode.reset();
    }

    public TextureView getTextureView() {
        return findViewById(R.id.textureView);
    }

    public TextView getSpeedToastTextView() {
        return findViewById(R.id.speed_toast_tx);
    }

    public SeekBar getSeekBar() {
        return findViewById(R.id.progress_bar);
    }

    public SeekBar getSimpleSeekBar() {
        return findViewById(R.id.simple_progress_bar);
    }

    public FrameLayout getTopBar() {
        return findViewById(R.id.top_bar);
    }

    public FrameLayout getBottomBar() {
        return findViewById(R.id.bottom_bar);
    }

    private FusionPlayer mPlayer;

    public FusionPlayer getPlayer() {
        return mPlayer;
    }

    public void setPlayer(FusionPlayer player) {
        mPlayer = player;
    }

    public FusionPlayerModel getPlayerModel() {
        // Requires setPlayer to have been called first, since mPlayer starts out null.
        return mPlayer.getPlayerModel();
    }

    public void animateLoading() {
        ImageView loadingIv = this.findViewById(R.id.loading_progress_bar);
        Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tvu_loading_repeat);
        // Infinite repeats with a linear interpolator give a steady, endless spin; each call
        // starts a fresh animation on the loading image.
        loadingAnim.setRepeatCount(Animation.INFINITE);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loadingIv.startAnimation(loadingAnim);

    }
}
