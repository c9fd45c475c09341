/*
 * Binds the replay overlay to a FusionPlayerModel and CustomSettings. Setters and property
 * notifications OR bits into mDirtyFlags, and executeBindings takes and clears them. It then sets
 * the tip text through LivePlayerBindingAdapter.replayTipText and points the image view's click at
 * the model's onClickReplay. The bits are 0x1 settings, 0x2 model, 0x4 settings tip text, 0x8
 * model tip text, 0x10 language and 0x20 full refresh. Every bit refreshes the text; only a new
 * model or a full refresh touches the listener.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuPlayerReplayLayoutBindingImpl extends TvuPlayerReplayLayoutBinding  {

    /**
     * Null means no included layouts and no views looked up by id; the three views are found by
     * their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The image view that receives the replay click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    private OnClickListenerImpl mPlayerModelOnClickReplayAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TvuPlayerReplayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvuPlayerReplayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, 0 for customSettings and 1 for playerModel; no view fields are
        // handed to the parent.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Unlike the other two views, this one is left with a non-null tag, the string "replay",
        // after mapping.
        this.mboundView2.setTag("replay");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside both masks 0x3f and 0x22, so it alone rebinds the text and the
                // listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Slot 0 routes this object's property notifications to onChangeCustomSettings.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new model resets the listener as well as the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.replayTipText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.replayTipText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.language) {
            // Example: a language notification sets 0x10. 0x10 & 0x3f is nonzero and 0x10 & 0x22
            // is zero, so the next pass re-applies the text with the new language value and leaves
            // the click listener untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener playerModelOnClickReplayAndroidViewViewOnClickListener = null;
        java.lang.String customSettingsReplayTipText = null;
        java.lang.String playerModelReplayTipText = null;
        com.bytedance.live.sdk.player.LanguageManager.LANGUAGE playerModelLanguage = null;
        int playerModelLanguageValue = 0;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        // Local copies keep the pass on one pair of objects even if a setter runs meanwhile.
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x22L) != 0) {

                    // Reuses one cached stub; with a null model the listener stays null, and
                    // setOnClickListener below then clears the click.
                    if (playerModel != null) {
                        // read playerModel::onClickReplay
                        playerModelOnClickReplayAndroidViewViewOnClickListener = (((mPlayerModelOnClickReplayAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickReplayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayerModelOnClickReplayAndroidViewViewOnClickListener).setValue(playerModel));
                    }
            }

                    // Both tip texts are read on any dirty bit; a missing object leaves its text
                    // null, and it is handed to the adapter as null.
                    if (customSettings != null) {
                        // read customSettings.getReplayTipText()
                        customSettingsReplayTipText = customSettings.getReplayTipText();
                    }

                    if (playerModel != null) {
                        // read playerModel.getReplayTipText()
                        playerModelReplayTipText = playerModel.getReplayTipText();
                    }


                if (playerModel != null) {
                    // read playerModel.getLanguage()
                    playerModelLanguage = playerModel.getLanguage();
                }


                // The language value stays 0 when the model or its language is null.
                if (playerModelLanguage != null) {
                    // read playerModel.getLanguage().value
                    playerModelLanguageValue = playerModelLanguage.value;
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // Both texts and the language value go to the adapter together, so a change to any one
            // of them re-applies the text from all three.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.replayTipText(this.mboundView1, playerModelReplayTipText, customSettingsReplayTipText, playerModelLanguageValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs only for 0x22; a null listener removes any earlier one.
            this.mboundView2.setOnClickListener(playerModelOnClickReplayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            // Returning null for a null model leaves the view with no listener rather than one
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model stored by the last setValue.
            this.value.onClickReplay(arg0); 
        }
    }
}
