/*
 * Declares the typed binding for R.layout.tvu_single_hot_comment, shaped like the single-comment
 * binding but with a SingleHotCommentModel as its comment variable beside the CommentModel config
 * and CustomSettings. Two text views are exposed as final fields. The three variable setters are
 * abstract, so a concrete subclass stores the values and schedules view updates. Every inflate and
 * bind overload resolves through ViewDataBinding with this layout id, using DataBindingUtil's
 * default component when none is given.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.R;

public abstract class TvuSingleHotCommentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;
  @NonNull
  public final android.widget.TextView hostTag;
  @Bindable
  protected com.bytedance.live.sdk.player.model.SingleHotCommentModel mCommentModel;
  @Bindable
  protected com.bytedance.live.sdk.player.model.CommentModel mCommentConfig;
  @Bindable
  protected com.bytedance.live.sdk.player.CustomSettings mCustomSettings;
  /**
   * Both views arrive resolved from the inflated layout and are stored as final fields, so they
   * cannot be reassigned after construction.
   */
  protected TvuSingleHotCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView content, android.widget.TextView hostTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.hostTag = hostTag;
  }
  public abstract void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.SingleHotCommentModel commentModel);
  @Nullable
  public com.bytedance.live.sdk.player.model.SingleHotCommentModel getCommentModel() {
    return mCommentModel;
  }
  public abstract void setCommentConfig(@Nullable com.bytedance.live.sdk.player.model.CommentModel commentConfig);
  @Nullable
  public com.bytedance.live.sdk.player.model.CommentModel getCommentConfig() {
    return mCommentConfig;
  }
  public abstract void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings customSettings);
  @Nullable
  public com.bytedance.live.sdk.player.CustomSettings getCustomSettings() {
    return mCustomSettings;
  }
  @NonNull
  public static TvuSingleHotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TvuSingleHotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are marked deprecated; the overloads without a component pass
    // DataBindingUtil.getDefaultComponent() here.
    return androidx.databinding.ViewDataBinding.<TvuSingleHotCommentBinding>inflateInternal(inflater, R.layout.tvu_single_hot_comment, root, attachToRoot, component);
  }
  @NonNull
  public static TvuSingleHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TvuSingleHotCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<TvuSingleHotCommentBinding>inflateInternal(inflater, R.layout.tvu_single_hot_comment, null, false, component);
  }
  /**
   * The view must be the root of a tvu_single_hot_comment layout, since the lookup is done by that
   * layout id.
   */
  public static TvuSingleHotCommentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TvuSingleHotCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (TvuSingleHotCommentBinding)bind(component, view, R.layout.tvu_single_hot_comment);
  }
}
