/*
 * Declares the portrait speed dialog binding. It keeps the SettingSpeedModel in a protected
 * @Bindable field that subclasses fill through setSpeedModel. Its static factories inflate the
 * portrait layout resource or bind an existing view to it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class TvuSettingSpeedDialogPortraitBinding extends ViewDataBinding {

    protected TvuSettingSpeedDialogPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Subclasses decide how a new model is stored and observed; getSpeedModel only returns the
     * last stored value.
     */
    public abstract void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel);

    @Nullable
    public com.bytedance.live.sdk.player.model.SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }
    @Bindable
    protected com.bytedance.live.sdk.player.model.SettingSpeedModel mSpeedModel;

    @NonNull
    public static TvuSettingSpeedDialogPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuSettingSpeedDialogPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates the layout detached; the cast holds
        // because the resource is this binding's own layout.
        return (TvuSettingSpeedDialogPortraitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_setting_speed_dialog_portrait, null, false, bindingComponent);
    }
    @NonNull
    public static TvuSettingSpeedDialogPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuSettingSpeedDialogPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TvuSettingSpeedDialogPortraitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_setting_speed_dialog_portrait, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TvuSettingSpeedDialogPortraitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuSettingSpeedDialogPortraitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from the portrait speed dialog layout.
        return (TvuSettingSpeedDialogPortraitBinding) bind(bindingComponent, view, R.layout.tvu_setting_speed_dialog_portrait);
    }
}
