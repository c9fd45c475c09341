/*
 * Declares the typed binding for the tvu_comment_chatting layout, with seven public view
 * references and two bindable variables, a CustomSettings and a CommentModel. The setters are
 * abstract, so storing a value and refreshing the views is left to the subclass. The static
 * inflate and bind methods all route through ViewDataBinding, either inflating this layout or
 * attaching to a view already built from it. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class TvuCommentChattingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView expendTopBtn;

  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final LinearLayout newMessageTip;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView topCommentText;

  @NonNull
  public final TextView topTag;

  /**
   * Holds the settings variable for the subclass setter and the getter below. It stays null until
   * a setter stores a value, and setting null is allowed.
   */
  @Bindable
  protected CustomSettings mCustomSettings;

  @Bindable
  protected CommentModel mCommonCommentModel;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy and keeps them
   * as given. _localFieldCount tells the base class how many observable slots to track.
   */
  protected TvuCommentChattingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentList, ImageView expendTopBtn, TextView newMessageCount,
      LinearLayout newMessageTip, ImageView thumbImage, TextView topCommentText, TextView topTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.expendTopBtn = expendTopBtn;
    this.newMessageCount = newMessageCount;
    this.newMessageTip = newMessageTip;
    this.thumbImage = thumbImage;
    this.topCommentText = topCommentText;
    this.topTag = topTag;
  }

  /**
   * Abstract because setting the variable must also register for change notices and schedule a
   * rebind, not only store the field.
   */
  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  @Nullable
  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  public abstract void setCommonCommentModel(@Nullable CommentModel commonCommentModel);

  @Nullable
  public CommentModel getCommonCommentModel() {
    return mCommonCommentModel;
  }

  @NonNull
  public static TvuCommentChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the new root is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuCommentChattingBinding>inflateInternal(inflater, R.layout.tvu_comment_chatting, root, attachToRoot, component);
  }

  @NonNull
  public static TvuCommentChattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuCommentChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<TvuCommentChattingBinding>inflateInternal(inflater, R.layout.tvu_comment_chatting, null, false, component);
  }

  public static TvuCommentChattingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuCommentChattingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from tvu_comment_chatting; the cast assumes the base
    // bind returns a binding for this same layout.
    return (TvuCommentChattingBinding)bind(component, view, R.layout.tvu_comment_chatting);
  }
}
