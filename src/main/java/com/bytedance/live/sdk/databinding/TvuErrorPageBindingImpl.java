/*
 * Binds an ErrorPageModel to a layout holding a root FrameLayout, an ImageView and a TextView,
 * copying the model's icon into the image and its text into the label. Setters and property-change
 * callbacks set bits in mDirtyFlags and then request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, and pushes to the views only the values whose bits
 * are set.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuErrorPageBindingImpl extends TvuErrorPageBinding {

    /**
     * Both tables are null, so mapBindings finds every bound view by its binding tag alone, with
     * no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bit set of pending changes, always read and written under synchronized(this); zero means the
     * views match the model.
     */
    private long mDirtyFlags;

    public TvuErrorPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array indexed by tag: slot 0 is the root FrameLayout, 1 the
        // ImageView, 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvuErrorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setErrorModel uses for the
        // model.
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags placed for mapping leaves the views without them once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks root with this binding so a later bind() on the same view can find it.
        setRootTag(root);
        // Sets bit 0x8, which is in both masks 0xb and 0xd, so the first pass fills both views,
        // with nulls if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x8 alone already forces every view to
                // refresh.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now.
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
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        if (BR.errorModel == variableId) {
            setErrorModel((com.bytedance.live.sdk.player.model.ErrorPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorModel(@Nullable com.bytedance.live.sdk.player.model.ErrorPageModel ErrorModel) {
        // Moves the change listener from the old model to the new one in slot 0, so its property
        // changes arrive in onFieldChange.
        updateRegistration(0, ErrorModel);
        this.mErrorModel = ErrorModel;
        synchronized(this) {
            // Bit 0x1 is in both 0xb and 0xd, so a new model refreshes both the icon and the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorModel((com.bytedance.live.sdk.player.model.ErrorPageModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for properties the views use, which tells the base class to rebind; any
     * other property id returns false and causes no work.
     */
    private boolean onChangeErrorModel(com.bytedance.live.sdk.player.model.ErrorPageModel ErrorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.errorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.live.sdk.player.model.ErrorPageModel errorModel = mErrorModel;
        java.lang.String errorModelErrorText = null;
        android.graphics.drawable.Drawable errorModelErrorIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8|0x2|0x1: for example, a text-only change sets 0x4, and 0x4 & 0xb is 0, so
            // the icon is neither read nor reapplied.
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null model the icon stays null and the image is cleared.
                if (errorModel != null) {
                    // read errorModel.errorIcon
                    errorModelErrorIcon = errorModel.getErrorIcon();
                }
            }
            // 0xd is 0x8|0x4|0x1, the mirror of the icon mask for the text.
            if ((dirtyFlags & 0xdL) != 0) {
                if (errorModel != null) {
                    // read errorModel.errorText
                    errorModelErrorText = errorModel.getErrorText();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, errorModelErrorIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, errorModelErrorText);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): errorModel
//   flag 1 (0x2L): errorModel.errorIcon
//   flag 2 (0x4L): errorModel.errorText
//   flag 3 (0x8L): null
// end
