/*
 * Abstract data-binding class for the tvu_comment_hot_comment layout. It exposes the comment list
 * RecyclerView and the noComments TextView, and holds two bindable variables, a CommentModel and a
 * CustomSettings, whose setters a subclass implements. The static inflate and bind factories pass
 * the layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Each getter returns the last value stored by its setter,
 * and is null until then.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;

public abstract class TvuCommentHotCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView noComments;

  @Bindable
  protected CommentModel mCommentModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount is the number of observable variables the subclass watches. The two view
   * references are handed in already found, so they are never null after construction.
   */
  protected TvuCommentHotCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentList, TextView noComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.noComments = noComments;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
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
   * Inflates the layout into root, attaching only when attachToRoot is true; root may be null when
   * not attaching.
   */
  @NonNull
  public static TvuCommentHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TvuCommentHotCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tvu_comment_hot_comment, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached, using default layout params.
   */
  @NonNull
  public static TvuCommentHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TvuCommentHotCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tvu_comment_hot_comment, null, false, component);
  }

  /**
   * The view must be the root of an inflated tvu_comment_hot_comment layout, or the cast to this
   * type fails.
   */
  @NonNull
  public static TvuCommentHotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentHotCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TvuCommentHotCommentBinding)bind(component, view, R.layout.tvu_comment_hot_comment);
  }
}
