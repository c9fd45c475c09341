/*
 * Abstract binding for the tvu_image_view_ad layout that holds one SingleAdModel variable and
 * exposes no view fields. A subclass implements the setter and updates the views. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding.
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
import com.bytedance.live.sdk.player.model.SingleAdModel;

public abstract class TvuImageViewAdBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; getSingleAdModel returns the last value set, which may be
   * null.
   */
  @Bindable
  protected SingleAdModel mSingleAdModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected TvuImageViewAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSingleAdModel(@Nullable SingleAdModel singleAdModel);

  @Nullable
  public SingleAdModel getSingleAdModel() {
    return mSingleAdModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static TvuImageViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuImageViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding attached to the new
    // root.
    return ViewDataBinding.<TvuImageViewAdBinding>inflateInternal(inflater, R.layout.tvu_image_view_ad, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static TvuImageViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuImageViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuImageViewAdBinding>inflateInternal(inflater, R.layout.tvu_image_view_ad, null, false, component);
  }

  /**
   * The view must be the root of an already inflated tvu_image_view_ad layout.
   */
  public static TvuImageViewAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuImageViewAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class is produced.
    return (TvuImageViewAdBinding)bind(component, view, R.layout.tvu_image_view_ad);
  }
}
