/*
 * Declares the typed binding for the replay layout, holding the player model and custom settings
 * as bindable fields. Their setters are left to the implementing class. The static inflate and
 * bind entry points all resolve to R.layout.tvu_player_replay_layout, and the overloads without a
 * component argument pass DataBindingUtil's default component on.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;

public abstract class TvuPlayerReplayLayoutBinding extends ViewDataBinding {
  /**
   * Written by the implementing setter and read back through getPlayerModel; null until a model is
   * set.
   */
  @Bindable
  protected FusionPlayerModel mPlayerModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount is the number of observable slots the subclass registers its variables in.
   */
  protected TvuPlayerReplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also subscribes to the model's property changes and schedules a rebind, not
   * just stores the field.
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
  public static TvuPlayerReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPlayerReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is only sized against root, not added to it, per
    // LayoutInflater rules.
    return ViewDataBinding.<TvuPlayerReplayLayoutBinding>inflateInternal(inflater, R.layout.tvu_player_replay_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TvuPlayerReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPlayerReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<TvuPlayerReplayLayoutBinding>inflateInternal(inflater, R.layout.tvu_player_replay_layout, null, false, component);
  }

  public static TvuPlayerReplayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuPlayerReplayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast assumes the view came from this same layout.
    return (TvuPlayerReplayLayoutBinding)bind(component, view, R.layout.tvu_player_replay_layout);
  }
}
