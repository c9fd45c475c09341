/*
 * Binds a hot-comment row layout to three observable sources: a comment config, custom settings
 * and a single hot-comment model. Setters and property-change callbacks only set bits in one
 * shared 64-bit dirty mask, under this object's lock, and then request a rebind. executeBindings
 * later takes a snapshot of that mask and clears it, reads only the values whose bits are set, and
 * pushes them to the views through static adapter methods. The constructor ends with invalidateAll
 * so that the first pass sets every view. One reusable click listener forwards taps on the thumb
 * image to whatever comment model is current.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuSingleHotCommentBindingImpl extends TvuSingleHotCommentBinding  {

    /**
     * Null because this layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the content view is found by id and placed in binding slot 5. The other bound views
        // are located by tag during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private OnClickListenerImpl mCommentModelOnThumbAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills an array of 6 view slots (indexes 0 to 5),
     * which the private constructor then unpacks.
     */
    public TvuSingleHotCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvuSingleHotCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots (0, 1 and 2) used by
        // updateRegistration below. Slots 5 and 2 are handed to the base class as its two TextView
        // fields.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used for mapping are cleared once the views are captured, so they no longer look
        // like binding markers.
        this.hostTag.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root frame keeps the string tag "hot" instead of having it cleared.
        this.mboundView0.setTag("hot");
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the first bind touches all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11, and every mask tested in executeBindings includes 0x800, so
                // this single bit forces every read and every view update. Assigning rather than
                // OR-ing is harmless because any pending bits are a subset of what this bit
                // already covers.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that the setters and change callbacks use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell that the
        // variable was not accepted. A value of the wrong class for a known id fails the cast.
        boolean variableSet = true;
        if (BR.commentConfig == variableId) {
            setCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.SingleHotCommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentConfig(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentConfig) {
        // Slot 0 starts listening to the new config and stops listening to the previous one. That
        // slot number is what onFieldChange receives as case 0. The steps run in this order:
        // register, store, mark dirty, notify, request a rebind.
        updateRegistration(0, CommentConfig);
        this.mCommentConfig = CommentConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentConfig);
        super.requestRebind();
    }
    @Override
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Registration slot 1 routes later property changes on these settings to
        // onChangeCustomSettings.
        updateRegistration(1, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    @Override
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.SingleHotCommentModel CommentModel) {
        // Registration slot 2 routes later property changes on this model to onChangeCommentModel.
        updateRegistration(2, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from the setters. Returning true tells the base
        // class that a rebind is needed, and false means the change affects nothing here.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
            case 1 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 2 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.SingleHotCommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentConfig(com.bytedance.live.sdk.player.model.CommentModel CommentConfig, int fieldId) {
        // BR._all means the whole object changed, so the object's own bit is set, and that bit is
        // part of every mask reading the object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.fontColor) {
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
        // Any other property change on the config is ignored.
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.hostTagFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hostTagFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.SingleHotCommentModel CommentModel, int fieldId) {
        // Content and presenter have no bit of their own. They refresh only through this _all bit
        // or through setCommentModel, both of which set 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.nickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.rank) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.thumbed) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being updated sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so a setter running during this pass cannot mix old
        // and new objects.
        com.bytedance.live.sdk.player.model.CommentModel commentConfig = mCommentConfig;
        int commentConfigCurLanguageIdx = 0;
        int commentModelRank = 0;
        android.graphics.Typeface customSettingsHostTagFontStyle = null;
        int customSettingsHostTagFontSize = 0;
        java.lang.String commentModelContent = null;
        com.bytedance.live.sdk.player.model.SingleHotCommentModel commentModel = mCommentModel;
        int commentConfigFontColor = 0;
        java.lang.String commentModelNickname = null;
        int viewVISIBLECommentModelIsPresenterViewGONE = 0;
        int commentModelLikeNum = 0;
        boolean commentModelIsPresenter = false;
        boolean commentModelThumbed = false;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        OnClickListenerImpl commentModelOnThumbAndroidViewViewOnClickListener = null;

        // 0x99d covers flags 0, 2, 3, 4, 7, 8 and 11. The config is read when it changes and also
        // when the nickname or rank changes, because those adapters take the language index and
        // font color as well.
        if ((dirtyFlags & 0x99dL) != 0) {


                if ((dirtyFlags & 0x89dL) != 0) {
                    if (commentConfig != null) {
                        // read @Bindable("commentConfig.curLanguageIdx")
                        commentConfigCurLanguageIdx = commentConfig.getCurLanguageIdx();
                    }
                }
                // Font color is read whenever the outer mask matches. A null config leaves both
                // config values at 0.
                if (commentConfig != null) {
                    // read @Bindable("commentConfig.fontColor")
                    commentConfigFontColor = commentConfig.getFontColor();
                }
        }
        // 0x862 covers flags 1, 5, 6 and 11: the settings object and its two host-tag font
        // properties.
        if ((dirtyFlags & 0x862L) != 0) {


                if ((dirtyFlags & 0x842L) != 0) {
                    if (customSettings != null) {
                        // read @Bindable("customSettings.hostTagFontStyle")
                        customSettingsHostTagFontStyle = customSettings.getHostTagFontStyle();
                    }
                }
                if ((dirtyFlags & 0x822L) != 0) {
                    if (customSettings != null) {
                        // read @Bindable("customSettings.hostTagFontSize")
                        customSettingsHostTagFontSize = customSettings.getHostTagFontSize();
                    }
                }
        }
        // 0xf9d is the union of every mask below that reads from the comment model.
        if ((dirtyFlags & 0xf9dL) != 0) {


                // 0xc04 covers flags 2, 10 and 11, so thumbed is read only for a new model, a
                // thumbed change, or a full invalidate.
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (commentModel != null) {
                        // read @Bindable("commentModel.thumbed")
                        commentModelThumbed = commentModel.isThumbed();
                    }
                }
                // Nickname, content and presenter are read together because the two adapters that
                // use them share the same 0x89d mask. With a null model, presenter stays false.
                if ((dirtyFlags & 0x89dL) != 0) {
                    if (commentModel != null) {
                        // read @Bindable("commentModel.nickname")
                        commentModelNickname = commentModel.getNickname();
                        // read @Bindable("commentModel.content")
                        commentModelContent = commentModel.getContent();
                        // read @Bindable("commentModel.presenter")
                        commentModelIsPresenter = commentModel.isPresenter();
                    }
                    if ((dirtyFlags & 0x804L) != 0) {
                        if (commentModelIsPresenter) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read commentModel.isPresenter() ? View.VISIBLE : View.GONE
                    viewVISIBLECommentModelIsPresenterViewGONE = ((commentModelIsPresenter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x804 covers flags 2 and 11: the listener is rebuilt only when the model object
                // itself is replaced or everything is invalidated. One listener instance is
                // created lazily and then only re-pointed at the current model. With a null model
                // the local stays null, and the thumb view's listener is cleared.
                if ((dirtyFlags & 0x804L) != 0) {

                        if (commentModel != null) {
                            // click listener forwarding to commentModel.onThumb(view)
                            commentModelOnThumbAndroidViewViewOnClickListener = (((mCommentModelOnThumbAndroidViewViewOnClickListener == null) ? (mCommentModelOnThumbAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommentModelOnThumbAndroidViewViewOnClickListener).setValue(commentModel));
                        }
                }
                // 0x90d covers flags 0, 2, 3, 8 and 11, so rank is re-read when the font color
                // changes too, because the rank adapter needs both values.
                if ((dirtyFlags & 0x90dL) != 0) {
                    if (commentModel != null) {
                        // read @Bindable("commentModel.rank")
                        commentModelRank = commentModel.getRank();
                    }
                }
                // Example: a likeNum change sets only 0x200. It passes 0xf9d and 0xa04 but no
                // other mask, so only formatNum on the like-count view runs.
                if ((dirtyFlags & 0xa04L) != 0) {
                    if (commentModel != null) {
                        // read @Bindable("commentModel.likeNum")
                        commentModelLikeNum = commentModel.getLikeNum();
                    }
                }
        }
        // Apply phase. Each view update is guarded by the same mask that read its inputs, so views
        // whose inputs did not change are left alone.
        if ((dirtyFlags & 0x822L) != 0) {

            // Receives 0 when the settings are null.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.hostTag, customSettingsHostTagFontSize);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.hostTag, customSettingsHostTagFontStyle);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            // The host tag is VISIBLE only for a presenter comment and GONE otherwise, including
            // when the model is null.
            this.hostTag.setVisibility(viewVISIBLECommentModelIsPresenterViewGONE);
            this.mboundView4.setOnClickListener(commentModelOnThumbAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x895L) != 0) {

            // 0x895 covers flags 0, 2, 4, 7 and 11: the nickname is re-rendered when it changes or
            // when the language index changes.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.updateNickname(this.hostTag, commentModelNickname, commentConfigCurLanguageIdx);
        }
        if ((dirtyFlags & 0x89dL) != 0) {

            // Renders the root frame from nickname, content, presenter state, font color and
            // language index, all taken together under the 0x89d mask.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commonComment(this.mboundView0, commentModelNickname, commentModelContent, commentModelIsPresenter, commentConfigFontColor, commentConfigCurLanguageIdx);
        }
        if ((dirtyFlags & 0x90dL) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.rank(this.mboundView1, commentModelRank, commentConfigFontColor);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.formatNum(this.mboundView3, commentModelLikeNum);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // 0x809 covers flags 0, 3 and 11: the like-count text color follows only the config's
            // font color.
            this.mboundView3.setTextColor(commentConfigFontColor);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Updates the thumb image from the thumbed state under the same 0xc04 mask that read
            // it.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.setImageUrl(this.mboundView4, commentModelThumbed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SingleHotCommentModel value;
        /**
         * Returns null for a null model so that the caller installs no listener. Otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SingleHotCommentModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onThumb.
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
        flag 5 (0x20L): customSettings.hostTagFontSize
        flag 6 (0x40L): customSettings.hostTagFontStyle
        flag 7 (0x80L): commentModel.nickname
        flag 8 (0x100L): commentModel.rank
        flag 9 (0x200L): commentModel.likeNum
        flag 10 (0x400L): commentModel.thumbed
        flag 11 (0x800L): null
        flag 12 (0x1000L): commentModel.presenter ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): commentModel.presenter ? View.VISIBLE : View.GONE
    flag mapping end*/
}
