/*
 * Shows a live player's video in a small draggable overlay window, optionally after a full-screen
 * scale animation that shrinks the current picture into place. initTargetParams computes the
 * target rectangle, and initScaleAnimationView builds a second overlay card whose texture receives
 * the player's frames. addToWindow adds both windows, and scaleAnimation shrinks that texture onto
 * the target rectangle; both depend on the earlier calls. createFloatWindow then sizes this window
 * around the same rectangle, moves the player's output into a fresh texture, and discards the
 * animation overlay after the first new frame arrives. The shared flags sIsPortraitLiveRoom and
 * sIsPortraitVideo choose which player class to cast to and the window's dimensions, while touch
 * handling drags the window by rewriting its layout params.
 */
package com.bytedance.live.sdk.player.view;

import static com.bytedance.live.sdk.player.FloatManager.sIsPortraitLiveRoom;
import static com.bytedance.live.sdk.player.FloatManager.sIsPortraitVideo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.util.UIUtil;

/**
 * Card that is itself the overlay window; its children are the video card at index 0 and the
 * loading indicator at index 1, with a border drawable drawn in the padding around them.
 */
public class FloatView extends CardView {
    private final Context mContext;
    private GradientDrawable mBorderDrawable;
    /**
     * Target rectangle in pixels, set by initTargetParams; mRadius is the outer corner radius, set
     * in init.
     */
    private float mTargetX, mTargetY, mTargetWidth, mTargetHeight, mRadius;
    private CardView mChildCard, mScaleAnimationView;
    /**
     * Equals the border stroke in pixels; the window grows by twice this in each dimension so the
     * border sits outside the video area.
     */
    private int mPadding;
    /**
     * mParams positions this window; mScaleAnimationViewParams is the full-screen window that
     * hosts the animation card.
     */
    private WindowManager.LayoutParams mParams, mScaleAnimationViewParams;
    private WindowManager mWindowManager;
    /**
     * Raw down coordinates feed the touch-slop test, while the local ones keep the finger's grip
     * offset while dragging.
     */
    private int mDownX, mDownY, mDownRawX, mDownRawY;
    private LinearLayout mLoadingParent;
    private final Handler mHandler;
    /**
     * Clears the drag flag 100 ms after ACTION_UP, so a click handled in between still sees
     * isTouch() return true and can ignore the drag.
     */
    private final Runnable cancelTouch = () -> mIsTouch = false;
    private boolean mIsTouch;
    /**
     * 悬浮窗口是否已经显示，如果为true代表已经显示，下次只需要updateLayout就可以
     */
    private boolean mHasAddWindow = false;

    /**
     * The Handler binds to the looper of the thread running the constructor; window params are
     * prepared here, but nothing is added yet.
     */
    public FloatView(@NonNull Context context) {
        super(context);
        mContext = context;
        mHandler = new Handler();
        initWindow();
    }

    /**
     * Reads the shared custom settings into the border drawable, padding and radius;
     * createFloatWindow calls it before using mPadding.
     */
    private void init() {
        setCardBackgroundColor(Color.TRANSPARENT);
        setCardElevation(1f);
        setClickable(true);
        setRadius(0);

        CustomSettings settings = CustomSettings.Holder.mSettings;
        mBorderDrawable = new GradientDrawable();
        // A negative or zero width gives no stroke and no padding; for example, 2 dp at density 3
        // yields a padding of 6 px.
        float strokeWidth = settings.getFloatWindowBorderWidth() > 0 ? settings.getFloatWindowBorderWidth() : 0;
        mBorderDrawable.setStroke((int) UIUtil.dip2px(getContext(), strokeWidth),
                settings.getFloatWindowBorderColor() != Color.TRANSPARENT ? settings.getFloatWindowBorderColor() : Color.WHITE
        );
        // A zero corner setting falls back to 4 dp; the same fallback is computed again below for
        // mRadius.
        float corner =  settings.getFloatWindowCorner() != 0f ? settings.getFloatWindowCorner() : 4f;
        mBorderDrawable.setCornerRadius(UIUtil.dip2px(getContext(), corner));
        mPadding = (int) UIUtil.dip2px(getContext(),strokeWidth);

        float radius = settings.getFloatWindowCorner() != 0f ? settings.getFloatWindowCorner() : 4f;
        mRadius = UIUtil.dip2px(getContext(), radius);
    }

    /**
     * Both windows share type, flags and gravity; only the animation window gets a fixed
     * full-screen size here.
     */
    private void initWindow() {
        mWindowManager = getWindowManager(mContext);
        mParams = new WindowManager.LayoutParams();
        mScaleAnimationViewParams = new WindowManager.LayoutParams();

        // API 26 and up need the application overlay type; API 25 (above N but below O) uses
        // system alert; older releases use the toast type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            mScaleAnimationViewParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            mScaleAnimationViewParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            mScaleAnimationViewParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // Not focusable, so key input keeps going to the window underneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mScaleAnimationViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.START | Gravity.TOP;
        mScaleAnimationViewParams.gravity = Gravity.START | Gravity.TOP;
        mScaleAnimationViewParams.x = 0;
        mScaleAnimationViewParams.y = 0;
        // Covers the screen width and the screen height plus twice the status bar height, anchored
        // at the top-left.
        mScaleAnimationViewParams.width = UIUtil.getScreenWidth(getContext());
        mScaleAnimationViewParams.height = UIUtil.getScreenHeight(getContext()) + 2 * UIUtil.getStatusBarHeight(getContext());
    }

    /**
     * Returns false when there is no window manager or when the view is already attached, and true
     * after adding.
     */
    public boolean addToWindow() {
        if (mWindowManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!isAttachedToWindow()) {
                // The animation card is added before this view, so this view is stacked above it.
                if (mScaleAnimationView != null) {
                    mWindowManager.addView(mScaleAnimationView, mScaleAnimationViewParams);
                }
                mWindowManager.addView(this, mParams);
            } else {
                return false;
            }
        } else {
            // On older releases, the parent check stands in for the attachment test, and any
            // failure while adding is reported as false.
            try {
                if (getParent() == null) {
                    if (mScaleAnimationView != null) {
                        mWindowManager.addView(mScaleAnimationView, mScaleAnimationViewParams);
                    }
                    mWindowManager.addView(this, mParams);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Child views are dropped first, so the next createFloatWindow builds a new video card and
     * loading view.
     */
    public boolean removeFromWindow() {
        removeAllViews();
        if (mWindowManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Removing the animation card also nulls it, so a later addToWindow adds only this
            // view unless initScaleAnimationView runs again.
            if (mScaleAnimationView != null && mScaleAnimationView.isAttachedToWindow()) {
                if (mScaleAnimationView != null) {
                    mWindowManager.removeViewImmediate(mScaleAnimationView);
                    mScaleAnimationView = null;
                }
                mWindowManager.removeViewImmediate(this);
            }
            if (isAttachedToWindow()) {
                if (mScaleAnimationView != null) {
                    mWindowManager.removeViewImmediate(mScaleAnimationView);
                    mScaleAnimationView = null;
                }
                mWindowManager.removeViewImmediate(this);
                return true;
            } else {
                return false;
            }
        } else {
            // On older releases, failures are swallowed and reported as false; a view without a
            // parent counts as success.
            try {
                if (getParent() != null) {
                    if (mScaleAnimationView != null) {
                        mWindowManager.removeViewImmediate(mScaleAnimationView);
                        mScaleAnimationView = null;
                    }
                    mWindowManager.removeViewImmediate(this);
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }
    }

    private WindowManager getWindowManager(@NonNull Context context) {
        // Uses the application context, so the window manager is not tied to one activity.
        return ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
    }

    public CardView getChildCard() {
        return mChildCard;
    }

    /**
     * Caller reports that the window is shown; this gates every updateViewLayout call outside
     * dragging.
     */
    public void setHasAddWindow(boolean hasAddWindow) {
        mHasAddWindow = hasAddWindow;
    }

    /**
     * Portrait video gets 104×184 dp and landscape 180×102 dp, each plus 2×padding; at density 2
     * with 4 px padding, a landscape window is 368×212 px.
     */
    public void adjustSize() {
        if (sIsPortraitVideo) {
            mParams.height = (int) UIUtil.dip2px(getContext(), 184) + 2 * mPadding;
            mParams.width = (int) UIUtil.dip2px(getContext(), 104) + 2 * mPadding;
        } else {
            mParams.height = (int) UIUtil.dip2px(getContext(), 102) + 2 * mPadding;
            mParams.width = (int) UIUtil.dip2px(getContext(), 180) + 2 * mPadding;
        }

        // updateViewLayout fails on a view that the window manager does not hold, so it is skipped
        // until the window is added.
        if (mHasAddWindow) {
            mWindowManager.updateViewLayout(this, mParams);
        }
    }

    /**
     * Hides this window and starts the player's loading animation; landscape rooms also hide the
     * resolution setting, the control bar, the watermark and the viewer count.
     */
    public void addPlayerView(FrameLayout playerView) {
        setVisibility(View.GONE);
        if (!sIsPortraitLiveRoom) {
            PlayerView fusionPlayerView = (PlayerView) playerView;
            fusionPlayerView.animateLoading();
            fusionPlayerView.getPlayer().getSettingResolutionModel().setResolutionSettingVisibility(false);
            fusionPlayerView.getPlayerModel().setControlBarVisible(false);
            LinearLayout status_water_mark = fusionPlayerView.findViewById(R.id.status_water_mark);
            if (status_water_mark != null) {
                status_water_mark.setVisibility(GONE);
            }
            LinearLayout people_count = fusionPlayerView.findViewById(R.id.people_count);
            if (people_count != null) {
                people_count.setVisibility(GONE);
            }
        } else {
            PortraitPlayerView portraitPlayerView = (PortraitPlayerView) playerView;
            portraitPlayerView.animateLoading();
        }
    }

    /**
     * 初始化ScaleAnimationView用于播放动画的
     */
    public void initScaleAnimationView(FrameLayout currentPlayerView) {
        // The texture copies the player's current size and position, lifted by the status bar
        // height, and receives the live frames, so the animation starts from the picture on
        // screen.
        setVisibility(View.GONE);
        mScaleAnimationView = new CardView(getContext());
        mScaleAnimationView.setCardBackgroundColor(Color.TRANSPARENT);
        mScaleAnimationView.setCardElevation(1f);

        TextureView scaleAnimationTextureView = new TextureView(getContext());
        scaleAnimationTextureView.setLayoutParams(new FrameLayout.LayoutParams(currentPlayerView.getWidth(), currentPlayerView.getHeight()));
        scaleAnimationTextureView.setX(currentPlayerView.getX());
        scaleAnimationTextureView.setY(currentPlayerView.getY() - UIUtil.getStatusBarHeight(getContext()));
        setVideoSurface(currentPlayerView, scaleAnimationTextureView, null);
        mScaleAnimationView.addView(scaleAnimationTextureView);
    }

    /**
     * Shows the watermark and viewer count again, undoing what addPlayerView hid in landscape
     * rooms.
     */
    public void resetPlayerUI(FrameLayout currentPlayerView) {
        if (!sIsPortraitLiveRoom) {
            LinearLayout status_water_mark = currentPlayerView.findViewById(R.id.status_water_mark);
            if (status_water_mark != null) {
                status_water_mark.setVisibility(VISIBLE);
            }
            LinearLayout people_count = currentPlayerView.findViewById(R.id.people_count);
            if (people_count != null) {
                people_count.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep taps; the gesture is taken over only once the finger moves past the touch
        // slop on either axis.
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = (int) ev.getRawX();
                mDownRawY = (int) ev.getRawY();
                mDownX = (int) ev.getX();
                // The status bar height is added here and subtracted again in onTouchEvent; with a
                // local y of 30, a 24 px bar and a raw y of 500, the window y becomes 500−54=446.
                mDownY = (int) (ev.getY() + UIUtil.getStatusBarHeight(getContext()));
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = Math.abs(ev.getRawX() - mDownRawX);
                float offsetY = Math.abs(ev.getRawY() - mDownRawY);
                if (offsetX > ViewConfiguration.get(getContext()).getScaledTouchSlop() || offsetY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    intercept = true;
                }
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new press starts as a tap until a move arrives.
                mIsTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mIsTouch = true;
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Keeps the window's top-left at the same offset from the finger; a raw x of 300
                // with a down x of 40 gives 260.
                mParams.x = x - mDownX;
                mParams.y = y - mDownY;
                Log.d("TAG", "onTouchEvent: " + mParams.x + "-" + mParams.y);
                mWindowManager.updateViewLayout(this, mParams);
                break;
            case MotionEvent.ACTION_UP:
                // Dropping any pending reset before reposting means rapid taps restart the 100 ms
                // window.
                mHandler.removeCallbacks(cancelTouch);
                mHandler.postDelayed(cancelTouch, 100);
                break;
        }
        // Passing to super keeps click handling working on the card.
        return super.onTouchEvent(event);
    }

    public boolean isTouch() {
        return mIsTouch;
    }

    //执行ScaleAnimation动画
    public void scaleAnimation(Animation.AnimationListener animationListener) {
        // Does nothing without a listener, and otherwise needs mScaleAnimationView and the target
        // values to be set.
        if (animationListener != null) {
            TextureView textureView = (TextureView) mScaleAnimationView.getChildAt(0);
            FrameLayout.LayoutParams currentLayoutParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
            //目标大小/原来大小 = PivotScale
            float pivotScaleY = mTargetHeight / currentLayoutParams.height;
            float pivotScaleX = mTargetWidth / currentLayoutParams.width;
            // ScaleAnimation maps p to pivot+s(p−pivot); solving
            // pivot(1−s)+s(x0+w)=targetX+targetW puts the right edge on the target, and the left
            // edge follows because targetW=s·w. With x0=0, w=1080, targetW=540 and targetX=510,
            // the pivot is 1020 and the left edge lands at 510.
            float pivotX = (mTargetX - pivotScaleX * (textureView.getX() + currentLayoutParams.width) + mTargetWidth) / (1 - pivotScaleX);
            float pivotY = (mTargetY - pivotScaleY * (textureView.getY() + currentLayoutParams.height) + mTargetHeight) / (1 - pivotScaleY);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, pivotScaleX, 1, pivotScaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
            scaleAnimation.setAnimationListener(animationListener);
            // Fill-after holds the shrunk frame after the 300 ms run, until createFloatWindow
            // removes the card.
            scaleAnimation.setFillEnabled(true);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(300);
            textureView.startAnimation(scaleAnimation);
        }
    }

    public void initTargetParams() {
        // Places the window at the bottom-right, 10 dp from the right edge and 58 dp from the
        // bottom; at density 3 on a 1080×2340 screen, a landscape target is 540×306 at (510,
        // 1860).
        mTargetHeight = UIUtil.dip2px(getContext(), sIsPortraitVideo ? 184 : 102);
        mTargetWidth = UIUtil.dip2px(getContext(), sIsPortraitVideo ? 104 : 180);
        mTargetX = UIUtil.getScreenWidth(getContext()) - UIUtil.dip2px(getContext(), 10) - mTargetWidth;
        mTargetY = UIUtil.getScreenHeight(getContext()) - UIUtil.dip2px(getContext(), 58) - mTargetHeight;
    }

    public void createFloatWindow(FrameLayout currentPlayerView) {
        init();
        // Offsetting by the padding makes the video area inside the border coincide with the
        // rectangle where the scale animation ended.
        mParams.x = (int) mTargetX - mPadding;
        mParams.y = (int) mTargetY - mPadding;
        mParams.width = (int) mTargetWidth + 2 * mPadding;
        mParams.height = (int) mTargetHeight + 2 * mPadding;

        boolean scaleAnimation = CustomSettings.Holder.mSettings.isFloatWindowScaleAnimation();
        // When the scale animation is off, a window animation style is used instead.
        if (!scaleAnimation) {
            mParams.windowAnimations = R.style.FloatWindowAnimation;
        }
        mChildCard = new CardView(getContext());
        mChildCard.setCardElevation(0);
        mChildCard.setRadius(0);
        mChildCard.setCardBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams childCardParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mChildCard.setLayoutParams(childCardParams);
        // Index 0 keeps the video card below the loading view, which addLoadingView inserts at
        // index 1.
        addView(mChildCard, 0);
        if (mHasAddWindow) {
            mWindowManager.updateViewLayout(this, mParams);
        }

        TextureView textureView = new TextureView(getContext());
        textureView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mChildCard.addView(textureView, 0);
        addLoadingView();
        setVisibility(View.VISIBLE);
        setCustomSetting();
        // After 300 ms the card turns black, and the loading view appears only if the player is
        // still buffering.
        postDelayed(() -> {
            mChildCard.setCardBackgroundColor(Color.BLACK);
            if (sIsPortraitLiveRoom) {
                if (((PortraitPlayerView) currentPlayerView).getPlayerModel().isBuffering()) {
                    mLoadingParent.setVisibility(VISIBLE);
                }
            } else {
                if (((PlayerView) currentPlayerView).getPlayerModel().isBuffering()) {
                    mLoadingParent.setVisibility(VISIBLE);
                }
            }
        }, 300);
        //画面更新后移除用于缩放动画的视图
        setVideoSurface(currentPlayerView, textureView,
                () -> postDelayed(() -> {
                    // Runs 5 ms after a texture update and only while the card still exists;
                    // nulling it keeps later add and remove calls from touching it.
                    if (mScaleAnimationView != null) {
                        mScaleAnimationView.setVisibility(GONE);
                        mWindowManager.removeViewImmediate(mScaleAnimationView);
                        mScaleAnimationView = null;
                    }
                }, 5)
        );
    }

    private void addLoadingView() {
        // A 30 dp container centered in the window that stays hidden until a buffering check shows
        // it.
        mLoadingParent = new LinearLayout(getContext());
        int size = (int) (UIUtil.dip2px(getContext(), 30));
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(size, size);
        loadingParams.gravity = Gravity.CENTER;
        mLoadingParent.setLayoutParams(loadingParams);
        ImageView imageView = new ImageView(getContext());
        if (sIsPortraitLiveRoom) {
            // A custom drawable from settings wins; otherwise the built-in portrait or landscape
            // loading image is used.
            imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPorLoadingDrawable() != null ?
                    CustomSettings.Holder.mSettings.getPorLoadingDrawable() :
                    ResourcesCompat.getDrawable(getResources(), R.mipmap.tvu_portrait_loading, null)
            );
            int iconSize = (int) (UIUtil.dip2px(getContext(), 18));
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.gravity = Gravity.CENTER;
        } else {
            imageView.setImageDrawable(CustomSettings.Holder.mSettings.getLoadingDrawable() != null ?
                    CustomSettings.Holder.mSettings.getLoadingDrawable() :
                    ResourcesCompat.getDrawable(getResources(), R.drawable.tvu_loading_new, null)
            );
            int iconSize = (int) (UIUtil.dip2px(getContext(), 10));
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.gravity = Gravity.CENTER;
        }
        mLoadingParent.addView(imageView);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.tvu_loading_repeat);
        // Repeats forever at constant speed, so the spinner keeps turning while it is visible.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());//均匀变换，旋转均速
        imageView.startAnimation(animation);
        addView(mLoadingParent, 1);
        mLoadingParent.setVisibility(GONE);
    }

    private void setVideoSurface(FrameLayout currentPlayerView, TextureView textureView, TextureUpdateListener textureUpdateListener) {
        // The player class is chosen by sIsPortraitLiveRoom; the listener may be null, as
        // initScaleAnimationView passes.
        if (sIsPortraitLiveRoom) {
            ((PortraitPlayerView) currentPlayerView).getPlayer().setVideoSurface(textureView, textureUpdateListener);
        } else {
            ((PlayerView) currentPlayerView).getPlayer().setVideoSurface(textureView, textureUpdateListener);
        }
    }

    /**
     * Passed to the player's setVideoSurface; createFloatWindow uses it to remove the animation
     * card once the new texture updates.
     */
    public interface TextureUpdateListener {
        void onSurfaceTextureUpdated();
    }

    public LinearLayout getLoadingParent() {
        return mLoadingParent;
    }

    private void setCustomSetting() {
        // Content padding equal to the stroke width keeps the video card inside the border drawn
        // by mBorderDrawable.
        setContentPadding(mPadding, mPadding, mPadding, mPadding);
        setBackgroundColor(Color.TRANSPARENT);
        setBackground(mBorderDrawable);
        setCardElevation(0.5f);
        setRadius(mRadius);
        // The inner radius is three quarters of the outer one, for example 9 px inside a 12 px
        // corner.
        mChildCard.setRadius(mRadius * 0.75F);
    }
}
