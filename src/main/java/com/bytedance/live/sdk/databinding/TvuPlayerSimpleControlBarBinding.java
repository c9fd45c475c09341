/*
 * Declares the typed binding for the simple control bar layout. It exposes three of the layout's
 * views, a LinearLayout, an ImageView and a FusionPlayerSeekBar, as final fields, alongside
 * bindable player model and settings fields. Setters are left abstract for the implementing class.
 * The static inflate and bind overloads all resolve to R.layout.tvu_player_simple_control_bar, and
 * those without a component use DataBindingUtil's default.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;

public abstract class TvuPlayerSimpleControlBarBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views the implementing class mapped from the layout;
   * never reassigned.
   */
  @NonNull
  public final LinearLayout playTime;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final FusionPlayerSeekBar simpleProgressBar;

  /**
   * Bindable state, null until the implementing setters store a value; the getters below return it
   * as is.
   */
  @Bindable
  protected FusionPlayerModel mPlayerModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * The implementing class passes the three views it found in the layout; the parameter order
   * decides which view lands in which field.
   */
  protected TvuPlayerSimpleControlBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout playTime, ImageView refreshIcon,
      FusionPlayerSeekBar simpleProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playTime = playTime;
    this.refreshIcon = refreshIcon;
    this.simpleProgressBar = simpleProgressBar;
  }

  /**
   * The implementation also subscribes to the model's changes and schedules a rebind.
   */
  public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

  @Nullable
  public FusionPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  @NonNull
  public static TvuPlayerSimpleControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPlayerSimpleControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, which serves only for layout
    // parameters.
    return ViewDataBinding.<TvuPlayerSimpleControlBarBinding>inflateInternal(inflater, R.layout.tvu_player_simple_control_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TvuPlayerSimpleControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPlayerSimpleControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned binding's root view must be attached by the caller.
    return ViewDataBinding.<TvuPlayerSimpleControlBarBinding>inflateInternal(inflater, R.layout.tvu_player_simple_control_bar, null, false, component);
  }

  public static TvuPlayerSimpleControlBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuPlayerSimpleControlBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view; the cast assumes the view came from this same layout.
    return (TvuPlayerSimpleControlBarBinding)bind(component, view, R.layout.tvu_player_simple_control_bar);
  }
}
