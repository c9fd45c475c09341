/*
 * Static data-binding adapters for the portrait live-room layouts. Each attribute name maps to one
 * method that styles a single view from a bound value. Most methods fall back to bundled drawables
 * or fixed colors when a value, or the matching CustomSettings entry, is 0 or null. The methods
 * share no state apart from the CustomSettings holder, which they read at call time, so they may
 * be bound in any order.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;
import com.bytedance.live.sdk.util.UIUtil;

public class PortraitLiveRoomBindingAdapter {


    @BindingAdapter("portraitStatus")
    public static void setStatus(TextView view, PortraitPlayerModel.LiveRoomStatus status) {
    }

    @BindingAdapter("portraitSpeedSelected")
    public static void portraitSpeedSelected(TextView view, boolean speedSelected) {
        if (speedSelected) {
            int themeColor = CustomSettings.Holder.mSettings.getPlayerThemeColor();
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(view.getContext(), R.drawable.tvu_speed_selected_option_bg);
            if (themeColor != 0) {
                // Subtracting 0x85000000 lowers only the alpha byte of an opaque color. For
                // example, 0xFF3370FF becomes 0x7A3370FF, a half-transparent fill in the theme
                // color, while the text keeps the full color.
                gradientDrawable.setColor(themeColor - 0x85000000);
                view.setTextColor(themeColor);
            } else {
                // Without a theme color, the fill is the default blue at low alpha (0x15) and the
                // text is the same blue, fully opaque.
                gradientDrawable.setColor(0x153370FF);
                view.setTextColor(0xff3370FF);
            }
            view.setBackground(gradientDrawable);
        } else {
            // Unselected options always get the plain background and black text, whatever the
            // theme color.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(view.getContext(), R.drawable.tvu_speed_option_bg);
            view.setTextColor(0xff000000);
            view.setBackground(gradientDrawable);
        }
    }

    @BindingAdapter("portraitSeekBarListener")
    public static void portraitSeekBarListener(FusionPlayerSeekBar seekBar, final SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    @BindingAdapter("playerStatus")
    public static void playerStatus(ImageView imageView, boolean playing) {
        Context context = imageView.getContext();
        // While playing, the icon shown is the custom start icon if one is set, otherwise the
        // bundled pause image. While paused, it is the custom pause icon, otherwise the bundled
        // play image.
        if (playing) {
            // 更改播放/暂停标识
            if (CustomSettings.Holder.mSettings.getPlayerStartIcon() != null) {
                imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPlayerStartIcon());
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.tvu_portrait_pause));
            }
        } else {
            if (CustomSettings.Holder.mSettings.getPlayerPauseIcon() != null) {
                imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPlayerPauseIcon());
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.tvu_portrait_play));
            }
        }
    }

    @BindingAdapter("portraitImageUrl")
    public static void portraitImageUrl(ImageView imageView, String url) {
        // A null or empty URL hides the image entirely rather than leaving a stale or blank image
        // visible.
        if (url == null || TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            UIUtil.loadImage(imageView, url);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("portraitImageDrawable")
    public static void portraitImageDrawable(ImageView imageView, Drawable drawable) {
        // A null drawable leaves whatever image the view already shows.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    @BindingAdapter("previewPromptVisibility")
    public static void previewPromptVisibility(TextView view, String coverUrl, PortraitPlayerModel.LiveRoomStatus status, boolean showPreview, String previewText, String endText) {
        int visibility = View.GONE;

        // END status always shows the end text, whatever the other arguments are. In any other
        // status, the preview text is visible only when there is no cover, the status is FORE_SHOW
        // and showPreview is true.
        if (status == PortraitPlayerModel.LiveRoomStatus.END) {
            view.setText(endText);
            view.setVisibility(View.VISIBLE);
        } else {
            if ((TextUtils.isEmpty(coverUrl) && status == PortraitPlayerModel.LiveRoomStatus.FORE_SHOW && showPreview)) {
                visibility = View.VISIBLE;
            }
            view.setText(previewText);
            view.setVisibility(visibility);
        }
    }

    @BindingAdapter("progressBarColor")
    public static void progressBarColor(SeekBar seekBar, int color) {
        // 0 selects the default blue.
        color = color == 0 ? 0xff2C6EFC : color;
        // Assumes the progress drawable is a LayerDrawable whose layer 1 is a ClipDrawable.
        // ClipDrawable exposes its inner drawable only from API 23, so older versions tint the
        // clip layer with a SRC_IN color filter instead.
        ClipDrawable progress = (ClipDrawable) ((LayerDrawable) seekBar.getProgressDrawable()).getDrawable(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((GradientDrawable) progress.getDrawable()).setColor(color);
        } else {
            progress.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @BindingAdapter("controlBarTimeColor")
    public static void controlBarTimeColor(TextView textView, int color) {
        // 0 keeps the color set in the layout.
        if (color != 0) {
            textView.setTextColor(color);
        }
    }

    @BindingAdapter("speedText")
    public static void speedText(TextView view, String speed) {
        // Any case of "speed" is shown as "Speed"; other values, such as a rate label, pass
        // through unchanged. speed must not be null.
        view.setText(speed.toLowerCase().equals("speed") ? "Speed" : speed);
    }

    @BindingAdapter("portraitLiveRoomHeat")
    public static void liveRoomHeat(TextView view, int heat) {
        // Values above 10000 are shown in units of 10000 with one decimal: 12345 gives "1.2万".
        // Exactly 10000 is shown as "10000". The decimal separator follows the default locale.
        if (heat > 10000) {
            String formatText = String.format("%.1f", heat / 10000f);
            view.setText(formatText + "万");
        } else {
            view.setText(String.valueOf(heat));
        }
    }

    @BindingAdapter("customHeatIcon")
    public static void customHeatIcon(ImageView imageView, Drawable heatIconDrawable) {
        if (heatIconDrawable != null) {
            imageView.setImageDrawable(heatIconDrawable);
        } else {
            // Falls back to the bundled people-count icon when no custom drawable is bound.
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.tvu_people_count_icon));
        }
    }

    @BindingAdapter("customExitIcon")
    public static void customExitIcon(ImageView imageView, Drawable exitDrawable) {
        if (exitDrawable != null) {
            imageView.setImageDrawable(exitDrawable);
        } else {
            // Falls back to the bundled exit button image when no custom drawable is bound.
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.tvu_portrait_exit_btn));
        }
    }

    @BindingAdapter(value = {"customLanguageText", "defaultText", "languageType"})
    public static void customTextWithLanguage(TextView textView, String customText, String defaultText, int languageType) {
        Log.d("TAG", "customTextWithLanguage: " + customText);
        // customText may hold one entry per language, separated by "|". For "Hello|你好" with
        // language index 1, it shows "你好". With a single entry, or an index past the end, the
        // whole string is shown. A null or blank value shows defaultText.
        if (customText != null && !customText.trim().equals("")) {
            String[] texts = customText.split("\\|");
            int languageIndex = CustomSettings.Holder.mSettings.getCurLanguageIdx(languageType);
            String showText = (texts.length > 1 && languageIndex < texts.length) ? texts[languageIndex] : customText;
            textView.setText(showText);
        } else {
            textView.setText(defaultText);
        }
    }

    @BindingAdapter("roomPromptSettings")
    public static void roomPromptSettings(TextView textView, int horizontalPadding, int verticalPadding, int radius, int marginTop) {
        // The background must be a GradientDrawable, or the cast fails. Each setting below is
        // applied only when it is non-zero, and all values are in dp.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        if (radius != 0 && drawable != null) {
            drawable.setCornerRadius(UIUtil.dip2px(textView.getContext(), radius));
        }

        if (marginTop != 0) {
            // The layout params must be FrameLayout params. A non-zero top margin also centers the
            // view.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.topMargin = (int) UIUtil.dip2px(textView.getContext(), marginTop);
            textView.setLayoutParams(layoutParams);
        }

        if (verticalPadding != 0) {
            int tempVerticalPadding = (int) UIUtil.dip2px(textView.getContext(), verticalPadding);
            textView.setPadding(textView.getPaddingLeft(), tempVerticalPadding, textView.getPaddingRight(), tempVerticalPadding);
        }

        // Reads the padding again after the vertical step, so both paddings survive when both are
        // set.
        if (horizontalPadding != 0) {
            int tempHorizontalPadding = (int) UIUtil.dip2px(textView.getContext(), horizontalPadding);
            textView.setPadding(tempHorizontalPadding, textView.getPaddingTop(), tempHorizontalPadding, textView.getPaddingBottom());
        }

    }

    @BindingAdapter("customAccountSize")
    public static void customAccountSize(CardView cardView, int size) {
        // The size is in dp. A radius of half the size makes both cards circular. Only the inner
        // card with id account_child_cv is resized, not the outer one.
        if (size > 0) {
            int finalSize = (int) UIUtil.dip2px(cardView.getContext(), size);
            float buttonRadius = finalSize / 2f;
            // card type
            cardView.setRadius(buttonRadius);

            CardView childCV = cardView.findViewById(R.id.account_child_cv);
            childCV.setRadius(buttonRadius);

            ViewGroup.LayoutParams layoutParams = childCV.getLayoutParams();
            layoutParams.width = finalSize;
            layoutParams.height = finalSize;
            childCV.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("customBgColor")
    public static void customBgColor(View view, int bgColor) {
        if (bgColor != 0) {
            // For a CardView, the card background color is set instead of the view background,
            // which would replace the card's own background.
            if (view instanceof CardView) {
                ((CardView) view).setCardBackgroundColor(bgColor);
            } else {
                view.setBackgroundColor(bgColor);
            }
        }
    }

    @BindingAdapter("languageSelected")
    public static void languageSelected(TextView languageItem, boolean selected) {
        // Selected items use the accent blue; the others use dark gray.
        languageItem.setTextColor(selected ? 0xFF3370FF : 0xFF1D2129);
    }
}
