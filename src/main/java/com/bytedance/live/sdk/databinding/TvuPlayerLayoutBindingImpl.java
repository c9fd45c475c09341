/*
 * Binds the player screen's views and seven included sub-layouts to five models: custom settings,
 * resolution, player, speed and language. Setting a model through setVariable or its setter, or a
 * property change reported through onFieldChange, ORs a bit into mDirtyFlags under the object lock
 * and requests a rebind. executeBindings then snapshots and clears those bits and calls only the
 * getters whose inputs are pending. It derives visibilities such as which speed dialog or language
 * button to show, applies only the view groups whose masks match, and finally runs the included
 * bindings. The constructor ends with invalidateAll, whose single bit appears in every mask, so
 * the first pass writes every view.
 */
package com.bytedance.live.sdk.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;

/**
 * Holds direct references to the views found by mapBindings; the base class keeps the named views,
 * while the mboundView fields here keep the unnamed ones and four of the included layouts.
 */
public class TvuPlayerLayoutBindingImpl extends TvuPlayerLayoutBinding  {

    @NonNull
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 27 binding slots, indices 0 to 26. The seven layouts named below are included
        // inside the view at slot 2, a FrameLayout, and take slots 18 through 24 in the same order
        // as their names, so slot 23 is the network change layout and slot 24 the replay layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2,
            new String[] {"tvu_player_simple_control_bar", "tvu_player_control_bar",
                "tvu_setting_speed_dialog_portrait", "tvu_setting_speed_dialog_landscape",
                "tvu_setting_resolution_dialog_portrait", "tvu_player_network_change_layout",
                "tvu_player_replay_layout"},
            new int[] {18, 19, 20, 21, 22, 23, 24},
            new int[] {R.layout.tvu_player_simple_control_bar, R.layout.tvu_player_control_bar,
                R.layout.tvu_setting_speed_dialog_portrait, R.layout.tvu_setting_speed_dialog_landscape,
                R.layout.tvu_setting_resolution_dialog_portrait, R.layout.tvu_player_network_change_layout,
                R.layout.tvu_player_replay_layout});
        // Views located by resource id rather than by a binding tag; they get the last two slots,
        // 25 and 26, which the constructor passes to the base class as the TextureView and the
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textureView, 25);
        sViewsWithIds.put(R.id.status_water_mark, 26);
    }
    // views
    @NonNull
    private final com.bytedance.live.sdk.player.view.PlayerView mboundView0;
    /**
     * TextView at slot 13 whose text and state come from LivePlayerBindingAdapter.setStatus, fed
     * with the end text, the forced text and the play status together.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * ImageView at slot 14 that shows the watermark image URL through setVisibilityImageUrl.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Included portrait speed dialog taken from slot 20; visible only while the speed dialog is
     * open and the player is not in full screen.
     */
    @NonNull
    private final com.bytedance.live.sdk.databinding.TvuSettingSpeedDialogPortraitBinding mboundView2;
    /**
     * Included landscape speed dialog from slot 21; visible only while the speed dialog is open
     * and the player is in full screen, so at most one of the two speed dialogs shows.
     */
    @NonNull
    private final com.bytedance.live.sdk.databinding.TvuSettingSpeedDialogLandscapeBinding mboundView21;
    /**
     * Included resolution dialog from slot 22; it receives both the player and the resolution
     * model, and its visibility follows resolutionSettingVisibility.
     */
    @NonNull
    private final com.bytedance.live.sdk.databinding.TvuSettingResolutionDialogPortraitBinding mboundView22;
    /**
     * Included replay layout, taken from slot 24 despite the field name; it is visible only when
     * the player model reports that the video has ended.
     */
    @NonNull
    private final com.bytedance.live.sdk.databinding.TvuPlayerReplayLayoutBinding mboundView23;
    /**
     * ImageView at slot 6 that draws the people count icon from the custom settings.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * TextView at slot 7 that shows the formatted virtual people count, styled with the people
     * count font size and typeface from the custom settings.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Passes the owner to the base class and then to all seven included bindings, so the child
     * layouts observe with the same lifecycle owner as this layout.
     */
    @CallSuper
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        simpleBottomBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        tvuNetworkChange.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }
    // listeners
    private OnClickListenerImpl mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener;
    /**
     * Cached listener for taps on the root player view; like the other two listener fields it is
     * created on first need in executeBindings and afterwards only pointed at the current model
     * through setValue, never replaced.
     */
    private OnClickListenerImpl1 mPlayerModelOnClickPlayerViewAndroidViewViewOnClickListener;
    /**
     * Cached listener for the full-screen return button, handled the same way as the other cached
     * listeners.
     */
    private OnClickListenerImpl2 mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener;
    // dirty flag bits, spread over two words
    private long mDirtyFlags = -1L;
    /**
     * Second word of pending bits, read and cleared together with mDirtyFlags; executeBindings
     * uses its local copy, dirtyFlagsMirror0, for the extra branch bits that do not fit in the
     * first word.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Finds the views and included bindings under root with mapBindings, using the 27-slot size
     * and the include and id tables above, and hands the resulting array to the private
     * constructor.
     */
    public TvuPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 8 to the base class as the number of observable slots, matching local field ids 0
     * through 7 in onFieldChange, and passes the views by slot number; each cast relies on the
     * layout placing that view type at that slot.
     */
    private TvuPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.bytedance.live.sdk.databinding.TvuPlayerControlBarBinding) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.bytedance.live.sdk.databinding.TvuPlayerSimpleControlBarBinding) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.TextureView) bindings[25]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBinding) bindings[23]
            );
        // Clears the tags the layout used to mark bound views, so once mapping is done each view's
        // tag is free for other code.
        this.coverImage.setTag(null);
        this.fullScreenReturnBtn.setTag(null);
        this.innerPlayerView.setTag(null);
        this.loadingLayout.setTag(null);
        this.loadingProgressBar.setTag(null);
        // The root PlayerView is kept here rather than in the base class, and gets its click
        // listener in executeBindings.
        this.mboundView0 = (com.bytedance.live.sdk.player.view.PlayerView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        // setContainedBinding ties each included binding to this one; the same call is made for
        // each of the four includes stored in this class.
        this.mboundView2 = (com.bytedance.live.sdk.databinding.TvuSettingSpeedDialogPortraitBinding) bindings[20];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (com.bytedance.live.sdk.databinding.TvuSettingSpeedDialogLandscapeBinding) bindings[21];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.bytedance.live.sdk.databinding.TvuSettingResolutionDialogPortraitBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        // The replay layout is read from slot 24 because slot 23 holds the network change layout
        // already passed to the base class.
        this.mboundView23 = (com.bytedance.live.sdk.databinding.TvuPlayerReplayLayoutBinding) bindings[24];
        setContainedBinding(this.mboundView23);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.peopleCount.setTag(null);
        this.playIcon.setTag(null);
        this.previewPrompt.setTag(null);
        this.roomStatus.setTag(null);
        this.speedToastTx.setTag(null);
        this.topBar.setTag(null);
        this.topBarLanguageBtn.setTag(null);
        this.topRightLanguageBtn.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass pushes values to every view,
        // including the null and zero defaults that apply before any model is set.
        invalidateAll();
    }

    /**
     * Sets only the bit 0x40000000000, which every apply mask in executeBindings contains, so this
     * one bit refreshes all views. Both words are written under the lock that setters and change
     * callbacks also use when ORing in bits; then each included binding is invalidated and a
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        simpleBottomBar.invalidateAll();
        bottomBar.invalidateAll();
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        tvuNetworkChange.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding has any pending bit or when any of the seven included
     * bindings reports pending work, checking them in order and stopping at the first that does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (simpleBottomBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (tvuNetworkChange.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare; passing an object of the wrong class for a known id fails with a ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.resolutionModel == variableId) {
            setResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else if (BR.speedModel == variableId) {
            setSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) variable);
        }
        else if (BR.languageModel == variableId) {
            setLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new settings object in observable slot 0 so its property changes reach
     * onFieldChange, stores it, marks bit 0x1 and schedules a rebind. The one bit is enough to
     * refresh every settings-driven view because each of their masks contains 0x1.
     */
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    /**
     * Same sequence for the resolution model in observable slot 1, marking bit 0x2, which the
     * masks for the bottom bar and the resolution dialog contain.
     */
    public void setResolutionModel(@Nullable com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel) {
        updateRegistration(1, ResolutionModel);
        this.mResolutionModel = ResolutionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resolutionModel);
        super.requestRebind();
    }
    /**
     * Same sequence for the player model in slot 5 with bit 0x20; every player-derived mask
     * contains 0x20, so replacing the model refreshes all player-driven views and rebinds the
     * three click listeners.
     */
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        updateRegistration(5, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    /**
     * Same sequence for the speed model in slot 6 with bit 0x40, which the toast text, the speed
     * dialog visibility and the speed model forwarding masks contain.
     */
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
        updateRegistration(6, SpeedModel);
        this.mSpeedModel = SpeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }
    /**
     * Same sequence for the language model in slot 7 with bit 0x80; only the two language button
     * masks contain 0x80.
     */
    public void setLanguageModel(@Nullable com.bytedance.live.sdk.player.model.LanguageModel LanguageModel) {
        updateRegistration(7, LanguageModel);
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.languageModel);
        super.requestRebind();
    }

    /**
     * Dispatches a property change by the observable slot it was registered under: slots 0, 1 and
     * 5 to 7 are the models set through the setters, and slots 2 to 4 are the included network
     * change, control bar and simple control bar bindings. Returning true tells the base class a
     * rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) object, fieldId);
            case 2 :
                return onChangeTvuNetworkChange((com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBottomBar((com.bytedance.live.sdk.databinding.TvuPlayerControlBarBinding) object, fieldId);
            case 4 :
                return onChangeSimpleBottomBar((com.bytedance.live.sdk.databinding.TvuPlayerSimpleControlBarBinding) object, fieldId);
            case 5 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
            case 6 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
            case 7 :
                return onChangeLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all, meaning every property changed, sets the same bit as replacing the object; each
     * named property sets its own bit from 0x100 up to 0x20000, so only the views reading that
     * property rebind. Example: a peopleCountFontSize change sets 0x200, which falls only in the
     * mask 0x40000000201 that applies the font size to mboundView7. Unlisted properties return
     * false and trigger nothing.
     */
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.peopleCountIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.peopleCountFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.peopleCountFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.roomStatusTextTipFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.roomStatusTextTipHorizontalPadding) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.roomStatusTextTipCenterOffset) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.roomStatusTextTipRadius) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.roomStatusTextTipVerticalPadding) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.playerPausedCenterIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreenReturnBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets the object bit 0x2; a resolutionSettingVisibility change sets 0x40000, which
     * only the resolution dialog visibility mask contains.
     */
    private boolean onChangeResolutionModel(com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.resolutionSettingVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-binding notification from the included network change layout is tracked; it
     * sets bit 0x4 and reports that a rebind is needed.
     */
    private boolean onChangeTvuNetworkChange(com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBinding TvuNetworkChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling for the included control bar, marking bit 0x8.
     */
    private boolean onChangeBottomBar(com.bytedance.live.sdk.databinding.TvuPlayerControlBarBinding BottomBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling for the included simple control bar, marking bit 0x10.
     */
    private boolean onChangeSimpleBottomBar(com.bytedance.live.sdk.databinding.TvuPlayerSimpleControlBarBinding SimpleBottomBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each player property gets its own bit so only the views reading it rebind. controlBarVisible
     * sets two bits at once: 0x200000, contained in the top bar and people count masks, and
     * 0x8000000000, contained in the top-bar language button mask 0x490004000a0, which does not
     * include 0x200000.
     */
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.coverImageShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == BR.coverImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == BR.controlBarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000200000L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.peopleCountEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.videoEnd) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.virtualPeopleCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.previewPromptEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.vid) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.previewPrompt) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.endPrompt) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.playOrPauseVideoBtnShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.buffering) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.endText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.forceShowText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.watermarkImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.isPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == BR.networkError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == BR.nonWIFI) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets the object bit 0x40; toastText sets 0x10000000000 for the toast text, and
     * speedSettingVisibility sets 0x20000000000, which falls in the speed dialog mask
     * 0x60000400060.
     */
    private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.toastText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        if (fieldId == BR.speedSettingVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a BR._all notification is handled, so a change to a single language property rebinds
     * nothing unless the model notifies for all properties.
     */
    private boolean onChangeLanguageModel(com.bytedance.live.sdk.player.model.LanguageModel LanguageModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every view value from the models whose bits are pending, applies only the groups
     * whose masks intersect the pending bits, then executes the included bindings. Derived results
     * are recorded by ORing one of two extra bits into the local copies, and some later steps test
     * those bits to decide whether more model properties must be read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsMirror0 = 0;
        // take the pending dirty bits and clear them
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // updated sets fresh bits and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsMirror0 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Model fields are read once into locals so the whole pass works from one set of model
        // references even if a setter runs meanwhile.
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.SettingResolutionModel resolutionModel = mResolutionModel;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;
        com.bytedance.live.sdk.player.model.LanguageModel languageModel = mLanguageModel;

        // custom settings
        Drawable customSettingsPlayerPausedCenterIcon = null;
        // Defaults used when customSettings is null or its bits are clean: null drawables and 0
        // for sizes and paddings. These defaults reach the adapters only when their mask fires,
        // for example on the first pass before any settings object is set.
        int customSettingsPeopleCountFontSize = 0;
        Typeface customSettingsPeopleCountFontStyle = null;
        Drawable customSettingsLoadingDrawable = null;
        int customSettingsLoadingDrawableSize = 0;
        Drawable customSettingsFullScreenReturnBtn = null;
        Drawable customSettingsPeopleCountIcon = null;
        int customSettingsRoomStatusTextTipFontSize = 0;
        int customSettingsRoomStatusTextTipHorizontalPadding = 0;
        int customSettingsRoomStatusTextTipVerticalPadding = 0;
        int customSettingsRoomStatusTextTipRadius = 0;
        int customSettingsRoomStatusTextTipCenterOffset = 0;
        // The outer mask is the union of the invalidate bit, the settings object bit 0x1 and the
        // per-property bits 0x100 to 0x20000, so all getters below are skipped when no settings
        // input is pending.
        if ((dirtyFlags & 0x4000003ff01L) != 0) {
            if ((dirtyFlags & 0x40000000101L) != 0 && customSettings != null) {
                customSettingsPeopleCountIcon = customSettings.getPeopleCountIcon();
            }
            // The four room-status tip metrics are read together because roomPromptSettings takes
            // all four; a change to any of them (bits 0x1000 to 0x8000) refetches the whole set.
            if ((dirtyFlags & 0x4000000f001L) != 0 && customSettings != null) {
                customSettingsRoomStatusTextTipCenterOffset = customSettings.getRoomStatusTextTipCenterOffset();
                customSettingsRoomStatusTextTipHorizontalPadding = customSettings.getRoomStatusTextTipHorizontalPadding();
                customSettingsRoomStatusTextTipRadius = customSettings.getRoomStatusTextTipRadius();
                customSettingsRoomStatusTextTipVerticalPadding = customSettings.getRoomStatusTextTipVerticalPadding();
            }
            if ((dirtyFlags & 0x40000000801L) != 0 && customSettings != null) {
                customSettingsRoomStatusTextTipFontSize = customSettings.getRoomStatusTextTipFontSize();
            }
            if ((dirtyFlags & 0x40000010001L) != 0 && customSettings != null) {
                customSettingsPlayerPausedCenterIcon = customSettings.getPlayerPausedCenterIcon();
            }
            if ((dirtyFlags & 0x40000000201L) != 0 && customSettings != null) {
                customSettingsPeopleCountFontSize = customSettings.getPeopleCountFontSize();
            }
            if ((dirtyFlags & 0x40000000401L) != 0 && customSettings != null) {
                customSettingsPeopleCountFontStyle = customSettings.getPeopleCountFontStyle();
            }
            // The loading drawable and its size have no property bit, so they refresh only on full
            // invalidation or when a new settings object is set.
            if ((dirtyFlags & 0x40000000001L) != 0 && customSettings != null) {
                customSettingsLoadingDrawable = customSettings.getLoadingDrawable();
                customSettingsLoadingDrawableSize = customSettings.getLoadingDrawableSize();
            }
            if ((dirtyFlags & 0x40000020001L) != 0 && customSettings != null) {
                customSettingsFullScreenReturnBtn = customSettings.getFullScreenReturnBtn();
            }
        }

        // resolution dialog
        int resolutionModelResolutionSettingVisibilityViewVISIBLEViewGONE = 0;
        // A null resolution model counts as hidden, so the resolution dialog stays GONE until a
        // model reports it visible.
        if ((dirtyFlags & 0x40000040002L) != 0) {
            boolean resolutionModelResolutionSettingVisibility = false;
            if (resolutionModel != null) {
                resolutionModelResolutionSettingVisibility = resolutionModel.getResolutionSettingVisibility();
            }
            dirtyFlagsMirror0 |= resolutionModelResolutionSettingVisibility ? 16777216L : 8388608L;
            resolutionModelResolutionSettingVisibilityViewVISIBLEViewGONE = resolutionModelResolutionSettingVisibility ? View.VISIBLE : View.GONE;
        }

        // player model
        boolean playerModelNetworkError = false;
        // Player defaults: false flags, null strings and status, and visibility 0, which equals
        // View.VISIBLE. The top bar and replay visibilities rely on that default and only ever
        // overwrite it with GONE.
        boolean playerModelCoverImageShow = false;
        String playerModelEndText = null;
        String playerModelForceShowText = null;
        int playerModelBufferingViewVISIBLEViewGONE = 0;
        int playerModelPlayOrPauseVideoBtnShowViewVISIBLEViewGONE = 0;
        boolean playerModelPreviewPromptEnable = false;
        String playerModelVid = null;
        int playerModelVirtualPeopleCount = 0;
        String playerModelWatermarkImageUrl = null;
        boolean playerModelPeopleCountEnable = false;
        boolean playerModelControlBarVisible = false;
        int playerModelControlBarVisibleViewVISIBLEViewGONE = 0;
        int playerModelVideoEndViewVISIBLEViewGONE = 0;
        int playerModelStatusEndViewVISIBLEViewGONE = 0;
        String playerModelEndPrompt = null;
        String playerModelPreviewPrompt = null;
        String playerModelCoverImageUrl = null;
        boolean notPlayerModelFullScreen = false;
        boolean playerModelFullScreen = false;
        boolean playerModelVideoEnd = false;
        FusionPlayerModel.PlayStatus playerModelStatus = null;
        // The outer mask is the union of the masks tested inside, so none of the player reads
        // below run unless the player object, the speed object, a full invalidation or one of
        // their listed properties is pending.
        if ((dirtyFlags & 0x66ffff80060L) != 0) {
            // End text and forced text are fetched together because setStatus takes both plus the
            // status; a change to endText, forceShowText or status refetches both strings.
            if ((dirtyFlags & 0x40608000020L) != 0 && playerModel != null) {
                playerModelEndText = playerModel.getEndText();
                playerModelForceShowText = playerModel.getForceShowText();
            }
            // Buffering drives the loading layout: true gives VISIBLE, while false or a null model
            // gives GONE.
            if ((dirtyFlags & 0x40100000020L) != 0) {
                boolean playerModelBuffering = false;
                if (playerModel != null) {
                    playerModelBuffering = playerModel.isBuffering();
                }
                dirtyFlags |= playerModelBuffering ? 281474976710656L : 140737488355328L;
                playerModelBufferingViewVISIBLEViewGONE = playerModelBuffering ? View.VISIBLE : View.GONE;
            }
            // Network error is used further down for the network change layout; its branch bits
            // also decide whether isNonWIFI has to be called at all.
            if ((dirtyFlags & 0x46000000020L) != 0) {
                if (playerModel != null) {
                    playerModelNetworkError = playerModel.isNetworkError();
                }
                // The false branch sets 0x8000000000000, the bit tested before calling isNonWIFI
                // further down, so nonWIFI is fetched only when there is no network error.
                dirtyFlags |= playerModelNetworkError ? 4503599627370496L : 2251799813685248L;
            }
            // The centre play/pause icon is VISIBLE only when the model asks for the button; a
            // null model hides it.
            if ((dirtyFlags & 0x40080000020L) != 0) {
                boolean playerModelPlayOrPauseVideoBtnShow = false;
                if (playerModel != null) {
                    playerModelPlayOrPauseVideoBtnShow = playerModel.isPlayOrPauseVideoBtnShow();
                }
                dirtyFlagsMirror0 |= playerModelPlayOrPauseVideoBtnShow ? 4L : 2L;
                playerModelPlayOrPauseVideoBtnShowViewVISIBLEViewGONE = playerModelPlayOrPauseVideoBtnShow ? View.VISIBLE : View.GONE;
            }
            // Status is shared by setStatus, previewPromptVisibility and the END check, so it is
            // read when any of their inputs is pending. The END comparison runs only for the
            // status bit, the model bit or invalidation; a null model leaves status null, which is
            // not END, so roomStatus becomes GONE.
            if ((dirtyFlags & 0x4061c000020L) != 0) {
                if (playerModel != null) {
                    playerModelStatus = playerModel.getStatus();
                }
                if ((dirtyFlags & 0x40008000020L) != 0) {
                    boolean playerModelStatusEnd = playerModelStatus == FusionPlayerModel.PlayStatus.END;
                    dirtyFlags |= playerModelStatusEnd ? 4611686018427387904L : 2305843009213693952L;
                    playerModelStatusEndViewVISIBLEViewGONE = playerModelStatusEnd ? View.VISIBLE : View.GONE;
                }
            }
            // Preview-prompt enable and vid are read together because previewPromptVisibility
            // takes both along with the status.
            if ((dirtyFlags & 0x4001c000020L) != 0 && playerModel != null) {
                playerModelPreviewPromptEnable = playerModel.isPreviewPromptEnable();
                playerModelVid = playerModel.getVid();
            }
            // The virtual count is read only for its own property bit, a new model or
            // invalidation, and is then formatted into mboundView7.
            if ((dirtyFlags & 0x40002000020L) != 0 && playerModel != null) {
                playerModelVirtualPeopleCount = playerModel.getVirtualPeopleCount();
            }
            if ((dirtyFlags & 0x40800000020L) != 0 && playerModel != null) {
                playerModelWatermarkImageUrl = playerModel.getWatermarkImageUrl();
            }
            // peopleCountEnable, controlBarVisible and videoEnd are read together because
            // peopleCountVisible needs all three plus full screen; the same values also feed the
            // top bar, the replay layout and the return button.
            if ((dirtyFlags & 0x40001e00020L) != 0) {
                if (playerModel != null) {
                    playerModelPeopleCountEnable = playerModel.isPeopleCountEnable();
                    playerModelControlBarVisible = playerModel.isControlBarVisible();
                    playerModelVideoEnd = playerModel.isVideoEnd();
                }
                if ((dirtyFlags & 0x40000200020L) != 0) {
                    dirtyFlagsMirror0 |= playerModelControlBarVisible ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x40001000020L) != 0) {
                    dirtyFlags |= playerModelVideoEnd ? 70368744177664L : 35184372088832L;
                }
                // Top bar visibility stays 0 (VISIBLE) when the control bar is visible and becomes
                // GONE otherwise, including when the model is null.
                if ((dirtyFlags & 0x40000200020L) != 0 && !playerModelControlBarVisible) {
                    playerModelControlBarVisibleViewVISIBLEViewGONE = View.GONE;
                }
                // Likewise the replay layout stays VISIBLE only when videoEnd is true.
                if ((dirtyFlags & 0x40001000020L) != 0 && !playerModelVideoEnd) {
                    playerModelVideoEndViewVISIBLEViewGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x40040000020L) != 0 && playerModel != null) {
                playerModelEndPrompt = playerModel.getEndPrompt();
            }
            if ((dirtyFlags & 0x40000080020L) != 0 && playerModel != null) {
                playerModelCoverImageShow = playerModel.isCoverImageShow();
            }
            if ((dirtyFlags & 0x40020000020L) != 0 && playerModel != null) {
                playerModelPreviewPrompt = playerModel.getPreviewPrompt();
            }
            // Full screen is read when any view that depends on it may change: the people count,
            // the return button, or the speed dialogs, whose mask 0x60000400060 also contains the
            // speed model bits.
            if ((dirtyFlags & 0x60001e00060L) != 0) {
                if (playerModel != null) {
                    playerModelFullScreen = playerModel.getFullScreen();
                }
                if ((dirtyFlags & 0x40001600020L) != 0) {
                    dirtyFlags |= playerModelFullScreen ? 288230376151711744L : 144115188075855872L;
                }
                // The second-word bits recorded here, 0x10 for full screen and 0x100 for not full
                // screen, are what the speed visibility read tests with 0x110 further down, so the
                // speed getter runs only after full screen is known.
                if ((dirtyFlags & 0x60000400060L) != 0) {
                    dirtyFlagsMirror0 |= playerModelFullScreen ? 16L : 8L;
                }
                if ((dirtyFlagsMirror0 & 0x2000L) != 0) {
                    dirtyFlagsMirror0 |= playerModelFullScreen ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x60000400060L) != 0) {
                    notPlayerModelFullScreen = !playerModelFullScreen;
                    dirtyFlagsMirror0 |= notPlayerModelFullScreen ? 256L : 128L;
                }
            }
            if ((dirtyFlags & 0x40000100020L) != 0 && playerModel != null) {
                playerModelCoverImageUrl = playerModel.getCoverImageUrl();
            }
        }

        String speedModelToastText = null;
        // The speed toast text is read for its own property bit, a new speed model or
        // invalidation; a null speed model leaves the toast empty.
        if ((dirtyFlags & 0x50000000040L) != 0 && speedModel != null) {
            speedModelToastText = speedModel.getToastText();
        }

        // language buttons
        boolean languageModelEnableLanguage = false;
        // A null language model counts as disabled, which hides both language buttons. The enabled
        // branch records second-word bit 0x400, and 0x1000 when the top-right mask also matches;
        // these gate the extra player reads in the next block.
        if ((dirtyFlags & 0x490004000a0L) != 0) {
            if (languageModel != null) {
                languageModelEnableLanguage = languageModel.isEnableLanguage();
            }
            dirtyFlagsMirror0 |= languageModelEnableLanguage ? 1024L : 512L;
            if ((dirtyFlags & 0x410004000a0L) != 0) {
                dirtyFlagsMirror0 |= languageModelEnableLanguage ? 4096L : 2048L;
            }
        }

        // isPlaying and the control-bar flag for the language buttons are read only when language
        // is enabled, and nonWIFI only when there is no network error; otherwise they keep their
        // false defaults.
        boolean playerModelIsPlaying = false;
        boolean notPlayerModelIsPlaying = false;
        boolean playerModelNonWIFI = false;
        boolean languageControlBarVisible = false;
        if ((dirtyFlags & 0x8000000000000L) != 0 || (dirtyFlagsMirror0 & 0x1400L) != 0) {
            if ((dirtyFlagsMirror0 & 0x1000L) != 0) {
                if (playerModel != null) {
                    playerModelIsPlaying = playerModel.isIsPlaying();
                }
                notPlayerModelIsPlaying = !playerModelIsPlaying;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0 && playerModel != null) {
                playerModelNonWIFI = playerModel.isNonWIFI();
            }
            if ((dirtyFlagsMirror0 & 0x400L) != 0 && playerModel != null) {
                // The control-bar flag for the language button is taken from the model's
                // mControlBarVisible field directly rather than through isControlBarVisible.
                languageControlBarVisible = playerModel.mControlBarVisible;
            }
        }

        // network change layout is shown on a network error or a non-WIFI network
        int tvuNetworkChangeVisibility = 0;
        // With networkError true, isNonWIFI was never called (its 0x8000000000000 bit was not set)
        // and the flag is forced true here; with networkError false, the value read above decides.
        // Example: networkError false and nonWIFI true gives VISIBLE, both false gives GONE.
        if ((dirtyFlags & 0x46000000020L) != 0) {
            if (playerModelNetworkError) {
                playerModelNonWIFI = true;
            }
            dirtyFlagsMirror0 |= playerModelNonWIFI ? 64L : 32L;
            tvuNetworkChangeVisibility = playerModelNonWIFI ? View.VISIBLE : View.GONE;
        }

        // With language disabled the control-bar flag is forced false; when the language mask is
        // clean it is reset too, since no view reading it is applied this pass.
        if ((dirtyFlags & 0x490004000a0L) != 0) {
            if (!languageModelEnableLanguage) {
                languageControlBarVisible = false;
            }
            dirtyFlagsMirror0 |= languageControlBarVisible ? 0x40000L : 0x20000L;
        } else {
            languageControlBarVisible = false;
        }

        // notPlayerModelIsPlaying now means language enabled and playback stopped; its true branch
        // sets 0x100000000000, which the next block tests before reading full screen.
        if ((dirtyFlags & 0x410004000a0L) != 0) {
            if (!languageModelEnableLanguage) {
                notPlayerModelIsPlaying = false;
            }
            dirtyFlags |= notPlayerModelIsPlaying ? 17592186044416L : 8796093022208L;
        } else {
            notPlayerModelIsPlaying = false;
        }

        // Reads isPlaying for the top-bar button when language and the control bar are both on
        // (second-word bit 0x40000), and reads full screen when language is on and playback is
        // stopped. The full-screen branch bits are recorded the same way as in the player block
        // above.
        if ((dirtyFlags & 0x100000000000L) != 0 || (dirtyFlagsMirror0 & 0x40000L) != 0) {
            if ((dirtyFlagsMirror0 & 0x40000L) != 0 && playerModel != null) {
                playerModelIsPlaying = playerModel.isIsPlaying();
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (playerModel != null) {
                    playerModelFullScreen = playerModel.getFullScreen();
                }
                if ((dirtyFlags & 0x40001600020L) != 0) {
                    dirtyFlags |= playerModelFullScreen ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x60000400060L) != 0) {
                    dirtyFlagsMirror0 |= playerModelFullScreen ? 16L : 8L;
                }
                if ((dirtyFlagsMirror0 & 0x2000L) != 0) {
                    dirtyFlagsMirror0 |= playerModelFullScreen ? 0x100000L : 0x80000L;
                }
                notPlayerModelFullScreen = !playerModelFullScreen;
                if ((dirtyFlags & 0x60000400060L) != 0) {
                    dirtyFlagsMirror0 |= notPlayerModelFullScreen ? 256L : 128L;
                }
            }
        }

        int topRightLanguageBtnVisibility = 0;
        if ((dirtyFlags & 0x410004000a0L) != 0) {
            // Top-right language button is VISIBLE only when language is enabled, playback is
            // stopped and the player is not in full screen. Example: enabled, stopped, fullScreen
            // false gives VISIBLE; the same state in full screen gives GONE.
            boolean showTopRightLanguageBtn = notPlayerModelIsPlaying ? notPlayerModelFullScreen : false;
            dirtyFlagsMirror0 |= showTopRightLanguageBtn ? 65536L : 32768L;
            topRightLanguageBtnVisibility = showTopRightLanguageBtn ? View.VISIBLE : View.GONE;
        }

        // playerModelIsPlaying is narrowed to language enabled, control bar visible and playing;
        // when true, second-word bit 1 asks the next block to fetch full screen.
        if ((dirtyFlags & 0x490004000a0L) != 0) {
            if (!languageControlBarVisible) {
                playerModelIsPlaying = false;
            }
            if (playerModelIsPlaying) {
                dirtyFlagsMirror0 |= 1L;
            } else {
                dirtyFlags |= 0x8000000000000000L;
            }
        } else {
            playerModelIsPlaying = false;
        }

        // Fetches full screen for the top-bar language button, recording the same branch bits as
        // the earlier full-screen reads.
        if ((dirtyFlagsMirror0 & 1L) != 0) {
            if (playerModel != null) {
                playerModelFullScreen = playerModel.getFullScreen();
            }
            if ((dirtyFlags & 0x40001600020L) != 0) {
                dirtyFlags |= playerModelFullScreen ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x60000400060L) != 0) {
                dirtyFlagsMirror0 |= playerModelFullScreen ? 16L : 8L;
            }
            if ((dirtyFlagsMirror0 & 0x2000L) != 0) {
                dirtyFlagsMirror0 |= playerModelFullScreen ? 0x100000L : 0x80000L;
            }
            notPlayerModelFullScreen = !playerModelFullScreen;
            if ((dirtyFlags & 0x60000400060L) != 0) {
                dirtyFlagsMirror0 |= notPlayerModelFullScreen ? 256L : 128L;
            }
        }

        int topBarLanguageBtnVisibility = 0;
        if ((dirtyFlags & 0x490004000a0L) != 0) {
            // Top-bar language button is VISIBLE only when language is enabled, the control bar is
            // visible, playback is running and the player is not in full screen; the top-right
            // button covers the stopped state instead.
            boolean showTopBarLanguageBtn = playerModelIsPlaying ? notPlayerModelFullScreen : false;
            dirtyFlags |= showTopBarLanguageBtn ? 72057594037927936L : 36028797018963968L;
            topBarLanguageBtnVisibility = showTopBarLanguageBtn ? View.VISIBLE : View.GONE;
        }

        boolean fullScreenControlBarVisible = false;
        // True only in full screen with the control bar showing; the false branch sets second-word
        // bit 0x2000, which the return-button condition below tests.
        if ((dirtyFlags & 0x40001600020L) != 0) {
            fullScreenControlBarVisible = playerModelFullScreen ? playerModelControlBarVisible : false;
            dirtyFlagsMirror0 |= fullScreenControlBarVisible ? 0x4000L : 0x2000L;
        }

        // Fetches videoEnd again when full screen was recorded under bit 0x2000, so the
        // return-button rule has a current end flag.
        if ((dirtyFlagsMirror0 & 0x100000L) != 0) {
            if (playerModel != null) {
                playerModelVideoEnd = playerModel.isVideoEnd();
            }
            if ((dirtyFlags & 0x40001000020L) != 0) {
                dirtyFlags |= playerModelVideoEnd ? 70368744177664L : 35184372088832L;
            }
        }

        // speed dialogs: landscape one in full screen, portrait one otherwise
        boolean speedModelSpeedSettingVisibility = false;
        // Reads the speed dialog flag only once a full-screen branch bit (0x10 or 0x100 in the
        // second word) is recorded; a null speed model counts as closed.
        if ((dirtyFlagsMirror0 & 0x110L) != 0 && speedModel != null) {
            speedModelSpeedSettingVisibility = speedModel.getSpeedSettingVisibility();
        }
        int mboundView21Visibility = 0;
        int mboundView2Visibility = 0;
        if ((dirtyFlags & 0x60000400060L) != 0) {
            // Splits one open flag into two dialogs: landscape gets full screen and open, portrait
            // gets not full screen and open. Example: open with fullScreen true gives landscape
            // VISIBLE and portrait GONE; closed gives both GONE.
            boolean fullScreenSpeedSettingVisibility = playerModelFullScreen ? speedModelSpeedSettingVisibility : false;
            if (!notPlayerModelFullScreen) {
                speedModelSpeedSettingVisibility = false;
            }
            dirtyFlags |= fullScreenSpeedSettingVisibility ? 1125899906842624L : 562949953421312L;
            if ((dirtyFlags & 0x60000400060L) != 0) {
                dirtyFlags |= speedModelSpeedSettingVisibility ? 1152921504606846976L : 576460752303423488L;
            }
            mboundView21Visibility = fullScreenSpeedSettingVisibility ? View.VISIBLE : View.GONE;
            mboundView2Visibility = speedModelSpeedSettingVisibility ? View.VISIBLE : View.GONE;
        }

        // Return button shows in full screen when the control bar is visible or the video has
        // ended. Example: full screen, bar hidden, video ended passes the 0x2000 test and yields
        // true; full screen with the bar visible is forced true below; outside full screen the
        // result is false and the button is GONE.
        boolean showFullScreenReturnBtn = (dirtyFlagsMirror0 & 0x2000L) != 0 && playerModelFullScreen ? playerModelVideoEnd : false;
        int fullScreenReturnBtnVisibility = 0;
        if ((dirtyFlags & 0x40001600020L) != 0) {
            if (fullScreenControlBarVisible) {
                showFullScreenReturnBtn = true;
            }
            dirtyFlags |= showFullScreenReturnBtn ? 18014398509481984L : 9007199254740992L;
            fullScreenReturnBtnVisibility = showFullScreenReturnBtn ? View.VISIBLE : View.GONE;
        }

        // Listeners are rebuilt only when the player object or invalidate bit is pending; a null
        // model leaves the variable null, so the view gets no click handler.
        android.view.View.OnClickListener playerModelPlayOrPauseVideoViewOnClickListener = null;
        if ((dirtyFlags & 0x40000000020L) != 0) {
            if (playerModel != null) {
                if (mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener == null) {
                    mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                playerModelPlayOrPauseVideoViewOnClickListener = mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener.setValue(playerModel);
            }
        }
        android.view.View.OnClickListener playerModelOnClickPlayerViewViewOnClickListener = null;
        if ((dirtyFlags & 0x40000000020L) != 0) {
            if (playerModel != null) {
                if (mPlayerModelOnClickPlayerViewAndroidViewViewOnClickListener == null) {
                    mPlayerModelOnClickPlayerViewAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                playerModelOnClickPlayerViewViewOnClickListener = mPlayerModelOnClickPlayerViewAndroidViewViewOnClickListener.setValue(playerModel);
            }
        }
        android.view.View.OnClickListener playerModelOnClickFullScreenViewOnClickListener = null;
        if ((dirtyFlags & 0x40000000020L) != 0) {
            if (playerModel != null) {
                if (mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener == null) {
                    mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                playerModelOnClickFullScreenViewOnClickListener = mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener.setValue(playerModel);
            }
        }

        // Forwards the settings object to four included bindings and styles the loading indicator;
        // this group runs only for a new settings object or full invalidation, not for single
        // property changes.
        if ((0x40000000001L & dirtyFlags) != 0) {
            this.bottomBar.setCustomSettings(customSettings);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customLoadingIcon(this.loadingProgressBar, customSettingsLoadingDrawable);
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIconSize(this.loadingProgressBar, customSettingsLoadingDrawableSize);
            this.mboundView23.setCustomSettings(customSettings);
            this.simpleBottomBar.setCustomSettings(customSettings);
            this.tvuNetworkChange.setCustomSettings(customSettings);
        }
        // A new player model is pushed to the five included bindings that take one, and the three
        // click listeners are attached; single property changes do not reach this group.
        if ((0x40000000020L & dirtyFlags) != 0) {
            this.bottomBar.setPlayerModel(playerModel);
            this.fullScreenReturnBtn.setOnClickListener(playerModelOnClickFullScreenViewOnClickListener);
            this.mboundView0.setOnClickListener(playerModelOnClickPlayerViewViewOnClickListener);
            this.mboundView22.setPlayerModel(playerModel);
            this.mboundView23.setPlayerModel(playerModel);
            this.playIcon.setOnClickListener(playerModelPlayOrPauseVideoViewOnClickListener);
            this.simpleBottomBar.setPlayerModel(playerModel);
            this.tvuNetworkChange.setPlayerModel(playerModel);
        }
        // The resolution model goes to the bottom bar and the resolution dialog, which both read
        // it.
        if ((0x40000000002L & dirtyFlags) != 0) {
            this.bottomBar.setResolutionModel(resolutionModel);
            this.mboundView22.setResolutionModel(resolutionModel);
        }
        // The speed model goes to the bottom bar and to both speed dialogs, whose visibilities are
        // set separately below.
        if ((0x40000000040L & dirtyFlags) != 0) {
            this.bottomBar.setSpeedModel(speedModel);
            this.mboundView2.setSpeedModel(speedModel);
            this.mboundView21.setSpeedModel(speedModel);
        }
        if ((0x40000080020L & dirtyFlags) != 0) {
            // goneUnless hides the cover image unless the model asks for it.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.goneUnless(this.coverImage, playerModelCoverImageShow);
        }
        if ((0x40000100020L & dirtyFlags) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setImageUrl(this.coverImage, playerModelCoverImageUrl);
        }
        if ((0x40000020001L & dirtyFlags) != 0) {
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.fullScreenReturnBtn, customSettingsFullScreenReturnBtn);
        }
        // Applies the return-button visibility derived from full screen, control bar and video
        // end.
        if ((0x40001600020L & dirtyFlags) != 0) {
            this.fullScreenReturnBtn.setVisibility(fullScreenReturnBtnVisibility);
        }
        if ((0x46000000020L & dirtyFlags) != 0) {
            // Included layouts are shown or hidden through their root views, here and for the
            // dialogs and replay layout below.
            this.tvuNetworkChange.getRoot().setVisibility(tvuNetworkChangeVisibility);
        }
        if ((0x40100000020L & dirtyFlags) != 0) {
            // The loading layout follows the buffering flag only.
            this.loadingLayout.setVisibility(playerModelBufferingViewVISIBLEViewGONE);
        }
        if ((0x40608000020L & dirtyFlags) != 0) {
            // The status text gets end text, forced text and status in one call so the adapter can
            // choose among them.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setStatus(this.mboundView13, playerModelEndText, playerModelForceShowText, playerModelStatus);
        }
        if ((0x40800000020L & dirtyFlags) != 0) {
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setVisibilityImageUrl(this.mboundView14, playerModelWatermarkImageUrl);
        }
        if ((0x60000400060L & dirtyFlags) != 0) {
            // Both speed dialogs are updated together so the portrait and landscape choice never
            // leaves both visible.
            this.mboundView2.getRoot().setVisibility(mboundView2Visibility);
            this.mboundView21.getRoot().setVisibility(mboundView21Visibility);
        }
        if ((0x40000040002L & dirtyFlags) != 0) {
            this.mboundView22.getRoot().setVisibility(resolutionModelResolutionSettingVisibilityViewVISIBLEViewGONE);
        }
        if ((0x40001000020L & dirtyFlags) != 0) {
            this.mboundView23.getRoot().setVisibility(playerModelVideoEndViewVISIBLEViewGONE);
        }
        if ((0x40000000101L & dirtyFlags) != 0) {
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView6, customSettingsPeopleCountIcon);
        }
        if ((0x40000000201L & dirtyFlags) != 0) {
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.mboundView7, customSettingsPeopleCountFontSize);
        }
        if ((0x40002000020L & dirtyFlags) != 0) {
            // formatNum turns the virtual count into the text of mboundView7; font size and
            // typeface come from the separate settings groups.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.formatNum(this.mboundView7, playerModelVirtualPeopleCount);
        }
        if ((0x40000000401L & dirtyFlags) != 0) {
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.mboundView7, customSettingsPeopleCountFontStyle);
        }
        if ((0x40001e00020L & dirtyFlags) != 0) {
            // The adapter decides people count visibility from four flags; the mask contains all
            // four of their property bits (0x200000 to 0x1000000), so a change to any of them
            // reevaluates it.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.peopleCountVisible(this.peopleCount, playerModelPeopleCountEnable, playerModelFullScreen, playerModelControlBarVisible, playerModelVideoEnd);
        }
        if ((0x40000010001L & dirtyFlags) != 0) {
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.playIcon, customSettingsPlayerPausedCenterIcon);
        }
        if ((0x40080000020L & dirtyFlags) != 0) {
            this.playIcon.setVisibility(playerModelPlayOrPauseVideoBtnShowViewVISIBLEViewGONE);
        }
        if ((0x40000000801L & dirtyFlags) != 0) {
            // The same tip font size is applied to both the preview prompt and the room status
            // text.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.previewPrompt, customSettingsRoomStatusTextTipFontSize);
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.roomStatus, customSettingsRoomStatusTextTipFontSize);
        }
        if ((0x40020000020L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previewPrompt, playerModelPreviewPrompt);
        }
        if ((0x4000000f001L & dirtyFlags) != 0) {
            // Both prompt views receive the same four tip metrics, so they share padding, radius
            // and centre offset.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.roomPromptSettings(this.previewPrompt, customSettingsRoomStatusTextTipHorizontalPadding, customSettingsRoomStatusTextTipVerticalPadding, customSettingsRoomStatusTextTipRadius, customSettingsRoomStatusTextTipCenterOffset);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.roomPromptSettings(this.roomStatus, customSettingsRoomStatusTextTipHorizontalPadding, customSettingsRoomStatusTextTipVerticalPadding, customSettingsRoomStatusTextTipRadius, customSettingsRoomStatusTextTipCenterOffset);
        }
        if ((0x4001c000020L & dirtyFlags) != 0) {
            // Preview prompt visibility is decided by the adapter from vid, status and the enable
            // flag, and reevaluated when any of them changes.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.previewPromptVisibility(this.previewPrompt, playerModelVid, playerModelStatus, playerModelPreviewPromptEnable);
        }
        if ((0x40040000020L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomStatus, playerModelEndPrompt);
        }
        if ((0x40008000020L & dirtyFlags) != 0) {
            // roomStatus shows only when the status is END.
            this.roomStatus.setVisibility(playerModelStatusEndViewVISIBLEViewGONE);
        }
        if ((0x50000000040L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedToastTx, speedModelToastText);
        }
        if ((0x40000200020L & dirtyFlags) != 0) {
            // Top bar visibility follows controlBarVisible.
            this.topBar.setVisibility(playerModelControlBarVisibleViewVISIBLEViewGONE);
        }
        if ((0x490004000a0L & dirtyFlags) != 0) {
            this.topBarLanguageBtn.setVisibility(topBarLanguageBtnVisibility);
        }
        if ((0x410004000a0L & dirtyFlags) != 0) {
            this.topRightLanguageBtn.setVisibility(topRightLanguageBtnVisibility);
        }
        // Included bindings execute last, so their own pending work, including models just passed
        // to them above, is applied within this same pass.
        executeBindingsOn(simpleBottomBar);
        executeBindingsOn(bottomBar);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(tvuNetworkChange);
        executeBindingsOn(mboundView23);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that receives play/pause clicks; it is replaced through setValue on each pass that
         * rebinds listeners.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        /**
         * Stores the model and returns this listener, or null for a null model so the caller
         * installs no listener.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to playOrPauseVideo; executeBindings only attaches this
         * listener after setValue with a non-null model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playOrPauseVideo(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Model that receives taps on the root player view, set through setValue like the other
         * listeners.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPlayerView(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Model that receives clicks on the full-screen return button.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl2 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFullScreen(arg0); 
        }
    }
}
