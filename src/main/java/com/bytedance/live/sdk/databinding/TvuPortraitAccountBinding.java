/*
 * Declares the binding type for the tvu_portrait_account layout. It holds the CardView
 * accountChildCv and two bindable variables, an AccountBannerModel and a CustomSettings, whose
 * setters a concrete subclass must supply. The static inflate and bind helpers create or attach a
 * binding through ViewDataBinding. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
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
import com.bytedance.live.sdk.player.model.AccountBannerModel;

public abstract class TvuPortraitAccountBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView accountChildCv;
    @Bindable
    protected AccountBannerModel mAccountBannerModel;
    @Bindable
    protected CustomSettings mCustomSetting;


    /**
     * _localFieldCount is the number of observable slots the subclass registers; it goes straight
     * to ViewDataBinding.
     */
    protected TvuPortraitAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView accountChildCv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountChildCv = accountChildCv;
    }
    public abstract void setAccountBannerModel(@Nullable AccountBannerModel AccountBannerModel);
    @Nullable
    public AccountBannerModel getAccountBannerModel() {
        return mAccountBannerModel;
    }
    public abstract void setCustomSetting(@Nullable CustomSettings CustomSetting);
    @Nullable
    public CustomSettings getCustomSetting() {
        return mCustomSetting;
    }

    @NonNull
    public static TvuPortraitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<TvuPortraitAccountBinding>inflateInternal(inflater, R.layout.tvu_portrait_account, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPortraitAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<TvuPortraitAccountBinding>inflateInternal(inflater, R.layout.tvu_portrait_account, null, false, component);
    }


    public static TvuPortraitAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuPortraitAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding's bind for this layout id.
        return (TvuPortraitAccountBinding)bind(component, view, R.layout.tvu_portrait_account);
    }



}
