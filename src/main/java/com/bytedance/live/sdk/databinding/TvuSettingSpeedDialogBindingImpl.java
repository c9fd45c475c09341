/*
 * Keeps a speed dialog in step with a SettingSpeedModel. The dialog has a title text, six speed
 * options, a cancel text and click handling for the options. setSpeedModel and the observer
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and
 * clears those bits under the instance lock, reads only the model values whose bits are set, and
 * writes them to the views. Bit 0x1 stands for the speeds list, 0x2 for the model, 0x4 for
 * curSpeedTitle, 0x8 for curCancel and 0x10 for a full invalidation, and each view group is
 * guarded by the OR of the bits that can change it.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

public class TvuSettingSpeedDialogBindingImpl extends TvuSettingSpeedDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 shows curSpeedTitle, and mboundView2 to mboundView7 show speeds.get(0) to
     * speeds.get(5) in order.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mSpeedModelOnClickSpeedAndroidViewViewOnClickListener;
    // marked bit flag
    private long mDirtyFlags = -1L;

    public TvuSettingSpeedDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped, indices 0 to 8; slot 8 goes to the superclass constructor and is
        // later written as speedDialogCancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TvuSettingSpeedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 for the speeds list and slot 1 for the model, matching the
        // ids switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The speed views keep tags "0" to "5", one per index into speeds; all six share one click
        // listener, so the clicked view and its tag are the only thing onClickSpeed gets to tell
        // them apart.
        this.mboundView2.setTag("0");
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag("1");
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag("2");
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag("3");
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag("4");
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag("5");
        this.speedDialogCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1f, 0x16, 0x1a, 0x12, 0x13), so
                // one rebind after this refreshes every view.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Only the speedModel id is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails the cast.
        if (BR.speedModel == variableId) {
            setSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
        // Moves the slot-1 observer to the new model, so the old model's notifications stop
        // arriving; a null model just drops it.
        updateRegistration(1, SpeedModel);
        this.mSpeedModel = SpeedModel;
        synchronized(this) {
            // Bit 0x2 is in every view mask, so a new model refreshes title, cancel text, speed
            // states and listeners together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSpeedModelSpeeds((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpeedModelSpeeds(androidx.databinding.ObservableArrayList<java.lang.Boolean> SpeedModelSpeeds, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other field id returns false and
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
        // A whole-model change sets 0x2, while curSpeedTitle and curCancel set only their own bits
        // so just that text view is rewritten; other properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.curSpeedTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.curCancel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside the lock means a change arriving during the view updates
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String speedModelCurSpeedTitle = null;
        androidx.databinding.ObservableArrayList<java.lang.Boolean> speedModelSpeeds = null;
        OnClickListenerImpl speedModelOnClickSpeedAndroidViewViewOnClickListener = null;
        java.lang.String speedModelCurCancel = null;
        com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;
        java.lang.Boolean speedModelSpeedsGetIndex4Db = null;
        boolean speedModelSpeedsGetIndex4JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex0Db = null;
        boolean speedModelSpeedsGetIndex0JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex2Db = null;
        boolean speedModelSpeedsGetIndex2JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex5Db = null;
        boolean speedModelSpeedsGetIndex5JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex3Db = null;
        boolean speedModelSpeedsGetIndex3JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex1Db = null;
        boolean speedModelSpeedsGetIndex1JavaLangBooleanFalse = false;

        // The nested checks narrow to what changed. Example: a curCancel change leaves only 0x8,
        // which matches 0x1a but not 0x16, 0x12 or 0x13, so only getCurCancel is read and only the
        // cancel text is written.
        if ((dirtyFlags & 0x1fL) != 0) {

            com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel1 = speedModel;

            if ((dirtyFlags & 0x16L) != 0) {

                    if (speedModel1 != null) {
                        // read speedModel::curSpeedTitle
                        speedModelCurSpeedTitle = speedModel1.getCurSpeedTitle();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (speedModel1 != null) {
                        // read speedModel::curCancel
                        speedModelCurCancel = speedModel1.getCurCancel();
                    }
            }
            // Listeners depend only on the model, so they are rebuilt only for 0x10 or 0x2. The
            // one cached OnClickListenerImpl is reused and pointed at the current model; with a
            // null model the local stays null and the views lose their handlers.
            if ((dirtyFlags & 0x12L) != 0) {

                if (speedModel1 != null) {
                    // read speedModel.onClickSpeed(android.view.View)
                    speedModelOnClickSpeedAndroidViewViewOnClickListener = (((mSpeedModelOnClickSpeedAndroidViewViewOnClickListener == null) ? (mSpeedModelOnClickSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSpeedModelOnClickSpeedAndroidViewViewOnClickListener).setValue(speedModel1));
                }
            }
        }
        // 0x13 means a list change, a model change or a full invalidation. The list is re-read
        // from the model each time so the observer follows whichever list the model holds now.
        if ((dirtyFlags & 0x13L) != 0) {

                if (speedModel != null) {
                    // read speedModel::speeds
                    speedModelSpeeds = speedModel.speeds;
                }
            // Attaches the slot-0 observer to the current list, or removes it when the model or
            // its list is null.
            updateRegistration(0, speedModelSpeeds);


                // getFromList yields null for an index past the end, and safeUnbox turns null into
                // false. Example: a three-item list [false, true, false] selects only mboundView3
                // and leaves mboundView5 to mboundView7 unselected.
                if (speedModelSpeeds != null) {
                    // read speedModel.speeds.get(4)
                    speedModelSpeedsGetIndex4Db = getFromList(speedModelSpeeds, 4);
                    // read speedModel.speeds.get(0)
                    speedModelSpeedsGetIndex0Db = getFromList(speedModelSpeeds, 0);
                    // read speedModel.speeds.get(2)
                    speedModelSpeedsGetIndex2Db = getFromList(speedModelSpeeds, 2);
                    // read speedModel.speeds.get(5)
                    speedModelSpeedsGetIndex5Db = getFromList(speedModelSpeeds, 5);
                    // read speedModel.speeds.get(3)
                    speedModelSpeedsGetIndex3Db = getFromList(speedModelSpeeds, 3);
                    // read speedModel.speeds.get(1)
                    speedModelSpeedsGetIndex1Db = getFromList(speedModelSpeeds, 1);
                }


                // read speedModel.speeds.get(4).booleanValue()
                speedModelSpeedsGetIndex4JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex4Db);
                // read speedModel.speeds.get(0).booleanValue()
                speedModelSpeedsGetIndex0JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex0Db);
                // read speedModel.speeds.get(2).booleanValue()
                speedModelSpeedsGetIndex2JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex2Db);
                // read speedModel.speeds.get(5).booleanValue()
                speedModelSpeedsGetIndex5JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex5Db);
                // read speedModel.speeds.get(3).booleanValue()
                speedModelSpeedsGetIndex3JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex3Db);
                // read speedModel.speeds.get(1).booleanValue()
                speedModelSpeedsGetIndex1JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex1Db);
        }

        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, speedModelCurSpeedTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Position pairs each view with one index: mboundView2 gets speeds[0] and mboundView7
            // gets speeds[5].
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView2, speedModelSpeedsGetIndex0JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView3, speedModelSpeedsGetIndex1JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView4, speedModelSpeedsGetIndex2JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView5, speedModelSpeedsGetIndex3JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView6, speedModelSpeedsGetIndex4JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView7, speedModelSpeedsGetIndex5JavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedDialogCancel, speedModelCurCancel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingSpeedModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SettingSpeedModel value) {
            this.value = value;
            // A null model gives a null listener, so the views get no handler rather than one that
            // would call onClickSpeed on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSpeed(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): speedModel.speeds
        flag 1 (0x2L): speedModel
        flag 2 (0x4L): speedModel.curSpeedTitle
        flag 3 (0x8L): speedModel.curCancel
        flag 4 (0x10L): null
    flag mapping end*/
}
