/*
 * Gives a text view a GradientDrawable background built from its XML attributes: fill colour
 * (white by default), corner radius, and an optional border. The setters later recolour or reshape
 * that same drawable in place.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.live.sdk.R;

/**
 * 圆角 TextView
 */
public class RoundTextView extends AppCompatTextView {

    private TypedArray attributes;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styled attributes are resolved through the theme, so values from defStyleAttr apply as
        // well as values from the XML tag.
        attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);

        if (attributes != null) {
            int borderWidth = attributes.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);
            int borderColor = attributes.getColor(R.styleable.RoundTextView_rtvBorderColor, Color.BLACK);
            float radius = attributes.getDimension(R.styleable.RoundTextView_rtvRadius, 0);
            int bgColor = attributes.getColor(R.styleable.RoundTextView_rtvBgColor, Color.WHITE);
            attributes.recycle();

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(bgColor);
            gradientDrawable.setCornerRadius(radius);
            // A border is added only for a positive width; the black default colour is ignored
            // when no width is set.
            if (borderWidth > 0) {
                gradientDrawable.setStroke(borderWidth, borderColor);
            }
            setBackground(gradientDrawable);
        }
    }

    /**
     * Both setters cast the current background, so they work only while it is still a
     * GradientDrawable, whether the one built in the constructor or one that a caller swapped in.
     */
    public void setBackGroundColor(int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setColor(color);
    }

    public void setRadius(float radius) {
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setCornerRadius(radius);
    }

}
