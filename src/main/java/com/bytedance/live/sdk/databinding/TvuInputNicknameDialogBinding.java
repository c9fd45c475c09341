/*
 * Abstract binding for the tvu_input_nickname_dialog layout. It exposes a close ImageView, a
 * confirm TextView, a nickname EditText and a register heading TextView, and holds a CommentModel
 * and a CustomSettings as bindable variables. A subclass finds the four views, implements the
 * setters and updates them. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding, using the default component or one that is passed in.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class TvuInputNicknameDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * The field holds the EditText itself, so the typed nickname is read from this view and not from
   * a bindable variable.
   */
  @NonNull
  public final EditText nicknameEditView;

  @NonNull
  public final TextView registerHead;

  /**
   * Both variables are written only by the subclass setters; the getters return the last values
   * set, which may be null.
   */
  @Bindable
  protected CommentModel mCommentModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  /**
   * The subclass locates all four views before calling this; _localFieldCount is the number of
   * observable slots it registers.
   */
  protected TvuInputNicknameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView confirmBtn, EditText nicknameEditView, TextView registerHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.nicknameEditView = nicknameEditView;
    this.registerHead = registerHead;
  }

  /**
   * The subclass stores the model and schedules a rebind.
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
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static TvuInputNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuInputNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding attached to the new
    // root.
    return ViewDataBinding.<TvuInputNicknameDialogBinding>inflateInternal(inflater, R.layout.tvu_input_nickname_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root to a window or
   * container.
   */
  @NonNull
  public static TvuInputNicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuInputNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuInputNicknameDialogBinding>inflateInternal(inflater, R.layout.tvu_input_nickname_dialog, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated; it must be the root of this layout.
   */
  public static TvuInputNicknameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuInputNicknameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class.
    return (TvuInputNicknameDialogBinding)bind(component, view, R.layout.tvu_input_nickname_dialog);
  }
}
