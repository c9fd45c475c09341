/*
 * Binds a SingleAdModel to one ImageView. CommentBindingAdapter.cornerImage receives the model's
 * image string, and a reusable click listener forwards clicks to the model's onClickAd. The model
 * is registered in slot 0, so its notifications arrive through onFieldChange. An image change
 * marks only bit 0x2, which redraws the image without touching the listener. executeBindings
 * clears the bits under the lock and applies only the parts whose mask is hit.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.model.SingleAdModel;

/**
 * One advertisement page: the root ImageView shows singleAdModel.image with rounded corners and a
 * click opens its link. Dirty bits: 0x1 model, 0x2 image, 0x4 invalidate-all.
 */
public class TvuImageViewAdBindingImpl extends TvuImageViewAdBinding {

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
    private final android.widget.ImageView mboundView0;
    // listeners
    private OnClickListenerImpl mSingleAdModelOnClickAdAndroidViewViewOnClickListener;

    public TvuImageViewAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: index 0, the root ImageView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TvuImageViewAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks of executeBindings, so the first pass sets both the
                // listener and the image.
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
        if (BR.singleAdModel == variableId) {
            setSingleAdModel((SingleAdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleAdModel(@Nullable SingleAdModel SingleAdModel) {
        // Registers the model in slot 0, or unregisters on null, so onFieldChange hears only the
        // current model.
        updateRegistration(0, SingleAdModel);
        this.mSingleAdModel = SingleAdModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.singleAdModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSingleAdModel((SingleAdModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole model; image has a bit of its own; any other property returns false
     * and schedules no rebind.
     */
    private boolean onChangeSingleAdModel(SingleAdModel SingleAdModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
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
            // Clearing inside the lock keeps bits set by a concurrent setter for the next pass
            // instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String singleAdModelImage = null;
        OnClickListenerImpl singleAdModelOnClickAdAndroidViewViewOnClickListener = null;
        SingleAdModel singleAdModel = mSingleAdModel;

        // Mask 0x7 covers all three bits, so the image is reread on every pass; a null model
        // leaves it null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (singleAdModel != null) {
                    // read singleAdModel.image
                    singleAdModelImage = singleAdModel.getImage();
                }
            // 0x5 is a new model or invalidate-all. The single OnClickListenerImpl is created on
            // first use, then reused and only pointed at the current model.
            if ((dirtyFlags & 0x5L) != 0) {
                if (singleAdModel != null) {
                    // read singleAdModel::onClickAd
                    singleAdModelOnClickAdAndroidViewViewOnClickListener = (((mSingleAdModelOnClickAdAndroidViewViewOnClickListener == null) ? (mSingleAdModelOnClickAdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSingleAdModelOnClickAdAndroidViewViewOnClickListener).setValue(singleAdModel));
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model the local stays null, so the click listener is removed.
            this.mboundView0.setOnClickListener(singleAdModelOnClickAdAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Also called with null when the model or its image is null.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.cornerImage(this.mboundView0, singleAdModelImage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SingleAdModel value;
        /**
         * Returns null for a null model, so the caller installs no listener that would dereference
         * null on click; otherwise returns this.
         */
        public OnClickListenerImpl setValue(SingleAdModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickAd of the model set last.
            this.value.onClickAd(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
