/*
 * Binds the viewer-heat layout, an icon and a count label, to the player model and the display
 * settings. The player model's virtual people count drives the label text, and the settings supply
 * the icon drawable and the label typeface. Setters and change callbacks only set bits in
 * mDirtyFlags. executeBindings clears those bits under the lock and writes only the views whose
 * masks match. Here the player model is local field 0 and the settings are local field 1, the
 * reverse of the control bar binding's order.
 */
package com.bytedance.live.sdk.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.DebugBindingAdapter;
import com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;

public class TvuPortraitHotCountBindingImpl extends TvuPortraitHotCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bits: 0x1 player object, 0x2 settings object, 0x4 virtual people count, 0x8 icon, 0x10 font
     * style, and 0x20 full refresh. It starts with every bit set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // With no id-mapped views, the three binding slots hold only the root, the icon and the
        // label.
        sViewsWithIds = null;
    }

    public TvuPortraitHotCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TvuPortraitHotCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the player model and the settings, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        mboundView0 = (LinearLayout) (bindings[0]);
        mboundView0.setTag(null);
        mboundView1 = (ImageView) (bindings[1]);
        mboundView1.setTag(null);
        mboundView2 = (TextView) (bindings[2]);
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so the next pass writes the icon, the
            // count and the typeface.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.playerModel == variableId) {
            setPlayerModel((PortraitPlayerModel) variable);
        } else if (BR.customSetting == variableId) {
            setCustomSetting((CustomSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlayerModel(@Nullable PortraitPlayerModel PlayerModel) {
        // Local field 0 must match case 0 in onFieldChange, so count changes reach
        // onChangePlayerModel.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    public void setCustomSetting(@Nullable CustomSettings CustomSetting) {
        // Local field 1 must match case 1 in onFieldChange.
        updateRegistration(1, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModel((PortraitPlayerModel) object, fieldId);
            case 1 :
                return onChangeCustomSetting((CustomSettings) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlayerModel(PortraitPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.virtualPeopleCount) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCustomSetting(CustomSettings CustomSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.peopleCountIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.peopleCountFontStyle) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a change arriving mid-pass leaves fresh
        // bits for the following pass.
        synchronized (this) {
            // Read and clear Dirty
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        PortraitPlayerModel mPlayerModel = this.mPlayerModel;
        // Stays 0 with a null player model, and the label is still written with that 0.
        int liveRoomHeat = 0;
        // Field
        CustomSettings mCustomSetting = this.mCustomSetting;
        // Local
        Drawable peopleCountIcon = null;
        // Local
        Typeface hotCountTypeFace = null;
        // Visit ViewModel
        if ((dirtyFlags & 0x25L) != 0) {
            if (mPlayerModel != null) {
                liveRoomHeat = mPlayerModel.getVirtualPeopleCount();
            }
        }
        // Visit ViewModel
        if ((dirtyFlags & 0x3aL) != 0) {
            // 0x3a gathers both settings properties. The inner masks split them, so the font style
            // (0x32) and the icon (0x2a) are fetched only when their own bit, the settings bit or
            // the full-refresh bit is set.
            if ((dirtyFlags & 0x32L) != 0) {
                if (mCustomSetting != null) {
                    hotCountTypeFace = mCustomSetting.getPeopleCountFontStyle();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (mCustomSetting != null) {
                    peopleCountIcon = mCustomSetting.getPeopleCountIcon();
                }
            }
        }
        // Dispatch
        if ((dirtyFlags & 0x2aL) != 0) {
            // With null settings the adapter receives a null drawable.
            PortraitLiveRoomBindingAdapter.customHeatIcon(this.mboundView1, peopleCountIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            PortraitLiveRoomBindingAdapter.liveRoomHeat(this.mboundView2, liveRoomHeat);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The typeface goes to the same label that the heat count writes, after its text is
            // set.
            DebugBindingAdapter.typeFace(this.mboundView2, hotCountTypeFace);
        }
    }
}
