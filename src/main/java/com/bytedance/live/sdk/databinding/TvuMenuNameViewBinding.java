/*
 * Declares the binding contract for the menu name view: two bindable model fields with getters,
 * abstract setters for a concrete subclass to fill in, and static factories. Every inflate or bind
 * overload leads to ViewDataBinding's inflate or bind call with the tvu_menu_name_view layout,
 * either passing a component or using DataBindingUtil's default.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;

public abstract class TvuMenuNameViewBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.bytedance.live.sdk.player.model.CommentModel mCommentModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.MenuPagerModel mMenuPagerModel;

    /**
     * The local field count is passed through so the base class can size its observer slots.
     */
    protected TvuMenuNameViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // variable getters
    @Nullable
    public CommentModel getCommentModel() {
        return mCommentModel;
    }
    @Nullable
    public MenuPagerModel getMenuPagerModel() {
        return mMenuPagerModel;
    }

    // variable setters
    public abstract void setCommentModel(@Nullable CommentModel commentModel);
    public abstract void setMenuPagerModel(@Nullable MenuPagerModel menuPagerModel);

    @NonNull
    public static TvuMenuNameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TvuMenuNameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<TvuMenuNameViewBinding>inflateInternal(inflater, com.bytedance.live.sdk.R.layout.tvu_menu_name_view, root, attachToRoot, component);
    }
    @NonNull
    public static TvuMenuNameViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TvuMenuNameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<TvuMenuNameViewBinding>inflateInternal(inflater, com.bytedance.live.sdk.R.layout.tvu_menu_name_view, null, false, component);
    }
    @NonNull
    public static TvuMenuNameViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TvuMenuNameViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must have come from tvu_menu_name_view; the result is cast
        // to this type.
        return (TvuMenuNameViewBinding)bind(component, view, com.bytedance.live.sdk.R.layout.tvu_menu_name_view);
    }
}
