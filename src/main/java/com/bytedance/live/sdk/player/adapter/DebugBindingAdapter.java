/*
 * Data-binding setters that apply optional style overrides to text and image views. A value of 0
 * or null means "not set", and the view then keeps what its layout gave it; each setter writes
 * only when it gets a real value. hintSize builds the hint text: it picks one "|"-separated
 * segment by language index, then covers the whole string with size and typeface spans.
 */
package com.bytedance.live.sdk.player.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.util.UIUtil;

/**
 * {@hide}
 */
public class DebugBindingAdapter {

  @BindingAdapter({"debugTypeFace"})
  public static void typeFace(TextView textView, Typeface typeface) {
    // A null typeface keeps the view's current font.
    if (typeface != null) {
      textView.setTypeface(typeface);
    }
  }

  @BindingAdapter({"debugFontSize"})
  public static void fontSize(TextView textView, int fontSize) {
    // 0 means unset; the int is handed to setTextSize, which reads it as sp.
    if (fontSize != 0) {
      textView.setTextSize(fontSize);
    }
  }

  @BindingAdapter({"debugFontColor"})
  public static void fontColor(TextView textView, int color) {
    // 0 is treated as unset, so a fully transparent color cannot be applied through this
    // attribute.
    if (color != 0) {
      textView.setTextColor(color);
    }
  }

  @BindingAdapter({"debugHintSize", "debugTypeFace", "customHint", "textIdx", "originHint"})
  public static void hintSize(TextView textView, int fontSize, Typeface typeface, String hint, int textIdx, String originHint) {
    SpannableString hintModel;
    // Only a custom hint has its index mapped through getCurLanguageIdx; originHint uses textIdx
    // as given.
    if (hint == null) {
      hint = originHint;
    } else {
      textIdx = CustomSettings.Holder.mSettings.getCurLanguageIdx(textIdx);
    }
    if (hint != null) {
      // Example: hint "Say something|Comment" with index 1 gives "Comment"; an index of 2 or more
      // falls back to the first segment.
      String[] strings = hint.split("\\|");
      if (textIdx < strings.length) {
        hint = strings[textIdx];
      } else {
        hint = strings[0];
      }
      hintModel = new SpannableString(hint);
    } else {
      // When neither hint is given, the view's existing hint is restyled in place of new text.
      hintModel = new SpannableString(textView.getHint());
    }
    if (fontSize != 0) {
      AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) UIUtil.sp2px(textView.getContext(), fontSize));
      // The size span covers the whole hint; sp is converted to pixels because AbsoluteSizeSpan is
      // given pixels here.
      hintModel.setSpan(sizeSpan, 0, hintModel.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    // The typeface span is only added on API 28 and above; on older versions the hint keeps the
    // view's font.
    if (typeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      CustomTypeFaceSpan customTypeFaceSpan = new CustomTypeFaceSpan(typeface);
      hintModel.setSpan(customTypeFaceSpan, 0, hintModel.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    textView.setHint(hintModel);
  }

  @BindingAdapter({"customIcon"})
  public static void customIcon(ImageView imageView, Drawable drawable) {
    if (drawable != null) {
      imageView.setImageDrawable(drawable);
    }
  }

  @BindingAdapter({"CommentIconSize"})
  public static void customIconSize(ImageView imageView, int size) {
    if (size > 0) {
      // Sizes are clamped to 60dp, so 80 becomes 60 before conversion to pixels; 0 or negative
      // leaves the size untouched.
      size = Math.min(size, 60);
      int sizePx = (int) UIUtil.dip2px(imageView.getContext(), size);
      // The cast requires a LinearLayout parent. The params are changed in place, and no
      // setLayoutParams or requestLayout call is made here.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
      layoutParams.height = sizePx;
      layoutParams.width = sizePx;
    }
  }

}
