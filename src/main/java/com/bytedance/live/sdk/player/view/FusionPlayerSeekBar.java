/*
 * A SeekBar that stops the view three levels above it from intercepting touches while the thumb is
 * dragged, and lets it intercept again on release or cancel. This keeps a scrolling or swiping
 * container from taking over a drag that started on the bar.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

public class FusionPlayerSeekBar extends SeekBar {
    public FusionPlayerSeekBar(Context context) {
        super(context);
    }

    public FusionPlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FusionPlayerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FusionPlayerSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Blocking starts on the first move, not on down, so the ancestor can still claim the
        // gesture before any movement.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ViewParent parentView = findHostView();
            if (null != parentView) {
                parentView.requestDisallowInterceptTouchEvent(true);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ViewParent parentView = findHostView();
            if (null != parentView) {
                parentView.requestDisallowInterceptTouchEvent(false);
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Returns the grandparent's parent, or null when the chain is shorter than three levels.
     */
    private ViewParent findHostView() {
        ViewParent parentView = getParent();
        ViewParent headerView = null;
        if (parentView != null) {
            headerView = parentView.getParent();
            if (null != headerView) {
                return headerView.getParent();
            }
        }

        return null;
    }
}
