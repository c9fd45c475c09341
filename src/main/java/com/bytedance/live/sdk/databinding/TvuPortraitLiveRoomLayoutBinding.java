/*
 * Gives typed access to the views and data-binding variables of the tvu_portrait_live_room_layout
 * resource. The static inflate and bind factories pass the layout id to ViewDataBinding, which
 * returns a concrete subclass that fills the final view fields through the protected constructor.
 * Six model variables are held in @Bindable fields. This class only provides their getters and
 * leaves the setters abstract, so storing a model and refreshing the views that depend on it
 * happen in that subclass. Two fields are nested bindings for included layouts and are registered
 * as contained bindings of this one.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.AccountBannerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.FloatingShoppingCardView;
import com.bytedance.live.sdk.player.view.PortraitCommentListView;

/**
 * Callers get an instance only from the inflate or bind factories, because the constructor is
 * protected and the model setters are abstract.
 */
public abstract class TvuPortraitLiveRoomLayoutBinding extends ViewDataBinding {

    /**
     * This is a nested binding for an included layout, not a view, so the control-bar views are
     * reached through its own fields.
     */
    @NonNull
    public final TvuPortraitControlBarBinding bottomControlBar;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final FrameLayout commentEditTextLayout;

    @NonNull
    public final ImageView exitBtn;

    @NonNull
    public final FloatingShoppingCardView floatingShoppingCard;

    @NonNull
    public final ImageView languageBtn;

    @NonNull
    public final ImageView portraitBgImage;

    @NonNull
    public final LinearLayout portraitBottomBar;

    @NonNull
    public final LinearLayout portraitBottomLayout;

    @NonNull
    public final PortraitCommentListView portraitCommentList;

    /**
     * This is another nested binding for an included layout, handled the same way as
     * bottomControlBar, including its contained-binding registration in the constructor.
     */
    @NonNull
    public final TvuPortraitAccountBinding portraitLiveRoomAccount;

    @NonNull
    public final RelativeLayout portraitTopBar;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView shoppingCardMenuBtn;

    @NonNull
    public final LinearLayout shoppingCardMenuBtnLayout;

    @NonNull
    public final TextView speedSelectToast;

    @NonNull
    public final ImageView thumbUpBtn;

    @NonNull
    public final FrameLayout topBarBg;

    @NonNull
    public final ImageView transitionPageIv;

    /**
     * Nothing in this class assigns these model fields, so each getter below returns null until
     * the matching setter has stored a value.
     */
    @Bindable
    protected AccountBannerModel mAccountBannerModel;

    @Bindable
    protected PortraitCommentModel mCommentModel;

    @Bindable
    protected CustomSettings mCustomSetting;

    @Bindable
    protected LanguageModel mLanguageModel;

    @Bindable
    protected PortraitPlayerModel mPlayerModel;

    @Bindable
    protected SettingSpeedModel mSpeedModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable variables. The view arguments arrive in the same order as the fields they fill.
     */
    protected TvuPortraitLiveRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TvuPortraitControlBarBinding bottomControlBar, EditText commentEditText, FrameLayout commentEditTextLayout, ImageView exitBtn, FloatingShoppingCardView floatingShoppingCard, ImageView languageBtn, ImageView portraitBgImage, LinearLayout portraitBottomBar, LinearLayout portraitBottomLayout, PortraitCommentListView portraitCommentList, TvuPortraitAccountBinding portraitLiveRoomAccount,
                                               RelativeLayout portraitTopBar, FrameLayout rootLayout, ImageView shoppingCardMenuBtn, LinearLayout shoppingCardMenuBtnLayout, TextView speedSelectToast, ImageView thumbUpBtn, FrameLayout topBarBg, ImageView transitionPageIv) {
        // The superclass must be initialised before setContainedBinding is called on the nested
        // bindings below.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomControlBar = bottomControlBar;
        // Registering the child ties it to this binding, so it is executed together with the
        // parent instead of on its own schedule.
        setContainedBinding(this.bottomControlBar);
        this.commentEditText = commentEditText;
        this.commentEditTextLayout = commentEditTextLayout;
        this.exitBtn = exitBtn;
        this.floatingShoppingCard = floatingShoppingCard;
        this.languageBtn = languageBtn;
        this.portraitBgImage = portraitBgImage;
        this.portraitBottomBar = portraitBottomBar;
        this.portraitBottomLayout = portraitBottomLayout;
        this.portraitCommentList = portraitCommentList;
        this.portraitLiveRoomAccount = portraitLiveRoomAccount;
        setContainedBinding(this.portraitLiveRoomAccount);
        this.portraitTopBar = portraitTopBar;
        this.rootLayout = rootLayout;
        this.shoppingCardMenuBtn = shoppingCardMenuBtn;
        this.shoppingCardMenuBtnLayout = shoppingCardMenuBtnLayout;
        this.speedSelectToast = speedSelectToast;
        this.thumbUpBtn = thumbUpBtn;
        this.topBarBg = topBarBg;
        this.transitionPageIv = transitionPageIv;
    }

    /**
     * The concrete subclass implements this setter. It is expected to store the model in
     * mAccountBannerModel and trigger a rebind.
     */
    public abstract void setAccountBannerModel(@Nullable AccountBannerModel accountBannerModel);

    @Nullable
    public AccountBannerModel getAccountBannerModel() {
        return mAccountBannerModel;
    }

    public abstract void setCommentModel(@Nullable PortraitCommentModel commentModel);

    @Nullable
    public PortraitCommentModel getCommentModel() {
        return mCommentModel;
    }

    public abstract void setCustomSetting(@Nullable CustomSettings customSetting);

    @Nullable
    public CustomSettings getCustomSetting() {
        return mCustomSetting;
    }

    public abstract void setLanguageModel(@Nullable LanguageModel languageModel);

    @Nullable
    public LanguageModel getLanguageModel() {
        return mLanguageModel;
    }

    public abstract void setPlayerModel(@Nullable PortraitPlayerModel playerModel);

    @Nullable
    public PortraitPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public abstract void setSpeedModel(@Nullable SettingSpeedModel speedModel);

    @Nullable
    public SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }

    /**
     * Uses DataBindingUtil's default component, which fits the usual case where no custom binding
     * component has been set up.
     */
    @NonNull
    public static TvuPortraitLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPortraitLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is attached to root only when attachToRoot is true. Otherwise root, if it is
        // not null, is used only for layout parameters.
        return (TvuPortraitLiveRoomLayoutBinding) ViewDataBinding.<TvuPortraitLiveRoomLayoutBinding>inflateInternal(inflater, R.layout.tvu_portrait_live_room_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TvuPortraitLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuPortraitLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the returned root view has no parent, and any
        // layout parameters come only from the layout file.
        return (TvuPortraitLiveRoomLayoutBinding) ViewDataBinding.<TvuPortraitLiveRoomLayoutBinding>inflateInternal(inflater, R.layout.tvu_portrait_live_room_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static TvuPortraitLiveRoomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuPortraitLiveRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here tells the superclass which generated binding to create for the
        // view, and the result is cast to this type.
        return (TvuPortraitLiveRoomLayoutBinding)bind(component, view, R.layout.tvu_portrait_live_room_layout);
    }
}
