/*
 * Static screen and view helpers. They convert sizes through the resources' DisplayMetrics, show
 * and hide the soft keyboard, and load images with Glide, optionally through a blur that shrinks
 * and then enlarges the bitmap. initScale rewrites the activity's DisplayMetrics in place, so
 * later dip2px and sp2px calls given that activity follow the new density.
 */
package com.bytedance.live.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class UIUtil {
    /** The width, in dp, that the portrait room's layouts are drawn for. */
    private static final float DESIGN_WIDTH_DP = 375f;

    /**
     * Returns an unrounded float. At density 3, 10dp gives 30px.
     */
    public static float dip2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // reports a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** Scales the activity's dp so that the screen is DESIGN_WIDTH_DP wide, whatever the device. */
    public static void initScale(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Using the shorter side makes portrait and landscape agree. For 1080x1920, density = 1080
        // / 375 = 2.88.
        float density = Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_WIDTH_DP;
        // Must run before density is overwritten, because it divides by the old density to keep
        // the user's font scale. With a font scale of 1.15 and an old density of 3: 3.45 * 2.88 /
        // 3 = 3.312, which is 2.88 * 1.15.
        metrics.scaledDensity = metrics.scaledDensity * density / metrics.density;
        metrics.density = density;
        // 2.88 * 160 = 460.8, which is truncated to 460.
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    /** True when the text view has cut its text short. */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        // Before the view's first layout there is nothing to measure, so the answer is false.
        if (layout == null) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }

    public static void loadImage(ImageView imageView, String url) {
        // A null or empty URL leaves whatever the view already shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    /** Loads the image blurred: shrunk by the factor radius, then drawn back at full size. */
    public static void loadImageTransFrom(ImageView imageView, String url, int radius) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).transform(new BlurTransformation(radius)).into(imageView);
        }
    }

    public static void removeViewFromParent(View view) {
        // instanceof is false for a null parent, so a view that is already detached is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static class BlurTransformation extends BitmapTransformation {
        private final int mRadius;

        BlurTransformation(int radius) {
            // Clamping to 1 avoids dividing by zero; a radius of 1 or less means no shrinking.
            mRadius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // A 1000x600 bitmap with radius 10 shrinks to 100x60. The floor of 1 keeps tiny
            // bitmaps from reaching a size of 0, which createScaledBitmap rejects.
            int width = Math.max(1, toTransform.getWidth() / mRadius);
            int height = Math.max(1, toTransform.getHeight() / mRadius);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The radius is part of the disk-cache key, so blurs of different strengths are cached
            // apart.
            messageDigest.update(("blur" + mRadius).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations for its memory cache; equality by radius alone
            // matches hashCode.
            return o instanceof BlurTransformation && ((BlurTransformation) o).mRadius == mRadius;
        }

        @Override
        public int hashCode() {
            return mRadius;
        }
    }
}
