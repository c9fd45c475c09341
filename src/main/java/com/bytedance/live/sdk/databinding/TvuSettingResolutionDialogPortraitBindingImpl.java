/*
 * Keeps the portrait resolution dialog in step with a SettingResolutionModel. The root frame's
 * click goes to onClickSettingResolution, a text view shows getResolutionTitle, and a row
 * container is handed the resolutions, the selected one, the model's listener and the model itself
 * through LivePlayerBindingAdapter.resolutionVisibility. Changes set bits in mDirtyFlags, and
 * executeBindings clears them and updates only the views whose mask is hit. The player model is
 * stored for its getter but is not read while binding.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;

public class TvuSettingResolutionDialogPortraitBindingImpl extends TvuSettingResolutionDialogPortraitBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of the two resolution lines to slots 3 and 4; slots 0 to 2 come from tagged
   * views.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.first_line_resolutions, 3);
    sViewsWithIds.put(R.id.second_line_resolutions, 4);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.LinearLayout mboundView2;

  // listeners
  private OnClickListenerImpl mResolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener;

  public TvuSettingResolutionDialogPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root frame, 1 the title text, 2 the row container, and 3 and 4 are the
    // id-mapped lines passed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TvuSettingResolutionDialogPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for the player model and 1 for the resolution model.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets the all bit so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is in every mask used by executeBindings, so it alone refreshes everything.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts BR.playerModel and BR.resolutionModel; any other id returns false.
    if (BR.playerModel == variableId) {
      setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
    }
    else if (BR.resolutionModel == variableId) {
      setResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
    // Only stores the reference. No registration, dirty bit or rebind request happens here.
    this.mPlayerModel = PlayerModel;
  }

  @Override
  public void setResolutionModel(@Nullable com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel) {
    // Moves slot 1's observer to the new model, sets 0x2, which every mask includes, and schedules
    // a rebind.
    updateRegistration(1, ResolutionModel);
    this.mResolutionModel = ResolutionModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.resolutionModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
      case 1 :
        return onChangeResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResolutionModel(com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel, int fieldId) {
    // Property ids to bits: BR._all is 0x2, resolutionTitle 0x4, resolutions 0x8,
    // selectedResolution 0x10 and resolutionModelListener 0x20. Other properties are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.resolutionTitle) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.resolutions) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.selectedResolution) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.resolutionModelListener) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock, so changes made during binding set bits for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String resolutionModelResolutionTitle = null;
    OnClickListenerImpl resolutionModelOnClickSettingResolutionandroidViewViewOnClickListenerCache1 = null;
    java.lang.String resolutionModelSelectedResolution = null;
    com.bytedance.live.sdk.player.model.SettingResolutionModel.ResolutionModelListener resolutionModelResolutionModelListener = null;
    java.lang.String[] resolutionModelResolutions = null;
    com.bytedance.live.sdk.player.model.SettingResolutionModel resolutionModel = mResolutionModel;
    OnClickListenerImpl resolutionModelOnClickSettingResolutionandroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
              // A null model leaves the listener null, which clears the root's click listener
              // below.
              if (resolutionModel != null) {
                    // read ResolutionModel::onClickSettingResolution
                resolutionModelOnClickSettingResolutionandroidViewViewOnClickListenerCache1 = (((mResolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener) == (null)) ? (mResolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mResolutionModelOnClickSettingResolutionAndroidViewViewOnClickListener);

                    // The cached listener is reused across passes; setValue points it at the
                    // current model.
                    resolutionModelOnClickSettingResolutionandroidViewViewOnClickListener = resolutionModelOnClickSettingResolutionandroidViewViewOnClickListenerCache1.setValue(resolutionModel);
            }
            }
            if ((dirtyFlags & 0x46L) != 0) {
            if (resolutionModel != null) {
                // read ResolutionModel::resolutionTitle
              resolutionModelResolutionTitle = resolutionModel.getResolutionTitle();
            }
      }
      // All three values are read together for one adapter call, so a change to any one of them
      // re-reads all three.
      if ((dirtyFlags & 0x7aL) != 0) {
        if (resolutionModel != null) {
          // read ResolutionModel::resolutionModelListener
          resolutionModelResolutionModelListener = resolutionModel.getResolutionModelListener();
          // read ResolutionModel::selectedResolution
          resolutionModelSelectedResolution = resolutionModel.getSelectedResolution();
          // read ResolutionModel::resolutions
          resolutionModelResolutions = resolutionModel.getResolutions();
        }

      }
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.mboundView0.setOnClickListener(resolutionModelOnClickSettingResolutionandroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x46L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resolutionModelResolutionTitle);
    }
    if ((dirtyFlags & 0x7aL) != 0) {
      // Example: a selectedResolution notification sets 0x10. 0x10 & 0x7a is nonzero, so the
      // container is refreshed, while 0x10 & 0x46 and 0x10 & 0x42 are zero, so the title and the
      // click listener stay as they are.
      com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.resolutionVisibility(this.mboundView2, resolutionModelResolutions, resolutionModelSelectedResolution, resolutionModelResolutionModelListener, resolutionModel);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model that clicks are forwarded to, set on each pass that includes 0x2 or 0x40.
     */
    private SettingResolutionModel value;
    public OnClickListenerImpl setValue(SettingResolutionModel value) {
      // Returns null for a null model so no listener is installed; otherwise it returns this same
      // instance.
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The listener is only installed after a non-null setValue, so value is set when a click
      // arrives.
      this.value.onClickSettingResolution(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
