/*
 * Declares the typed views and bindable variables of the live player layout, plus static entry
 * points that inflate or bind that layout into a concrete subclass instance. The constructor
 * stores six references, one of them the binding of a nested comment layout rather than a view.
 * Seven model and settings variables sit in protected fields that only subclasses can assign
 * through the abstract setters, and the getters return those fields. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout resource to the base class helpers.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.PageCenterAdModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.CustomViewPager;
import com.bytedance.live.sdk.player.view.FloatingShoppingCardView;

/**
 * Shared state for concrete bindings of this layout; the setters and the rebinding logic are left
 * to subclasses.
 */
public abstract class TvuLivePlayerLayoutBinding extends ViewDataBinding {
    /**
     * Unlike the other five fields, this one holds the binding object of an included layout, not a
     * view.
     */
    @NonNull
    public final TvuCommentLayoutBinding commentLayout;
    @NonNull
    public final FloatingShoppingCardView floatingShoppingCard;
    @NonNull
    public final FrameLayout headBar;
    @NonNull
    public final CardView livePlayerCardView;
    @NonNull
    public final ImageView mobileBackImage;
    @NonNull
    public final CustomViewPager pageAds;
    @Bindable
    protected FusionPlayerModel mPlayerModel;
    @Bindable
    protected SettingSpeedModel mSpeedModel;
    @Bindable
    protected SettingResolutionModel mResolutionModel;
    @Bindable
    protected MenuPagerModel mMenuPagerModel;
    @Bindable
    protected CommentModel mCommentModel;
    @Bindable
    protected PageCenterAdModel mPageCenterAdModel;
    @Bindable
    protected CustomSettings mCustomSettings;

    /**
     * _localFieldCount is the number of observation slots the subclass may register; the view
     * references are fixed once the constructor returns.
     */
    protected TvuLivePlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TvuCommentLayoutBinding commentLayout, FloatingShoppingCardView floatingShoppingCard,
            FrameLayout headBar, CardView livePlayerCardView, ImageView mobileBackImage,
            CustomViewPager pageAds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLayout = commentLayout;
        // Registers the included binding as a child of this one, so rebinds it requests are routed
        // through this binding.
        setContainedBinding(this.commentLayout);
        this.floatingShoppingCard = floatingShoppingCard;
        this.headBar = headBar;
        this.livePlayerCardView = livePlayerCardView;
        this.mobileBackImage = mobileBackImage;
        this.pageAds = pageAds;
    }

    /**
     * Abstract so the subclass decides how a new value is stored and when views refresh; the
     * getter only returns the field.
     */
    public abstract void setPlayerModel(
            @Nullable FusionPlayerModel playerModel);

    @Nullable
    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public abstract void setSpeedModel(
            @Nullable SettingSpeedModel speedModel);

    @Nullable
    public SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }

    public abstract void setResolutionModel(
            @Nullable SettingResolutionModel resolutionModel);

    @Nullable
    public SettingResolutionModel getResolutionModel() {
        return mResolutionModel;
    }

    public abstract void setMenuPagerModel(
            @Nullable MenuPagerModel menuPagerModel);

    @Nullable
    public MenuPagerModel getMenuPagerModel() {
        return mMenuPagerModel;
    }

    public abstract void setCommentModel(
            @Nullable CommentModel commentModel);

    @Nullable
    public CommentModel getCommentModel() {
        return mCommentModel;
    }

    public abstract void setPageCenterAdModel(
            @Nullable PageCenterAdModel pageCenterAdModel);

    @Nullable
    public PageCenterAdModel getPageCenterAdModel() {
        return mPageCenterAdModel;
    }

    public abstract void setCustomSettings(
            @Nullable CustomSettings customSettings);

    @Nullable
    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
     * to it.
     */
    @NonNull
    public static TvuLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned binding is created for the tvu_live_player_layout resource.
        return inflateInternal(inflater, R.layout.tvu_live_player_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TvuLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller must add the root view to a hierarchy itself.
        return inflateInternal(inflater, R.layout.tvu_live_player_layout, null, false, bindingComponent);
    }

    @NonNull
    public static TvuLivePlayerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuLivePlayerLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // For a view already inflated from tvu_live_player_layout; the result is cast to this
        // type.
        return (TvuLivePlayerLayoutBinding)bind(bindingComponent, view, R.layout.tvu_live_player_layout);
    }
}
