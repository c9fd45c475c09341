/*
 * Abstract data-binding class for the tvu_comment_layout layout. It exposes a single view, the
 * commentPager ViewPager, and holds three bindable variables: a MenuPagerModel, a CommentModel
 * named commentConfig, and a CustomSettings. The setters are abstract, while the getters return
 * the stored fields, which are null until a setter runs. The inflate and bind factories resolve
 * this layout id through ViewDataBinding, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;

public abstract class TvuCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager commentPager;

  @Bindable
  protected MenuPagerModel mMenuPagerModel;

  /**
   * Holds a CommentModel under the variable name commentConfig, so layout expressions and
   * setVariable callers must use that name.
   */
  @Bindable
  protected CommentModel mCommentConfig;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * The ViewPager is found by the subclass and passed in, so it is non-null once constructed.
   */
  protected TvuCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager commentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentPager = commentPager;
  }

  public abstract void setMenuPagerModel(@Nullable MenuPagerModel menuPagerModel);

  @Nullable
  public MenuPagerModel getMenuPagerModel() {
    return mMenuPagerModel;
  }

  /**
   * Takes the same CommentModel type used by the other comment bindings, but under the
   * commentConfig name.
   */
  public abstract void setCommentConfig(@Nullable CommentModel commentConfig);

  @Nullable
  public CommentModel getCommentConfig() {
    return mCommentConfig;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  /**
   * root may be null only when attachToRoot is false; otherwise the inflated view is added to
   * root.
   */
  @NonNull
  public static TvuCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TvuCommentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tvu_comment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, and leaves attaching the root view to the caller.
   */
  @NonNull
  public static TvuCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TvuCommentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tvu_comment_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated tvu_comment_layout, or the cast fails.
   */
  @NonNull
  public static TvuCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TvuCommentLayoutBinding)bind(component, view, R.layout.tvu_comment_layout);
  }
}
