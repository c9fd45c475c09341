/*
 * Fills the expanded pinned-comment layout from a CommentModel and a CustomSettings: theme colours
 * for the root and title, the close icon, the font size and typeface of the body text, the title
 * from the pinned content, and the body from the top comment's nickname and content. Three
 * observable slots are used: 0 the nested top comment, 1 the settings, 2 the comment model.
 * Setters and change callbacks set bits in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock and uses masks to call only the getters and adapters a change affects. It
 * registers the top-comment slot again on every pass that reads it, because the model can replace
 * that nested object.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;

public class TvuExpendedTopCommentBindingImpl extends TvuExpendedTopCommentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // With both tables null, mapBindings locates views by binding tag alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * Pending-change bits, guarded by synchronized(this).
   */
  private long mDirtyFlags;

  public TvuExpendedTopCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four tagged slots: 0 is the root FrameLayout, 1 the title, 2 the close button, 3 the body
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TvuExpendedTopCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Three observable slots are reserved. Note that the close button comes from slot 2 and the
    // title from slot 1, so the array index follows tag order, not argument order.
    super(bindingComponent, root, 3,
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[1]
        );
    this.closeBtn.setTag(null);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Sets bit 0x200, which appears in every mask in executeBindings, so the first pass updates
    // every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x200L;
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
    // Any other variable id returns false, so the caller knows it is not bound here.
    if (BR.customSettings == variableId) {
      setCustomSettings((CustomSettings) variable);
    }
    else if (BR.commentModel == variableId) {
      setCommentModel((CommentModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustomSettings(@Nullable CustomSettings CustomSettings) {
    // Slot 1 listens for property changes on the settings object.
    updateRegistration(1, CustomSettings);
    this.mCustomSettings = CustomSettings;
    synchronized(this) {
      // Bit 0x2 is in masks 0x20a, 0x212 and 0x222, so new settings refresh the close icon, font
      // size and typeface.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.customSettings);
    super.requestRebind();
  }

  @Override
  public void setCommentModel(@Nullable CommentModel CommentModel) {
    // Slot 2 listens for property changes on the comment model.
    updateRegistration(2, CommentModel);
    this.mCommentModel = CommentModel;
    synchronized(this) {
      // Bit 0x4 is in masks 0x244, 0x284 and 0x345, so a new model refreshes the theme, title and
      // body.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.commentModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds whatever top comment executeBindings last registered.
        return onChangeCommentModelTopComment((com.bytedance.live.sdk.player.model.SingleCommentModel) object, fieldId);
      case 1 :
        return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
      case 2 :
        return onChangeCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
    }
    return false;
  }

  /**
   * Only a whole-object notification counts; a single-property change on the top comment returns
   * false and causes no rebind.
   */
  private boolean onChangeCommentModelTopComment(
      com.bytedance.live.sdk.player.model.SingleCommentModel CommentModelTopComment, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else return false;
  }

  /**
   * Maps each settings property to its own bit, so only the matching view is touched later.
   */
  private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.topCommentDialogCloseIcon) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.topCommentDialogFontSize) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.topCommentDialogFontStyle) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommentModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.lightTheme) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.pinnedContentText) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.topComment) {
      // Shares bit 0x1 with the slot-0 callback, because either event means the nickname and
      // content must be read again.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.curLanguageIdx) {
      // The language index changes which nickname is shown, so its bit 0x100 belongs to body mask
      // 0x345.
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step lets changes made during this pass
      // schedule a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
    com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;
    // These defaults remain when the source object is null: font size 0, no typeface, no icon,
    // dark theme (false), and null strings.
    int customSettingsTopCommentDialogFontSize = 0;
    android.graphics.Typeface customSettingsTopCommentDialogFontStyle = null;
    com.bytedance.live.sdk.player.model.SingleCommentModel commentModelTopComment = null;
    android.graphics.drawable.Drawable customSettingsTopCommentDialogCloseIcon = null;
    java.lang.String commentModelPinnedContentText = null;
    boolean commentModelLightTheme = false;
    java.lang.String commentModelTopCommentNickname = null;
    java.lang.String commentModelTopCommentContent = null;
    int commentModelCurLanguageIdx = 0;

    // 0x23a combines every settings-related bit: 0x200|0x20|0x10|0x8|0x2.
    if ((dirtyFlags & 0x23aL) != 0) {


      // 0x20a is 0x200|0x8|0x2: a full invalidate, a settings swap or an icon change.
      if ((dirtyFlags & 0x20aL) != 0) {
        if (customSettings != null) {
          // read customSettings.topCommentDialogCloseIcon
          customSettingsTopCommentDialogCloseIcon = customSettings.getTopCommentDialogCloseIcon();
        }
      }
      if ((dirtyFlags & 0x212L) != 0) {
        if (customSettings != null) {
          // read customSettings.topCommentDialogFontSize
          customSettingsTopCommentDialogFontSize = customSettings.getTopCommentDialogFontSize();
        }
      }
      if ((dirtyFlags & 0x222L) != 0) {
        if (customSettings != null) {
          // read customSettings.topCommentDialogFontStyle
          customSettingsTopCommentDialogFontStyle = customSettings.getTopCommentDialogFontStyle();
        }
      }
    }
    // 0x3c5 combines every comment-model-related bit: 0x200|0x100|0x80|0x40|0x4|0x1.
    if ((dirtyFlags & 0x3c5L) != 0) {


      if ((dirtyFlags & 0x284L) != 0) {
        if (commentModel != null) {
          // read commentModel.pinnedContentText
          commentModelPinnedContentText = commentModel.getPinnedContentText();
        }
      }
      // 0x345 is 0x200|0x100|0x40|0x4|0x1; the index, top comment and theme are read together
      // because the body adapter needs all three. For example, a lightTheme change sets 0x40,
      // which matches both 0x345 and 0x244, so the theme is read and reapplied.
      if ((dirtyFlags & 0x345L) != 0) {
        if (commentModel != null) {
          // read commentModel.curLanguageIdx
          commentModelCurLanguageIdx = commentModel.getCurLanguageIdx();
          // read commentModel.topComment
          commentModelTopComment = commentModel.getTopComment();
          // read commentModel.lightTheme
          commentModelLightTheme = commentModel.isLightTheme();
        }


        // Re-registers slot 0 to the current top comment, or clears it when null, so a replaced
        // top comment is observed from now on.
        updateRegistration(0, commentModelTopComment);


        // With no top comment, the nickname and content stay null.
        if (commentModelTopComment != null) {
          // read commentModel.topComment.nickname
          commentModelTopCommentNickname = commentModelTopComment.getNickname(commentModelCurLanguageIdx);
          // read commentModel.topComment.content
          commentModelTopCommentContent = commentModelTopComment.getContent();
        }
      }
    }
    if ((dirtyFlags & 0x20aL) != 0) {
      com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.closeBtn, customSettingsTopCommentDialogCloseIcon);
    }
    // 0x244 (0x200|0x40|0x4) is a subset of 0x345, so commentModelLightTheme has always been
    // freshly read whenever this branch runs.
    if ((dirtyFlags & 0x244L) != 0) {
      com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.themeColor(this.mboundView0, commentModelLightTheme);
      com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.textThemeColor(this.title, commentModelLightTheme);
    }
    if ((dirtyFlags & 0x212L) != 0) {
      // Runs only when 0x200, 0x10 or 0x2 is set, the same mask under which the size was read.
      com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.mboundView3, customSettingsTopCommentDialogFontSize);
    }
    if ((dirtyFlags & 0x222L) != 0) {
      com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.mboundView3, customSettingsTopCommentDialogFontStyle);
    }
    if ((dirtyFlags & 0x345L) != 0) {
      // The body view is rebuilt from nickname, content and theme together whenever any one of
      // them may have changed.
      com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.expandedTopComment(this.mboundView3, commentModelTopCommentNickname, commentModelTopCommentContent, commentModelLightTheme);
    }
    // 0x284 is 0x200|0x80|0x4: a full invalidate, a model swap or a pinned-text change.
    if ((dirtyFlags & 0x284L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, commentModelPinnedContentText);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): commentModel.topComment
//   flag 1 (0x2L): customSettings
//   flag 2 (0x4L): commentModel
//   flag 3 (0x8L): customSettings.topCommentDialogCloseIcon
//   flag 4 (0x10L): customSettings.topCommentDialogFontSize
//   flag 5 (0x20L): customSettings.topCommentDialogFontStyle
//   flag 6 (0x40L): commentModel.lightTheme
//   flag 7 (0x80L): commentModel.pinnedContentText
//   flag 8 (0x100L): commentModel.curLanguageIdx
//   flag 9 (0x200L): null
// end
