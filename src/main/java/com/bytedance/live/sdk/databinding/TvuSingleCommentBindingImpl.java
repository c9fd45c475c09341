/*
 * Binds a single comment row, where three observable inputs (comment config, custom settings,
 * comment model) drive a FrameLayout root, the host-tag TextView and a thumb ImageView. Each
 * setter and each observed property change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock, calls only the getters
 * whose bits are set, and hands the values to CommentBindingAdapter and DebugBindingAdapter. A
 * reused OnClickListenerImpl forwards thumb clicks to the current model's onThumb. Construction
 * marks everything dirty, so the first pass applies every view.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuSingleCommentBindingImpl extends TvuSingleCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // content carries no binding tag, so mapBindings finds it by R.id.content and stores it at
        // index 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mCommentModelOnThumbAndroidViewViewOnClickListener;

    public TvuSingleCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into the array: 0 the root FrameLayout, 1 the host tag, 2
        // the thumb image, 3 content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TvuSingleCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 is the config, 1 the settings and 2 the comment
        // model, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // These views were located through binding tags, which are cleared once the references are
        // held; content was found by id and has no such tag.
        this.hostTag.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view back to this binding, so binding lookups on the same root return
        // this instance.
        setRootTag(root);
        // Sets flag 10, and every mask tested in executeBindings includes 0x400, so the first pass
        // runs every read and every view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any finer bits, which loses nothing because
                // 0x400 alone already selects every branch.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.commentConfig == variableId) {
            setCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.SingleCommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentConfig(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentConfig) {
        // Moves slot 0's change listener from the previous config to the new one so its property
        // changes reach onFieldChange; passing null only unregisters.
        updateRegistration(0, CommentConfig);
        this.mCommentConfig = CommentConfig;
        synchronized(this) {
            // Bit 0x1 lies in the 0x51d and 0x515 masks, so a new config reruns the comment body
            // and nickname updates but leaves the host-tag styling alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentConfig);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called in a row normally collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        updateRegistration(1, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // 0x2 appears only in the 0x4e2 group, so new settings restyle the host tag (colour,
            // size, typeface) and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    @Override
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.SingleCommentModel CommentModel) {
        updateRegistration(2, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            // 0x4 reaches every comment-model use: text, nickname, presenter visibility, the thumb
            // image and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true asks the
        // library for a rebind, so unknown slots or fields return false and trigger no work.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
            case 1 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 2 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.SingleCommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentConfig(com.bytedance.live.sdk.player.model.CommentModel CommentConfig, int fieldId) {
        // BR._all means the whole object changed, so it is treated the same as reassigning the
        // variable.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.curLanguageIdx) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hostTagFontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hostTagFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.hostTagFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.SingleCommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.nickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.thumbed) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // content and presenter have no bit of their own. A content change shows only after _all,
        // a model reassignment, or another bit in 0x51d. The host-tag visibility that presenter
        // sets is reapplied only under 0x404.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear happens under the lock, so bits set on another thread during
            // this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, null or false and keep those values when a variable is null; for
        // example, a null config passes language index 0 and font colour 0.
        com.bytedance.live.sdk.player.model.CommentModel commentConfig = mCommentConfig;
        boolean commentModelPresenter = false;
        int commentConfigCurLanguageIdx = 0;
        java.lang.String commentModelNickname = null;
        int customSettingsHostTagFontColor = 0;
        int customSettingsHostTagFontSize = 0;
        android.graphics.Typeface customSettingsHostTagFontStyle = null;
        java.lang.String commentConfigCurLanguageIdxCommentModelContent = null;
        int commentConfigFontColor = 0;
        boolean commentModelIsThumbed = false;
        int commentModelPresenterViewVISIBLEViewGONE = 0;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        OnClickListenerImpl commentModelOnThumbAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.model.SingleCommentModel commentModel = mCommentModel;

        // Example: after only a fontColor change, dirtyFlags is 0x8. Since 0x8 & 0x51d is nonzero,
        // config, content, presenter and nickname are reread. Below, only commonComment runs,
        // because 0x8 & 0x515, 0x8 & 0x404 and 0x8 & 0x604 are all 0.
        if ((dirtyFlags & 0x71dL) != 0) {
            if ((dirtyFlags & 0x51dL) != 0) {

                if (commentConfig != null) {
                    // read commentConfig.curLanguageIdx
                    commentConfigCurLanguageIdx = commentConfig.getCurLanguageIdx();
                    // read commentConfig.fontColor
                    commentConfigFontColor = commentConfig.getFontColor();
                }
            }
            if ((dirtyFlags & 0x51dL) != 0) {


                    if (commentModel != null) {
                        // read commentModel.content
                        commentConfigCurLanguageIdxCommentModelContent = commentModel.getContent();
                        // read commentModel.presenter
                        commentModelPresenter = commentModel.isPresenter();
                    }


                    // read commentModel.presenter ? View.VISIBLE : View.GONE
                    commentModelPresenterViewVISIBLEViewGONE = ((commentModelPresenter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x51dL) != 0) {

                    if (commentModel != null) {
                        // read commentModel.nickname
                        commentModelNickname = commentModel.getNickname();
                    }
            }
        }
        // Bit 0x2 alone, meaning new settings, enters all three inner branches; a single style bit
        // enters just one of them.
        if ((dirtyFlags & 0x4e2L) != 0) {
            if ((dirtyFlags & 0x422L) != 0) {

                if (customSettings != null) {
                    // read customSettings.hostTagFontColor
                    customSettingsHostTagFontColor = customSettings.getHostTagFontColor();
                }
            }
            if ((dirtyFlags & 0x442L) != 0) {

                if (customSettings != null) {
                    // read customSettings.hostTagFontSize
                    customSettingsHostTagFontSize = customSettings.getHostTagFontSize();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {


                    if (customSettings != null) {
                        // read customSettings.hostTagFontStyle
                        customSettingsHostTagFontStyle = customSettings.getHostTagFontStyle();
                    }
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {


                if (commentModel != null) {
                    // read commentModel.thumbed
                    commentModelIsThumbed = commentModel.isThumbed();
                }
        }
        if ((dirtyFlags & 0x404L) != 0) {

                // Keeps one listener instance and swaps its model. setValue returns null for a
                // null model, which clears the thumb view's click listener.
                if (commentModel != null) {
                    // read commentModel::onThumb
                    commentModelOnThumbAndroidViewViewOnClickListener = (((mCommentModelOnThumbAndroidViewViewOnClickListener == null) ? (mCommentModelOnThumbAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommentModelOnThumbAndroidViewViewOnClickListener).setValue(commentModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x422L) != 0) {

            // With null settings, these calls receive colour 0, size 0 and a null typeface.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontColor(this.hostTag, customSettingsHostTagFontColor);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.hostTag, customSettingsHostTagFontSize);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.hostTag, customSettingsHostTagFontStyle);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.hostTag.setVisibility(commentModelPresenterViewVISIBLEViewGONE);
            // Visibility and the listener share mask 0x404, so they update only on a new comment
            // model or a full invalidation.
            this.mboundView2.setOnClickListener(commentModelOnThumbAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x515L) != 0) {

            // Example: a nickname-only change gives 0x100. Both 0x100 & 0x515 and 0x100 & 0x51d
            // are nonzero, so updateNickname and commonComment rerun while the style and thumb
            // calls are skipped.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.updateNickname(this.hostTag, commentModelNickname, commentConfigCurLanguageIdx);
        }
        if ((dirtyFlags & 0x51dL) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commonComment(this.mboundView0, commentModelNickname, commentConfigCurLanguageIdxCommentModelContent, commentModelPresenter, commentConfigFontColor, commentConfigCurLanguageIdx);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // thumbed false, which includes a null model, is passed straight to setImageUrl.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.setImageUrl(this.mboundView2, commentModelIsThumbed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onThumb handles clicks; the listener is installed on a view only while
         * this is non-null, so onClick never runs against a null value.
         */
        private com.bytedance.live.sdk.player.model.SingleCommentModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SingleCommentModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onThumb(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentConfig
        flag 1 (0x2L): customSettings
        flag 2 (0x4L): commentModel
        flag 3 (0x8L): commentConfig.fontColor
        flag 4 (0x10L): commentConfig.curLanguageIdx
        flag 5 (0x20L): customSettings.hostTagFontColor
        flag 6 (0x40L): customSettings.hostTagFontSize
        flag 7 (0x80L): customSettings.hostTagFontStyle
        flag 8 (0x100L): commentModel.nickname
        flag 9 (0x200L): commentModel.thumbed
        flag 10 (0x400L): null
    flag mapping end*/
}
