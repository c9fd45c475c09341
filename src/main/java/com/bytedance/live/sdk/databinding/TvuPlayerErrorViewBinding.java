/*
 * Binds the error view layout, tvu_player_error_view, to a single player model, so what the view
 * shows follows whichever model is set. It holds no view references, only that model. inflate
 * creates the views and bind wraps existing ones, and each passes through to ViewDataBinding with
 * the layout id fixed.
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
import com.bytedance.live.sdk.player.model.FusionPlayerModel;

public abstract class TvuPlayerErrorViewBinding extends ViewDataBinding {
    @Bindable
    protected FusionPlayerModel mPlayerModel;
    /**
     * Takes no view arguments, so the views of this layout are reachable only through getRoot().
     */
    protected TvuPlayerErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Stores the model that getPlayerModel returns; until a model is set, that getter returns
     * null.
     */
    public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @NonNull
    public static TvuPlayerErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TvuPlayerErrorViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_player_error_view, root, attachToRoot, component);
    }

    @NonNull
    public static TvuPlayerErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPlayerErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so attachToRoot is false and the caller must add getRoot() to
        // a container itself.
        return (TvuPlayerErrorViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tvu_player_error_view, null, false, component);
    }

    public static TvuPlayerErrorViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPlayerErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (TvuPlayerErrorViewBinding) bind(component, view, R.layout.tvu_player_error_view);
    }
}
