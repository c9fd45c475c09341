/*
 * Binds a MenuPagerModel, and a CommentModel passed along with it, to a menu row and a ViewPager.
 * The menu row is filled by CommentBindingAdapter.commentPages. The ViewPager gets the model's
 * pager listener, its pages and its selected index. Setters set a dirty bit and ask for a rebind,
 * and property changes of the registered model come in through onFieldChange with finer bits.
 * executeBindings takes and clears the bits, reads every model property once, and calls each
 * adapter only when its own mask is hit. So a change of currentPageIdx alone touches only the page
 * selection.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;

/**
 * The comment area of the landscape room: a row of menu names (one per page of
 * menuPagerModel.menuNames) over commentPager, whose pages follow menuPagerModel's chattingIdx,
 * hotListEnabled and richTexts and which shows menuPagerModel.currentPageIdx.
 * Dirty bits: 0x1 menuPagerModel, 0x2 menuNames, 0x4 currentPageIdx, 0x8 commentConfig,
 * 0x10 customSettings, 0x20 invalidate-all, 0x40 the pages.
 */
public class TvuCommentLayoutBindingImpl extends TvuCommentLayoutBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings finds three tagged views: index 0 the root, 1 the menu row and 2 the ViewPager
     * that the base class stores as commentPager.
     */
    public TvuCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvuCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; menuPagerModel takes slot 0 in
        // setMenuPagerModel.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.commentPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with the single bit 0x20, which every adapter mask
        // includes, so the first pass runs each adapter whose value is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.menuPagerModel == variableId) {
            setMenuPagerModel((MenuPagerModel) variable);
        }
        else if (BR.commentConfig == variableId) {
            setCommentConfig((CommentModel) variable);
        }
        else if (BR.customSettings == variableId) {
            setCustomSettings((CustomSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuPagerModel(@Nullable MenuPagerModel MenuPagerModel) {
        // Moves the change registration to the new model, or drops it on null, so only the current
        // model's notifications reach onFieldChange.
        updateRegistration(0, MenuPagerModel);
        this.mMenuPagerModel = MenuPagerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuPagerModel);
        super.requestRebind();
    }

    @Override
    public void setCommentConfig(@Nullable CommentModel CommentConfig) {
        // commentConfig is not observed, so a changed config is noticed only when it is set again;
        // its bit 0x8 reaches only the commentPages mask 0x2b.
        this.mCommentConfig = CommentConfig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commentConfig);
        super.requestRebind();
    }

    @Override
    public void setCustomSettings(@Nullable CustomSettings CustomSettings) {
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.customSettings);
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
     * Each known property gets its own bit and returns true to schedule a rebind; any other
     * property returns false and is ignored. The three page properties share 0x40 because one
     * adapter call consumes all of them.
     */
    private boolean onChangeMenuPagerModel(MenuPagerModel MenuPagerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.menuNames) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.currentPageIdx) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.chattingIdx || fieldId == BR.hotListEnabled || fieldId == BR.richTexts) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> menuPagerModelMenuNames = null;
        int menuPagerModelCurrentPageIdx = 0;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener menuPagerModelPagerListener = null;
        int menuPagerModelChattingIdx = 0;
        boolean menuPagerModelHotListEnabled = false;
        java.util.List<com.bytedance.live.sdk.player.model.RichTextModel> menuPagerModelRichTexts = null;
        MenuPagerModel menuPagerModel = mMenuPagerModel;
        CommentModel commentConfig = mCommentConfig;

        // 0x7f covers every bit, so any change rereads all six properties; with a null model they
        // keep null, 0 and false.
        if ((dirtyFlags & 0x7fL) != 0) {
                if (menuPagerModel != null) {
                    // read menuPagerModel.menuNames
                    menuPagerModelMenuNames = menuPagerModel.getMenuNames();
                    // read menuPagerModel.currentPageIdx
                    menuPagerModelCurrentPageIdx = menuPagerModel.getCurrentPageIdx();
                    // read menuPagerModel.pagerListener
                    menuPagerModelPagerListener = menuPagerModel.getPagerListener();
                    // read menuPagerModel.chattingIdx, hotListEnabled, richTexts
                    menuPagerModelChattingIdx = menuPagerModel.getChattingIdx();
                    menuPagerModelHotListEnabled = menuPagerModel.isHotListEnabled();
                    menuPagerModelRichTexts = menuPagerModel.getRichTexts();
                }
        }
        // The menu names are built once the model holds them.
        if ((dirtyFlags & 0x2bL) != 0 && menuPagerModelMenuNames != null) {

            // Mask 0x2b is 0x20, 0x8, 0x2 and 0x1. For example dirty 0x4 gives 0x4 & 0x2b = 0, so
            // a page change does not rebuild the row. A null name list skips the call and leaves
            // the row as it is.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commentPages(this.mboundView1, menuPagerModelMenuNames, commentConfig, menuPagerModel);
        }
        // 0x21 is a new model or invalidate-all; the call is skipped when the model has no
        // listener, so null never replaces one already set.
        if ((dirtyFlags & 0x21L) != 0 && menuPagerModelPagerListener != null) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.pagerListener(this.commentPager, menuPagerModelPagerListener);
        }
        // 0x61 adds 0x40 from chattingIdx, hotListEnabled or richTexts; the pages are rebuilt only
        // for non-null richTexts.
        if ((dirtyFlags & 0x61L) != 0 && menuPagerModelRichTexts != null) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commentViewPager(this.commentPager, menuPagerModelChattingIdx, menuPagerModelHotListEnabled, menuPagerModelRichTexts);
        }
        // 0x25 adds 0x4 for currentPageIdx. There is no null guard, so a pass with a null model
        // selects index 0. Being last, it applies the index after any pages set in the same pass.
        if ((dirtyFlags & 0x25L) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.selectedPageIdx(this.commentPager, menuPagerModelCurrentPageIdx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
