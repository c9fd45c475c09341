/*
 * Binds a FusionPlayerModel to a FrameLayout and the TextView inside it.
 * LivePlayerBindingAdapter.goneUnless receives the frame with the model's networkError flag, and
 * the TextView receives netErrorTipText. The model is observed in slot 0, and any notification
 * from it marks the same bit as a new model. So executeBindings always rereads both values and
 * applies them together.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;

/**
 * The player's error view: the tip text shows playerModel.netErrorTipText and the view is shown
 * only on a network error. Dirty bits: 0x1 model, 0x2 invalidate-all.
 */
public class TvuPlayerErrorViewBindingImpl extends TvuPlayerErrorViewBinding {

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

    public TvuPlayerErrorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 the root FrameLayout, index 1 its TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TvuPlayerErrorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within mask 0x3, so the first pass applies both values even before a
                // model is set.
                mDirtyFlags = 0x2L;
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
        if (BR.playerModel == variableId) {
            setPlayerModel((FusionPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable FusionPlayerModel PlayerModel) {
        // Slot 0 follows the current model; null drops the registration.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any change of the model rebinds both the text and the visibility.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits in one locked step keeps changes made during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String playerModelNetErrorTipText = null;
        boolean playerModelNetworkError = false;
        FusionPlayerModel playerModel = mPlayerModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the text stays null and networkError stays false, and both are
                // still applied below.
                if (playerModel != null) {
                    // read playerModel.netErrorTipText
                    playerModelNetErrorTipText = playerModel.getNetErrorTipText();
                    // read playerModel.networkError
                    playerModelNetworkError = playerModel.isNetworkError();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls share mask 0x3, so dirty 0x1 and dirty 0x2 each update the frame and the
            // text in the same pass.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.goneUnless(this.mboundView0, playerModelNetworkError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, playerModelNetErrorTipText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
