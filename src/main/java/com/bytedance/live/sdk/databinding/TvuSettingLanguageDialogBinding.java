/*
 * Declares the binding for the language settings dialog: it holds the dialog's cancel TextView and
 * a bindable LanguageModel, leaves the setter to a concrete subclass, and offers static inflate
 * and bind factories. Each factory without a component argument passes DataBindingUtil's default
 * component to the overload that takes one, and that overload asks ViewDataBinding for the
 * tvu_setting_language_dialog layout.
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
import com.bytedance.live.sdk.player.model.LanguageModel;

public abstract class TvuSettingLanguageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageDialogCancel;

  /**
   * Filled in by the subclass's setLanguageModel; getLanguageModel only reads this field back.
   */
  @Bindable
  protected LanguageModel mLanguageModel;

  protected TvuSettingLanguageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView languageDialogCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageDialogCancel = languageDialogCancel;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and bound.
   */
  public abstract void setLanguageModel(@Nullable LanguageModel languageModel);

  @Nullable
  public LanguageModel getLanguageModel() {
    return mLanguageModel;
  }

  @NonNull
  public static TvuSettingLanguageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingLanguageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuSettingLanguageDialogBinding>inflateInternal(inflater, R.layout.tvu_setting_language_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TvuSettingLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuSettingLanguageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return ViewDataBinding.<TvuSettingLanguageDialogBinding>inflateInternal(inflater, R.layout.tvu_setting_language_dialog, null, false, component);
  }

  @Nullable
  public static TvuSettingLanguageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static TvuSettingLanguageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id; the result is annotated nullable.
    return (TvuSettingLanguageDialogBinding)bind(component, view, R.layout.tvu_setting_language_dialog);
  }
}
