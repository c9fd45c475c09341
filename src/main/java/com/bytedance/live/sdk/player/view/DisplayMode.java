/*
 * Resizes a video display view inside a FrameLayout container according to a display mode and the
 * video's dimensions. Each setter stores its value and calls apply, which posts one shared
 * Runnable to the display view's next animation frame after removing any pending post. Several
 * setter calls in a row therefore collapse into a single pass. That pass derives a target width
 * and height from the container size and the video aspect ratio. It centers the view and requests
 * layout only when the layout params actually change.
 */
package com.bytedance.live.sdk.player.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DisplayMode
{
    /**
     * 默认显示模式，不做拉伸处理
     */
    public static final int DISPLAY_MODE_DEFAULT      = 0;
    /**
     * view 宽度不变，view 高度拉伸
     */
    public static final int DISPLAY_MODE_ASPECT_FILL_X = 1;
    /**
     * view 高度不变，view 宽度拉伸
     */
    public static final int DISPLAY_MODE_ASPECT_FILL_Y = 2;
    /**
     * 高度宽度自适应
     */
    public static final int DISPLAY_MODE_ASPECT_FIT   = 3;
    /**
     * 宽度高度选定其一全屏显示，并保持画面不变形
     */
    public static final int DISPLAY_MODE_ASPECT_FILL  = 4;

    /**
     * 显示模式
     */
    private int                   displayMode   = DISPLAY_MODE_DEFAULT;
    /**
     * video 宽度
     */
    private int                   videoWidth;
    /**
     * video 高度
     */
    private int                   videoHeight;
    /**
     * view container
     */
    private FrameLayout           containerView;
    /**
     * The resized view, whose layout params must be FrameLayout.LayoutParams because of the cast
     * when the mode is applied.
     */
    private View displayView;

    /**
     * One shared instance, so removeCallbacks in apply can cancel a pass posted earlier.
     */
    private final Runnable applyDisplayMode      = new Runnable()
    {
        @Override
        public void run()
        {
            applyDisplayMode();
        }
    };

    public void setVideoSize(int videoWidth, int videoHeight)
    {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        apply();
    }

    public void setDisplayMode(int mode)
    {
        displayMode = mode;
        apply();
    }

    public int getDisplayMode()
    {
        return displayMode;
    }

    public void setContainerView(FrameLayout layout)
    {
        containerView = layout;
        apply();
    }

    public void setDisplayView(View view)
    {
        displayView = view;
        apply();
    }

    /**
     * <p>
     *     在下一动画帧重新计算显示 view 的布局
     * </p>
     */
    public void apply()
    {
        // Without a display view there is nothing to post on, so setting the container or size
        // first simply waits until setDisplayView is called.
        if (displayView == null)
        {
            return;
        }

        displayView.removeCallbacks(applyDisplayMode);
        displayView.postOnAnimation(applyDisplayMode);
    }

    /**
     * <p>
     *     重置成默认布局
     * </p>
     */
    public void reset()
    {
        if (containerView == null)
        {
            return;
        }
        // Using the container size as the video size makes the two ratios equal, so in the fit and
        // fill modes the view then matches the container.
        setVideoSize(containerView.getWidth(), containerView.getHeight());
    }

    private void applyDisplayMode()
    {
        if (containerView == null)
        {
            return;
        }
        int containerWidth = containerView.getWidth();
        int containerHeight = containerView.getHeight();

        if (displayView == null)
        {
            return;
        }

        int displayMode = this.displayMode;
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;

        // Until both video dimensions are positive nothing is computed, which also keeps the ratio
        // free of a zero divisor.
        if (videoWidth <= 0 || videoHeight <= 0)
        {
            return;
        }

        float videoRatio = (float)videoWidth / videoHeight;
        float containerRatio = (float)containerWidth / containerHeight;
        int targetWidth = containerWidth;
        int targetHeight = containerHeight;

        switch (displayMode)
        {
            case DISPLAY_MODE_DEFAULT:
                break;

            case DISPLAY_MODE_ASPECT_FILL_X:
                // Width stays at the container's and the height follows the video ratio, for
                // example container width 1080 with 1920x1080 video gives height 607.
                targetHeight = (int)(containerWidth / videoRatio);
                break;

            case DISPLAY_MODE_ASPECT_FILL_Y:
                targetWidth = (int)(containerHeight * videoRatio);
                break;

            case DISPLAY_MODE_ASPECT_FIT:
                // A video relatively wider than the container keeps the container width, for
                // example 1080x1920 container with 16:9 video gives 1080x607; otherwise the height
                // is kept.
                if (videoRatio >= containerRatio)
                {
                    targetHeight = (int)(containerWidth / videoRatio);
                }
                else
                {
                    targetWidth = (int)(containerHeight * videoRatio);
                }
                break;

            case DISPLAY_MODE_ASPECT_FILL:
                // Opposite of fit: for a 1080x1920 container and 16:9 video the height 1920 is
                // kept and width becomes 3413, overflowing the container on both sides around the
                // center.
                if (videoRatio >= containerRatio)
                {
                    targetWidth = (int)(containerHeight * videoRatio);
                }
                else
                {
                    targetHeight = (int)(containerWidth / videoRatio);
                }
                break;

            default:
                // Because setDisplayMode accepts any int, an unknown mode only throws later, when
                // the posted pass runs on the next frame.
                throw new IllegalArgumentException("unknown displayMode = " + displayMode);
        }

        FrameLayout.LayoutParams layoutParams =
            (FrameLayout.LayoutParams)displayView.getLayoutParams();
        // A view not yet given layout params is left untouched.
        if (layoutParams == null)
        {
            return;
        }

        final int gravity = Gravity.CENTER;

        // Skipping unchanged params avoids a layout request on every repeated apply.
        if (layoutParams.height == targetHeight
            && layoutParams.width == targetWidth
            && layoutParams.gravity == gravity)
        {
            return;
        }
        layoutParams.gravity = gravity;
        layoutParams.width = targetWidth;
        layoutParams.height = targetHeight;
        displayView.requestLayout();
    }
}
