/*
 * Binds a MenuPagerModel's onSelectMenu to clicks on one TextView and also accepts a CommentModel.
 * The model sits in observable slot 0, but onChangeMenuPagerModel reacts only to BR._all. So only
 * whole-model notifications and newly set models rebind the listener. executeBindings takes and
 * clears the dirty bits under the lock. If bit 0x1 or 0x4 is set, it reuses one
 * OnClickListenerImpl, points it at the current model and installs it.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;

/**
 * One menu name of the comment area: the root TextView, whose text and tag CommentBindingAdapter
 * sets; a click selects its page through menuPagerModel. Dirty bits: 0x1 menuPagerModel,
 * 0x2 commentModel, 0x4 invalidate-all.
 */
public class TvuMenuNameViewBindingImpl extends TvuMenuNameViewBinding {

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
    private final android.widget.TextView mboundView0;
    // listeners
    private OnClickListenerImpl mMenuPagerModelOnSelectMenuAndroidViewViewOnClickListener;

    public TvuMenuNameViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: index 0, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TvuMenuNameViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within mask 0x5, so the first pass installs the click listener.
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
        // Unknown variable ids return false and change nothing.
        boolean variableSet = true;
        if (BR.commentModel == variableId) {
            setCommentModel((CommentModel) variable);
        }
        else if (BR.menuPagerModel == variableId) {
            setMenuPagerModel((MenuPagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentModel(@Nullable CommentModel CommentModel) {
        // The CommentModel is only stored and marked with bit 0x2; it is not registered for change
        // events.
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    @Override
    public void setMenuPagerModel(@Nullable MenuPagerModel MenuPagerModel) {
        // Slot 0 follows the current model; passing null drops the registration.
        updateRegistration(0, MenuPagerModel);
        this.mMenuPagerModel = MenuPagerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuPagerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuPagerModel((MenuPagerModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the model; a notification for a single property returns false and causes
     * no rebind.
     */
    private boolean onChangeMenuPagerModel(MenuPagerModel MenuPagerModel, int fieldId) {
        if (fieldId == BR._all) {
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
            // Taking and clearing in one locked step keeps bits that a setter sets during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl menuPagerModelOnSelectMenuAndroidViewViewOnClickListener = null;
        MenuPagerModel menuPagerModel = mMenuPagerModel;

        if ((dirtyFlags & 0x5L) != 0) {
                // The listener object is made once and reused across passes, only retargeted to
                // the current model.
                if (menuPagerModel != null) {
                    // read menuPagerModel::onSelectMenu
                    menuPagerModelOnSelectMenuAndroidViewViewOnClickListener = (((mMenuPagerModelOnSelectMenuAndroidViewViewOnClickListener == null) ? (mMenuPagerModelOnSelectMenuAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMenuPagerModelOnSelectMenuAndroidViewViewOnClickListener).setValue(menuPagerModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model leaves the local null, which removes the click listener.
            this.mboundView0.setOnClickListener(menuPagerModelOnSelectMenuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MenuPagerModel value;
        /**
         * Returns this so the caller can assign and install in one expression, or null for a null
         * model so nothing is installed.
         */
        public OnClickListenerImpl setValue(MenuPagerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onSelectMenu of the model set last.
            this.value.onSelectMenu(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
