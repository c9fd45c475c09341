/*
 * Concrete binding that writes rich text into the WebView and applies padding to the root
 * FrameLayout. It watches three variables: CustomSettings in slot 0, RichTextModel in slot 1 and
 * CommentModel in slot 2. Setters and change callbacks raise bits in mDirtyFlags: 0x1, 0x2 and 0x4
 * for the variables, 0x8 richTextPadding, 0x10 richText, 0x20 fontColor and 0x40 full refresh.
 * executeBindings takes and clears those bits under the lock, rereads the needed properties, and
 * pushes padding and content only where a mask matches.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.RichTextModel;

public class TvuCommentRichTextBindingImpl extends TvuCommentRichTextBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is found by id, so mapBindings locates both views by their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1;


  public TvuCommentRichTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root FrameLayout and 1 is the WebView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TvuCommentRichTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three watched variables, matching the three cases in onFieldChange.
    super(bindingComponent, root, 3
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // Sets the 0x40 bit so the first pass applies both padding and web content.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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
    if (BR.customSettings == variableId) {
      setCustomSettings((CustomSettings) variable);
    }
    else if (BR.richTextModel == variableId) {
      setRichTextModel((RichTextModel) variable);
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
    updateRegistration(0, CustomSettings);
    this.mCustomSettings = CustomSettings;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.customSettings);
    super.requestRebind();
  }
  @Override
  public void setRichTextModel(@Nullable RichTextModel RichTextModel) {
    // Slot 1 links RichTextModel property changes to onChangeRichTextModel.
    updateRegistration(1, RichTextModel);
    this.mRichTextModel = RichTextModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.richTextModel);
    super.requestRebind();
  }
  @Override
  public void setCommentModel(@Nullable CommentModel CommentModel) {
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
    switch (localFieldId) {
      case 0 :
        return onChangeCustomSettings((CustomSettings) object, fieldId);
      case 1 :
        return onChangeRichTextModel((RichTextModel) object, fieldId);
      case 2 :
        return onChangeCommentModel((CommentModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCustomSettings(CustomSettings CustomSettings, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.richTextPadding) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRichTextModel(RichTextModel RichTextModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.richText) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentModel(CommentModel CommentModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.fontColor) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and reset happen together under the lock, so changes made during the pass are kept
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CustomSettings customSettings = mCustomSettings;
    int customSettingsRichTextPadding = 0;
    RichTextModel richTextModel = mRichTextModel;
    java.lang.String richTextModelRichText = null;
    CommentModel commentModel = mCommentModel;
    int commentModelFontColor = 0;

    // 0x49 combines customSettings, richTextPadding and full refresh. A richText change (0x10)
    // gives 0x10 & 0x49 = 0, so padding is not recomputed.
    if ((dirtyFlags & 0x49L) != 0) {



        if (customSettings != null) {
          // read customSettings.richTextPadding
          customSettingsRichTextPadding = customSettings.getRichTextPadding();
        }
    }
    // 0x76 covers richTextModel, commentModel, richText, fontColor and full refresh. Text and
    // color are always read together because the adapter below takes both. For example, a
    // fontColor change (0x20) also rereads richText.
    if ((dirtyFlags & 0x76L) != 0) {



                // A null richTextModel passes null text to the adapter.
                if (richTextModel != null) {
                  // read richTextModel.richText
                  richTextModelRichText = richTextModel.getRichText();
                }
                // A null commentModel passes a color of 0.
                if (commentModel != null) {
                  // read commentModel.fontColor
                  commentModelFontColor = commentModel.getFontColor();
                }
    }
    if ((dirtyFlags & 0x49L) != 0) {

      // The single value sets the same padding on all four sides. A null customSettings gives 0.
      androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.mboundView0, customSettingsRichTextPadding);
    }
    if ((dirtyFlags & 0x76L) != 0) {

      // Reloads the WebView with both text and color whenever either one, or its owning model,
      // changes.
      com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.webViewCode(this.webView, richTextModelRichText, commentModelFontColor);
    }
  }
}
