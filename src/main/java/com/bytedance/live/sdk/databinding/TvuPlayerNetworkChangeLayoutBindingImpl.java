/*
 * Keeps the network-change overlay's text view and RoundTextView button in step with a
 * FusionPlayerModel and a CustomSettings object. Setters and observed property changes OR bits
 * into mDirtyFlags, and executeBindings later takes and clears those bits, reads only the values
 * the set bits touch, and pushes them into the views. Bit 0x1 stands for the settings object and
 * 0x2 for the model. Bits 0x4 to 0x40 stand for single model properties (network error, tip text,
 * non-WIFI text, language, button text), and 0x80 for a full refresh. Bits 0x400 and 0x800 are set
 * only on the local copy during a pass, to ask for the play/pause or reconnect listener.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuPlayerNetworkChangeLayoutBindingImpl extends TvuPlayerNetworkChangeLayoutBinding  {

    /**
     * Null means the layout has no included layouts and no extra views looked up by id, so
     * mapBindings locates the three bound views by their tags alone.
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
    // variables
    private OnClickListenerImpl mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPlayerModelOnClickReconnectAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TvuPlayerNetworkChangeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views to collect: bindings[0] is the root FrameLayout, [1] the
        // text view and [2] the RoundTextView button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvuPlayerNetworkChangeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable variable slots, matching slot 0 (customSettings) and slot 1
        // (playerModel) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.bytedance.live.sdk.player.view.RoundTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag values that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.networkChangeBtn.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their defaults (button GONE, language
        // value 0) even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 lies inside every mask executeBindings tests
                // (0xbf, 0xff, 0x86, 0xe2), so this one bit is enough to rebind every view.
                mDirtyFlags = 0x80L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied; a value of the wrong type fails the cast with a ClassCastException.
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
        // Moves the property-change subscription in slot 0 to the new object, so later changes on
        // it arrive through onFieldChange case 0.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // Bit 0x1 lies only inside 0xbf and 0xff, so a new settings object re-applies the text
            // and its colours but not the button's listener, visibility or text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        // Posts a rebind rather than binding at once, so executeBindings runs later and sees every
        // bit set by then.
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 0x2 is in every mask, so a new model refreshes the text, the button text, the
            // visibility and the listener choice.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // Only a whole-object notification counts here; single property notifications from
        // CustomSettings return false and leave the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        else if (fieldId == BR.networkError) {
            synchronized(this) {
                    // Example: a network error notification sets 0x4, which hits 0xbf and 0x86 but
                    // not 0xe2, so the next pass re-applies the text, visibility and listener
                    // while leaving the button text alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.netErrorTipText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.nonWIFIToastText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.language) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.netErrorBtnText) {
            synchronized(this) {
                    // Bit 0x40 is outside 0xbf and 0x86, so a button-text change re-applies only
                    // the button text through netWorkChangeBtn.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerModelNetErrorBtnText = null;
        android.view.View.OnClickListener playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = null;
        int customSettingsGetNonWIFITextColor = 0;
        java.lang.String playerModelNonWIFIToastText = null;
        android.view.View.OnClickListener playerModelOnClickReconnectAndroidViewViewOnClickListener = null;
        int playerModelNetworkErrorVISIBLEGONE = 0;
        android.view.View.OnClickListener playerModelNetworkErrorListener = null;
        boolean playerModelNetworkError = false;
        int customSettingsGetNetErrorTextColor = 0;
        com.bytedance.live.sdk.player.LanguageManager.LANGUAGE playerModelLanguage = null;
        int playerModelLanguageValue = 0;
        java.lang.String playerModelNetErrorTipText = null;
        // Reads both variables once into locals, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;

        if ((dirtyFlags & 0xbfL) != 0) {



                if (customSettings != null) {
                    // read customSettings.getNonWIFITextColor()
                    customSettingsGetNonWIFITextColor = customSettings.getNonWIFITextColor();
                    // read customSettings.getNetErrorTextColor()
                    customSettingsGetNetErrorTextColor = customSettings.getNetErrorTextColor();
                }
        }
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xbfL) != 0) {

                    // Skipped when only 0x40 is set; playerModelNetworkError then stays false, and
                    // the 0x86 blocks that use it are skipped too.
                    if (playerModel != null) {
                        // read playerModel.getNonWIFIToastText()
                        playerModelNonWIFIToastText = playerModel.getNonWIFIToastText();
                        // read playerModel.isNetworkError()
                        playerModelNetworkError = playerModel.isNetworkError();
                        // read playerModel.getNetErrorTipText()
                        playerModelNetErrorTipText = playerModel.getNetErrorTipText();
                    }
                // Marks which of the two listener stubs this pass must refresh, based on the error
                // flag just read.
                if ((dirtyFlags & 0x86L) != 0) {
                    if (playerModelNetworkError) {
                            dirtyFlags |= 0x200L;
                            // reconnect listener is needed
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            // play/pause listener is needed
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read playerModel.isNetworkError() ? View.VISIBLE : View.GONE
                    playerModelNetworkErrorVISIBLEGONE = ((playerModelNetworkError) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe2 covers full refresh, button text, language and a new model: the inputs of
            // netWorkChangeBtn.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.getNetErrorBtnText()
                        playerModelNetErrorBtnText = playerModel.getNetErrorBtnText();
                    }
            }


                // Language is read for any bit in 0xff, because both adapter calls take its value;
                // it stays 0 when the model or its language is null.
                if (playerModel != null) {
                    // read playerModel.getLanguage()
                    playerModelLanguage = playerModel.getLanguage();
                }


                if (playerModelLanguage != null) {
                    // read playerModel.getLanguage().value
                    playerModelLanguageValue = playerModelLanguage.value;
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {



                // Reuses the cached stub; setValue points it at the current model and returns it,
                // so the same object serves across passes.
                if (playerModel != null) {
                    // read playerModel::playOrPauseVideo
                    playerModelPlayOrPauseVideoAndroidViewViewOnClickListener = (((mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener == null) ? (mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayerModelPlayOrPauseVideoAndroidViewViewOnClickListener).setValue(playerModel));
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {



                if (playerModel != null) {
                    // read playerModel::onClickReconnect
                    playerModelOnClickReconnectAndroidViewViewOnClickListener = (((mPlayerModelOnClickReconnectAndroidViewViewOnClickListener == null) ? (mPlayerModelOnClickReconnectAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPlayerModelOnClickReconnectAndroidViewViewOnClickListener).setValue(playerModel));
                }
        }
        // Example: with isNetworkError true, bit 0x800 was set above, so the button gets the
        // reconnect stub. With false it gets the play/pause stub, and with no model it gets null.
        if ((dirtyFlags & 0x86L) != 0) {

                // read playerModel.isNetworkError() ? playerModelOnClickReconnectAndroidViewViewOnClickListener : playerModelPlayOrPauseVideoAndroidViewViewOnClickListener
                playerModelNetworkErrorListener = ((playerModelNetworkError) ? (playerModelOnClickReconnectAndroidViewViewOnClickListener) : (playerModelPlayOrPauseVideoAndroidViewViewOnClickListener));
        }
        if ((dirtyFlags & 0xbfL) != 0) {

            // The adapter receives the error flag, both texts, the language value and both colours
            // in one call, so any of their bits re-applies all of them.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.netWorkChangeText(this.mboundView1, playerModelNetworkError, playerModelNetErrorTipText, playerModelNonWIFIToastText, playerModelLanguageValue, customSettingsGetNetErrorTextColor, customSettingsGetNonWIFITextColor);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.networkChangeBtn.setOnClickListener(playerModelNetworkErrorListener);
            // GONE when there is no model or no network error, so the button shows only while
            // isNetworkError is true.
            this.networkChangeBtn.setVisibility(playerModelNetworkErrorVISIBLEGONE);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.netWorkChangeBtn(this.networkChangeBtn, playerModelNetErrorBtnText, playerModelLanguageValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            // Returning null for a null model gives the view no listener instead of one whose
            // onClick would call through a null value.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model stored by the last setValue.
            this.value.playOrPauseVideo(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.FusionPlayerModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.FusionPlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as the play/pause stub, but to onClickReconnect, used while the
            // model reports a network error.
            this.value.onClickReconnect(arg0); 
        }
    }
}
