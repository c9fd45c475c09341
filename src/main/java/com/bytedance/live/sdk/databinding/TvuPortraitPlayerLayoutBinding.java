/*
 * Declares the views and two bindable variables, custom settings and the player model, for the
 * portrait player layout, with static helpers that inflate that layout or bind an already-inflated
 * view through ViewDataBinding and DataBindingUtil. A concrete subclass implements the abstract
 * setters that store the variables and schedule rebinds. The getters here return whatever those
 * setters stored last.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.view.RoundTextView;

public abstract class TvuPortraitPlayerLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass setter and returned as is by getCustomSetting. It is null until a
     * value is set.
     */
    @Bindable
    protected CustomSettings mCustomSetting;
    @Bindable
    protected PortraitPlayerModel mPlayerModel;

    public final RoundTextView netErrorBtn;
    @NonNull
    public final ImageView portraitLoadingIv;
    @NonNull
    public final LinearLayout portraitLoadingLayout;
    @NonNull
    public final CardView portraitNonWifiTv;
    public final ImageView portraitPlayerCover;
    /**
     * Marked nullable, so callers must check for null before using this view.
     */
    @Nullable
    public final TextView portraitPreviewPrompt;
    public final FrameLayout portraitReplayBtn;
    @NonNull
    public final TextureView portraitTextureView;

    /**
     * _localFieldCount sizes the base class's table of observed fields. Each view reference is
     * stored exactly as received.
     */
    protected TvuPortraitPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView netErrorBtn, ImageView portraitLoadingIv, LinearLayout portraitLoadingLayout
        , CardView portraitNonWifiTv, ImageView portraitPlayerCover, TextView portraitPreviewPrompt
        , FrameLayout portraitReplayBtn, TextureView portraitTextureView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.netErrorBtn = netErrorBtn;
        this.portraitLoadingIv = portraitLoadingIv;
        this.portraitLoadingLayout = portraitLoadingLayout;
        this.portraitNonWifiTv = portraitNonWifiTv;
        this.portraitPlayerCover = portraitPlayerCover;
        this.portraitPreviewPrompt = portraitPreviewPrompt;
        this.portraitReplayBtn = portraitReplayBtn;
        this.portraitTextureView = portraitTextureView;
    }

    public abstract void setCustomSetting(@Nullable CustomSettings customSetting);

    @Nullable
    public CustomSettings getCustomSetting() {
        return mCustomSetting;
    }

    public abstract void setPlayerModel(@Nullable PortraitPlayerModel playerModel);

    @Nullable
    public PortraitPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    /**
     * Uses the default binding component and the player layout resource.
     */
    @NonNull
    public static TvuPortraitPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to the result, cast
        // to this type.
        return ViewDataBinding.<TvuPortraitPlayerLayoutBinding>inflateInternal(inflater, R.layout.tvu_portrait_player_layout, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPortraitPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<TvuPortraitPlayerLayoutBinding>inflateInternal(inflater, R.layout.tvu_portrait_player_layout, null, false, component);
    }
    /**
     * Binds a view that was already inflated from the player layout, using the default binding
     * component.
     */
    public static TvuPortraitPlayerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuPortraitPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TvuPortraitPlayerLayoutBinding)bind(component, view, R.layout.tvu_portrait_player_layout);
    }
}
