/*
 * Binds the live player layout's views to several observable models. Setters store a model,
 * register it for change callbacks and set a dirty bit. Per-property change callbacks set finer
 * bits in the shared mDirtyFlags field. A rebind then runs executeBindings, which takes a copy of
 * the flags and clears them, re-reads only the model properties whose bits are set, and pushes
 * those values to the matching views through binding adapters. An included comment layout binding
 * receives the comment, settings and menu models and is invalidated, queried and executed together
 * with this one. Bit 0x200000 means everything is dirty and is part of every mask, so a full
 * invalidate refreshes every view.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.PageCenterAdModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;

public class TvuLivePlayerLayoutBindingImpl extends TvuLivePlayerLayoutBinding {

    /**
     * Records the layout's one include: the LinearLayout at binding index 3 hosts
     * tvu_comment_layout, and that include's binding is stored at index 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 must equal the count passed to mapBindings, covering slots 0 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, 
            new String[] {"tvu_comment_layout"},
            new int[] {9},
            new int[] {com.bytedance.live.sdk.R.layout.tvu_comment_layout});
        // Views that have ids but no bound expressions; they get slots 10 to 12 so the constructor
        // can hand them to the base class like the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.head_bar, 10);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.live_player_card_view, 11);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.floating_shopping_card, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * The announcement text view; executeBindings sets its enabled state, its text color and its
     * text, each under its own bit.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root tree once and fills a 13-slot array with the tagged views, the
     * included binding and the id-only views, which the private constructor then unpacks by fixed
     * index.
     */
    public TvuLivePlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TvuLivePlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of locally observed fields and matches the ids 0 to 7 dispatched in
        // onFieldChange. The other arguments are the views the base class exposes, taken from
        // their fixed slots.
        super(bindingComponent, root, 8
            , (com.bytedance.live.sdk.databinding.TvuCommentLayoutBinding) bindings[9]
            , (com.bytedance.live.sdk.player.view.FloatingShoppingCardView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.bytedance.live.sdk.player.view.CustomViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each setTag(null) clears the marker mapBindings used to find the view; from here on the
        // view is reached through its field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mobileBackImage.setTag(null);
        this.pageAds.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first pass to compute every view. With no model set yet, every value falls
        // back to its default: null text, color 0 and hidden optional views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. 0x200000 alone is enough because every
                // mask in executeBindings includes it, so any finer bits already pending add
                // nothing.
                mDirtyFlags = 0x200000L;
        }
        commentLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included comment binding still
            // has unprocessed dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. It returns false for an id this layout does not declare, so callers
        // can tell the value was ignored. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((CommentModel) variable);
        }
        else if (BR.resolutionModel == variableId) {
            setResolutionModel((SettingResolutionModel) variable);
        }
        else if (BR.menuPagerModel == variableId) {
            setMenuPagerModel((MenuPagerModel) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((FusionPlayerModel) variable);
        }
        else if (BR.speedModel == variableId) {
            setSpeedModel((SettingSpeedModel) variable);
        }
        else if (BR.pageCenterAdModel == variableId) {
            setPageCenterAdModel((PageCenterAdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomSettings(@Nullable CustomSettings CustomSettings) {
        // Slot 1 routes the model's property callbacks to onChangeCustomSettings; registering null
        // drops the listener from the previous object.
        updateRegistration(1, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // Bit 0x2 is part of the masks for the exit icon, the ad ratio and the included
            // binding's settings, so replacing the object refreshes all three.
            mDirtyFlags |= 0x2L;
        }
        // Lets outside observers of this binding see that the variable itself was replaced.
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    @Override
    public void setCommentModel(@Nullable CommentModel CommentModel) {
        // Slot 2 routes callbacks to onChangeCommentModel; bit 0x4 only drives the included
        // binding's comment config.
        updateRegistration(2, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }
    @Override
    public void setResolutionModel(@Nullable SettingResolutionModel ResolutionModel) {
        // Only stores the reference. executeBindings reads nothing from this model, so it needs no
        // dirty bit or rebind.
        this.mResolutionModel = ResolutionModel;
    }
    @Override
    public void setMenuPagerModel(@Nullable MenuPagerModel MenuPagerModel) {
        // Slot 4 with bit 0x10, which only feeds the included binding's menu pager model.
        updateRegistration(4, MenuPagerModel);
        this.mMenuPagerModel = MenuPagerModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.menuPagerModel);
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable FusionPlayerModel PlayerModel) {
        // Slot 5 routes the player model's many property callbacks to onChangePlayerModel.
        updateRegistration(5, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 0x20 is part of all ten playerModel read masks, so a new player model re-reads
            // every one of its properties.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    @Override
    public void setSpeedModel(@Nullable SettingSpeedModel SpeedModel) {
        // Only stores the reference, as with the resolution model; no view reads it here.
        this.mSpeedModel = SpeedModel;
    }
    @Override
    public void setPageCenterAdModel(@Nullable PageCenterAdModel PageCenterAdModel) {
        // Slot 7 with bit 0x80, which feeds only the page ad visibility mask 0x300080.
        updateRegistration(7, PageCenterAdModel);
        this.mPageCenterAdModel = PageCenterAdModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.pageCenterAdModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included binding observes under the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        commentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A handler returns true when
        // the change affects this layout, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentLayout((com.bytedance.live.sdk.databinding.TvuCommentLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCustomSettings((CustomSettings) object, fieldId);
            case 2 :
                return onChangeCommentModel((CommentModel) object, fieldId);
            case 3 :
                return onChangeResolutionModel((SettingResolutionModel) object, fieldId);
            case 4 :
                return onChangeMenuPagerModel((MenuPagerModel) object, fieldId);
            case 5 :
                return onChangePlayerModel((FusionPlayerModel) object, fieldId);
            case 6 :
                return onChangeSpeedModel((SettingSpeedModel) object, fieldId);
            case 7 :
                return onChangePageCenterAdModel((PageCenterAdModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentLayout(com.bytedance.live.sdk.databinding.TvuCommentLayoutBinding CommentLayout, int fieldId) {
        // BR._all means the observable reported that all of its properties changed. It maps to the
        // same bit as replacing the object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomSettings(CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.exitRoomIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.pageCenterAdRatio) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentModel(CommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResolutionModel(SettingResolutionModel ResolutionModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuPagerModel(MenuPagerModel MenuPagerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModel(FusionPlayerModel PlayerModel, int fieldId) {
        // Each playerModel property has one bit from 0x400 to 0x80000. For example, a fullScreen
        // change sets 0x10000; only the 0x210020 blocks test it, so just fusionPlayerFullScreen
        // runs on mboundView6. Any field id not listed returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.mobileBackImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.mobileBackImageEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.headerImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.headerImageEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.announcementEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.announcement) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedModel(SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageCenterAdModel(PageCenterAdModel PageCenterAdModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.pageAdvertisementEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under the lock together. A change that arrives while views
        // are being updated sets a fresh bit and schedules another pass, instead of being erased
        // by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults and keep them when a model is null. A local reaches a view only
        // when its own mask matches, so the defaults of properties that were not re-read are never
        // applied.
        int playerModelBackgroundColor = 0;
        boolean playerModelAnnouncementEnable = false;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;
        android.graphics.drawable.Drawable exitRoomIconCustomSettings = null;
        com.bytedance.live.sdk.player.model.MenuPagerModel menuPagerModel = mMenuPagerModel;
        java.lang.String playerModelName = null;
        java.lang.String playerModelHeaderImageUrl = null;
        float pageCenterAdRatioCustomSettings = 0f;
        java.lang.String playerModelMobileBackImage = null;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        boolean playerModelHeaderImageEnable = false;
        com.bytedance.live.sdk.player.model.PageCenterAdModel pageCenterAdModel = mPageCenterAdModel;
        int playerModelFontColor = 0;
        java.lang.String playerModelAnnouncement = null;
        boolean playerModelMobileBackImageEnable = false;
        boolean pageCenterAdModelPageAdvertisementEnable = false;
        boolean playerModelFullScreen = false;
        int playerModelHeaderImageEnableViewVISIBLEViewGONE = 0;
        int playerModelMobileBackImageEnableViewVISIBLEViewGONE = 0;
        int pageCenterAdModelPageAdvertisementEnableViewVISIBLEViewGONE = 0;

        // 0x200302 joins full invalidate, customSettings replacement and its two property bits;
        // the inner masks then split the work per property.
        if ((dirtyFlags & 0x200302L) != 0) {


            if (((dirtyFlags & 0x200102L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.exitRoomIcon
                        exitRoomIconCustomSettings = customSettings.getExitRoomIcon();
                    }
            }
            if (((dirtyFlags & 0x200202L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.pageCenterAdRatio
                        pageCenterAdRatioCustomSettings = customSettings.getPageCenterAdRatio();
                    }
            }
        }
        // 0x2ffc20 is the union of every playerModel property bit, object replacement and full
        // invalidate, so one test skips all ten reads when none apply.
        if ((dirtyFlags & 0x2ffc20L) != 0) {


            if (((dirtyFlags & 0x204020L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.headerImageEnable
                        playerModelHeaderImageEnable = playerModel.isHeaderImageEnable();
                    }
                if ((dirtyFlags & 0x204020L) != 0) {
                    if (playerModelHeaderImageEnable) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // header image is hidden when disabled
                    playerModelHeaderImageEnableViewVISIBLEViewGONE = ((playerModelHeaderImageEnable) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x208020L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.name
                        playerModelName = playerModel.getName();
                    }
            }
            if (((dirtyFlags & 0x200820L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.mobileBackImage
                        playerModelMobileBackImage = playerModel.getMobileBackImage();
                    }
            }
            if (((dirtyFlags & 0x201020L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.mobileBackImageEnable
                        playerModelMobileBackImageEnable = playerModel.isMobileBackImageEnable();
                    }
                if ((dirtyFlags & 0x201020L) != 0) {
                    if (playerModelMobileBackImageEnable) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // mobile background image is hidden when disabled
                    playerModelMobileBackImageEnableViewVISIBLEViewGONE = ((playerModelMobileBackImageEnable) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x280020L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.announcement
                        playerModelAnnouncement = playerModel.getAnnouncement();
                    }
            }
            if (((dirtyFlags & 0x210020L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.fullScreen
                        playerModelFullScreen = playerModel.getFullScreen();
                    }
            }
            if (((dirtyFlags & 0x240020L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.fontColor
                        playerModelFontColor = playerModel.getFontColor();
                    }
            }
            if (((dirtyFlags & 0x202020L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.headerImageUrl
                        playerModelHeaderImageUrl = playerModel.getHeaderImageUrl();
                    }
            }
            if (((dirtyFlags & 0x200420L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.backgroundColor
                        playerModelBackgroundColor = playerModel.getBackgroundColor();
                    }
            }
            if (((dirtyFlags & 0x220020L) != 0)) {
                    if (playerModel != null) {
                        // read playerModel.announcementEnable
                        playerModelAnnouncementEnable = playerModel.isAnnouncementEnable();
                    }
            }
        }
        // Here the outer test reads one property, so the read is not nested in a second mask
        // check. A null model leaves the flag false, which hides pageAds.
        if ((dirtyFlags & 0x300080L) != 0) {



                if (pageCenterAdModel != null) {
                    // read pageCenterAdModel.pageAdvertisementEnable
                    pageCenterAdModelPageAdvertisementEnable = pageCenterAdModel.isPageAdvertisementEnable();
                }
            if ((dirtyFlags & 0x300080L) != 0) {
                if (pageCenterAdModelPageAdvertisementEnable) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // page center advertisement is hidden when disabled
                pageCenterAdModelPageAdvertisementEnableViewVISIBLEViewGONE = ((pageCenterAdModelPageAdvertisementEnable) ? (View.VISIBLE) : (View.GONE));
        }
        // The included binding's variables are set here, before executeBindingsOn at the end, so
        // it renders the new values in the same pass.
        if ((dirtyFlags & 0x200004L) != 0) {

            commentLayout.setCommentConfig(commentModel);
        }
        if ((dirtyFlags & 0x200002L) != 0) {

            commentLayout.setCustomSettings(customSettings);
        }
        if ((dirtyFlags & 0x200010L) != 0) {

            commentLayout.setMenuPagerModel(menuPagerModel);
        }
        if ((dirtyFlags & 0x200420L) != 0) {

            // Converters wraps the color int in a ColorDrawable. With no player model the color
            // stays 0, which gives a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(playerModelBackgroundColor));
        }
        if ((dirtyFlags & 0x202020L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setImageUrl(this.mboundView2, playerModelHeaderImageUrl);
        }
        if ((dirtyFlags & 0x204020L) != 0) {

            // Visibility has its own bit, separate from the URL, so toggling headerImageEnable
            // does not reload the image.
            this.mboundView2.setVisibility(playerModelHeaderImageEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200102L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView4, exitRoomIconCustomSettings);
        }
        if ((dirtyFlags & 0x208020L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.roomName(this.mboundView5, playerModelName);
        }
        if ((dirtyFlags & 0x210020L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.fusionPlayerFullScreen(this.mboundView6, playerModelFullScreen);
        }
        if ((dirtyFlags & 0x220020L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.announcementEnable(this.mboundView8, playerModelAnnouncementEnable);
        }
        if ((dirtyFlags & 0x240020L) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.roomDescColor(this.mboundView8, playerModelFontColor);
        }
        if ((dirtyFlags & 0x280020L) != 0) {

            // Text, color and enabled state of mboundView8 each update alone. An announcement
            // change (0x80000) only resets the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, playerModelAnnouncement);
        }
        if ((dirtyFlags & 0x200820L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setImageUrl(this.mobileBackImage, playerModelMobileBackImage);
        }
        if ((dirtyFlags & 0x201020L) != 0) {

            this.mobileBackImage.setVisibility(playerModelMobileBackImageEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200202L) != 0) {

            // When customSettings is null the ratio passed here is 0f.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.customRatio(this.pageAds, pageCenterAdRatioCustomSettings);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            this.pageAds.setVisibility(pageCenterAdModelPageAdvertisementEnableViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending pass now, after its variables were set above.
        executeBindingsOn(commentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
