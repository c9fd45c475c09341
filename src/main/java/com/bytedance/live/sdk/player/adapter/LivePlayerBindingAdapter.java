/*
 * Static data-binding setters that turn player state and the process-wide
 * CustomSettings.Holder.mSettings into visibility, icons, colors, text and sizes on player views.
 * That state covers PlayStatus, playing, loading, full screen and network errors. Custom strings
 * may hold several languages separated by "|", and a segment is picked by an index that
 * getCurLanguageIdx maps. When the theme color is 0, the accent falls back to 0xff3370FF. The
 * resolution setter rebuilds its child views on every bind, and fullPlayer sizes the player
 * container either to the whole parent or to a bordered 16:9 box.
 */
package com.bytedance.live.sdk.player.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FloatManager;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Locale;

/**
 * {@hide}
 * 播放器的绑定适配器
 */
public class LivePlayerBindingAdapter {

  @BindingAdapter("goneUnless")
  public static void goneUnless(View view, Boolean visible) {
    // GONE rather than INVISIBLE, so the view takes no layout space when hidden.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter("userLogo")
  public static void setImageUrl(ImageView imageView, String url) {
    // Unlike setVisibilityImageUrl, a non-empty URL does not set VISIBLE, so a reused view hidden
    // by an earlier empty URL stays hidden.
    if (TextUtils.isEmpty(url)) {
      imageView.setVisibility(View.GONE);
    } else {
      UIUtil.loadImage(imageView, url);
    }
  }
  
  @BindingAdapter("visibiltyUrl")
  public static void setVisibilityImageUrl(ImageView imageView, String url) {
    if (TextUtils.isEmpty(url)) {
      imageView.setVisibility(View.GONE);
    } else {
      UIUtil.loadImage(imageView, url);
      // Visibility is restored explicitly, so a view hidden by an earlier empty URL shows again.
      imageView.setVisibility(View.VISIBLE);
    }
  }

  @BindingAdapter("isVideoPlaying")
  public static void setVideoPlayingIcon(ImageView imageView, boolean isVideoPlaying) {
    // Custom icons from CustomSettings take precedence; the bundled mipmaps are used only when no
    // custom drawable is set.
    if (isVideoPlaying) {
      if (CustomSettings.Holder.mSettings.getPlayerStartIcon() != null) {
        imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPlayerStartIcon());
      } else {
        imageView.setImageResource(R.mipmap.tvu_contiune_play_icon);
      }
    } else {
      if (CustomSettings.Holder.mSettings.getPlayerPauseIcon() != null) {
        imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPlayerPauseIcon());
      } else {
        imageView.setImageResource(R.mipmap.tvu_play_video_icon);
      }
    }
  }

  @BindingAdapter("fullScreenIcon")
  public static void setFullScreenIcon(ImageView imageView, boolean screenFull) {
    // In full screen the small-screen icon is shown, otherwise the full-screen icon; each prefers
    // its custom drawable.
    if (screenFull) {
      if (CustomSettings.Holder.mSettings.getSmallScreenIcon() != null) {
        imageView.setImageDrawable(CustomSettings.Holder.mSettings.getSmallScreenIcon());
      } else {
        imageView.setImageResource(R.mipmap.tvu_small_screen_btn);
      }
    } else {
      if (CustomSettings.Holder.mSettings.getFullScreenIcon() != null) {
        imageView.setImageDrawable(CustomSettings.Holder.mSettings.getFullScreenIcon());
      } else {
        imageView.setImageResource(R.mipmap.tvu_full_screen_btn);
      }
    }
  }

  // selected 为 true，代表已经被选中
  @BindingAdapter({"selected"})
  public static void setSpeedSelected(TextView textView, boolean selected) {
    if (selected) {
      GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(textView.getContext(), R.drawable.tvu_portrait_speed_item_selected_bg);
      if (CustomSettings.Holder.mSettings.getPlayerThemeColor() != 0) {
        textView.setTextColor(CustomSettings.Holder.mSettings.getPlayerThemeColor());
        // The selected chip gets a 1dp stroke and text in the same color: the theme color when
        // set, else 0xff3370FF.
        drawable.setStroke((int) UIUtil.dip2px(textView.getContext(), 1), CustomSettings.Holder.mSettings.getPlayerThemeColor());
      } else {
        drawable.setStroke((int) UIUtil.dip2px(textView.getContext(), 1), 0xff3370FF);
        textView.setTextColor(0xff3370FF);
      }
      textView.setBackground(drawable);
    } else {
      // Unselected items always use white text and the plain item background, whatever the theme
      // color.
      textView.setTextColor(0xffffffff);
      textView.setBackgroundResource(R.drawable.tvu_portrait_speed_item_bg);
    }
  }

  @BindingAdapter({"previewPrompt", "playStatus", "enabledPreview"})
  public static void previewPromptVisibility(TextView textView, String vid, FusionPlayerModel.PlayStatus playStatus, boolean enabledPreview) {
    // Shown only when there is no vid, the status is FORE_SHOW and preview is enabled.
    textView.setVisibility(TextUtils.isEmpty(vid) && playStatus == FusionPlayerModel.PlayStatus.FORE_SHOW && enabledPreview ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter({"videoSetting", "playStatus"})
  public static void videoSettingVisibility(TextView textView, String vid, FusionPlayerModel.PlayStatus playStatus) {
    // Shown only when a vid exists and the status is FORE_SHOW or PLAYBACK; in LIVE or END it is
    // hidden.
    textView.setVisibility(!TextUtils.isEmpty(vid) && (playStatus == FusionPlayerModel.PlayStatus.FORE_SHOW || playStatus == FusionPlayerModel.PlayStatus.PLAYBACK) ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter({"isVideoPlaying", "videoLoading"})
  public static void centerPauseVisibility(ImageView imageView, boolean isVideoPlaying, boolean videoLoading) {
    // The center icon appears only while playing and not loading, so a spinner and the icon never
    // show together.
    if (!videoLoading && isVideoPlaying) {
      imageView.setVisibility(View.VISIBLE);
    } else {
      imageView.setVisibility(View.GONE);
    }
  }

  @BindingAdapter({"playStatus"})
  public static void setStatus(TextView textView, FusionPlayerModel.PlayStatus status) {
    // Visibility is set before the null check, so a null status leaves the view VISIBLE with its
    // old text and background.
    textView.setVisibility(status == FusionPlayerModel.PlayStatus.LIVE || status == FusionPlayerModel.PlayStatus.PLAYBACK ? View.GONE : View.VISIBLE);
    Resources resources = textView.getContext().getResources();
    if (status == null) {
      return;
    }
    // The tip background is applied for every non-null status, including LIVE and PLAYBACK, where
    // the view is already hidden.
    textView.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.tvu_fore_show_tip_logo, null));
    // Only FORE_SHOW and END set text; other statuses keep whatever text was there before.
    switch (status) {
      case FORE_SHOW:
        textView.setText(resources.getString(R.string.tvu_fore_show_tag));
        break;
      case END:
        textView.setText(resources.getString(R.string.tvu_end_tag));
        break;
      default:
        break;
    }
  }

  @BindingAdapter({"endStatus", "notStartStatus", "playStatus"})
  public static void setStatus(TextView textView, String endStatus, String notStartStatus, FusionPlayerModel.PlayStatus status) {
    // Same rules as the overload above, but with caller-given strings and no background change.
    textView.setVisibility(status == FusionPlayerModel.PlayStatus.LIVE || status == FusionPlayerModel.PlayStatus.PLAYBACK ? View.GONE : View.VISIBLE);
    if (status == null) {
      return;
    }
    switch (status) {
      case FORE_SHOW:
        textView.setText(notStartStatus);
        break;
      case END:
        textView.setText(endStatus);
        break;
      default:
        break;
    }
  }

  @BindingAdapter({"resolutions", "selectResolution", "resolutionListener", "resolutionModel"})
  public static void resolutionVisibility(LinearLayout linearLayout, String[] resolutions, String selectedResolution, SettingResolutionModel.ResolutionModelListener listener, SettingResolutionModel resolutionModel) {
    final ViewGroup firstResolutionPlaceholder = linearLayout.findViewById(R.id.first_line_resolutions);
    final ViewGroup secondResolutionPlaceholder = linearLayout.findViewById(R.id.second_line_resolutions);
    // Both rows are cleared first so repeated binds do not stack duplicate items; a null array
    // leaves them empty.
    firstResolutionPlaceholder.removeAllViews();
    secondResolutionPlaceholder.removeAllViews();
    Context context = linearLayout.getContext();

    if (resolutions == null) {
      return;
    }
    // More than four entries split the list over two rows.
    boolean isTwoLayout = resolutions.length > 4;
    int index = 0;
    for (String resolution : resolutions) {
      final TextView resolutionText = new TextView(context);
      // resolutionModel must be non-null whenever resolutions is non-null, since it formats every
      // label.
      resolutionText.setText(resolutionModel.readableResolutionString(resolution));

      // Each item is a 44dp square with 8dp margins on both sides.
      ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int) UIUtil.dip2px(context, 44), (int) UIUtil.dip2px(context, 44));
      ((LinearLayout.LayoutParams) params).rightMargin = ((LinearLayout.LayoutParams) params).leftMargin = (int) UIUtil.dip2px(context, 8);
      resolutionText.setLayoutParams(params);
      resolutionText.setGravity(Gravity.CENTER);
      // Selection is by string equality, so a null selectedResolution marks no item as selected.
      if (resolution.equals(selectedResolution)) {
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.tvu_portrait_resolution_item_selected_bg);
        // The bottom_tag layer of the selected background is recolored to the accent color.
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.bottom_tag);

        if (CustomSettings.Holder.mSettings.getPlayerThemeColor() != 0) {
          gradientDrawable.setColor(CustomSettings.Holder.mSettings.getPlayerThemeColor());
          resolutionText.setBackground(layerDrawable);
          resolutionText.setTextColor(CustomSettings.Holder.mSettings.getPlayerThemeColor());
        } else {
          resolutionText.setBackgroundResource(R.drawable.tvu_portrait_resolution_item_selected_bg);
          gradientDrawable.setColor(0xff3370FF);
          resolutionText.setTextColor(0xff3370FF);
        }
      } else {
        resolutionText.setTextColor(0xffffffff);
        resolutionText.setBackgroundResource(R.drawable.tvu_portrait_resolution_item_bg);
      }
      // The lambda captures this item's resolution string; with a null listener, taps do nothing.
      resolutionText.setOnClickListener(v -> {
        if (listener != null) {
          listener.OnSetSelectedResolution(resolution);
        }
      });
      // 分两排
      if (isTwoLayout) {
        // index counts from 1, so items 1 to 3 go in the first row and the rest in the second.
        // Example: 6 entries give 3 and 3, 5 entries give 3 and 2, 4 or fewer all go in the first
        // row.
        index++;
        if (index - 3 <= 0) {
          firstResolutionPlaceholder.addView(resolutionText);
        } else {
          secondResolutionPlaceholder.addView(resolutionText);
        }
        continue;
      }
      firstResolutionPlaceholder.addView(resolutionText);
    }
  }

  @BindingAdapter("onProgressChanged")
  public static void seekBarListener(SeekBar seekBar,
                                     SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
    seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
  }

  @BindingAdapter({"peopleNumber"})
  public static void formatNum(TextView textView, int peopleNumber) {
    if (peopleNumber > 10000) {
      // Counts above 10000 are shown in units of ten thousand with one decimal, e.g. 15678 becomes
      // "1.6万"; exactly 10000 prints "10000".
      textView.setText(String.format(Locale.CHINESE, "%.1f万", peopleNumber / 10000f));
    } else {
      textView.setText(String.valueOf(peopleNumber));
    }
  }

  @BindingAdapter({"roomName"})
  public static void roomName(TextView textView, String roomName) {
    if (roomName == null) {
      return;
    }
    // The name is cut to fit 240dp with the view's own paint, with a trailing ellipsis; a null
    // name keeps the current text.
    textView.setText(TextUtils.ellipsize(roomName, textView.getPaint(), UIUtil.dip2px(textView.getContext(), 240), TextUtils.TruncateAt.END));
  }

  @BindingAdapter({"customColor"})
  public static void customColor(TextView textView, int customColor) {
    // 0 is treated as unset, so the layout's text color stays.
    if (customColor != 0) {
      textView.setTextColor(customColor);
    }
  }

  /**
   * Attributes bind by position: firstSize feeds controlBarVisible and hideFullScreen feeds
   * videoEnd.
   */
  @BindingAdapter({"hidePeopleCount", "fullScreen", "firstSize", "hideFullScreen"})
  public static void peopleCountVisible(View view, boolean showPeopleCount, boolean fullScreen, boolean controlBarVisible, boolean videoEnd) {
    // Hidden whenever the count is turned off or the player is floating; in full screen it is also
    // hidden when videoEnd or controlBarVisible is set.
    if (!showPeopleCount || FloatManager.sIsFloating) {
      view.setVisibility(View.GONE);
    } else {
      // Outside full screen videoEnd has no effect, and control then falls through to the check
      // below.
      if (videoEnd) {
        if (fullScreen) {
          view.setVisibility(View.GONE);
          return;
        }
      }

      if (fullScreen && controlBarVisible) {
        view.setVisibility(View.GONE);
      } else {
        view.setVisibility(View.VISIBLE);
      }
    }
  }

  @BindingAdapter({"roomStatusPaddingDp", "roomStatusPaddingVerticalDp", "roomStatusRadiusDp", "roomStatusMarginTopDp"})
  public static void roomStatusSettings(TextView textView, int paddingDp, int paddingVerticalDp, int radiusDp, int marginTopDp) {
    // The background must already be a GradientDrawable; the radius is changed on it in place.
    GradientDrawable background = (GradientDrawable) textView.getBackground();
    if (radiusDp != 0) {
      background.setCornerRadius(UIUtil.dip2px(textView.getContext(), radiusDp));
    }
    // New layout params are built only when a padding is given, so marginTopDp alone has no
    // effect. Example: padding 0, vertical 0, margin 10 changes nothing.
    if (paddingVerticalDp != 0 || paddingDp != 0) {
      // FrameLayout params are built here, so the text view is expected to sit in a FrameLayout,
      // centered.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER;
      params.topMargin = (int) UIUtil.dip2px(textView.getContext(), marginTopDp);
      textView.setLayoutParams(params);

      int paddingPx = (int) UIUtil.dip2px(textView.getContext(), paddingDp);
      int paddingVertical = (int) UIUtil.dip2px(textView.getContext(), paddingVerticalDp);
      textView.setPadding(paddingPx, paddingVertical, paddingPx, paddingVertical);
    }
  }

  @BindingAdapter({"playerThemeColor"})
  public static void playerThemeColor(SeekBar seekBar, int playerThemeColor) {
    // The thumb must be a LayerDrawable; the outline layer may be missing, which is why it is
    // null-checked.
    LayerDrawable layerDrawable = (LayerDrawable) seekBar.getThumb();
    GradientDrawable background = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outline);
    if (playerThemeColor != 0) {
      if (background != null) {
        // Subtracting Integer.MIN_VALUE flips the top bit of the color, so alpha 0xFF becomes
        // 0x7F. Example: 0xFF3370FF becomes 0x7F3370FF, a half-transparent outline.
        background.setColor(playerThemeColor - Integer.MIN_VALUE);
      }
      LayerDrawable progressDrawable = (LayerDrawable) seekBar.getProgressDrawable();
      // Layer 1 of the progress drawable is expected to be the ClipDrawable that draws the filled
      // part.
      ClipDrawable layer = (ClipDrawable) progressDrawable.getDrawable(1);
      // ClipDrawable.getDrawable exists only from API 23, so older versions tint the clip layer
      // with a SRC_IN color filter instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        GradientDrawable drawable = (GradientDrawable) layer.getDrawable();
        drawable.setColor(playerThemeColor);
      } else {
        layer.setColorFilter(playerThemeColor, PorterDuff.Mode.SRC_IN);
      }
    } else {
      // With no theme color, only the thumb outline is reset to the default accent; the progress
      // layer is left as it is.
      if (background != null) {
        background.setColor(0xff3370FF);
      }
    }
  }

  @BindingAdapter({"showRefreshIconPosition", "playStatus", "showRefreshIcon"})
  public static void liveRefreshPosition(ImageView imageView, boolean showPosition, FusionPlayerModel.PlayStatus playStatus, boolean showIcon) {
    // Shown only in LIVE and when the two flags match. Example: true and true or false and false
    // shows it, while true and false hides it.
    boolean isSamePosition = showPosition == showIcon;
    boolean visibility = playStatus == FusionPlayerModel.PlayStatus.LIVE && isSamePosition;
    imageView.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter({"playStatus", "showRefreshIconPosition", "showRefreshIcon"})
  public static void SimpleBarLiveRefresh(View view, FusionPlayerModel.PlayStatus playStatus, boolean showPosition, boolean showIcon) {
    boolean liveVisibility = playStatus == FusionPlayerModel.PlayStatus.LIVE;
    // The whole bar shows only in LIVE; it must contain a refresh_icon child, which follows the
    // same flag-matching rule.
    view.setVisibility(liveVisibility ? View.VISIBLE : View.GONE);
    boolean refreshIconShow = liveVisibility && showPosition == showIcon;
    ImageView refreshImg = view.findViewById(R.id.refresh_icon);
    refreshImg.setVisibility(refreshIconShow ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter({"enableAnnouncement"})
  public static void announcementEnable(TextView textView, boolean isEnabled) {
    textView.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    if (isEnabled) {
      // Selecting the TextView is what lets a marquee ellipsize start scrolling.
      textView.setSelected(true);
    }
  }

  @BindingAdapter({"customLoadingIcon"})
  public static void customLoadingIcon(ImageView imageView, Drawable drawable) {
    if (drawable != null) {
      imageView.setImageDrawable(drawable);
    }
  }

  @BindingAdapter({"replayTipText", "customReplayText", "textIdx"})
  public static void replayTipText(TextView textView, String originText, String customText, int idx) {
    // The mapped index is used only for custom text; originText is split with idx as given.
    int curLanguageIdx = CustomSettings.Holder.mSettings.getCurLanguageIdx(idx);
    String text = originText;
    if (customText != null) {
      text = customText;
      idx = curLanguageIdx;
    }
    if (text != null) {
      String[] items = text.split("\\|");
      // An out-of-range index leaves the full string, separators and all, unlike the hint setter,
      // which falls back to the first segment.
      if (idx < items.length) {
        text = items[idx];
      }
      textView.setText(text);
    }
  }

  @BindingAdapter({"isNetError", "errorTipText", "warningTipText", "textIdx", "errorTipTextColor", "warningTipTextColor"})
  public static void netWorkChangeText(TextView textView, boolean isError, String errorTipText, String warningTipText, int idx, int errorTipTextColor, int warningTipTextColor) {
    // The mapped index applies to both the error and the warning text.
    idx = CustomSettings.Holder.mSettings.getCurLanguageIdx(idx);
    if (isError) {
      String errorText = errorTipText;
      // Text from CustomSettings overrides the bound errorTipText.
      if (CustomSettings.Holder.mSettings.getNetErrorText() != null) {
        errorText = CustomSettings.Holder.mSettings.getNetErrorText();
      }
      // A segment is picked only when there are two or more segments and idx is in range. Example:
      // "Error|Fehler" with idx 1 gives "Fehler", and with idx 2 the whole string is shown.
      if (errorText.split("\\|").length > 1 && errorText.split("\\|").length > idx) {
        errorText = errorText.split("\\|")[idx];
      }
      // 错误文本颜色
      textView.setTextColor(errorTipTextColor == 0 ? 0xffffffff : errorTipTextColor);
      textView.setText(errorText);
    } else {
      // When there is no error and the non-WiFi toast is turned off, the view's text and color are
      // left unchanged.
      if (CustomSettings.Holder.mSettings.isShowNonWiFiToast()) {
        String warningText = warningTipText;
        if (CustomSettings.Holder.mSettings.getNonWIFIText() != null) {
          warningText = CustomSettings.Holder.mSettings.getNonWIFIText();
        }

        String[] split = warningText.split("\\|");
        if (split.length > 1 && split.length > idx) {
          warningText = split[idx];
        }
        // 非WiFi情况的文本颜色
        textView.setTextColor(warningTipTextColor == 0 ? 0xffffffff : warningTipTextColor);
        textView.setText(warningText);
      }
    }
  }

  @BindingAdapter({"networkChangeBtn", "textIdx"})
  public static void netWorkChangeBtn(TextView textView, String originText, int idx) {
    String text = originText;
    // Only non-empty custom button text is used, and only then is idx mapped; an out-of-range
    // index falls back to the first segment.
    if (!TextUtils.isEmpty(CustomSettings.Holder.mSettings.getNetErrorBtn())) {
      idx = CustomSettings.Holder.mSettings.getCurLanguageIdx(idx);
      text = CustomSettings.Holder.mSettings.getNetErrorBtn();
    }
    String[] items = text.split("\\|");
    if (idx < items.length) {
      text = items[idx];
    } else {
      text = items[0];
    }
    textView.setText(text);
  }

  // 播放器全屏或者退出全屏
  @BindingAdapter("fullPlayer")
  public static void fusionPlayerFullScreen(FrameLayout frameLayout, boolean isFull) {
    // The context must be an Activity, since its window manager supplies the display size.
    Activity activity = (Activity) frameLayout.getContext();
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
    if (isFull) {
      // Full screen fills the parent with no padding.
      layoutParams.width = layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      //软件全屏下，没有黑框留白
      frameLayout.setPadding(0, 0, 0, 0);
    } else {
      // 3dp
      int borderWidth = (int) UIUtil.dip2px(activity, 3);
      // 12dp
      int widthMargin = (int) UIUtil.dip2px(activity, 12);

      DisplayMetrics displayMetrics = new DisplayMetrics();
      // getRealMetrics gives the full physical display width, including areas taken by system
      // bars.
      activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
      int widthPixels = displayMetrics.widthPixels;

      // 边框宽度包括左右
      int borderTotalWidth = borderWidth * 2;
      // 实际需要除以16的宽度
      int totalWidth = widthPixels - (widthMargin + borderTotalWidth);
      // Integer division snaps the inner area to a whole 16:9 multiple. Example: 1080px wide at
      // density 3 gives border 9, margin 36 and inner 1026, so the unit is 64, the width 1042 and
      // the height 594.
      int everyRatioWidth = totalWidth / 16;
      layoutParams.width = everyRatioWidth * 16 + borderTotalWidth;
      layoutParams.height = everyRatioWidth * 9 + borderTotalWidth;

      //退出全屏后，恢复黑色边框
      frameLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
    }
    // Setting the params back is what applies the new size, since they were changed in place.
    frameLayout.setLayoutParams(layoutParams);
  }
}
