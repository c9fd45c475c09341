/*
 * Keeps the views of a video player control bar in step with four observable inputs: a settings
 * object, a player model, a speed model and a resolution model. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, reads only the model values those bits call for, and pushes them into views
 * through static binding adapters. Click handling goes through small reusable holder classes that
 * forward each click to a model method. All access to mDirtyFlags is guarded by
 * synchronized(this), so changes made while a pass runs are kept for the next pass.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

/**
 * Owns the views of the control bar that are not exposed by the superclass, plus one cached click
 * holder per model action.
 */
public class TvuPlayerControlBarBindingImpl extends TvuPlayerControlBarBinding  {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no table of views
     * found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 shows the play/pause icon and receives the play-or-pause click. The root frame
     * above it is the view that executeBindings hides or shows for the whole bar.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the full-screen icon and receives the full-screen click.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Receives the current-time text. It shares the time colour with the two views below.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Only ever receives the time colour; no text is bound to it here.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Receives the duration text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Resolution label: its text, click listener and visibility all come from the resolution
     * model.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Second refresh icon. It gets the same listener and drawable as refreshIcon and differs only
     * in the boolean passed to liveRefreshPosition.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Each holder is created lazily on first use and then kept, so a replaced model reuses the
     * same object through setValue instead of allocating a new listener.
     */
    private com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener;
    private com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl2 mPlayerModelOnClickRefreshAndroidViewViewOnClickListener;
    private com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl4 mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener;
    private com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl3 mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener;
    private com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl1 mResolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener;
    // value fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 12 tagged views of the layout into an array indexed by binding
     * index (0 to 11), which the private constructor then casts.
     */
    public TvuPlayerControlBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TvuPlayerControlBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots; updateRegistration uses ids 0 to 3. Views 3,
        // 11, 2 and 7 become the superclass fields.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[3]
            , (com.bytedance.live.sdk.player.view.FusionPlayerSeekBar) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // A view in the layout with a different type than the cast expects fails here with
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once the views have been located, and setRootTag below links the root
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.playTime.setTag(null);
        this.progressBar.setTag(null);
        this.refreshIcon.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view even if no variable is ever set. With all
        // models null, controlBarVisible reads false, so the root frame ends up GONE.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 to 0x8 mark the four variables replaced; 0x10 to 0x100 mark
     * settings fields; 0x200 to 0x20000 mark player fields; 0x40000 marks speed; 0x80000 and
     * 0x100000 mark resolution; 0x200000 is the full-refresh bit. Every view-write mask in
     * executeBindings contains 0x200000. Assigning it, rather than ORing it, is enough because
     * that bit alone drives every read and every write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The lock keeps this read consistent with
     * setters and with the snapshot taken in executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. Unknown ids change nothing and return false. A known id with an
     * object of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else if (BR.speedModel == variableId) {
            setSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) variable);
        }
        else if (BR.resolutionModel == variableId) {
            setResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration comes before the field is stored, so later property changes on the new object
     * reach onFieldChange with local id 0; the old object is unregistered. Bit 0x1 is part of
     * every settings-derived mask, so all settings-driven views refresh. A null argument makes
     * those views fall back to the defaults in executeBindings.
     */
    @Override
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
     * Works like setCustomSettings but uses slot 1 and bit 0x2. Because 0x2 is in every
     * player-derived mask, this also rebuilds the three player click holders.
     */
    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    /**
     * Uses slot 2 and bit 0x4, which refreshes the speed text and the speed click listener.
     */
    @Override
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
        updateRegistration(2, SpeedModel);
        this.mSpeedModel = SpeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }
    /**
     * Uses slot 3 and bit 0x8, which refreshes the resolution label's text, listener and
     * visibility.
     */
    @Override
    public void setResolutionModel(@Nullable com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel) {
        updateRegistration(3, ResolutionModel);
        this.mResolutionModel = ResolutionModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resolutionModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. A true result means a dirty bit
     * was set and a rebind is wanted; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
            case 2 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
            case 3 :
                return onChangeResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets the variable bit 0x1, since any field may have changed. Each specific property
     * sets one narrow bit; for example playerTimeColor sets 0x80, which matches only mask
     * 0x200081, so only the three time texts are recoloured. Properties not listed return false
     * and trigger no rebind.
     */
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.simpleControlBar) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.liveRefreshIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.liveRefreshButtonAtRight) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.playerTimeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.playerThemeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each player property to one bit; BR._all falls back to 0x2. For example a progress
     * change sets 0x20000, which matches only 0x220002, so the only view write is setProgress on
     * the seek bar.
     */
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.controlBarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.isPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.currentTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.vid) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only selectedSpeed is tracked individually (0x40000); it refreshes the speed text but not
     * the speed listener.
     */
    private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectedSpeed) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * selectedReadableResolution (0x80000) refreshes the label text; resolutionVisibility
     * (0x100000) refreshes only its visibility.
     */
    private boolean onChangeResolutionModel(com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.selectedReadableResolution) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.resolutionVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: snapshot and clear the dirty bits, read the model values the bits
     * select, then write to the views whose masks match. Bits above 0x200000 are branch markers
     * added only to the local copy and are never stored back.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving mid-pass sets
        // fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the same model objects for the whole pass even if a setter replaces a
        // field meanwhile.
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;
        com.bytedance.live.sdk.player.model.SettingResolutionModel resolutionModel = mResolutionModel;
        // These defaults are what a view receives when its model is null. Each value is read under
        // the same mask that later writes it, so a default is never written over a real value.
        int customSettingsPlayerThemeColor = 0;
        boolean customSettingsIsLiveRefreshButtonAtRight = false;
        int customSettingsPlayerTimeColor = 0;
        android.graphics.drawable.Drawable customSettingsLiveRefreshIcon = null;
        boolean customSettingsSimpleControlBar = false;
        android.widget.SeekBar.OnSeekBarChangeListener playerModelSeekBarListener = null;
        com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl2 playerModelOnClickRefreshAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl4 playerModelOnClickFullScreenAndroidViewViewOnClickListener = null;
        int playerModelProgress = 0;
        com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus playerModelStatus = null;
        int playerModelStatusLiveViewGONEViewVISIBLE = 0;
        boolean playerModelControlBarVisible = false;
        java.lang.String playerModelVid = null;
        boolean playerModelIsPlaying = false;
        java.lang.String playerModelDuration = null;
        boolean playerModelFullScreen = false;
        java.lang.String playerModelCurrentTime = null;
        java.lang.String speedModelSelectedSpeed = null;
        com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl3 speedModelOnClickSettingSpeedAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl.OnClickListenerImpl1 resolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener = null;
        java.lang.String resolutionModelSelectedReadableResolution = null;
        int resolutionModelResolutionVisibilityViewVISIBLEViewGONE = 0;

        // Each outer mask is the union of its inner masks, so the whole settings block is skipped
        // when none of them match.
        if ((dirtyFlags & 0x2011e3L) != 0) {

            if ((dirtyFlags & 0x200101L) != 0) {
                    if (customSettings != null) {
                        // read customSettings.playerThemeColor
                        customSettingsPlayerThemeColor = customSettings.getPlayerThemeColor();
                    }
            }
            // The mask also includes status (0x1000) and playerModel (0x2) because this value is
            // passed to liveRefreshPosition together with the status.
            if ((dirtyFlags & 0x201043L) != 0) {
                    if (customSettings != null) {
                        // read customSettings.isLiveRefreshButtonAtRight()
                        customSettingsIsLiveRefreshButtonAtRight = customSettings.isLiveRefreshButtonAtRight();
                    }
            }
            if ((dirtyFlags & 0x200081L) != 0) {
                    if (customSettings != null) {
                        // read customSettings.playerTimeColor
                        customSettingsPlayerTimeColor = customSettings.getPlayerTimeColor();
                    }
            }
            if ((dirtyFlags & 0x200021L) != 0) {
                    if (customSettings != null) {
                        // read customSettings.liveRefreshIcon
                        customSettingsLiveRefreshIcon = customSettings.getLiveRefreshIcon();
                    }
            }
        }
        // Outer guard for every player-derived read, covering bits 0x1, 0x2, 0x10, 0x40, player
        // fields and the full-refresh bit.
        if ((dirtyFlags & 0x23fe53L) != 0) {

            if ((dirtyFlags & 0x210002L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.getSeekBarListener()
                        playerModelSeekBarListener = playerModel.getSeekBarListener();
                    }
            }
            // Listeners are rebound only when the player model is replaced or on a full refresh,
            // since they depend on the object and not on its fields. A null model leaves the
            // locals null, which clears the click listeners on the views.
            if ((dirtyFlags & 0x200002L) != 0) {

                    if (playerModel != null) {
                        // read playerModel::playOrPauseVideo
                    playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = ((mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener == null) ? (mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener).setValue(playerModel);
                        // read playerModel::onClickRefresh
                    playerModelOnClickRefreshAndroidViewViewOnClickListener = ((mPlayerModelOnClickRefreshAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPlayerModelOnClickRefreshAndroidViewViewOnClickListener).setValue(playerModel);
                        // read playerModel::onClickFullScreen
                    playerModelOnClickFullScreenAndroidViewViewOnClickListener = ((mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener).setValue(playerModel);

                    }
            }
            if ((dirtyFlags & 0x220002L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.progress
                        playerModelProgress = playerModel.getProgress();
                    }
            }
            // The status is read for three consumers: the time and progress visibility,
            // liveRefreshPosition and videoSettingVisibility. That is why the mask unites their
            // bits.
            if ((dirtyFlags & 0x209043L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.status
                        playerModelStatus = playerModel.getStatus();
                    }
                // A LIVE status hides the time and progress views, and any other status shows
                // them. A null model yields a null status, which is not LIVE, so they stay
                // VISIBLE.
                if ((dirtyFlags & 0x201002L) != 0) {
                    // read playerModel.status != FusionPlayerModel.PlayStatus.LIVE
                    boolean playerModelStatusNotLive = playerModelStatus != com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE;
                    if (playerModelStatusNotLive) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                    // read playerModel.status == FusionPlayerModel.PlayStatus.LIVE ? View.GONE : View.VISIBLE
                    playerModelStatusLiveViewGONEViewVISIBLE = ((playerModelStatusNotLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // This mask also covers simpleControlBar (0x10) and fullScreen (0x400), because the
            // bar's visibility depends on all three. The branch bit set below tells later steps
            // whether simple mode needs to be evaluated.
            if ((dirtyFlags & 0x200613L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.controlBarVisible
                        playerModelControlBarVisible = playerModel.isControlBarVisible();
                    }
                if (playerModelControlBarVisible) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x209002L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.vid
                        playerModelVid = playerModel.getVid();
                    }
            }
            if ((dirtyFlags & 0x200802L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.isPlaying
                        playerModelIsPlaying = playerModel.isIsPlaying();
                    }
            }
            if ((dirtyFlags & 0x204002L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.duration
                        playerModelDuration = playerModel.getDuration();
                    }
            }
            if ((dirtyFlags & 0x200402L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.fullScreen
                        playerModelFullScreen = playerModel.getFullScreen();
                    }
            }
            if ((dirtyFlags & 0x202002L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.currentTime
                        playerModelCurrentTime = playerModel.getCurrentTime();
                    }
            }
        }
        // The speed text is read both when selectedSpeed changes and when the speed model is
        // replaced.
        if ((dirtyFlags & 0x240004L) != 0) {

                if (speedModel != null) {
                    // read speedModel.selectedSpeed
                    speedModelSelectedSpeed = speedModel.getSelectedSpeed();
                }
            // The speed listener is bound to the model object only, so it is rebuilt only on
            // replacement or a full refresh.
            if ((dirtyFlags & 0x200004L) != 0) {

                    if (speedModel != null) {
                        // read speedModel::onClickSettingSpeed
                    speedModelOnClickSettingSpeedAndroidViewViewOnClickListener = ((mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener == null) ? (mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener).setValue(speedModel);

                    }
            }
        }
        // Outer guard covering replacement of the resolution model and both of its tracked
        // properties.
        if ((dirtyFlags & 0x380008L) != 0) {

            if ((dirtyFlags & 0x200008L) != 0) {

                    if (resolutionModel != null) {
                        // read resolutionModel::onClickSettingResolution
                    resolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener = ((mResolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener == null) ? (mResolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mResolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener).setValue(resolutionModel);

                    }
            }
            if ((dirtyFlags & 0x280008L) != 0) {
                    if (resolutionModel != null) {
                        // read resolutionModel.selectedReadableResolution
                        resolutionModelSelectedReadableResolution = resolutionModel.getSelectedReadableResolution();
                    }
            }
            // Turns the boolean into VISIBLE or GONE; a null model reads false and hides the
            // label.
            if ((dirtyFlags & 0x300008L) != 0) {

                    boolean resolutionModelResolutionVisibility = false;
                    if (resolutionModel != null) {
                        // read resolutionModel.resolutionVisibility
                        resolutionModelResolutionVisibility = resolutionModel.isResolutionVisibility();
                    }
                if (resolutionModelResolutionVisibility) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                // read resolutionModel.resolutionVisibility ? View.VISIBLE : View.GONE
                resolutionModelResolutionVisibilityViewVISIBLEViewGONE = ((resolutionModelResolutionVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
            // The simple-mode setting is consulted only when controlBarVisible was true, which is
            // the only case where it can change the result.
            if ((dirtyFlags & 0x80000000L) != 0) {

                if (customSettings != null) {
                    // read customSettings.isSimpleControlBar()
                    customSettingsSimpleControlBar = customSettings.isSimpleControlBar();
                }
                if (customSettingsSimpleControlBar) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        // Starts from the value read under 0x200402. When simple mode is on it is re-read, because
        // a change of controlBarVisible alone (0x200) skips that earlier read and would leave it
        // false.
        boolean fullScreenIcon = playerModelFullScreen;
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (playerModel != null) {
                    // read playerModel.fullScreen
                    fullScreenIcon = playerModel.getFullScreen();
                }
            }
        // In simple mode the bar depends on full screen; outside simple mode this is false, and
        // the 0x1000000 branch below decides instead.
        boolean simpleControlBarAndFullScreen = false;
            if ((dirtyFlags & 0x80000000L) != 0) {

                // read customSettings.isSimpleControlBar() ? playerModel.fullScreen : false
                simpleControlBarAndFullScreen = ((customSettingsSimpleControlBar) ? (fullScreenIcon) : (false));
                if (simpleControlBarAndFullScreen) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        // the bar shows while controlBarVisible, and in simple mode only when full screen
        boolean controlBarShown = false;
            // Truth table, given controlBarVisible true: not simple gives shown true; simple and
            // not full screen gives !simple, which is false; simple and full screen gives true
            // through the check below.
            if ((dirtyFlags & 0x1000000L) != 0) {
                controlBarShown = !customSettingsSimpleControlBar;
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (simpleControlBarAndFullScreen) {
                    controlBarShown = true;
                }
            }
            else {
                // The 0x80000000 marker is absent when controlBarVisible was false or was not
                // evaluated in this pass, and in that case the bar is not shown.
                controlBarShown = false;
            }
        int controlBarVisibility = 0;
            if ((dirtyFlags & 0x200613L) != 0) {

                // controlBarVisible false overrides everything above, so the bar is shown only
                // when it is visible and either not in simple mode or in full screen.
                if (!playerModelControlBarVisible) {
                    controlBarShown = false;
                }
                if (controlBarShown) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                controlBarVisibility = ((controlBarShown) ?
                                    (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x200613L) != 0) {

            // Hides or shows the whole bar through the root frame.
            this.mboundView0.setVisibility(controlBarVisibility);
        }
        if ((dirtyFlags & 0x200802L) != 0) {

            // The icon reflects isPlaying, which defaults to false when there is no player model.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setVideoPlayingIcon(this.mboundView1, playerModelIsPlaying);
        }
        if ((dirtyFlags & 0x200002L) != 0) {

            // The same refresh holder is installed on both refresh icons, so either one calls
            // onClickRefresh.
            this.mboundView1.setOnClickListener(playerModelPlayOrPauseVideoAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(playerModelOnClickFullScreenAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(playerModelOnClickRefreshAndroidViewViewOnClickListener);
            this.refreshIcon.setOnClickListener(playerModelOnClickRefreshAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x200402L) != 0) {

            // fullScreenIcon holds the value read under 0x200402, which this same mask guarantees
            // was read in this pass.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setFullScreenIcon(this.mboundView10, fullScreenIcon);
        }
        if ((dirtyFlags & 0x200081L) != 0) {

            // One colour is applied to all three time texts, including the one whose text is never
            // bound.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView4, customSettingsPlayerTimeColor);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView5, customSettingsPlayerTimeColor);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView6, customSettingsPlayerTimeColor);
        }
        if ((dirtyFlags & 0x202002L) != 0) {

            // A null current time, which comes from a missing model, is passed straight to the
            // text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playerModelCurrentTime);
        }
        if ((dirtyFlags & 0x204002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, playerModelDuration);
        }
        if ((dirtyFlags & 0x200008L) != 0) {

            // A null listener, which comes from a missing resolution model, removes any earlier
            // click handler.
            this.mboundView8.setOnClickListener(resolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x280008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, resolutionModelSelectedReadableResolution);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            this.mboundView8.setVisibility(resolutionModelResolutionVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200021L) != 0) {

            // Both refresh icons receive the same drawable from the settings; a null settings
            // object passes null.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView9, customSettingsLiveRefreshIcon);
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.refreshIcon, customSettingsLiveRefreshIcon);
        }
        if ((dirtyFlags & 0x201043L) != 0) {

            // The same status and right-side flag go to both icons; only the boolean argument
            // tells the adapter which icon it is handling.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.liveRefreshPosition(this.mboundView9, true, playerModelStatus, customSettingsIsLiveRefreshButtonAtRight);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.liveRefreshPosition(this.refreshIcon, false, playerModelStatus, customSettingsIsLiveRefreshButtonAtRight);
        }
        if ((dirtyFlags & 0x201002L) != 0) {

            // The time row and the seek bar share one visibility, so both disappear together for
            // LIVE status.
            this.playTime.setVisibility(playerModelStatusLiveViewGONEViewVISIBLE);
            this.progressBar.setVisibility(playerModelStatusLiveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x200101L) != 0) {

            // Tints the seek bar with the settings theme colour, or 0 when there are no settings.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.playerThemeColor(this.progressBar, customSettingsPlayerThemeColor);
        }
        if ((dirtyFlags & 0x210002L) != 0) {

            // Installs the model's seek listener on the progress bar, or null when there is no
            // model.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.seekBarListener(this.progressBar, playerModelSeekBarListener);
        }
        if ((dirtyFlags & 0x220002L) != 0) {

            // Runs for progress changes, model replacement or a full refresh, and defaults to 0
            // when the model is null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, playerModelProgress);
        }
        if ((dirtyFlags & 0x200004L) != 0) {

            this.speed.setOnClickListener(speedModelOnClickSettingSpeedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x240004L) != 0) {

            // The adapter receives the selected speed string, which is null when there is no speed
            // model.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.speedText(this.speed, speedModelSelectedSpeed);
        }
        if ((dirtyFlags & 0x209002L) != 0) {

            // The speed view's visibility is decided by the adapter from the vid and the status
            // together, so the mask includes both bits.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.videoSettingVisibility(this.speed, playerModelVid, playerModelStatus);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        /**
         * Returns null for a null model so the caller installs no listener, and otherwise returns
         * this so one instance is reused across rebinds. In the shown code it is only called with
         * a non-null model.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to the model's playOrPauseVideo.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playOrPauseVideo(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; it forwards clicks to the speed model's
     * onClickSettingSpeed.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingSpeedModel value;
        public OnClickListenerImpl3 setValue(com.bytedance.live.sdk.player.model.SettingSpeedModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSettingSpeed(arg0);
        }
    }
    /**
     * Same pattern; it forwards clicks from either refresh icon to the player model's
     * onClickRefresh.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl2 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRefresh(arg0);
        }
    }
    /**
     * Same pattern; it forwards clicks on the resolution label to onClickSettingResolution.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingResolutionModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.SettingResolutionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSettingResolution(arg0);
        }
    }
    /**
     * Same pattern; it forwards clicks on the full-screen icon to the player model's
     * onClickFullScreen.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl4 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFullScreen(arg0);
        }
    }

    }
