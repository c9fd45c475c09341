/*
 * Declares the data-binding type for the tvu_portrait_hot_count layout. It holds the display
 * settings and player model that an implementation observes. Its static factories either inflate
 * that layout or bind an existing view of it. Each factory without a component argument passes the
 * default DataBindingComponent on to its deprecated overload.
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
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;

/**
 * 观看热度显示View
 */
public abstract class TvuPortraitHotCountBinding extends ViewDataBinding {
    /**
     * Written by the implementation's setter, which also registers for the object's property
     * changes. The getter returns it as it is.
     */
    @Bindable
    protected CustomSettings mCustomSetting;
    @Bindable
    protected PortraitPlayerModel mPlayerModel;

    protected TvuPortraitHotCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPlayerModel(@Nullable PortraitPlayerModel PlayerModel);

    @Nullable
    public PortraitPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @Nullable
    public CustomSettings getCustomSetting() {
        return mCustomSetting;
    }

    public abstract void setCustomSetting(@Nullable CustomSettings CustomSetting);

    /**
     * When attachToRoot is true the inflated layout is added to root. Root may be null.
     */
    public static TvuPortraitHotCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPortraitHotCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TvuPortraitHotCountBinding>inflateInternal(inflater, R.layout.tvu_portrait_hot_count, root, attachToRoot, component);
    }

    public static TvuPortraitHotCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPortraitHotCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new view is not attached anywhere and no parent layout
        // parameters apply.
        return ViewDataBinding.<TvuPortraitHotCountBinding>inflateInternal(inflater, R.layout.tvu_portrait_hot_count, null, false, component);
    }

    public static TvuPortraitHotCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPortraitHotCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the tvu_portrait_hot_count
        // layout.
        return (TvuPortraitHotCountBinding)bind(component, view, R.layout.tvu_portrait_hot_count);
    }
}
