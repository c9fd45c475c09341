/*
 * Declares the typed binding for the R.layout.tvu_single_comment layout. It exposes the layout's
 * two text views and holds three bindable variables: a CommentModel config, a SingleCommentModel
 * and CustomSettings. Their setters are abstract, so a subclass must store the values and schedule
 * the view updates. Every static inflate and bind overload routes to ViewDataBinding's
 * inflateInternal or bind with this layout id, using the default binding component when the caller
 * passes none.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.R;

public abstract class TvuSingleCommentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;
  @NonNull
  public final android.widget.TextView hostTag;
  @Bindable
  protected com.bytedance.live.sdk.player.model.CommentModel mCommentConfig;
  @Bindable
  protected com.bytedance.live.sdk.player.model.SingleCommentModel mCommentModel;
  @Bindable
  protected com.bytedance.live.sdk.player.CustomSettings mCustomSettings;
  /**
   * _localFieldCount is the number of observable slots the parent tracks; the two views arrive
   * already resolved from the inflated layout, so they are final.
   */
  protected TvuSingleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView content, android.widget.TextView hostTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.hostTag = hostTag;
  }
  public abstract void setCommentConfig(@Nullable com.bytedance.live.sdk.player.model.CommentModel commentConfig);
  @Nullable
  public com.bytedance.live.sdk.player.model.CommentModel getCommentConfig() {
    return mCommentConfig;
  }
  public abstract void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.SingleCommentModel commentModel);
  @Nullable
  public com.bytedance.live.sdk.player.model.SingleCommentModel getCommentModel() {
    return mCommentModel;
  }
  public abstract void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings customSettings);
  @Nullable
  public com.bytedance.live.sdk.player.CustomSettings getCustomSettings() {
    return mCustomSettings;
  }
  @NonNull
  public static TvuSingleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TvuSingleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are marked deprecated; the overloads without a component pass
    // DataBindingUtil.getDefaultComponent() here instead.
    return androidx.databinding.ViewDataBinding.<TvuSingleCommentBinding>inflateInternal(inflater, R.layout.tvu_single_comment, root, attachToRoot, component);
  }
  @NonNull
  public static TvuSingleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TvuSingleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<TvuSingleCommentBinding>inflateInternal(inflater, R.layout.tvu_single_comment, null, false, component);
  }
  /**
   * The view must be the root of a tvu_single_comment layout, because the lookup is done by that
   * layout id.
   */
  public static TvuSingleCommentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TvuSingleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvuSingleCommentBinding)bind(component, view, R.layout.tvu_single_comment);
  }
}
