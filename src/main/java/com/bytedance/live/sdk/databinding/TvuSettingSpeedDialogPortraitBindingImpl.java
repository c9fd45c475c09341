/*
 * Binds a SettingSpeedModel to a portrait dialog made of a root FrameLayout, a LinearLayout row
 * and six option TextViews. It uses two observable slots: slot 1 for the model, and slot 0 for its
 * speeds list. executeBindings re-registers the list on each pass, so the binding follows
 * whichever list the model holds. Each option is passed to
 * PortraitLiveRoomBindingAdapter.portraitSpeedSelected with the speeds entry at its own index.
 * Option clicks reach the model's onClickSpeed and row clicks reach onClickSettingSpeed, through
 * two listener objects kept across passes.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

/**
 * Portrait form of the speed dialog: six speed options in a row that closes the dialog on a
 * click of its own; the selected option takes the theme colour.
 */
public class TvuSettingSpeedDialogPortraitBindingImpl extends TvuSettingSpeedDialogPortraitBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mSpeedModelOnClickSpeedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener;
    // marked bit flag
    private long mDirtyFlags = -1L;

    public TvuSettingSpeedDialogPortraitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds eight views: 0 the root frame, 1 the row, 2 to 7 the six options in
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TvuSettingSpeedDialogPortraitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for speedModel.speeds, 1 for speedModel itself.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Option tags run "0" to "5" in view order, matching the speeds index read for each view;
        // mboundView2, tagged "0", is marked from speeds.get(0).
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x7 and 0x6, so the first pass installs the listeners
                // and marks the options.
                mDirtyFlags = 0x4L;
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
        // The model takes slot 1; slot 0 is left for the speeds list, which executeBindings
        // registers.
        updateRegistration(1, SpeedModel);
        this.mSpeedModel = SpeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the speeds list registered in executeBindings, which is
                // why this cast matches.
                return onChangeSpeedModelSpeeds((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
        }
        return false;
    }
    /**
     * An accepted list notification marks bit 0x1, which reaches only the selection mask 0x7, so
     * the listeners are not rebuilt.
     */
    private boolean onChangeSpeedModelSpeeds(androidx.databinding.ObservableArrayList<java.lang.Boolean> SpeedModelSpeeds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all counts; a notification for a single model property returns false and causes no
     * rebind.
     */
    private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so anything set during this pass waits for the
            // next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<java.lang.Boolean> speedModelSpeeds = null;
        OnClickListenerImpl speedModelOnClickSpeedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener1 = null;
        com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;
        java.lang.Boolean speedModelSpeedsGetIndex5Db = null;
        boolean speedModelSpeedsGetIndex5JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex3Db = null;
        boolean speedModelSpeedsGetIndex3JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex4Db = null;
        boolean speedModelSpeedsGetIndex4JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex0Db = null;
        boolean speedModelSpeedsGetIndex0JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex1Db = null;
        boolean speedModelSpeedsGetIndex1JavaLangBooleanFalse = false;
        java.lang.Boolean speedModelSpeedsGetIndex2Db = null;
        boolean speedModelSpeedsGetIndex2JavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // speeds is read as a field, not through a getter.
                if (speedModel != null) {
                    // read speedModel::speeds
                    speedModelSpeeds = speedModel.speeds;
                }
            // Runs on every 0x7 pass with the current list. A replaced list is observed in place
            // of the old one, and a null model or null list removes the observation.
            updateRegistration(0, speedModelSpeeds);


                // getFromList returns null for an index outside the list, and safeUnbox then turns
                // each null into false. For example, a list of four entries leaves options 4 and 5
                // unmarked.
                if (speedModelSpeeds != null) {
                    // read speedModel.speeds.get(5)
                    speedModelSpeedsGetIndex5Db = getFromList(speedModelSpeeds, 5);
                    // read speedModel.speeds.get(3)
                    speedModelSpeedsGetIndex3Db = getFromList(speedModelSpeeds, 3);
                    // read speedModel.speeds.get(4)
                    speedModelSpeedsGetIndex4Db = getFromList(speedModelSpeeds, 4);
                    // read speedModel.speeds.get(0)
                    speedModelSpeedsGetIndex0Db = getFromList(speedModelSpeeds, 0);
                    // read speedModel.speeds.get(1)
                    speedModelSpeedsGetIndex1Db = getFromList(speedModelSpeeds, 1);
                    // read speedModel.speeds.get(2)
                    speedModelSpeedsGetIndex2Db = getFromList(speedModelSpeeds, 2);
                }


                // read speedModel.speeds.get(5).booleanValue()
                speedModelSpeedsGetIndex5JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex5Db);
                // read speedModel.speeds.get(3).booleanValue()
                speedModelSpeedsGetIndex3JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex3Db);
                // read speedModel.speeds.get(4).booleanValue()
                speedModelSpeedsGetIndex4JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex4Db);
                // read speedModel.speeds.get(0).booleanValue()
                speedModelSpeedsGetIndex0JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex0Db);
                // read speedModel.speeds.get(1).booleanValue()
                speedModelSpeedsGetIndex1JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex1Db);
                // read speedModel.speeds.get(2).booleanValue()
                speedModelSpeedsGetIndex2JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(speedModelSpeedsGetIndex2Db);
        }
        // Mask 0x6 is a new model or invalidate-all; a change of the speeds list alone (0x1) skips
        // both listeners.
        if ((dirtyFlags & 0x6L) != 0) {

                // Each listener object is made once and then retargeted to the current model; a
                // null model leaves both locals null.
                if (speedModel != null) {
                    // read speedModel.onClickSpeed(android.view.View)
                    speedModelOnClickSpeedAndroidViewViewOnClickListener = (((mSpeedModelOnClickSpeedAndroidViewViewOnClickListener == null) ? (mSpeedModelOnClickSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSpeedModelOnClickSpeedAndroidViewViewOnClickListener).setValue(speedModel));
                }

                if (speedModel != null) {
                    // read speedModel.onClickSettingSpeed(android.view.View)
                    mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener1 = (((mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener == null) ? (mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener).setValue(speedModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The row gets the onClickSettingSpeed listener and all six options share one
            // onClickSpeed listener; null locals remove them.
            this.mboundView1.setOnClickListener(mSpeedModelOnClickSettingSpeedAndroidViewViewOnClickListener1);
            this.mboundView2.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each option gets the boolean at its own index; a null model or null list passes
            // false for all six.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView2, speedModelSpeedsGetIndex0JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView3, speedModelSpeedsGetIndex1JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView4, speedModelSpeedsGetIndex2JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView5, speedModelSpeedsGetIndex3JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView6, speedModelSpeedsGetIndex4JavaLangBooleanFalse);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitSpeedSelected(this.mboundView7, speedModelSpeedsGetIndex5JavaLangBooleanFalse);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingSpeedModel value;
        /**
         * Returns null for a null model so nothing is installed; otherwise returns this, now
         * pointing at the model.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SettingSpeedModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked option view, which carries its index tag, to onClickSpeed.
            this.value.onClickSpeed(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SettingSpeedModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue, for the row's listener.
         */
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.SettingSpeedModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row view to onClickSettingSpeed.
            this.value.onClickSettingSpeed(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): speedModel.speeds
        flag 1 (0x2L): speedModel
        flag 2 (0x4L): null
    flag mapping end*/
}
