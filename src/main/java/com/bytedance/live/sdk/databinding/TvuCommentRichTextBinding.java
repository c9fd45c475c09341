/*
 * Abstract data-binding class for the tvu_comment_rich_text layout. It exposes a WebView and holds
 * three bindable variables: CommentModel, RichTextModel and CustomSettings. A subclass implements
 * the setters and decides how these values reach the WebView. The getters return the stored
 * fields, which stay null until set. The inflate and bind factories mirror the other binding
 * classes, resolving the layout id through ViewDataBinding with either an explicit or the default
 * binding component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.RichTextModel;

public abstract class TvuCommentRichTextBinding extends ViewDataBinding {
  /**
   * The WebView that receives the rich-text content, found by the subclass and passed to the
   * constructor.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  protected CommentModel mCommentModel;

  /**
   * Source of the rich-text content; stored by the subclass setter.
   */
  @Bindable
  protected RichTextModel mRichTextModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * _localFieldCount tells ViewDataBinding how many observable variables the subclass registers.
   */
  protected TvuCommentRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setCommentModel(@Nullable CommentModel commentModel);

  @Nullable
  public CommentModel getCommentModel() {
    return mCommentModel;
  }

  /**
   * Implementations store the model, flag it dirty and request a rebind rather than writing to the
   * WebView directly.
   */
  public abstract void setRichTextModel(@Nullable RichTextModel richTextModel);

  @Nullable
  public RichTextModel getRichTextModel() {
    return mRichTextModel;
  }

  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  /**
   * The inflated root joins root only when attachToRoot is true.
   */
  @NonNull
  public static TvuCommentRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TvuCommentRichTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tvu_comment_rich_text, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent, using the default binding component.
   */
  @NonNull
  public static TvuCommentRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TvuCommentRichTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tvu_comment_rich_text, null, false, component);
  }

  /**
   * Binds to an already inflated view, which must be the root of tvu_comment_rich_text.
   */
  @NonNull
  public static TvuCommentRichTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentRichTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TvuCommentRichTextBinding)bind(component, view, R.layout.tvu_comment_rich_text);
  }
}
