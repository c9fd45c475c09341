/*
 * Binds the full player layout, tvu_player_layout, tying five observable models (player state,
 * speed, resolution, language and custom settings) to the video surface, cover, loading indicator,
 * top bar buttons and status texts. Three sections are bindings of their own: the full control
 * bar, the simple control bar and the network change panel. The constructor registers each of
 * these as contained by this binding. Instances come from inflate or bind with the layout id
 * fixed, and the model getters return whatever the abstract setters last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;

public abstract class TvuPlayerLayoutBinding extends ViewDataBinding {
    @Bindable
    protected FusionPlayerModel mPlayerModel;
    @Bindable
    protected SettingSpeedModel mSpeedModel;
    @Bindable
    protected CustomSettings mCustomSettings;
    @Bindable
    protected LanguageModel mLanguageModel;

    /**
     * Nested bindings for included layouts; reach views inside those sections through their own
     * view fields, such as bottomBar.progressBar.
     */
    public final TvuPlayerControlBarBinding bottomBar;
    public final TvuPlayerNetworkChangeLayoutBinding tvuNetworkChange;
    public final ImageView coverImage;
    public final ImageView fullScreenReturnBtn;
    public final FrameLayout innerPlayerView;
    public final LinearLayout loadingLayout;
    public final ImageView loadingProgressBar;
    public final LinearLayout peopleCount;
    public final ImageView playIcon;
    public final TextView previewPrompt;
    public final TextView roomStatus;
    public final TvuPlayerSimpleControlBarBinding simpleBottomBar;
    public final TextView speedToastTx;
    public final LinearLayout statusWaterMark;
    public final TextureView textureView;
    public final FrameLayout topBar;
    public final ImageView topBarLanguageBtn;
    public final ImageView topRightLanguageBtn;
    @Bindable
    protected SettingResolutionModel mResolutionModel;

    /**
     * The parameter order differs from the field declarations, with tvuNetworkChange last, so
     * callers must follow this argument order and not the order of the field list.
     */
    protected TvuPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TvuPlayerControlBarBinding bottomBar, ImageView coverImage, ImageView fullScreenReturnBtn, FrameLayout innerPlayerView, LinearLayout loadingLayout, ImageView loadingProgressBar, LinearLayout peopleCount, ImageView playIcon, TextView previewPrompt, TextView roomStatus, TvuPlayerSimpleControlBarBinding simpleBottomBar, TextView speedToastTx, LinearLayout statusWaterMark, TextureView textureView, FrameLayout topBar, ImageView topBarLanguageBtn, ImageView topRightLanguageBtn, TvuPlayerNetworkChangeLayoutBinding tvuNetworkChange) {

        super(_bindingComponent, _root, _localFieldCount);

        this.bottomBar = bottomBar;
        // setContainedBinding makes this binding the child's container, so rebind requests from
        // the control bar are routed through this binding.
        this.setContainedBinding(this.bottomBar);
        this.coverImage = coverImage;
        this.fullScreenReturnBtn = fullScreenReturnBtn;
        this.innerPlayerView = innerPlayerView;
        this.loadingLayout = loadingLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.peopleCount = peopleCount;
        this.playIcon = playIcon;
        this.previewPrompt = previewPrompt;
        this.roomStatus = roomStatus;
        this.simpleBottomBar = simpleBottomBar;
        // Same registration for the simple control bar.
        this.setContainedBinding(this.simpleBottomBar);
        this.speedToastTx = speedToastTx;
        this.statusWaterMark = statusWaterMark;
        this.textureView = textureView;
        this.topBar = topBar;
        this.topBarLanguageBtn = topBarLanguageBtn;
        this.topRightLanguageBtn = topRightLanguageBtn;
        this.tvuNetworkChange = tvuNetworkChange;
        // The network change binding is registered last, matching its place at the end of the
        // argument list.
        this.setContainedBinding(this.tvuNetworkChange);
    }

    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }

    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }

    public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

    public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);
    public abstract void setSpeedModel(@Nullable SettingSpeedModel speedModel);

    public abstract void setResolutionModel(@Nullable SettingResolutionModel resolutionModel);

    public SettingResolutionModel getResolutionModel() {
        return mResolutionModel;
    }

    /**
     * Language model is the one model this layout has that the control bar binding lacks.
     */
    public LanguageModel getLanguageModel() {
        return mLanguageModel;
    }

    public abstract void setLanguageModel(@Nullable LanguageModel languageModel);

    @NonNull
    public static TvuPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates tvu_player_layout, which also creates the three nested sections the constructor
        // requires, and casts the result. Passing attachToRoot true adds the root to the given
        // parent at once.
        return (TvuPlayerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_player_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TvuPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TvuPlayerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_player_layout, null, false, component);
    }

    /**
     * Use bind when the view hierarchy was inflated elsewhere from tvu_player_layout, for example
     * by setContentView; a view from another layout fails the cast.
     */
    public static TvuPlayerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TvuPlayerLayoutBinding) bind(component, view, R.layout.tvu_player_layout);
    }
}
