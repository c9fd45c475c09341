/*
 * Abstract data-binding class for the tvu_error_page layout. It has no view fields and holds a
 * single bindable ErrorPageModel, whose setter a subclass implements and whose getter returns the
 * stored value, null until set. The inflate and bind factories resolve this layout id through
 * ViewDataBinding, using either an explicit component or DataBindingUtil.getDefaultComponent().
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

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.ErrorPageModel;

public abstract class TvuErrorPageBinding extends ViewDataBinding {
  @Bindable
  protected ErrorPageModel mErrorModel;

  /**
   * Takes no view references, so code using this binding reaches the layout only through
   * getRoot().
   */
  protected TvuErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the model and schedule a rebind of the error page.
   */
  public abstract void setErrorModel(@Nullable ErrorPageModel errorModel);

  @Nullable
  public ErrorPageModel getErrorModel() {
    return mErrorModel;
  }

  /**
   * Attaches the inflated page to root only when attachToRoot is true.
   */
  @NonNull
  public static TvuErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TvuErrorPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tvu_error_page, root, attachToRoot, component);
  }

  @NonNull
  public static TvuErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TvuErrorPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tvu_error_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated tvu_error_page, or the cast fails.
   */
  @NonNull
  public static TvuErrorPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuErrorPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TvuErrorPageBinding)bind(component, view, R.layout.tvu_error_page);
  }
}
