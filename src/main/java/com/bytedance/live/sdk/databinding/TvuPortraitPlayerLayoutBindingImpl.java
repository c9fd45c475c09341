/*
 * Keeps the portrait player's views in step with two observable objects, a PortraitPlayerModel and
 * a CustomSettings, by recording which of their properties changed as bits in mDirtyFlags and
 * later updating only the views those bits touch. The setters and the property-change callbacks
 * only set bits and ask for a rebind. executeBindings then takes and clears the bits under the
 * instance lock, reads just the values whose masks match, and pushes them into views and binding
 * adapters. The constructor must end with invalidateAll so the first pass sets every view. Bit
 * 0x400000 stands for "everything", and every mask tested in executeBindings includes it.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

/**
 * Concrete binding for the portrait player layout: the parent's fields hold the eight views passed
 * to super, and this class adds five more views as private fields.
 */
public class TvuPortraitPlayerLayoutBindingImpl extends TvuPortraitPlayerLayoutBinding {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The texture view goes to slot 11 and the non-Wi-Fi card to slot 12, and the constructor
        // casts those slots for the parent.
        sViewsWithIds.put(R.id.portrait_texture_view, 11);
        sViewsWithIds.put(R.id.portrait_non_wifi_tv, 12);
    }
    // views
    @NonNull
    private final com.bytedance.live.sdk.player.view.PortraitPlayerView portraitPlayerView;
    @NonNull
    private final android.widget.TextView nonWifiTextView;
    @NonNull
    private final android.widget.LinearLayout networkErrorLayout;
    @NonNull
    private final android.widget.TextView netErrorTipView;
    @NonNull
    private final android.widget.TextView replayTipView;

    public TvuPortraitPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array (indexes 0 to 12). The
        // private constructor casts each slot by its fixed index, so the layout and these indexes
        // must agree or a ClassCastException follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TvuPortraitPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the player model and slot 1 for
        // the custom settings, matching the updateRegistration ids and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (com.bytedance.live.sdk.player.view.RoundTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.TextureView) bindings[11]
            );
        // Slot 0 is the root view of the layout itself.
        this.portraitPlayerView = (com.bytedance.live.sdk.player.view.PortraitPlayerView) bindings[0];
        // Clearing the tag removes the lookup marker that mapBindings used to find this view.
        this.portraitPlayerView.setTag(null);
        this.nonWifiTextView = (android.widget.TextView) bindings[4];
        this.nonWifiTextView.setTag(null);
        this.networkErrorLayout = (android.widget.LinearLayout) bindings[5];
        this.networkErrorLayout.setTag(null);
        this.netErrorTipView = (android.widget.TextView) bindings[6];
        this.netErrorTipView.setTag(null);
        this.replayTipView = (android.widget.TextView) bindings[9];
        this.replayTipView.setTag(null);
        this.netErrorBtn.setTag(null);
        this.portraitLoadingIv.setTag(null);
        this.portraitLoadingLayout.setTag(null);
        // Unlike the other views, the cover gets the string tag "coverImage" instead of null, so
        // that value stays on the view after binding.
        this.portraitPlayerCover.setTag("coverImage");
        this.portraitPreviewPrompt.setTag(null);
        this.portraitReplayBtn.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // Must run last: it replaces the all-ones starting value of mDirtyFlags with the single
        // 0x400000 bit and schedules the first executeBindings, which then sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400000 is in every mask executeBindings
                // tests, so finer pending bits add nothing once it is set.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller knows the
        // value was ignored. A value of the wrong type for a known id fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.PortraitPlayerModel) variable);
        }
        else if (BR.customSetting == variableId) {
            setCustomSetting((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.PortraitPlayerModel PlayerModel) {
        // Moves the change listener for local field 0 from the previous model to this one, or
        // drops it for null, so later changes inside the model reach onFieldChange with id 0.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 0x1 is in every player-model mask, so a new model refreshes every view that
            // depends on it. A null model leaves its values at false, null and 0, which sets the
            // loading, error, cover and replay views to GONE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    @Override
    public void setCustomSetting(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSetting) {
        // Same steps as setPlayerModel, using local field 1 and bit 0x2. Bit 0x2 is the only
        // trigger that re-reads the colors, the loading drawable and its size, and the net-error,
        // non-Wi-Fi and net-error-button texts, because onChangeCustomSetting has no bit for those
        // properties.
        updateRegistration(1, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a property change to the handler for its local field id. A true result has the
        // base binding schedule a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.PortraitPlayerModel) object, fieldId);
            case 1 :
                return onChangeCustomSetting((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit so that executeBindings redoes only the
     * views that read that property.
     */
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.PortraitPlayerModel PlayerModel, int fieldId) {
        // BR._all means the model reported that every property changed, so it is handled like a
        // new model (bit 0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BR.coverImageShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        else if (fieldId == BR.buffering) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        else if (fieldId == BR.nonWIFIToastText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        else if (fieldId == BR.language) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        else if (fieldId == BR.networkError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        else if (fieldId == BR.netErrorTipText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        else if (fieldId == BR.netErrorBtnText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        else if (fieldId == BR.videoEnd) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                return true;
            }
        }
        else if (fieldId == BR.rePlayText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                return true;
            }
        }
        else if (fieldId == BR.previewPromptEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                return true;
            }
        }
        else if (fieldId == BR.liveRoomStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        else if (fieldId == BR.vid) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        else if (fieldId == BR.prompt) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        else if (fieldId == BR.endPrompt) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        // A property without a bit here does not trigger a rebind.
        return false;
    }
    /**
     * The settings bits start at 0x10000, above the player-model bits, so both sets fit in one
     * long without overlap.
     */
    private boolean onChangeCustomSetting(com.bytedance.live.sdk.player.CustomSettings CustomSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == BR.replayTipText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        else if (fieldId == BR.roomStatusTextTipFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        else if (fieldId == BR.roomStatusTextTipHorizontalPadding) {
            // The four tip-layout bits, 0x40000 through 0x200000, all feed mask 0x7c0002, so a
            // change to any one of them re-reads and reapplies all four together.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        else if (fieldId == BR.roomStatusTextTipCenterOffset) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        else if (fieldId == BR.roomStatusTextTipRadius) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        else if (fieldId == BR.roomStatusTextTipVerticalPadding) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step. A change that arrives while
            // the views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once so the whole pass works on the same objects even if a setter
        // runs meanwhile.
        com.bytedance.live.sdk.player.model.PortraitPlayerModel PlayerModel = mPlayerModel;
        com.bytedance.live.sdk.player.CustomSettings CustomSetting = mCustomSetting;
        // These defaults are what the views receive when a variable is null. Each apply step's
        // mask is covered by the masks of the reads it uses, so a value whose read was skipped is
        // never applied.
        int playerModelLanguageValue = 0;
        boolean playerModelNetworkError = false;
        boolean playerModelBuffering = false;
        boolean playerModelCoverImageShow = false;
        boolean playerModelVideoEnd = false;
        boolean playerModelPreviewPromptEnable = false;
        com.bytedance.live.sdk.player.LanguageManager.LANGUAGE playerModelLanguage = null;
        java.lang.String playerModelNonWIFIToastText = null;
        java.lang.String playerModelNetErrorTipText = null;
        java.lang.String playerModelNetErrorBtnText = null;
        java.lang.String playerModelRePlayText = null;
        java.lang.String playerModelPrompt = null;
        java.lang.String playerModelEndPrompt = null;
        java.lang.String playerModelVid = null;
        com.bytedance.live.sdk.player.model.PortraitPlayerModel.LiveRoomStatus playerModelLiveRoomStatus = null;
        int loadingLayoutVisibility = 0;
        int netErrorLayoutVisibility = 0;
        int coverImageVisibility = 0;
        int replayBtnVisibility = 0;
        int CustomSetting_porLoadingDrawableSize = 0;
        android.graphics.drawable.Drawable CustomSetting_porLoadingDrawable = null;
        int CustomSetting_netErrorTextColor = 0;
        int CustomSetting_replayTextColor = 0;
        int CustomSetting_nonWIFITextColor = 0;
        boolean CustomSettingNetErrorTextColorEq0 = false;
        boolean CustomSettingReplayTextColorEq0 = false;
        boolean CustomSettingNonWIFITextColorEq0 = false;
        int fontSizeCustomSettingRoomStatusTextTipFontSize = 0;
        java.lang.String CustomSettingReplayTipText = null;
        java.lang.String CustomSettingNetErrorText = null;
        java.lang.String CustomSettingNonWIFIText = null;
        java.lang.String CustomSettingPorNetErrorBtn = null;
        int roomStatusTextTipHorizontalPadding = 0;
        int roomStatusTextTipVerticalPadding = 0;
        int roomStatusTextTipRadius = 0;
        int roomStatusTextTipCenterOffset = 0;
        int nonWIFITextColor = 0;
        int netErrorTextColor = 0;
        int replayTextColor = 0;

        // Mask 0x41ffff is the union of every player-model mask below. It includes 0x2 and 0x10000
        // because the localized texts also re-read model values when the settings object or its
        // replay tip changes.
        if ((dirtyFlags & 0x41ffffL) != 0) {

                // Example: a language change (0x20) matches this mask, so the model's toast text
                // is re-read along with the settings text.
                if ((dirtyFlags & 0x400033L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.nonWIFIToastText
                            playerModelNonWIFIToastText = PlayerModel.getNonWIFIToastText();
                        }
                }
                if ((dirtyFlags & 0x400009L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.buffering
                            playerModelBuffering = PlayerModel.isBuffering();
                        }
                    if((dirtyFlags & 0x400009L) != 0) {
                        if(playerModelBuffering) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                        // read playerModel.buffering ? View.VISIBLE : View.GONE
                        loadingLayoutVisibility = ((playerModelBuffering) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x400041L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.networkError
                            playerModelNetworkError = PlayerModel.isNetworkError();
                        }
                    if((dirtyFlags & 0x400041L) != 0) {
                        if(playerModelNetworkError) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                        // read playerModel.networkError ? View.VISIBLE : View.GONE
                        netErrorLayoutVisibility = ((playerModelNetworkError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The language value is read whenever any of the four localized texts must be
                // rebuilt. With a null model or a null language it stays 0, and 0 is what
                // customTextWithLanguage receives.
                if ((dirtyFlags & 0x4105b3L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.language
                            playerModelLanguage = PlayerModel.getLanguage();
                        }


                        if (playerModelLanguage != null) {
                            // read playerModel.language.value
                            playerModelLanguageValue = playerModelLanguage.value;
                        }
                }
                // These five values are read together because previewPromptVisibility takes all of
                // them. The prompt is also reused by the setText step, whose mask 0x404001 lies
                // inside this one.
                if ((dirtyFlags & 0x40f801L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.endPrompt
                            playerModelEndPrompt = PlayerModel.getEndPrompt();
                            // read playerModel.previewPromptEnable
                            playerModelPreviewPromptEnable = PlayerModel.isPreviewPromptEnable();
                            // read playerModel.vid
                            playerModelVid = PlayerModel.getVid();
                            // read playerModel.prompt
                            playerModelPrompt = PlayerModel.getPrompt();
                            // read playerModel.liveRoomStatus
                            playerModelLiveRoomStatus = PlayerModel.getLiveRoomStatus();
                        }
                }
                if ((dirtyFlags & 0x400005L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.coverImageShow
                            playerModelCoverImageShow = PlayerModel.isCoverImageShow();
                        }
                    if((dirtyFlags & 0x400005L) != 0) {
                        if(playerModelCoverImageShow) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }


                        // read playerModel.coverImageShow ? View.VISIBLE : View.GONE
                        coverImageVisibility = ((playerModelCoverImageShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x410423L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.rePlayText
                            playerModelRePlayText = PlayerModel.getRePlayText();
                        }
                }
                if ((dirtyFlags & 0x400123L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.netErrorBtnText
                            playerModelNetErrorBtnText = PlayerModel.getNetErrorBtnText();
                        }
                }
                if ((dirtyFlags & 0x400201L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.videoEnd
                            playerModelVideoEnd = PlayerModel.isVideoEnd();
                        }
                    if((dirtyFlags & 0x400201L) != 0) {
                        if(playerModelVideoEnd) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read playerModel.videoEnd ? View.VISIBLE : View.GONE
                        replayBtnVisibility = ((playerModelVideoEnd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4000a3L) != 0) {

                        if (PlayerModel != null) {
                            // read playerModel.netErrorTipText
                            playerModelNetErrorTipText = PlayerModel.getNetErrorTipText();
                        }
                }
        }
        // Mask 0x7f05b3 covers every step that reads settings: bit 0x2, the six settings property
        // bits, and the language and model-text bits that share the localized text steps.
        if ((dirtyFlags & 0x7f05b3L) != 0) {

            // Colors and the loading drawable are re-read only when the settings object is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x400002L) != 0) {

                    if (CustomSetting != null) {
                        // read customSetting.porLoadingDrawableSize
                        CustomSetting_porLoadingDrawableSize = CustomSetting.getPorLoadingDrawableSize();
                        // read customSetting.netErrorTextColor
                        CustomSetting_netErrorTextColor = CustomSetting.getNetErrorTextColor();
                        // read customSetting.porLoadingDrawable
                        CustomSetting_porLoadingDrawable = CustomSetting.getPorLoadingDrawable();
                        // read customSetting.replayTextColor
                        CustomSetting_replayTextColor = CustomSetting.getReplayTextColor();
                        // read customSetting.nonWIFITextColor
                        CustomSetting_nonWIFITextColor = CustomSetting.getNonWIFITextColor();
                    }


                    // read customSetting.netErrorTextColor == 0
                    CustomSettingNetErrorTextColorEq0 = (CustomSetting_netErrorTextColor) == (0);
                    // read customSetting.replayTextColor == 0
                    CustomSettingReplayTextColorEq0 = (CustomSetting_replayTextColor) == (0);
                    // read customSetting.nonWIFITextColor == 0
                    CustomSettingNonWIFITextColorEq0 = (CustomSetting_nonWIFITextColor) == (0);
                if((dirtyFlags & 0x400002L) != 0) {
                    if(CustomSettingNetErrorTextColorEq0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x400002L) != 0) {
                    if(CustomSettingReplayTextColorEq0) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x400002L) != 0) {
                    if(CustomSettingNonWIFITextColorEq0) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x420002L) != 0) {

                    if (CustomSetting != null) {
                        // read customSetting.roomStatusTextTipFontSize
                        fontSizeCustomSettingRoomStatusTextTipFontSize = CustomSetting.getRoomStatusTextTipFontSize();
                    }
            }
            if ((dirtyFlags & 0x410423L) != 0) {

                    if (CustomSetting != null) {
                        // read customSetting.replayTipText
                        CustomSettingReplayTipText = CustomSetting.getReplayTipText();
                    }
            }
            // Any one of the four tip-layout bits re-reads all four, because roomPromptSettings
            // applies them as a set.
            if ((dirtyFlags & 0x7c0002L) != 0) {

                    if (CustomSetting != null) {
                        // read customSetting.roomStatusTextTipVerticalPadding
                        roomStatusTextTipVerticalPadding = CustomSetting.getRoomStatusTextTipVerticalPadding();
                        // read customSetting.roomStatusTextTipCenterOffset
                        roomStatusTextTipCenterOffset = CustomSetting.getRoomStatusTextTipCenterOffset();
                        // read customSetting.roomStatusTextTipRadius
                        roomStatusTextTipRadius = CustomSetting.getRoomStatusTextTipRadius();
                        // read customSetting.roomStatusTextTipHorizontalPadding
                        roomStatusTextTipHorizontalPadding = CustomSetting.getRoomStatusTextTipHorizontalPadding();
                    }
            }
            // The settings-side net-error text is fetched whenever the localized net-error tip is
            // rebuilt, for example after a language change (0x20), even though this text has no
            // change bit of its own.
            if ((dirtyFlags & 0x4000a3L) != 0) {

                    if (CustomSetting != null) {
                        // read customSetting.netErrorText
                        CustomSettingNetErrorText = CustomSetting.getNetErrorText();
                    }
            }
            if ((dirtyFlags & 0x400033L) != 0) {

                    if (CustomSetting != null) {
                        // read customSetting.nonWIFIText
                        CustomSettingNonWIFIText = CustomSetting.getNonWIFIText();
                    }
            }
            if ((dirtyFlags & 0x400123L) != 0) {

                    if (CustomSetting != null) {
                        // read customSetting.porNetErrorBtn
                        CustomSettingPorNetErrorBtn = CustomSetting.getPorNetErrorBtn();
                    }
            }
        }

        // A color of 0, including the 0 left when the settings object is null, counts as unset and
        // falls back to 0xFFFFFFFF, opaque white in Android's ARGB format. For example, 0xFF00FF00
        // is kept and 0 becomes 0xFFFFFFFF, so a fully transparent custom color cannot be chosen.
        if ((dirtyFlags & 0x400002L) != 0) {

                // read customSetting.nonWIFITextColor == 0 ? 0xFFFFFFFF : customSetting.nonWIFITextColor
                nonWIFITextColor = ((CustomSettingNonWIFITextColorEq0) ? (0xFFFFFFFF) : (CustomSetting_nonWIFITextColor));
                // read customSetting.netErrorTextColor == 0 ? 0xFFFFFFFF : customSetting.netErrorTextColor
                netErrorTextColor = ((CustomSettingNetErrorTextColorEq0) ? (0xFFFFFFFF) : (CustomSetting_netErrorTextColor));
                // read customSetting.replayTextColor == 0 ? 0xFFFFFFFF : customSetting.replayTextColor
                replayTextColor = ((CustomSettingReplayTextColorEq0) ? (0xFFFFFFFF) : (CustomSetting_replayTextColor));
        }

        // The loading icon's drawable and size are applied on the same trigger as the colors, bit
        // 0x2 or invalidateAll.
        if ((dirtyFlags & 0x400002L) != 0) {

            this.nonWifiTextView.setTextColor(nonWIFITextColor);
            this.netErrorTipView.setTextColor(netErrorTextColor);
            this.replayTipView.setTextColor(replayTextColor);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitImageDrawable(this.portraitLoadingIv, CustomSetting_porLoadingDrawable);
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIconSize(this.portraitLoadingIv, CustomSetting_porLoadingDrawableSize);
        }
        if ((dirtyFlags & 0x400033L) != 0) {

            // Passes the settings text, the model text and the language value together. This runs
            // after a language change even when neither text changed.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customTextWithLanguage(this.nonWifiTextView, CustomSettingNonWIFIText, playerModelNonWIFIToastText, playerModelLanguageValue);
        }
        if ((dirtyFlags & 0x400041L) != 0) {

            this.networkErrorLayout.setVisibility(netErrorLayoutVisibility);
        }
        if ((dirtyFlags & 0x4000a3L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customTextWithLanguage(this.netErrorTipView, CustomSettingNetErrorText, playerModelNetErrorTipText, playerModelLanguageValue);
        }
        if ((dirtyFlags & 0x410423L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customTextWithLanguage(this.replayTipView, CustomSettingReplayTipText, playerModelRePlayText, playerModelLanguageValue);
        }
        if ((dirtyFlags & 0x400123L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customTextWithLanguage(this.netErrorBtn, CustomSettingPorNetErrorBtn, playerModelNetErrorBtnText, playerModelLanguageValue);
        }
        if ((dirtyFlags & 0x400009L) != 0) {

            this.portraitLoadingLayout.setVisibility(loadingLayoutVisibility);
        }
        if ((dirtyFlags & 0x400005L) != 0) {

            this.portraitPlayerCover.setVisibility(coverImageVisibility);
        }
        // The preview prompt is set up by four separate steps (font size, text, visibility and tip
        // layout), each with its own mask, so one change touches only its own part.
        if ((dirtyFlags & 0x420002L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.portraitPreviewPrompt, fontSizeCustomSettingRoomStatusTextTipFontSize);
        }
        if ((dirtyFlags & 0x404001L) != 0) {

            // A prompt change (0x4000) also re-runs previewPromptVisibility below, since 0x4000 is
            // in 0x40f801 too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portraitPreviewPrompt, playerModelPrompt);
        }
        if ((dirtyFlags & 0x40f801L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.previewPromptVisibility(this.portraitPreviewPrompt, playerModelVid, playerModelLiveRoomStatus, playerModelPreviewPromptEnable, playerModelPrompt, playerModelEndPrompt);
        }
        if ((dirtyFlags & 0x7c0002L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.roomPromptSettings(this.portraitPreviewPrompt, roomStatusTextTipHorizontalPadding, roomStatusTextTipVerticalPadding, roomStatusTextTipRadius, roomStatusTextTipCenterOffset);
        }
        // The replay button is visible only while videoEnd is true. The replay tip text is handled
        // separately in the 0x410423 step.
        if ((dirtyFlags & 0x400201L) != 0) {

            this.portraitReplayBtn.setVisibility(replayBtnVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
