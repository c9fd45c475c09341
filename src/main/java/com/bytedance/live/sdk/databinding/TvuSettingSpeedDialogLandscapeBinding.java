/*
 * Declares the landscape speed dialog binding. It keeps the SettingSpeedModel in a protected
 * @Bindable field that subclasses fill through setSpeedModel. Its static factories inflate the
 * landscape layout resource or bind an existing view to it. The overloads without a component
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

public abstract class TvuSettingSpeedDialogLandscapeBinding extends ViewDataBinding {

    protected TvuSettingSpeedDialogLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * The implementation stores the model, observes it and schedules a rebind; getSpeedModel only
     * returns what was last stored.
     */
    public abstract void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel);

    @Nullable
    public com.bytedance.live.sdk.player.model.SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }
    @Bindable
    protected com.bytedance.live.sdk.player.model.SettingSpeedModel mSpeedModel;

    @NonNull
    public static TvuSettingSpeedDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuSettingSpeedDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates the layout detached; the cast holds
        // because the resource is this binding's own layout.
        return (TvuSettingSpeedDialogLandscapeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_setting_speed_dialog_landscape, null, false, bindingComponent);
    }
    @NonNull
    public static TvuSettingSpeedDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuSettingSpeedDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TvuSettingSpeedDialogLandscapeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_setting_speed_dialog_landscape, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TvuSettingSpeedDialogLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuSettingSpeedDialogLandscapeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from the landscape speed dialog layout.
        return (TvuSettingSpeedDialogLandscapeBinding) bind(bindingComponent, view, R.layout.tvu_setting_speed_dialog_landscape);
    }
}
