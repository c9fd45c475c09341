/*
 * Binds the player control bar layout, tvu_player_control_bar, to four observable models: player
 * state, playback speed, resolution choice and custom settings. Callers get an instance from
 * inflate, which creates the views from the layout, or from bind, which wraps a view already
 * inflated from it. Both paths go through the ViewDataBinding static helpers with the layout id
 * fixed, and the cast succeeds only for that layout. The constructor stores the four view
 * references it receives. The model fields start null and are filled only through the abstract
 * setters, while the getters return whatever was last stored.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;

public abstract class TvuPlayerControlBarBinding extends ViewDataBinding {
    @Bindable
    protected FusionPlayerModel mPlayerModel;
    @Bindable
    protected SettingSpeedModel mSpeedModel;
    @Bindable
    protected CustomSettings mCustomSettings;

    public final LinearLayout playTime;
    public final FusionPlayerSeekBar progressBar;
    public final ImageView refreshIcon;
    public final TextView speed;
    @Bindable
    protected SettingResolutionModel mResolutionModel;
    /**
     * _localFieldCount tells the base class how many observable model slots to track. The view
     * arguments must be the views of the inflated root, because they are stored once in final
     * fields and never replaced.
     */
    protected TvuPlayerControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout playTime, FusionPlayerSeekBar progressBar, ImageView refreshIcon, TextView speed) {

        super(_bindingComponent, _root, _localFieldCount);

        this.playTime = playTime;
        this.progressBar = progressBar;
        this.refreshIcon = refreshIcon;
        this.speed = speed;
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
    @NonNull
    public static TvuPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is the same one the other no-component
        // overloads below rely on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TvuPlayerControlBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_player_control_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TvuPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it.
        return (TvuPlayerControlBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_player_control_bar, null, false, component);
    }

    public static TvuPlayerControlBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPlayerControlBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from tvu_player_control_bar; a view
        // from another layout fails the cast.
        return (TvuPlayerControlBarBinding) bind(component, view, R.layout.tvu_player_control_bar);
    }
}
