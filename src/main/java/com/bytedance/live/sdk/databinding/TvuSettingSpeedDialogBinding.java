/*
 * Declares the cancel view field, the bindable speed model and the inflate and bind factories for
 * the speed dialog layout; a concrete subclass supplies setSpeedModel and the binding logic.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;

public abstract class TvuSettingSpeedDialogBinding extends ViewDataBinding {
  /**
   * The cancel view from the layout, handed over by the subclass constructor.
   */
  @NonNull
  public final TextView speedDialogCancel;

  /**
   * Assigned by the subclass setter and returned as it is by getSpeedModel, so it may be null.
   */
  @Bindable
  protected SettingSpeedModel mSpeedModel;

  protected TvuSettingSpeedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView speedDialogCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedDialogCancel = speedDialogCancel;
  }

  public abstract void setSpeedModel(@Nullable SettingSpeedModel speedModel);

  @Nullable
  public SettingSpeedModel getSpeedModel() {
    return mSpeedModel;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component.
   */
  @NonNull
  public static TvuSettingSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The views join root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<TvuSettingSpeedDialogBinding>inflateInternal(inflater, R.layout.tvu_setting_speed_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TvuSettingSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view itself.
    return ViewDataBinding.<TvuSettingSpeedDialogBinding>inflateInternal(inflater, R.layout.tvu_setting_speed_dialog, null, false, component);
  }

  public static TvuSettingSpeedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuSettingSpeedDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.tvu_setting_speed_dialog in this binding type.
    return (TvuSettingSpeedDialogBinding)bind(component, view, R.layout.tvu_setting_speed_dialog);
  }
}
