/*
 * Binds the network change panel, tvu_player_network_change_layout, to a player model and custom
 * settings, and exposes its one button, networkChangeBtn. The outer player layout binding holds an
 * instance of this class as tvuNetworkChange. Instances come from inflate, which creates the
 * views, or from bind, which wraps a view already inflated from the layout, and each delegates to
 * ViewDataBinding with the layout id fixed.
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
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.view.RoundTextView;

public abstract class TvuPlayerNetworkChangeLayoutBinding extends ViewDataBinding {
    @Bindable
    protected FusionPlayerModel mPlayerModel;
    @Bindable
    protected CustomSettings mCustomSettings;

    /**
     * Final and set once in the constructor; the button is the panel's only view held as a field.
     */
    public final RoundTextView networkChangeBtn;

    protected TvuPlayerNetworkChangeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView networkChangeBtn) {

        super(_bindingComponent, _root, _localFieldCount);

        this.networkChangeBtn = networkChangeBtn;
    }

    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }

    /**
     * Both setters are abstract; until a model is set, its getter returns null.
     */
    public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

    public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

    @NonNull
    public static TvuPlayerNetworkChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerNetworkChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the inflated layout is tvu_player_network_change_layout, which the
        // fixed id guarantees here.
        return (TvuPlayerNetworkChangeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_player_network_change_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TvuPlayerNetworkChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerNetworkChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TvuPlayerNetworkChangeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_player_network_change_layout, null, false, component);
    }

    public static TvuPlayerNetworkChangeLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component, which the deprecated overload then passes to
        // ViewDataBinding's bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPlayerNetworkChangeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TvuPlayerNetworkChangeLayoutBinding) bind(component, view, R.layout.tvu_player_network_change_layout);
    }
}
