/*
 * Replaces a run of text with a pill-shaped tag. getSize reserves the tag text's width plus both
 * paddings and margins. draw paints the rounded rectangle, then the text. Both work on a copy of
 * the line's paint carrying the tag's size and colour. The line's paint is changed only by a
 * colour swap that draw undoes. fm is left alone, so the line height follows the surrounding text.
 */
package com.bytedance.live.sdk.player.view.span;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a tag: in tagFontSize (sp) and textColor on a rounded background, centred on
 * a line whose text is textSize (px) high. Sizes other than the font size are in pixels.
 */
public class TagSpan extends ReplacementSpan {
    private final int mBackgroundColor;
    private final int mTextColor;
    private final int mRadius;
    private final int mMarginLeft;
    private final int mMarginRight;
    private final int mPaddingHorizontal;
    private final int mPaddingVertical;
    private final float mTagTextSize;
    private final float mTextSize;

    public TagSpan(int backgroundColor, int textColor, int radius, int marginLeft, int marginRight,
                   int paddingHorizontal, int paddingVertical, float tagFontSize, float textSize) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
        mRadius = radius;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        mPaddingHorizontal = paddingHorizontal;
        mPaddingVertical = paddingVertical;
        // Converts sp to pixels with the system's scaled density: 10 sp at 3.0 gives 30 px.
        mTagTextSize = tagFontSize * Resources.getSystem().getDisplayMetrics().scaledDensity;
        mTextSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = tagPaint(paint);
        // Example: text width 40, horizontal padding 6, margins 4 and 8 gives 40 + 12 + 12 = 64.
        // The fraction is truncated.
        return (int) (tagPaint.measureText(text, start, end) + 2 * mPaddingHorizontal + mMarginLeft + mMarginRight);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint tagPaint = tagPaint(paint);
        Paint.FontMetrics tagMetrics = tagPaint.getFontMetrics();
        // Tag height is the tag font's ascent-to-descent span plus vertical padding on both sides.
        float tagHeight = tagMetrics.descent - tagMetrics.ascent + 2 * mPaddingVertical;
        // Estimates the line's visual centre: half of textSize above the baseline y, nudged down
        // by half the line font's descent.
        float lineCenter = y - mTextSize / 2f + paint.getFontMetrics().descent / 2f;
        float left = x + mMarginLeft;
        RectF rect = new RectF(left, lineCenter - tagHeight / 2f,
                left + tagPaint.measureText(text, start, end) + 2 * mPaddingHorizontal, lineCenter + tagHeight / 2f);
        // The line's paint is shared with the surrounding text, so its colour is restored after
        // the background is drawn.
        int color = paint.getColor();
        paint.setColor(mBackgroundColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(color);
        // Places the baseline so the midpoint of the text's ascent and descent sits on the
        // rectangle's centre.
        float baseline = rect.centerY() - (tagMetrics.ascent + tagMetrics.descent) / 2f;
        canvas.drawText(text, start, end, left + mPaddingHorizontal, baseline, tagPaint);
    }

    private Paint tagPaint(Paint paint) {
        // A copy, so the tag's size and colour never leak into the line's paint.
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(mTagTextSize);
        tagPaint.setColor(mTextColor);
        return tagPaint;
    }
}
