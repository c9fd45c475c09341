/*
 * Keeps a compact player control bar in step with two observed objects: a CustomSettings holding
 * colours, an icon and layout choices, and a FusionPlayerModel holding playback state. Setters and
 * property-change callbacks only OR bits into a shared dirty mask under the object lock. The
 * data-binding runtime later calls executeBindings, which takes and clears the mask and rewrites
 * only the views whose bits are set. Bits 0x1 and 0x2 mean a whole object was replaced, bits 0x4
 * through 0x4000 mean one property changed, and 0x8000 means everything must be rebound. Three
 * small listener classes forward view clicks to the current player model.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

/**
 * Binds ten mapped views: seven are held here as mboundView fields, and the views at indexes 3, 4
 * and 6 are handed to the superclass constructor.
 */
public class TvuPlayerSimpleControlBarBindingImpl extends TvuPlayerSimpleControlBarBinding {

    /**
     * Both this and sViewsWithIds are null, so mapBindings collects only the tagged views, with no
     * included layouts and no views found by id alone.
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
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.ImageView mboundView9;
    // variables
    private OnClickListenerImpl mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPlayerModelOnClickRefreshAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener;
    /**
     * Shared by the setters, the change callbacks and executeBindings; after construction every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public TvuPlayerSimpleControlBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the array mapBindings fills, one slot per tagged view, indexed by its
        // tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TvuPlayerSimpleControlBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 for customSettings and slot 1 for playerModel,
        // matching the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.bytedance.live.sdk.player.view.FusionPlayerSeekBar) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.playTime.setTag(null);
        this.refreshIcon.setTag(null);
        this.simpleProgressBar.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings pass can set every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x8000 is contained in every mask tested in
            // executeBindings, so this single bit already forces a full rebind.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings takes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the two known variables returns false, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        } else if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Moves the slot-0 observer to the new object, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized (this) {
            // 0x1 appears in every mask that reads customSettings (0x8011, 0x8041, 0x820b, 0x8021,
            // 0x8187), so replacing the object recomputes all of its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }

    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        // Slot 1 is used for the model. 0x2 is contained in every mask that reads playerModel, so
        // replacing it refreshes texts, progress, the listeners and visibility.
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Any other slot returns
        // false, which means no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1:
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each CustomSettings property id to its own bit. BR._all is treated like replacing the
     * object. Returning true asks the runtime to schedule executeBindings.
     */
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.simpleControlBar) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.liveRefreshButtonAtRight) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.liveRefreshIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.playerTimeColor) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.playerThemeColor) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps FusionPlayerModel property ids to bits 0x80 through 0x4000; BR._all is treated like
     * replacing the object (0x2).
     */
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.controlBarVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.fullScreen) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.status) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.isPlaying) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.currentTime) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.seekBarListener) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.progress) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.duration) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the source object is null: colours 0, a
        // null drawable and text, and false flags.
        int mCustomSettingsPlayTimeHighlightColor = 0;
        boolean mCustomSettingsIsLiveRefreshButtonAtRight = false;
        android.graphics.drawable.Drawable androidGraphicsDrawableMCustomSettingsGetLiveRefreshIcon = null;
        boolean customSettingsControlBar = false;
        String playerModelGetCurrentTime = null;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        android.view.View.OnClickListener playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = null;
        int controlBarViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener playerModelOnClickRefreshAndroidViewViewOnClickListener = null;
        boolean simpleControlBar = false;
        int mCustomSettingsPlayerThemeColor = 0;
        OnClickListenerImpl2 playerModelOnClickFullScreenAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        android.widget.SeekBar.OnSeekBarChangeListener playerModelSeekBarListener = null;
        int playerModelStatusPLAYPlayStatusGetLiveGONEVISIBLE = 0;
        int mCustomSettingsPlayerTimeColor = 0;
        boolean playerModelControlBarVisible = false;
        String playerModelDuration = null;
        int playerModelProgress = 0;
        boolean playerModelFullScreen = false;
        boolean playerModelFullScreen1 = false;
        com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus playerModelStatus = null;
        boolean playerModelIsPlaying = false;
        boolean f = false;

        // 0x827b gathers every bit that needs a customSettings value. It includes 0x200 and 0x2
        // because the refresh adapters read isLiveRefreshButtonAtRight again whenever the status
        // or the model changes.
        if ((dirtyFlags & 0x827bL) != 0) {


                // read customSettings != null
                f = (customSettings) != (null);
            if ((dirtyFlags & 0x8011L) != 0) {
                if (f) {
                    // read customSettings.getLiveRefreshIcon()
                    androidGraphicsDrawableMCustomSettingsGetLiveRefreshIcon = customSettings.getLiveRefreshIcon();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (f) {
                    // read customSettings.getPlayerThemeColor()
                    mCustomSettingsPlayerThemeColor = customSettings.getPlayerThemeColor();
                }
            }
            // Read under 0x820b because both refresh adapters take status and position together. A
            // change to either one needs both values.
            if ((dirtyFlags & 0x820bL) != 0) {
                if (f) {
                    // read customSettings.isLiveRefreshButtonAtRight()
                    mCustomSettingsIsLiveRefreshButtonAtRight = customSettings.isLiveRefreshButtonAtRight();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (f) {
                    // read customSettings.getPlayerTimeColor()
                    mCustomSettingsPlayerTimeColor = customSettings.getPlayerTimeColor();
                }
            }
        }


        // 0xff8f covers every model bit plus 0x1, 0x4 and 0x8, because the root visibility
        // (0x8187) and the refresh adapters (0x820b) also need model values recomputed when a
        // customSettings property changes.
        if (((dirtyFlags & 0xff8fL) != 0)) {
                // read playerModel != null
                f = (playerModel) != (null);








            if ((dirtyFlags & 0x9002L) != 0) {
                if (f) {
                    // read playerModel.getSeekBarListener()
                    playerModelSeekBarListener = playerModel.getSeekBarListener();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (f) {
                    // read playerModel.getDuration()
                    playerModelDuration = playerModel.getDuration();
                }
            }
            // Guarded by 0x8002 only, because the listeners depend on the model object and not on
            // any of its properties. Inside if (f) the model is non-null, so setValue returns the
            // cached listener.
            if ((dirtyFlags & 0x8002L) != 0) {
                if (f) {



                    // read playerModel::playOrPauseVideo
                    playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = (((mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener == null) ? (mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener).setValue(playerModel));


                    // read playerModel::onClickRefresh
                    playerModelOnClickRefreshAndroidViewViewOnClickListener = (((mPlayerModelOnClickRefreshAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPlayerModelOnClickRefreshAndroidViewViewOnClickListener).setValue(playerModel));


                    // read playerModel::onClickFullScreen
                    playerModelOnClickFullScreenAndroidViewViewOnClickListener = (((mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPlayerModelOnClickFullScreenAndroidViewViewOnClickListener).setValue(playerModel));
                }
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                if (f) {
                    // read playerModel.getProgress()
                    playerModelProgress = playerModel.getProgress();
                }
            }
            if ((dirtyFlags & 0x820bL) != 0) {
                if (f) {
                    // read playerModel.getStatus()
                    playerModelStatus = playerModel.getStatus();
                }

            // Example: status LIVE gives notLive false, so playTime and the progress bar become
            // GONE. A null model leaves the status null, notLive is true, and they become VISIBLE.
            if ((dirtyFlags & 0x8202L) != 0) {
                // read playerModel.getStatus() != com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE
                boolean notLive = (playerModelStatus) != (com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus.LIVE);
                if(notLive) {
                        // Bits above 0x8000 exist only in the local copy. They record which branch
                        // was taken during this pass and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x200000L;
            }
            else {
                        dirtyFlags |= 0x100000L;
            }


                    // read notLive ? View.VISIBLE : View.GONE
                    playerModelStatusPLAYPlayStatusGetLiveGONEVISIBLE = notLive ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            }
            // Root visibility depends on customSettings (0x1, 0x4), the model (0x2),
            // controlBarVisible (0x80) and fullScreen (0x100). With a null model the flag stays
            // false.
            if ((dirtyFlags & 0x8187L) != 0) {
                if (f) {
                    // read playerModel.isControlBarVisible()
                    playerModelControlBarVisible = playerModel.isControlBarVisible();
                }
                if(playerModelControlBarVisible) {
                        // 0x80000 means the bar is visible, and it gates the isSimpleControlBar
                        // read below. When the bar is hidden, nothing further is read.
                        dirtyFlags |= 0x80000L;
            }
            else {
                        dirtyFlags |= 0x40000L;
            }
            }
            if ((dirtyFlags & 0x8802L) != 0) {
                if (f) {
                    // read playerModel.getCurrentTime()
                    playerModelGetCurrentTime = playerModel.getCurrentTime();
                }
            }
            if ((dirtyFlags & 0x8402L) != 0) {
                if (f) {
                    // read playerModel.isPlaying()
                    playerModelIsPlaying = playerModel.isIsPlaying();
                }
            }
        }

        // A null customSettings counts as not simple. When simple is true, 0x20000 is set so
        // fullScreen is read next.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read customSettings != null ? customSettings.isSimpleControlBar() : false
            simpleControlBar = ((customSettings) != (null)) ? customSettings.isSimpleControlBar() : false;
            if((dirtyFlags & 0x80000L) != 0) {
                if(simpleControlBar) {
                        dirtyFlags |= 0x20000L;
            }
            else {
                        dirtyFlags |= 0x10000L;
            }
        }
        }
        // fullScreen is read only when the simple bar is enabled, and playerModelFullScreen1 holds
        // its negation.
        if((dirtyFlags & 0x20000L) != 0) {
            // read playerModel != null ? playerModel.getFullScreen() : false
            playerModelFullScreen = ((playerModel) != (null)) ? playerModel.getFullScreen() : false;
            // read !playerModelFullScreen
            playerModelFullScreen1 = !playerModelFullScreen;
        }
        // When simpleControlBar is false, the result is forced to false whatever the fullScreen
        // value.
        if((dirtyFlags & 0x80000L) != 0) {
            // read simpleControlBar ? !playerModelFullScreen : false
            playerModelFullScreen1 = simpleControlBar ? playerModelFullScreen1 : false;
        }

        if ((dirtyFlags & 0x8187L) != 0) {
            // read playerModel.isControlBarVisible() ? (customSettings.isSimpleControlBar() ? (!playerModel.getFullScreen()) : false) : false
            customSettingsControlBar = playerModelControlBarVisible ? playerModelFullScreen1 : false;
            if((dirtyFlags & 0x8187L) != 0) {
                if(customSettingsControlBar) {
                        dirtyFlags |= 0x800000L;
            }
            else {
                        dirtyFlags |= 0x400000L;
            }
        }


                // read customSettingsControlBar ? View.VISIBLE : View.GONE
                controlBarViewVISIBLEViewGONE = customSettingsControlBar ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8187L) != 0) {
            // The root FrameLayout shows only under the combined condition traced above.
            this.mboundView0.setVisibility(controlBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x820bL) != 0) {

            // The same status and position values drive both mboundView1 and mboundView9; the
            // boolean argument passed differs between the two calls.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.SimpleBarLiveRefresh(this.mboundView1, playerModelStatus, false, mCustomSettingsIsLiveRefreshButtonAtRight);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.liveRefreshPosition(this.mboundView9, true, playerModelStatus, mCustomSettingsIsLiveRefreshButtonAtRight);
        }
        if ((dirtyFlags & 0x8402L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setVideoPlayingIcon(this.mboundView2, playerModelIsPlaying);
        }
        // With a null model the listener locals stay null, so any earlier click handlers are
        // removed. The refresh listener is shared by mboundView9 and refreshIcon.
        if ((dirtyFlags & 0x8002L) != 0) {

            this.mboundView2.setOnClickListener(playerModelPlayOrPauseVideoAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(playerModelOnClickFullScreenAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(playerModelOnClickRefreshAndroidViewViewOnClickListener);
            this.refreshIcon.setOnClickListener(playerModelOnClickRefreshAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            // One time colour is applied to both the current-time text and the duration text.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView5, mCustomSettingsPlayerTimeColor);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.customColor(this.mboundView7, mCustomSettingsPlayerTimeColor);
        }
        if ((dirtyFlags & 0x8802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playerModelGetCurrentTime);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, playerModelDuration);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            // The same refresh icon drawable goes to both refresh views.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView9, androidGraphicsDrawableMCustomSettingsGetLiveRefreshIcon);
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.refreshIcon, androidGraphicsDrawableMCustomSettingsGetLiveRefreshIcon);
        }
        if ((dirtyFlags & 0x8202L) != 0) {

            this.playTime.setVisibility(playerModelStatusPLAYPlayStatusGetLiveGONEVISIBLE);
            this.simpleProgressBar.setVisibility(playerModelStatusPLAYPlayStatusGetLiveGONEVISIBLE);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.playerThemeColor(this.simpleProgressBar, mCustomSettingsPlayerThemeColor);
        }
        if ((dirtyFlags & 0x9002L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.seekBarListener(this.simpleProgressBar, playerModelSeekBarListener);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.simpleProgressBar, playerModelProgress);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to; setValue replaces it on each model rebind.
         */
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;

        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            // Returns null for a null model, so setOnClickListener(null) removes the handler
            // instead of installing a forwarder with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's playOrPauseVideo.
            this.value.playOrPauseVideo(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;

        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onClickRefresh. This one listener serves
            // both refresh views.
            this.value.onClickRefresh(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;

        public OnClickListenerImpl2 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onClickFullScreen; it is attached to
            // mboundView8.
            this.value.onClickFullScreen(arg0);
        }
    }
}
