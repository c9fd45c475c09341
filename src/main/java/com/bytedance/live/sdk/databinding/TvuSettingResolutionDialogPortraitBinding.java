/*
 * Declares the view fields, the two bindable model fields and the factory methods for the portrait
 * resolution dialog layout; a concrete subclass supplies the setters and the binding logic.
 * inflate creates the views from R.layout.tvu_setting_resolution_dialog_portrait, and bind
 * attaches to views that already exist; both return this type.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;

public abstract class TvuSettingResolutionDialogPortraitBinding extends ViewDataBinding {
  /**
   * The two rows of resolution choices, handed over by the subclass constructor.
   */
  @NonNull
  public final LinearLayout firstLineResolutions;

  @NonNull
  public final LinearLayout secondLineResolutions;

  /**
   * Backing fields that the subclass setters assign. The getters below return them as they are, so
   * either may be null.
   */
  @Bindable
  protected SettingResolutionModel mResolutionModel;

  @Bindable
  protected FusionPlayerModel mPlayerModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches.
   */
  protected TvuSettingResolutionDialogPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstLineResolutions, LinearLayout secondLineResolutions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLineResolutions = firstLineResolutions;
    this.secondLineResolutions = secondLineResolutions;
  }

  public abstract void setResolutionModel(@Nullable SettingResolutionModel resolutionModel);

  @Nullable
  public SettingResolutionModel getResolutionModel() {
    return mResolutionModel;
  }

  public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

  @Nullable
  public FusionPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  /**
   * Overloads without a component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static TvuSettingResolutionDialogPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingResolutionDialogPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The views are added to root only when root is non-null and attachToRoot is true; otherwise a
    // given root only supplies layout parameters.
    return ViewDataBinding.<TvuSettingResolutionDialogPortraitBinding>inflateInternal(inflater, R.layout.tvu_setting_resolution_dialog_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static TvuSettingResolutionDialogPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingResolutionDialogPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<TvuSettingResolutionDialogPortraitBinding>inflateInternal(inflater, R.layout.tvu_setting_resolution_dialog_portrait, null, false, component);
  }

  public static TvuSettingResolutionDialogPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuSettingResolutionDialogPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout, cast to this binding type.
    return (TvuSettingResolutionDialogPortraitBinding)bind(component, view, R.layout.tvu_setting_resolution_dialog_portrait);
  }
}
