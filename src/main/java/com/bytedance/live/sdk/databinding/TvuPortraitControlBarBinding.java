/*
 * Declares the binding for a portrait playback control bar. It holds four view references
 * (play/pause button container, play time container, seek bar and speed label) and three bindable
 * variables for speed settings, player state and style settings. The setters are abstract, and
 * each getter returns its stored field. The static inflate and bind overloads all resolve to the
 * tvu_portrait_control_bar layout, and the shorter forms use the default binding component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;

public abstract class TvuPortraitControlBarBinding extends ViewDataBinding {
  @Bindable
  protected SettingSpeedModel mSpeedModel;

  @Bindable
  protected PortraitPlayerModel mPlayerModel;

  @Bindable
  protected CustomSettings mCustomSetting;

  public final LinearLayout playOrPauseBtn;

  public final LinearLayout playTime;

  public final FusionPlayerSeekBar portraitProgressBar;

  public final TextView speed;

  /**
   * The views arrive already looked up from the inflated layout. _localFieldCount is the number of
   * observable slots the subclass registers.
   */
  protected TvuPortraitControlBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout playOrPauseBtn, LinearLayout playTime,
      FusionPlayerSeekBar portraitProgressBar, TextView speed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playOrPauseBtn = playOrPauseBtn;
    this.playTime = playTime;
    this.portraitProgressBar = portraitProgressBar;
    this.speed = speed;
  }

  /**
   * getSpeedModel returns only mSpeedModel, and the same holds for the other two pairs. A value
   * set here is therefore visible through the getter only if the implementation stores it in that
   * field.
   */
  public abstract void setSpeedModel(@Nullable SettingSpeedModel speedModel);

  @Nullable
  public SettingSpeedModel getSpeedModel() {
    return mSpeedModel;
  }

  public abstract void setPlayerModel(@Nullable PortraitPlayerModel playerModel);

  @Nullable
  public PortraitPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  public abstract void setCustomSetting(@Nullable CustomSettings customSetting);

  @Nullable
  public CustomSettings getCustomSetting() {
    return mCustomSetting;
  }

  @NonNull
  public static TvuPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static TvuPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuPortraitControlBarBinding>inflateInternal(inflater, R.layout.tvu_portrait_control_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TvuPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<TvuPortraitControlBarBinding>inflateInternal(inflater, R.layout.tvu_portrait_control_bar, null, false, component);
  }

  public static TvuPortraitControlBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuPortraitControlBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of this layout.
    return (TvuPortraitControlBarBinding)bind(component, view, R.layout.tvu_portrait_control_bar);
  }
}
