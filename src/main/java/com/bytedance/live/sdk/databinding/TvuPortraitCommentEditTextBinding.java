/*
 * Declares the binding for the comment input layout. It exposes the bottom text view and a
 * bindable comment model, and leaves the setter to a subclass. Its static inflate and bind entry
 * points all resolve to the tvu_portrait_comment_edit_text layout, and the shorter forms fill in
 * the default binding component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;

public abstract class TvuPortraitCommentEditTextBinding extends ViewDataBinding {
  @Bindable
  protected PortraitCommentModel mCommentModel;

  public final TextView bottomText;

  /**
   * _localFieldCount is the number of observable slots that the subclass registers.
   */
  protected TvuPortraitCommentEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
  }

  /**
   * getCommentModel returns only mCommentModel, so a model passed here shows through the getter
   * only if the implementation stores it in that field.
   */
  public abstract void setCommentModel(@Nullable PortraitCommentModel commentModel);

  @Nullable
  public PortraitCommentModel getCommentModel() {
    return mCommentModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static TvuPortraitCommentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuPortraitCommentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuPortraitCommentEditTextBinding>inflateInternal(inflater, R.layout.tvu_portrait_comment_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static TvuPortraitCommentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static TvuPortraitCommentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuPortraitCommentEditTextBinding>inflateInternal(inflater, R.layout.tvu_portrait_comment_edit_text, null, false, component);
  }

  public static TvuPortraitCommentEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuPortraitCommentEditTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of this layout for the cast to succeed.
    return (TvuPortraitCommentEditTextBinding)bind(component, view, R.layout.tvu_portrait_comment_edit_text);
  }
}
