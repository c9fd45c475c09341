/*
 * Binds six observable models (language, comment, custom settings, player, account banner and
 * playback speed) onto the portrait live-room layout and its four included sub-layouts. The
 * setters and the field-change callbacks OR bits into one shared dirty mask under the object lock,
 * then ask for a rebind. executeBindings later takes a snapshot of the mask and clears it, reads
 * only the model properties whose bits are set, and writes the results to views and to the
 * included bindings. Invalidation, lifecycle owner, pending-work checks and execution all pass
 * down to the included bindings, so they stay in step with this one. The constructor ends with
 * invalidateAll, so the first pass writes every bound view.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.AccountBannerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;

public class TvuPortraitLiveRoomLayoutBindingImpl extends TvuPortraitLiveRoomLayoutBinding  {

    /**
     * Records, for each parent view index that hosts an included layout, the layout name, the
     * binding-array slot that gets the included binding, and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to binding-array slots, so mapBindings can
     * find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Container at view index 3, which hosts the included hot-count layout held in mboundView31.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Included hot-count binding, stored in slot 13 by the sIncludes entry for host index 3.
     */
    @NonNull
    private final com.bytedance.live.sdk.databinding.TvuPortraitHotCountBinding mboundView31;
    /**
     * Included comment-edit-text binding, stored in slot 14 by the sIncludes entry for host index
     * 6.
     */
    @NonNull
    private final com.bytedance.live.sdk.databinding.TvuPortraitCommentEditTextBinding mboundView6;

    // is dirty flag
    private long mDirtyFlags = -1L;

    static {
        // 23 is the total number of slots in the binding array, the same count the public
        // constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Host view 2 gets the account layout in slot 12. The slot numbers don't follow host
        // order: host 5 maps to slot 15 and host 6 to slot 14, so the casts in the constructor
        // must use these exact indexes.
        sIncludes.setIncludes(2, 
            new String[] {"tvu_portrait_account"},
            new int[] {12},
            new int[] {R.layout.tvu_portrait_account});
        sIncludes.setIncludes(3, 
            new String[] {"tvu_portrait_hot_count"},
            new int[] {13},
            new int[] {R.layout.tvu_portrait_hot_count});
        sIncludes.setIncludes(5, 
            new String[] {"tvu_portrait_control_bar"},
            new int[] {15},
            new int[] {R.layout.tvu_portrait_control_bar});
        sIncludes.setIncludes(6, 
            new String[] {"tvu_portrait_comment_edit_text"},
            new int[] {14},
            new int[] {R.layout.tvu_portrait_comment_edit_text});
        // Ids registered here fill slots 16 to 22, after the tagged views (0 to 11) and the
        // included bindings (12 to 15).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.portrait_bg_image, 16);
        sViewsWithIds.put(R.id.top_bar_bg, 17);
        sViewsWithIds.put(R.id.portrait_comment_list, 18);
        sViewsWithIds.put(R.id.shopping_card_menu_btn_layout, 19);
        sViewsWithIds.put(R.id.shopping_card_menu_btn, 20);
        sViewsWithIds.put(R.id.comment_edit_text_layout, 21);
        sViewsWithIds.put(R.id.floating_shopping_card, 22);
    }

    /**
     * mapBindings walks the inflated root and fills a 23-slot array with views and included
     * bindings, guided by sIncludes and sViewsWithIds. The private constructor then casts each
     * slot to its field.
     */
    public TvuPortraitLiveRoomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TvuPortraitLiveRoomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields: ids 0 and 1 are the included control-bar and
        // account bindings, and ids 2 to 7 are the six models handled in onFieldChange.
        super(bindingComponent, root, 8
            , (com.bytedance.live.sdk.databinding.TvuPortraitControlBarBinding) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (com.bytedance.live.sdk.player.view.FloatingShoppingCardView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.bytedance.live.sdk.player.view.PortraitCommentListView) bindings[18]
            , (com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[11]
            );
        // Views that mapBindings found through their layout tags have the tag reset to null once
        // they are captured in a field.
        this.commentEditText.setTag(null);
        this.exitBtn.setTag(null);
        this.languageBtn.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.bytedance.live.sdk.databinding.TvuPortraitHotCountBinding) bindings[13];
        // setContainedBinding links the included binding to this parent, so rebind requests from
        // the child go through this binding.
        setContainedBinding(this.mboundView31);
        this.mboundView6 = (com.bytedance.live.sdk.databinding.TvuPortraitCommentEditTextBinding) bindings[14];
        setContainedBinding(this.mboundView6);
        this.portraitBottomBar.setTag(null);
        this.portraitBottomLayout.setTag(null);
        this.portraitTopBar.setTag(null);
        this.rootLayout.setTag(null);
        this.speedSelectToast.setTag(null);
        this.thumbUpBtn.setTag(null);
        this.transitionPageIv.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is flag 17, and every mask tested in executeBindings includes it.
                // Assigning it, instead of OR-ing, is harmless because it already selects every
                // branch.
                mDirtyFlags = 0x20000L;
        }
        // The four included bindings are invalidated as well, so they also rebind fully on the
        // next pass.
        portraitLiveRoomAccount.invalidateAll();
        mboundView31.invalidateAll();
        mboundView6.invalidateAll();
        bottomControlBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own mask is nonzero or any of the four included bindings
     * still has work. Only the own-mask read is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (portraitLiveRoomAccount.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (bottomControlBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.languageModel == variableId) {
            setLanguageModel((LanguageModel) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((PortraitCommentModel) variable);
        }
        else if (BR.customSetting == variableId) {
            setCustomSetting((CustomSettings) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((PortraitPlayerModel) variable);
        }
        else if (BR.accountBannerModel == variableId) {
            setAccountBannerModel((AccountBannerModel) variable);
        }
        else if (BR.speedModel == variableId) {
            setSpeedModel((SettingSpeedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration drops the listener on the previous model and observes the new one under
     * local field id 2, which onFieldChange routes to onChangeLanguageModel. Bit 0x4 marks the
     * whole model as replaced. The other five setters follow the same pattern with ids 3 to 7 and
     * bits 0x8 to 0x80.
     */
    public void setLanguageModel(@Nullable LanguageModel LanguageModel) {
        updateRegistration(2, LanguageModel);
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.languageModel);
        super.requestRebind();
    }
    public void setCommentModel(@Nullable PortraitCommentModel CommentModel) {
        updateRegistration(3, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }
    /**
     * Bit 0x10 covers every use of the settings: the three included bindings, the transition image
     * and the exit icon.
     */
    public void setCustomSetting(@Nullable CustomSettings CustomSetting) {
        updateRegistration(4, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reaches every player-driven branch, because each player mask (0x24020, 0x21020,
     * 0x20820, 0x22020, 0x20020) contains it.
     */
    public void setPlayerModel(@Nullable PortraitPlayerModel PlayerModel) {
        updateRegistration(5, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    public void setAccountBannerModel(@Nullable AccountBannerModel AccountBannerModel) {
        updateRegistration(6, AccountBannerModel);
        this.mAccountBannerModel = AccountBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.accountBannerModel);
        super.requestRebind();
    }
    public void setSpeedModel(@Nullable SettingSpeedModel SpeedModel) {
        updateRegistration(7, SpeedModel);
        this.mSpeedModel = SpeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all four included bindings, so they observe on the same lifecycle as
     * the parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        portraitLiveRoomAccount.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        bottomControlBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomControlBar((com.bytedance.live.sdk.databinding.TvuPortraitControlBarBinding) object, fieldId);
            case 1 :
                return onChangePortraitLiveRoomAccount((com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding) object, fieldId);
            case 2 :
                return onChangeLanguageModel((LanguageModel) object, fieldId);
            case 3 :
                return onChangeCommentModel((PortraitCommentModel) object, fieldId);
            case 4 :
                return onChangeCustomSetting((CustomSettings) object, fieldId);
            case 5 :
                return onChangePlayerModel((PortraitPlayerModel) object, fieldId);
            case 6 :
                return onChangeAccountBannerModel((AccountBannerModel) object, fieldId);
            case 7 :
                return onChangeSpeedModel((SettingSpeedModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomControlBar(com.bytedance.live.sdk.databinding.TvuPortraitControlBarBinding BottomControlBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePortraitLiveRoomAccount(com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding PortraitLiveRoomAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageModel(LanguageModel LanguageModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all notification marks the whole model (0x8), while a single-property notification
     * marks only that property's bit. For example, notifying BR.hintText sets 0x200, which matches
     * mask 0x20208 and re-sets the hint, but does not match 0x20108, so the thumb-up image is left
     * untouched.
     */
    private boolean onChangeCommentModel(PortraitCommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.thumbUpUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.hintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only exitRoomIcon has its own bit (0x400). transitionPage is refreshed only when the whole
     * settings object changes or is replaced (0x10).
     */
    private boolean onChangeCustomSetting(CustomSettings CustomSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.exitRoomIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of the four observed player properties gets its own bit, 0x800 to 0x4000, so a single
     * notification refreshes only the view that reads it.
     */
    private boolean onChangePlayerModel(PortraitPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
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
        else if (fieldId == BR.peopleCountEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.controlBarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A businessAccountEnable notification sets 0x8000, which only mask 0x28040 (the account
     * layout's visibility) tests.
     */
    private boolean onChangeAccountBannerModel(AccountBannerModel AccountBannerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.businessAccountEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A toastText notification sets 0x10000, which only mask 0x30080 (the speed toast text) tests.
     * The speed model itself is passed down only under 0x20080.
     */
    private boolean onChangeSpeedModel(SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.toastText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Depend On Model Data Change
        boolean PlayerModelisMobileBackImageEnable = false;
        // These defaults apply when a model is null or its branch is skipped: booleans false (so
        // views go GONE), strings and drawables null, and background color 0.
        android.graphics.drawable.Drawable CustomSettinggetExitRoomIcon = null;
        java.lang.String CommentModelgetHintText = null;
        boolean PlayerModelisControlBarVisible = false;
        int PlayerModelgetBackgroundColor = 0;
        java.lang.String CommentModelgetThumbUpUrl = null;
        // The model fields are read into locals once, so the whole pass works on one consistent
        // set even if a setter runs at the same time.
        com.bytedance.live.sdk.player.model.LanguageModel LanguageModel = mLanguageModel;
        com.bytedance.live.sdk.player.model.PortraitCommentModel CommentModel = mCommentModel;
        com.bytedance.live.sdk.player.CustomSettings CustomSetting = mCustomSetting;
        com.bytedance.live.sdk.player.model.PortraitPlayerModel PlayerModel = mPlayerModel;
        boolean PlayerModelisPeopleCountEnable = false;
        int languageModelEnableLanguageViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable CustomSettinggetTransitionPage = null;
        com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel = mAccountBannerModel;
        int AccountBannerModelBusinessAccountEnableViewVISIBLEViewGONE = 0;
        com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel = mSpeedModel;
        java.lang.String SpeedModelgetToastText = null;

        // enableLanguage has no bit of its own, so the language button's visibility is recomputed
        // only on a full invalidate or when the language model is replaced or sends BR._all.
        if ((dirtyFlags & 0x20004L) != 0) {

                boolean languageModelEnableLanguage = false;
                if (LanguageModel != null) {
                    // read languageModel.enableLanguage
                    languageModelEnableLanguage = LanguageModel.isEnableLanguage();
                }
                // Bits 18 and 19 record which branch of the ternary was taken, as listed in the
                // flag mapping below.
                if((dirtyFlags & 0x20004L) != 0) {
                    if(languageModelEnableLanguage) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read languageModel.enableLanguage ? View.VISIBLE : View.GONE
                    languageModelEnableLanguageViewVISIBLEViewGONE = ((languageModelEnableLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x20308 is the union of the full (0x20000), whole-model (0x8), thumbUpUrl (0x100) and
        // hintText (0x200) bits. The inner masks then pick each property on its own.
        if ((dirtyFlags & 0x20308L) != 0) {

            if ((dirtyFlags & 0x20208L) != 0) {
                if (CommentModel != null) {
                    // read commentModel.hintText
                    CommentModelgetHintText = CommentModel.getHintText();
                }
            }
            if ((dirtyFlags & 0x20108L) != 0) {
                if (CommentModel != null) {
                    // read commentModel.thumbUpUrl
                    CommentModelgetThumbUpUrl = CommentModel.getThumbUpUrl();
                }
            }
        }
        // An exitRoomIcon notification alone (0x400) passes this test but not 0x20010, so
        // transitionPage stays null. That null is never applied, because the transition image
        // write is gated on the same 0x20010.
        if ((dirtyFlags & 0x20410L) != 0) {

                if (CustomSetting != null) {
                    // read customSetting.exitRoomIcon
                    CustomSettinggetExitRoomIcon = CustomSetting.getExitRoomIcon();
                }
            if ((dirtyFlags & 0x20010L) != 0) {
                if (CustomSetting != null) {
                    // read customSetting.transitionPage
                    CustomSettinggetTransitionPage = CustomSetting.getTransitionPage();
                }
            }
        }
        // 0x24020 is full, player replaced, or controlBarVisible (0x4000). For example, a lone
        // 0x4000 matches here but not 0x20820, so the control bar is shown or hidden while the
        // background stays as it is.
        if ((dirtyFlags & 0x24020L) != 0) {



                if (PlayerModel != null) {
                    // read playerModel.controlBarVisible
                    PlayerModelisControlBarVisible = PlayerModel.isControlBarVisible();
                }
                if((dirtyFlags & 0x24020L) != 0) {
                    if(PlayerModelisControlBarVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }
        // 0x21020 covers the mobileBackImageEnable bit (0x1000), which drives the visibility of
        // the view at index 1.
        if ((dirtyFlags & 0x21020L) != 0) {


                if (PlayerModel != null) {
                    // read playerModel.mobileBackImageEnable
                    PlayerModelisMobileBackImageEnable = PlayerModel.isMobileBackImageEnable();
                }
                if((dirtyFlags & 0x21020L) != 0) {
                    if(PlayerModelisMobileBackImageEnable) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        // With a null player model, the color stays 0 and the root background becomes a fully
        // transparent ColorDrawable.
        if ((dirtyFlags & 0x20820L) != 0) {


                if (PlayerModel != null) {
                    // read playerModel.backgroundColor
                    PlayerModelgetBackgroundColor = PlayerModel.getBackgroundColor();
                }
        }
        // 0x22020 covers the peopleCountEnable bit (0x2000), which drives the hot-count layout's
        // visibility.
        if ((dirtyFlags & 0x22020L) != 0) {


                if (PlayerModel != null) {
                    // read playerModel.peopleCountEnable
                    PlayerModelisPeopleCountEnable = PlayerModel.isPeopleCountEnable();
                }
                if((dirtyFlags & 0x22020L) != 0) {
                    if(PlayerModelisPeopleCountEnable) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
        }
        // 0x28040 is full, banner replaced, or businessAccountEnable (0x8000). A null banner
        // yields GONE for the account layout.
        if ((dirtyFlags & 0x28040L) != 0) {

                boolean AccountBannerModelBusinessAccountEnable = false;
                if (AccountBannerModel != null) {
                    // read accountBannerModel.businessAccountEnable
                    AccountBannerModelBusinessAccountEnable = AccountBannerModel.isBusinessAccountEnable();
                }
                if((dirtyFlags & 0x28040L) != 0) {
                    if(AccountBannerModelBusinessAccountEnable) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read accountBannerModel.businessAccountEnable? View.VISIBLE : View.GONE
                    AccountBannerModelBusinessAccountEnableViewVISIBLEViewGONE = ((AccountBannerModelBusinessAccountEnable)? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x30080 covers the toastText bit (0x10000). A null speed model leaves the toast text
        // null.
        if ((dirtyFlags & 0x30080L) != 0) {


                if (SpeedModel != null) {
                    // read speedModel.toastText
                    SpeedModelgetToastText = SpeedModel.getToastText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x24020L) != 0) {
            // GONE also removes the control bar from the layout, so the space it used is freed.
            this.bottomControlBar.getRoot().setVisibility(((PlayerModelisControlBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // The same settings object goes to three included bindings. They apply it in the
            // executeBindingsOn calls at the end of this method.
            this.bottomControlBar.setCustomSetting(CustomSetting);
            this.mboundView31.setCustomSetting(CustomSetting);
            this.portraitLiveRoomAccount.setCustomSetting(CustomSetting);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitImageDrawable(this.transitionPageIv, CustomSettinggetTransitionPage);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            this.bottomControlBar.setPlayerModel(PlayerModel);
            this.mboundView31.setPlayerModel(PlayerModel);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            this.bottomControlBar.setSpeedModel(SpeedModel);
        }
        // Gated on 0x20208, so a thumbUpUrl-only change (0x100) does not reset the hint.
        if ((dirtyFlags & 0x20208L) != 0) {
            this.commentEditText.setHint(CommentModelgetHintText);
        }
        if ((dirtyFlags & 0x20410L) != 0) {
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customExitIcon(this.exitBtn, CustomSettinggetExitRoomIcon);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            this.languageBtn.setVisibility(languageModelEnableLanguageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21020L) != 0) {
            // The view at index 1 is shown only while mobileBackImageEnable is true. A null player
            // model hides it.
            this.mboundView1.setVisibility(((PlayerModelisMobileBackImageEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x22020L) != 0) {
            this.mboundView31.getRoot().setVisibility(((PlayerModelisPeopleCountEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            this.mboundView6.setCommentModel(CommentModel);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            this.portraitLiveRoomAccount.getRoot().setVisibility(AccountBannerModelBusinessAccountEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            this.portraitLiveRoomAccount.setAccountBannerModel(AccountBannerModel);
        }
        if ((dirtyFlags & 0x20820L) != 0) {
            // convertColorToDrawable wraps the color int in a ColorDrawable before it is set as
            // the root background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(PlayerModelgetBackgroundColor));
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedSelectToast, SpeedModelgetToastText);
        }
        if ((dirtyFlags & 0x20108L) != 0) {
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitImageUrl(this.thumbUpBtn, CommentModelgetThumbUpUrl);
        }
        // The included bindings run after this pass has pushed new variables into them, so they
        // bind the values set just above.
        executeBindingsOn(portraitLiveRoomAccount);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView6);
        executeBindingsOn(bottomControlBar);
    }
    /* flag mapping
        flag 0 (0x1L): bottomControlBar
        flag 1 (0x2L): portraitLiveRoomAccount
        flag 2 (0x4L): languageModel
        flag 3 (0x8L): commentModel
        flag 4 (0x10L): customSetting
        flag 5 (0x20L): playerModel
        flag 6 (0x40L): accountBannerModel
        flag 7 (0x80L): speedModel
        flag 8 (0x100L): commentModel.thumbUpUrl
        flag 9 (0x200L): commentModel.hintText
        flag 10 (0x400L): customSetting.exitRoomIcon
        flag 11 (0x800L): playerModel.backgroundColor
        flag 12 (0x1000L): playerModel.mobileBackImageEnable
        flag 13 (0x2000L): playerModel.peopleCountEnable
        flag 14 (0x4000L): playerModel.controlBarVisible
        flag 15 (0x8000L): accountBannerModel.businessAccountEnable
        flag 16 (0x10000L): speedModel.toastText
        flag 17 (0x20000L): null
        flag 18 (0x40000L): languageModel.enableLanguage? View.VISIBLE : View.
        flag 19 (0x80000L): languageModel.enableLanguage? View.VISIBLE : View.
        flag 20 (0x100000L): playerModel.mobileBackImageEnable? View.VISIBLE : View.
        flag 21 (0x200000L): playerModel.mobileBackImageEnable? View.VISIBLE : View.
        flag 22 (0x400000L): accountBannerModel.businessAccountEnable? View.VISIBLE : View.
        flag 23 (0x800000L): accountBannerModel.businessAccountEnable? View.VISIBLE : View.
        flag 24 (0x1000000L): playerModel.controlBarVisible? View.VISIBLE : View.
        flag 25 (0x2000000L): playerModel.controlBarVisible? View.VISIBLE : View.
        flag 26 (0x4000000L): playerModel.peopleCountEnable? View.VISIBLE : View.
        flag 27 (0x8000000L): playerModel.peopleCountEnable? View.VISIBLE : View.
    flag mapping end*/
}
