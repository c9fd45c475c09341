/*
 * Concrete binding that finds the hot-comment views, watches CustomSettings and CommentModel for
 * property changes, and pushes their values into the views. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, rereads just the properties whose bits are set, and then updates the LinearLayout's
 * visibility, the ImageView's icon and the noComments text. Bit layout: 0x1 customSettings, 0x2
 * commentModel, 0x4 noCommentIcon, 0x8 noHotComment, 0x10 noCommentsText, 0x20 full refresh.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;

public class TvuCommentHotCommentBindingImpl extends TvuCommentHotCommentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.comment_list, 4);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @NonNull
  private final android.widget.ImageView mboundView2;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20.
   */
  private long mDirtyFlags = -1;


  public TvuCommentHotCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array: 0 root FrameLayout, 1 LinearLayout, 2 ImageView, 3
    // noComments, 4 commentList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TvuCommentHotCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two watched variables: local field 0 is customSettings and field 1 is commentModel, matching
    // the onFieldChange switch.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the binding tags that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.noComments.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings fills every view, not only those changed by a setter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings (0x25, 0x3a, 0x2a, 0x32), so this forces
        // every view to refresh.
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
    // Moves the property-change listener for slot 0 to the new object, so later property changes
    // reach onChangeCustomSettings.
    updateRegistration(0, CustomSettings);
    this.mCustomSettings = CustomSettings;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.customSettings);
    super.requestRebind();
  }
  @Override
  public void setCommentModel(@Nullable CommentModel CommentModel) {
    updateRegistration(1, CommentModel);
    this.mCommentModel = CommentModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
        return onChangeCommentModel((CommentModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCustomSettings(CustomSettings CustomSettings, int fieldId) {
    // BR._all means the whole object changed, so the same bit as the setter is raised and every
    // derived value is reread.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.noCommentIcon) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentModel(CommentModel CommentModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.noHotComment) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.noCommentsText) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset inside the lock, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CustomSettings customSettings = mCustomSettings;
    android.graphics.drawable.Drawable customSettingsNoCommentIcon = null;
    int commentModelNoHotCommentViewVISIBLEViewGONE = 0;
    CommentModel commentModel = mCommentModel;
    java.lang.String commentModelNoCommentsText = null;
    boolean commentModelNoHotComment = false;

    // 0x25 covers customSettings, noCommentIcon and full refresh. For example, a noHotComment
    // change sets only 0x8, and 0x8 & 0x25 is 0, so the icon is not reread.
    if ((dirtyFlags & 0x25L) != 0) {



        if (customSettings != null) {
          // read customSettings.noCommentIcon
          customSettingsNoCommentIcon = customSettings.getNoCommentIcon();
        }
    }
    // Trace for a noCommentsText change (0x10): 0x10 & 0x3a is nonzero, so this block runs; 0x10 &
    // 0x2a is 0, so visibility is skipped; 0x10 & 0x32 is nonzero, so the text is reread.
    if ((dirtyFlags & 0x3aL) != 0) {


        if ((dirtyFlags & 0x2aL) != 0) {

                // A null commentModel leaves the flag false, which hides the layout below.
                if (commentModel != null) {
                  // read commentModel.noHotComment
                  commentModelNoHotComment = commentModel.isNoHotComment();
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (commentModelNoHotComment) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read commentModel.noHotComment ? View.VISIBLE : View.GONE
                commentModelNoHotCommentViewVISIBLEViewGONE = ((commentModelNoHotComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {



                // A null commentModel leaves the text null.
                if (commentModel != null) {
                  // read commentModel.noCommentsText
                  commentModelNoCommentsText = commentModel.getNoCommentsText();
                }
        }
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      // The LinearLayout is VISIBLE only when noHotComment is true, and GONE otherwise.
      this.mboundView1.setVisibility(commentModelNoHotCommentViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      // Receives a null drawable when customSettings is null.
      com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView2, customSettingsNoCommentIcon);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noComments, commentModelNoCommentsText);
    }
  }
}
