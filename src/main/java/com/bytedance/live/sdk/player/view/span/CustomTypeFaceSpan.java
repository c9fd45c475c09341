package com.bytedance.live.sdk.player.view.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in the given typeface; a null typeface leaves the text as it is.
 */
public class CustomTypeFaceSpan extends MetricAffectingSpan {
    private final Typeface mTypeface;

    public CustomTypeFaceSpan(Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Applied while measuring too, so measured widths match the drawn text.
        apply(paint);
    }

    private void apply(TextPaint paint) {
        // A null typeface keeps the paint's own typeface.
        if (mTypeface != null) {
            paint.setTypeface(mTypeface);
        }
    }
}
