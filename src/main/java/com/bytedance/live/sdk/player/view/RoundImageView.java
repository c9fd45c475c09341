/*
 * Clips its image to a rounded rectangle in which each of the four corners can have its own
 * radius, building the outline as a path just before the normal image drawing. Radii are read from
 * XML attributes at construction, and any corner left at 0 takes the shared radius. The setters
 * can change the radii later. onLayout caches the view size that onDraw uses to build the path.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.util.UIUtil;

/**
 * 圆角 ImageView
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * 圆角矩形半径
     */
    private int radius;
    /**
     * 0 means "no rounding"; a corner radius still at 0 after reading attributes is also how init
     * decides to fall back to the shared radius.
     */
    private final int defaultRadius = 0;

    /**
     * 不同角的圆角半径
     */
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    public RoundImageView(Context context) {
        super(context);

        init(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18, clipPath is only honoured in software rendering, so the layer is switched
        // to software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 关闭硬件加速
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = a.getDimensionPixelOffset(R.styleable.RoundImageView_radius, defaultRadius);
        leftTopRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_left_top_radius, defaultRadius);
        rightTopRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_right_top_radius, defaultRadius);
        rightBottomRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_right_bottom_radius, defaultRadius);
        leftBottomRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_left_bottom_radius, defaultRadius);
        // A corner of 0 inherits the shared radius. For example, radius=8dp with only
        // right_top_radius=12dp gives corners 8, 12, 8 and 8.
        if (leftTopRadius == 0) {
            leftTopRadius = radius;
        }
        if (rightTopRadius == 0) {
            rightTopRadius = radius;
        }
        if (rightBottomRadius == 0) {
            rightBottomRadius = radius;
        }
        if (leftBottomRadius == 0) {
            leftBottomRadius = radius;
        }

        a.recycle();
    }

    /**
     * Cached in onLayout so onDraw can build the path without querying the size on every frame.
     */
    float width;
    float height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean canClip = false;
        int leftMaxRadius = Math.max(leftTopRadius, leftBottomRadius);
        int rightMaxRadius = Math.max(rightTopRadius, rightBottomRadius);
        int topMaxRadius = Math.max(leftTopRadius, rightTopRadius);
        int bottomMaxRadius = Math.max(leftBottomRadius, rightBottomRadius);

        // Clipping is skipped while the view is smaller than the shared radius, and always when
        // the size has not been measured yet (width and height still 0).
        if (width >= radius && height > radius) {
            canClip = true;
        }
        if (canClip) {
            // 整体顺时针画，从左上角开始
            Path path = new Path();
            // top
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            // topRight
            path.quadTo(width, 0, width, rightTopRadius);
            // right
            path.lineTo(width, height - rightBottomRadius);
            // bottomRight
            path.quadTo(width, height, width - rightBottomRadius, height);
            // bottom,left
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            // left,top
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);

            // The clip must be set before super.onDraw so that the bitmap drawn by the superclass
            // is cut to the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    /**
     * The per-corner setters treat their argument as dp and convert it to pixels; none of them
     * requests a redraw on its own.
     */
    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = (int) UIUtil.dip2px(getContext(), leftTopRadius);
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = (int) UIUtil.dip2px(getContext(), rightTopRadius);
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = (int) UIUtil.dip2px(getContext(), rightBottomRadius);
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = (int) UIUtil.dip2px(getContext(), leftBottomRadius);
    }

    /**
     * Only corners still at 0 or still equal to the old shared radius follow the new value; custom
     * corners stay as they are. For example, with radius 8 and corners 8/12/8/8, setRadius(10)
     * gives 10/12/10/10. The value is stored as given, without dp conversion.
     */
    public void setRadius(int radius) {
        if (leftTopRadius == 0 || leftTopRadius == this.radius) leftTopRadius = radius;
        if (rightTopRadius == 0 || rightTopRadius == this.radius) rightTopRadius = radius;
        if (rightBottomRadius == 0 || rightBottomRadius == this.radius) rightBottomRadius = radius;
        if (leftBottomRadius == 0 || leftBottomRadius == this.radius) leftBottomRadius = radius;
        this.radius = radius;
        requestLayout();
    }

    /**
     * The argument order is left-top, right-top, left-bottom, right-bottom, so the bottom pair is
     * the reverse of the order the setter names would suggest.
     */
    public void setAllCornerRadius(int leftTopRadius, int rightTopRadius, int leftBottomRadius, int rightBottomRadius) {
        setLeftTopRadius(leftTopRadius);
        setRightTopRadius(rightTopRadius);
        setLeftBottomRadius(leftBottomRadius);
        setRightBottomRadius(rightBottomRadius);
        requestLayout();
    }
}
