/*
 * Tracks the soft keyboard's height with a popup that is zero pixels wide and as tall as the
 * screen. The popup resizes with the input method, so its visible frame shrinks when the keyboard
 * opens. Each global layout of the popup's root view compares the frame's bottom with the tallest
 * bottom seen so far. Call init after the activity's window exists; setHeightListener may come
 * before or after it.
 */
package com.bytedance.live.sdk.player;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard's height: an invisible full-height popup, resized with the keyboard,
 * shows how much of the screen the keyboard covers. The listener hears each change (0 = hidden).
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity mActivity;
    private final View mRootView;
    private HeightListener mListener;
    /**
     * Largest visible-frame bottom seen so far, taken as the keyboard-hidden bottom. It only ever
     * grows.
     */
    private int mHeightMax;
    /**
     * Starts at -1 so the first layout pass that has a listener always reports, even a height of
     * 0.
     */
    private int mLastHeight = -1;

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    public HeightProvider(Activity activity) {
        super(activity);
        mActivity = activity;
        mRootView = new View(activity);
        setContentView(mRootView);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        // Zero width keeps the popup from covering the page. MATCH_PARENT height is what lets the
        // keyboard shrink it.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public HeightProvider init() {
        if (!isShowing()) {
            View decorView = mActivity.getWindow().getDecorView();
            // Showing is deferred to a posted task so the decor view is attached first.
            // showAtLocation needs a window token, and a finishing activity is skipped.
            decorView.post(() -> {
                if (!isShowing() && !mActivity.isFinishing() && decorView.getWindowToken() != null) {
                    showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                }
            });
        }
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        mHeightMax = Math.max(mHeightMax, rect.bottom);
        // Example: tallest bottom 2000, keyboard-open bottom 1200, giving 800. Back at 2000 it
        // reports 0.
        int keyboardHeight = mHeightMax - rect.bottom;
        // With no listener, mLastHeight is left untouched, so the first height after a listener is
        // set is still delivered.
        if (keyboardHeight != mLastHeight && mListener != null) {
            mLastHeight = keyboardHeight;
            mListener.onHeightChanged(keyboardHeight);
        }
    }
}
