/*
 * Binds the portrait player control bar layout to three observable models. The display settings
 * supply the colours of the time texts and the progress bar. The player model supplies the play
 * state, current and total time, seek listener and progress, and the speed model supplies the
 * speed label. Setters and property-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, calls only the getters
 * whose bits are set, and pushes the values into the views through binding adapters.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter;
import com.bytedance.live.sdk.player.model.PortraitPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;

public class TvuPortraitControlBarBindingImpl extends TvuPortraitControlBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bit set of pending updates. 0x1, 0x2 and 0x4 mark a whole model replaced or fully changed
     * (settings, player, speed), 0x8 to 0x400 each mark one property, and 0x800 forces every
     * binding. It starts with every bit set, and the constructor's invalidateAll narrows it to
     * 0x800.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps the play/pause button id and the play time id to slots 6 and 7 of the bindings
        // array, which the constructor hands to the base class as its two containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_or_pause_btn, 6);
        sViewsWithIds.put(R.id.play_time, 7);
    }

    public TvuPortraitControlBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root, the four other views bound here and the speed label at slots
        // 1 to 5, and the two id-mapped containers at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TvuPortraitControlBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the count of observed local fields, one for each model registered in the
        // setters.
        super(bindingComponent, root, 3, (LinearLayout) (bindings[6]), (LinearLayout) (bindings[7]), (FusionPlayerSeekBar) (bindings[3]), (TextView) (bindings[5]));
        mboundView0 = (FrameLayout) (bindings[0]);
        mboundView0.setTag(null);
        mboundView1 = (ImageView) (bindings[1]);
        mboundView1.setTag(null);
        mboundView2 = (TextView) (bindings[2]);
        mboundView2.setTag(null);
        mboundView4 = (TextView) (bindings[4]);
        mboundView4.setTag(null);
        portraitProgressBar.setTag(null);
        speed.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view receives its default or model value even
        // before any setter is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask tested in executeBindings, so the next pass rewrites
            // every view.
            mDirtyFlags = 0x800L;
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
        // Returns false for ids this layout does not declare, so callers can tell the value was
        // ignored. A value of the wrong type fails the cast with ClassCastException.
        if (BR.customSetting == variableId) {
            setCustomSetting((CustomSettings) variable);
        } else if (BR.playerModel == variableId) {
            setPlayerModel((PortraitPlayerModel) variable);
        } else if (BR.speedModel == variableId) {
            setSpeedModel((SettingSpeedModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCustomSetting(@Nullable CustomSettings CustomSetting) {
        // Local field 0 must match case 0 in onFieldChange, so that this object's property changes
        // reach onChangeCustomSetting.
        updateRegistration(0, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized (this) {
            // Bit 0x1 sits in both colour masks, so a new settings object repaints the time texts
            // and the seek bar. A null one passes colour 0 to both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }

    public void setPlayerModel(@Nullable PortraitPlayerModel PlayerModel) {
        updateRegistration(1, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized (this) {
            // Bit 0x2 sits in every player mask, so all five player-derived bindings refresh. With
            // a null model they get false, null texts, a null listener and progress 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    public void setSpeedModel(@Nullable SettingSpeedModel SpeedModel) {
        updateRegistration(2, SpeedModel);
        this.mSpeedModel = SpeedModel;
        synchronized (this) {
            // With a null speed model the speed label receives null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.speedModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids given to updateRegistration in the setters. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSetting((CustomSettings) object, fieldId);
            case 1 :
                return onChangePlayerModel((PortraitPlayerModel) object, fieldId);
            case 2 :
                return onChangeSpeedModel((SettingSpeedModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomSetting(CustomSettings CustomSetting, int fieldId) {
        // BR._all means every property changed, so it sets the object bit 0x1, which both colour
        // masks include. A named property sets only its own colour bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.playerTimeColor) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.playerThemeColor) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerModel(PortraitPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.playing) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.currentTime) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.seekBarListener) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.progress) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.duration) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeedModel(SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.selectedSpeed) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass leaves fresh bits for the following pass instead of being wiped unseen.
        synchronized (this) {
            // Read and clear Dirty
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a model is null. Views are written only when their mask
        // matches, so a default never overwrites a view outside the current change.
        boolean playerRunning = false;
        int customTimeColor = 0;
        int currentPlayProgress = 0;
        int customThemeColor = 0;
        CustomSettings mCustomSetting = this.mCustomSetting;
        // Field
        PortraitPlayerModel mPlayerModel = this.mPlayerModel;
        // Field
        SettingSpeedModel mSpeedModel = this.mSpeedModel;
        // Local
        String playerCurrentTime = null;
        // Local
        SeekBar.OnSeekBarChangeListener seekBarListener1 = null;
        // Local
        String playerTotalTime = null;
        // Local
        String speedText = null;
        // Visit ViewModel
        if ((dirtyFlags & 0x819L) != 0) {
            // 0x811 is the theme colour, its settings object or a full refresh; 0x809 is the same
            // for the time colour.
            if ((dirtyFlags & 0x811L) != 0) {
                if (mCustomSetting != null) {
                    customThemeColor = mCustomSetting.getPlayerThemeColor();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (mCustomSetting != null) {
                    customTimeColor = mCustomSetting.getPlayerTimeColor();
                }
            }
        }

        // Visit ViewModel
        if ((dirtyFlags & 0xbe2L) != 0) {
            // Each mask pairs one property bit with 0x2 and 0x800. For example, 0xa02 is duration,
            // player object or full refresh, so a getter runs only when its view will be written.
            if ((dirtyFlags & 0x902L) != 0) {
                if (mPlayerModel != null) {
                    currentPlayProgress = mPlayerModel.getProgress();
                }
            }

            if ((dirtyFlags & 0x882L) != 0) {
                if (mPlayerModel != null) {
                    seekBarListener1 = mPlayerModel.getSeekBarListener();
                }
            }

            if ((dirtyFlags & 0xa02L) != 0) {
                if (mPlayerModel != null) {
                    playerTotalTime = mPlayerModel.getDuration();
                }
            }

            if ((dirtyFlags & 0x822L) != 0) {
                if (mPlayerModel != null) {
                    playerRunning = mPlayerModel.isPlaying();
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {
                if (mPlayerModel != null) {
                    playerCurrentTime = mPlayerModel.getCurrentTime();
                }
            }
        }

        // Visit ViewModel
        if ((dirtyFlags & 0xc04L) != 0) {
            if (mSpeedModel != null) {
                speedText = mSpeedModel.getSelectedSpeed();
            }
        }
        // Dispatch
        if ((dirtyFlags & 0x822L) != 0) {
            // Dispatch reuses the read masks, so every value written here was fetched in this
            // pass.
            PortraitLiveRoomBindingAdapter.playerStatus(this.mboundView1, playerRunning);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // Both time texts share the one time colour.
            PortraitLiveRoomBindingAdapter.controlBarTimeColor(this.mboundView2, customTimeColor);
            PortraitLiveRoomBindingAdapter.controlBarTimeColor(this.mboundView4, customTimeColor);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, playerCurrentTime);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, playerTotalTime);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            PortraitLiveRoomBindingAdapter.portraitSeekBarListener(this.portraitProgressBar, seekBarListener1);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            PortraitLiveRoomBindingAdapter.progressBarColor(this.portraitProgressBar, customThemeColor);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            SeekBarBindingAdapter.setProgress(this.portraitProgressBar, currentPlayProgress);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            PortraitLiveRoomBindingAdapter.speedText(this.speed, speedText);
        }
    }
}
