/*
 * Abstract binding for the tvu_expended_top_comment layout that exposes its close ImageView and
 * title TextView and holds a CommentModel and a CustomSettings as bindable variables. A subclass
 * finds the views, implements the setters and updates the views. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding, using either the default component
 * or one that is passed in.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;

public abstract class TvuExpendedTopCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass setter; the getter returns the last value set, which may be null.
   */
  @Bindable
  protected CommentModel mCommentModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass has
   * already found both views before passing them in.
   */
  protected TvuExpendedTopCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.title = title;
  }

  public abstract void setCommentModel(@Nullable CommentModel commentModel);

  @Nullable
  public CommentModel getCommentModel() {
    return mCommentModel;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static TvuExpendedTopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuExpendedTopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding instance attached to
    // the new root.
    return ViewDataBinding.<TvuExpendedTopCommentBinding>inflateInternal(inflater, R.layout.tvu_expended_top_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static TvuExpendedTopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuExpendedTopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuExpendedTopCommentBinding>inflateInternal(inflater, R.layout.tvu_expended_top_comment, null, false, component);
  }

  /**
   * For a view that is already inflated; the view must be the root of this layout.
   */
  public static TvuExpendedTopCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuExpendedTopCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects which binding class is created.
    return (TvuExpendedTopCommentBinding)bind(component, view, R.layout.tvu_expended_top_comment);
  }
}
