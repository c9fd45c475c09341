/*
 * Fills the comment chat layout from a CustomSettings and a CommentModel, keeping one long bit
 * mask of what changed so that each pass redraws only the affected views. The setters and the
 * change callbacks from observed objects only set bits and request a rebind. executeBindings later
 * snapshots the mask, reads the needed getters in one batch, and then hands the values to binding
 * adapters and view setters. Three observer slots are tracked: 0 for the settings, 1 for the
 * model's current top comment and 2 for the model. Three small click-listener classes forward view
 * clicks to methods on the model and are reused from pass to pass.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuCommentChattingBindingImpl extends TvuCommentChattingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, placed in binding slots 12 and 13 so
     * mapBindings can return them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expend_top_btn, 12);
        sViewsWithIds.put(R.id.new_message_tip, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 is the top comment container: it receives the expand click listener, the
     * background fill flag and the top comment adapter call.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * The comment input, the one bound view that keeps a fixed tag; it receives the focus listener
     * and the hint styling.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Shown or hidden by the model's isNoComment value; mboundView5 and mboundView6 inside it get
     * the no-comment icon and text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives the model's EventBus through commentModelEventBus.
     */
    @NonNull
    private final com.bytedance.live.sdk.player.view.CommentListLayout mboundView7;
    // variables
    private OnClickListenerImpl mCommonCommentModelOnClickLikeAndroidViewViewOnClickListener;
    /**
     * Cached listener instances, created the first time a non-null model needs them and then
     * re-pointed at the current model, so a model change does not allocate new listeners.
     */
    private OnClickListenerImpl1 mCommonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mCommonCommentModelExpandTopCommentAndroidViewViewOnClickListener;

    /**
     * Maps the inflated hierarchy into 14 slots, indexes 0 to 13, and passes them to the private
     * constructor.
     */
    public TvuCommentChattingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TvuCommentChattingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots (settings, top comment, model), matching the ids
        // switched on in onFieldChange. The indexes in the casts are slot positions from
        // mapBindings, e.g. 12 and 13 come from sViewsWithIds.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on bound views are cleared once mapping has used them; the edit text at 174 instead
        // keeps a fixed tag.
        this.commentList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag("comment_edit");
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.bytedance.live.sdk.player.view.CommentListLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.newMessageCount.setTag(null);
        this.thumbImage.setTag(null);
        this.topCommentText.setTag(null);
        this.topTag.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200000 is the full-refresh bit: every mask in the apply phase of
                // executeBindings contains it, so one pass reads every getter and sets every view.
                // Plain assignment is enough because any pending bits are covered by it.
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sets a variable by its BR id. An id this layout does not declare returns false and
        // changes nothing.
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commonCommentModel == variableId) {
            setCommonCommentModel((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Moves the slot 0 observer to the new settings object so its property changes reach
        // onChangeCustomSettings. Bit 0x1 then marks every settings-dependent view dirty, because
        // every settings mask contains 0x1.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the variable changed before scheduling the
        // pass.
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    public void setCommonCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommonCommentModel) {
        // Slot 2 follows the model. Bit 0x4 appears in every model-dependent mask, so a new model
        // re-reads every model getter, re-points the click listeners and redraws the hint.
        updateRegistration(2, CommonCommentModel);
        this.mCommonCommentModel = CommonCommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commonCommentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object by its slot number. Returning true tells the
        // base class to rebind; false means this layout does not use that field.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeCommonCommentModelTopComment((com.bytedance.live.sdk.player.model.SingleCommentModel) object, fieldId);
            case 2 :
                return onChangeCommonCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // _all means the whole object changed, so it sets the same bit as replacing the variable.
        // Each named property has a narrow bit: topCommentFontSize sets 0x20, which among the
        // apply masks only 0x200021 tests, so only topCommentText's font size is redone. The
        // background fill flag has no branch here and is redrawn only on _all, a new settings
        // object or a full refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.topCommentTagFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.topCommentTagFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.topCommentFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.topCommentFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.noCommentIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.commentEditViewHintTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 1, the top comment object itself. Any change inside it sets 0x2, the same
     * bit the model's topComment property uses, so both paths redraw the pinned comment.
     */
    private boolean onChangeCommonCommentModelTopComment(com.bytedance.live.sdk.player.model.SingleCommentModel TopComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommonCommentModel, int fieldId) {
        // Model properties each get a narrow bit from 0x200 up to 0x100000, except topComment,
        // which reuses 0x2 at 335.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.newCommentsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.messageCountText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.topComment) {
            // A different top comment object shares bit 0x2; the next pass reads it and moves slot
            // 1 onto it.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.curLanguageIdx) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.pinnedText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.noComment) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.noCommentsText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.eventBus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.scrollListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.hintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.editViewListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.thumbUpUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when a variable is null: the views still receive null, 0 or false rather
        // than being skipped.
        android.graphics.Typeface customSettingsTopCommentTagFontStyle = null;
        int customSettingsTopCommentTagFontSize = 0;
        boolean customSettingsIsTopCommentBackGroundHorizontalFill = false;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        java.lang.String commonCommentModelPinnedText = null;
        android.graphics.drawable.Drawable customSettingsNoCommentIcon = null;
        java.lang.String commonCommentModelHintText = null;
        int commonCommentModelFontColor = 0;
        java.lang.String commonCommentModelMessageCountText = null;
        com.bytedance.live.sdk.player.model.CommentModel commonCommentModel = mCommonCommentModel;
        com.bytedance.live.sdk.player.model.SingleCommentModel commonCommentModelTopComment = null;
        int customSettingsCommentEditViewHintTextColor = 0;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener commonCommentModelScrollListener = null;
        java.lang.String commonCommentModelTopCommentNickname = null;
        android.graphics.Typeface customSettingsTopCommentFontStyle = null;
        boolean commonCommentModelIsNoComment = false;
        int customSettingsTopCommentFontSize = 0;
        int commonCommentModelNewCommentsCount = 0;
        int commonCommentModelCurLanguageIdx = 0;
        android.graphics.drawable.Drawable customSettingsCommentEditViewHintIcon = null;
        int commonCommentModelIsNoCommentViewVISIBLEViewGONE = 0;
        java.lang.String commonCommentModelNoCommentsText = null;
        org.greenrobot.eventbus.EventBus commonCommentModelEventBus = null;
        java.lang.String commonCommentModelTopCommentContent = null;
        java.lang.String commonCommentModelThumbUpUrl = null;
        com.bytedance.live.sdk.player.listener.CommentEditTextListener commonCommentModelEditViewListener = null;
        OnClickListenerImpl commonCommentModelOnClickLikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 commonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 commonCommentModelExpandTopCommentAndroidViewViewOnClickListener = null;

        // Read phase for settings. The outer mask is the union of the inner masks, and it includes
        // 0x4 and 0x40000 because the hint needs settings values even when only the model or its
        // hintText changed.
        if ((dirtyFlags & 0x2401fdL) != 0) {


            if ((dirtyFlags & 0x200041L) != 0) {

                if (customSettings != null) {
                    // read customSettings.topCommentFontStyle
                    customSettingsTopCommentFontStyle = customSettings.getTopCommentFontStyle();
                }
            }
            // The hint icon and hint colour are read whenever any input of customHint changes,
            // since that adapter takes them together with the model's hint text. For example,
            // hintText firing (0x40000) re-reads both settings values.
            if ((dirtyFlags & 0x240105L) != 0) {

                if (customSettings != null) {
                    // read customSettings.commentEditViewHintTextColor
                    customSettingsCommentEditViewHintTextColor = customSettings.getCommentEditViewHintTextColor();
                    // read customSettings.commentEditViewHintIcon
                    customSettingsCommentEditViewHintIcon = customSettings.getCommentEditViewHintIcon();
                }
            }
            if ((dirtyFlags & 0x200081L) != 0) {

                if (customSettings != null) {
                    // read customSettings.noCommentIcon
                    customSettingsNoCommentIcon = customSettings.getNoCommentIcon();
                }
            }
            if ((dirtyFlags & 0x200001L) != 0) {

                if (customSettings != null) {
                    // read customSettings.isTopCommentBackGroundHorizontalFill
                    customSettingsIsTopCommentBackGroundHorizontalFill = customSettings.isTopCommentBackGroundHorizontalFill();
                }
            }
            if ((dirtyFlags & 0x200021L) != 0) {

                if (customSettings != null) {
                    // read customSettings.topCommentFontSize
                    customSettingsTopCommentFontSize = customSettings.getTopCommentFontSize();
                }
            }
            if ((dirtyFlags & 0x200009L) != 0) {

                if (customSettings != null) {
                    // read customSettings.topCommentTagFontSize
                    customSettingsTopCommentTagFontSize = customSettings.getTopCommentTagFontSize();
                }
            }
            if ((dirtyFlags & 0x200011L) != 0) {

                if (customSettings != null) {
                    // read customSettings.topCommentTagFontStyle
                    customSettingsTopCommentTagFontStyle = customSettings.getTopCommentTagFontStyle();
                }
            }
        }
        // Read phase for the model. The union mask also contains 0x1 and 0x100 because of the
        // shared hint mask 0x240105.
        if ((dirtyFlags & 0x3fff07L) != 0) {


            // Visibility comes from isNoComment: true gives VISIBLE for the empty-state block
            // mboundView4, and false, or a null model that leaves the default false, gives GONE.
            if ((dirtyFlags & 0x204004L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.isNoComment()
                    commonCommentModelIsNoComment = commonCommentModel.isNoComment();
                }
                if ((dirtyFlags & 0x204004L) != 0) {
                    if (commonCommentModelIsNoComment) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // read commonCommentModel.isNoComment() ? View.VISIBLE : View.GONE
                commonCommentModelIsNoCommentViewVISIBLEViewGONE = ((commonCommentModelIsNoComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x220004L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.scrollListener
                    commonCommentModelScrollListener = commonCommentModel.getScrollListener();
                }
            }
            // Only a new model (0x4) or a full refresh re-points the three listeners. With a null
            // model the locals stay null and the apply phase clears the click handlers.
            if ((dirtyFlags & 0x200004L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel::onClickLike
                    commonCommentModelOnClickLikeAndroidViewViewOnClickListener = (((mCommonCommentModelOnClickLikeAndroidViewViewOnClickListener == null) ? (mCommonCommentModelOnClickLikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommonCommentModelOnClickLikeAndroidViewViewOnClickListener).setValue(commonCommentModel));
                    // read commonCommentModel::onClickNewMessageTip
                    commonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener = (((mCommonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener == null) ? (mCommonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mCommonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener).setValue(commonCommentModel));
                    // read commonCommentModel::expandTopComment
                    commonCommentModelExpandTopCommentAndroidViewViewOnClickListener = (((mCommonCommentModelExpandTopCommentAndroidViewViewOnClickListener == null) ? (mCommonCommentModelExpandTopCommentAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mCommonCommentModelExpandTopCommentAndroidViewViewOnClickListener).setValue(commonCommentModel));
                }
            }
            if ((dirtyFlags & 0x240105L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.hintText
                    commonCommentModelHintText = commonCommentModel.getHintText();
                }
            }
            // Nickname, content, fontColor and pinnedText feed one adapter call, and the nickname
            // depends on curLanguageIdx, so a change to any of topComment, curLanguageIdx,
            // fontColor or pinnedText re-reads all of them.
            if ((dirtyFlags & 0x203806L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.topComment
                    commonCommentModelTopComment = commonCommentModel.getTopComment();
                    // read commonCommentModel.curLanguageIdx
                    commonCommentModelCurLanguageIdx = commonCommentModel.getCurLanguageIdx();
                    // read commonCommentModel.fontColor
                    commonCommentModelFontColor = commonCommentModel.getFontColor();
                    // read commonCommentModel.pinnedText
                    commonCommentModelPinnedText = commonCommentModel.getPinnedText();
                }
                // Moves the slot 1 observer to whatever top comment the model now holds, so edits
                // inside that object call onChangeCommonCommentModelTopComment. This also runs
                // with a null model, passing a null top comment.
                updateRegistration(1, commonCommentModelTopComment);

                if (commonCommentModelTopComment != null) {
                    // read commonCommentModel.topComment.content
                    commonCommentModelTopCommentContent = commonCommentModelTopComment.getContent();
                    // read commonCommentModel.topComment.getNickname(commonCommentModel.curLanguageIdx)
                    commonCommentModelTopCommentNickname = commonCommentModelTopComment.getNickname(commonCommentModelCurLanguageIdx);
                }
            }
            if ((dirtyFlags & 0x300004L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.thumbUpUrl
                    commonCommentModelThumbUpUrl = commonCommentModel.getThumbUpUrl();
                }
            }
            if ((dirtyFlags & 0x280004L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.editViewListener
                    commonCommentModelEditViewListener = commonCommentModel.getEditViewListener();
                }
            }
            if ((dirtyFlags & 0x210004L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.eventBus
                    commonCommentModelEventBus = commonCommentModel.getEventBus();
                }
            }
            // Count and text go together into one adapter call on the root. For example,
            // newCommentsCount firing sets 0x200, skips the settings reads because 0x200 is
            // outside 0x2401fd, matches 0x200604 here and reaches only the newCommentsCount
            // adapter below.
            if ((dirtyFlags & 0x200604L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.newCommentsCount
                    commonCommentModelNewCommentsCount = commonCommentModel.getNewCommentsCount();
                    // read commonCommentModel.messageCountText
                    commonCommentModelMessageCountText = commonCommentModel.getMessageCountText();
                }
            }
            if ((dirtyFlags & 0x208004L) != 0) {

                if (commonCommentModel != null) {
                    // read commonCommentModel.noCommentsText
                    commonCommentModelNoCommentsText = commonCommentModel.getNoCommentsText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x220004L) != 0) {

            // Apply phase: each block tests the same mask as its read block, so a view is touched
            // only when one of its inputs changed or on a full refresh.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.scrollListener(this.commentList, commonCommentModelScrollListener);
        }
        if ((dirtyFlags & 0x200604L) != 0) {

            // The count and its text are applied to the root frame rather than to newMessageCount
            // directly.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.newCommentsCount(this.mboundView0, commonCommentModelNewCommentsCount, commonCommentModelMessageCountText);
        }
        if ((dirtyFlags & 0x200001L) != 0) {

            // The background fill flag goes to the top comment container; it is false when
            // settings are null.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.customTopCommentBg(this.mboundView1, customSettingsIsTopCommentBackGroundHorizontalFill);
        }
        if ((dirtyFlags & 0x200004L) != 0) {

            // A null listener here removes the click handler, which is what a null model produces.
            this.mboundView1.setOnClickListener(commonCommentModelExpandTopCommentAndroidViewViewOnClickListener);
            this.newMessageCount.setOnClickListener(commonCommentModelOnClickNewMessageTipAndroidViewViewOnClickListener);
            this.thumbImage.setOnClickListener(commonCommentModelOnClickLikeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x203806L) != 0) {

            // The nickname, content, colour and pinned text go to the container, not to
            // topCommentText itself.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.topComment(this.mboundView1, commonCommentModelTopCommentNickname, commonCommentModelTopCommentContent, commonCommentModelFontColor, commonCommentModelPinnedText);
        }
        if ((dirtyFlags & 0x280004L) != 0) {

            // Passes the model's edit view listener to the input; it is null when the model is
            // null.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.onFocusListener(this.mboundView10, commonCommentModelEditViewListener);
        }
        if ((dirtyFlags & 0x240105L) != 0) {

            // Mixes both variables: the icon and colour from settings, the text from the model.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.customHint(this.mboundView10, customSettingsCommentEditViewHintIcon, commonCommentModelHintText, customSettingsCommentEditViewHintTextColor);
        }
        if ((dirtyFlags & 0x204004L) != 0) {

            // Receives VISIBLE or GONE from the isNoComment choice above.
            this.mboundView4.setVisibility(commonCommentModelIsNoCommentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200081L) != 0) {

            // The no-comment icon is redrawn on its own bit 0x80 or on a new settings object.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView5, customSettingsNoCommentIcon);
        }
        if ((dirtyFlags & 0x208004L) != 0) {

            // The no-comment text follows noCommentsText (0x8000) or a new model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, commonCommentModelNoCommentsText);
        }
        if ((dirtyFlags & 0x210004L) != 0) {

            // Hands the model's EventBus to the comment list layout whenever eventBus (0x10000) or
            // the model changes.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commentModelEventBus(this.mboundView7, commonCommentModelEventBus);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            // Driven only by thumbUpUrl (0x100000), a new model or a full refresh.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setVisibilityImageUrl(this.thumbImage, commonCommentModelThumbUpUrl);
        }
        if ((dirtyFlags & 0x200021L) != 0) {

            // Font size and typeface for topCommentText each have their own bit, 0x20 and 0x40, so
            // one can change without the other.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.topCommentText, customSettingsTopCommentFontSize);
        }
        if ((dirtyFlags & 0x200041L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.topCommentText, customSettingsTopCommentFontStyle);
        }
        if ((dirtyFlags & 0x202004L) != 0) {

            // The mask 0x202004 is a subset of 0x203806, so the pinned text was already read in
            // the top comment block. The same value also reaches the container adapter above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTag, commonCommentModelPinnedText);
        }
        if ((dirtyFlags & 0x200009L) != 0) {

            // Tag font size and style use bits 0x8 and 0x10 and affect only topTag.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.topTag, customSettingsTopCommentTagFontSize);
        }
        if ((dirtyFlags & 0x200011L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.topTag, customSettingsTopCommentTagFontStyle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced each time setValue runs.
         */
        private com.bytedance.live.sdk.player.model.CommentModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.CommentModel value) {
            this.value = value;
            // Returns null for a null model so the caller installs no listener, and onClick is
            // then never reached with a null value through this path.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the model's onClickLike.
            value.onClickLike(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.CommentModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.CommentModel value) {
            this.value = value;
            // Same contract as OnClickListenerImpl, for the new-message tip.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickNewMessageTip(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.CommentModel value;
        public OnClickListenerImpl2 setValue(com.bytedance.live.sdk.player.model.CommentModel value) {
            this.value = value;
            // Same contract again, here forwarding to expandTopComment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.expandTopComment(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
