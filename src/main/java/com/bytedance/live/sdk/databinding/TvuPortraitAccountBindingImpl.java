/*
 * Binds an account banner layout, made of a card holding an image and a text label, to two
 * observable sources. One source supplies styling (image size, background color, font size,
 * typeface, font color) and the other supplies the head image and the name. Setters and
 * property-change callbacks only set bits in the shared mDirtyFlags word under the instance lock
 * and request a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values to the views through static binding adapters. Names longer than 12 characters
 * are cut to 12 and suffixed with "...".
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuPortraitAccountBindingImpl extends TvuPortraitAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card view has an id but no binding expression, so this map tells mapBindings to
        // place it in slot 4. Slots 0 to 3 hold the views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_child_cv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TvuPortraitAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must be one more than the highest slot used, which is 4 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TvuPortraitAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the registration indices 0 and 1 used
        // by the two setters.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after the view has been located leaves the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x200, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask tested in executeBindings, so setting only this
                // bit forces every adapter call.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that every writer uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two handled here returns false, so callers can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.customSetting == variableId) {
            setCustomSetting((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.accountBannerModel == variableId) {
            setAccountBannerModel((com.bytedance.live.sdk.player.model.AccountBannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomSetting(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSetting) {
        // Registering in slot 0 routes later property changes of this object to onFieldChange with
        // localFieldId 0. It is done before the field is stored and the bit is set.
        updateRegistration(0, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized(this) {
            // Bit 0x1 means the whole settings object changed, and every settings-related mask
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }
    @Override
    public void setAccountBannerModel(@Nullable com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel) {
        // Slot 1 and bit 0x2 play the same roles for the banner model.
        updateRegistration(1, AccountBannerModel);
        this.mAccountBannerModel = AccountBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accountBannerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration. An unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSetting((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeAccountBannerModel((com.bytedance.live.sdk.player.model.AccountBannerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSetting(com.bytedance.live.sdk.player.CustomSettings CustomSetting, int fieldId) {
        // Bit map for settings: _all sets 0x1, image size 0x4, view color 0x8, font size 0x10,
        // typeface 0x20, font color 0x40. Other field ids return false and cause no work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.accountImageSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.accountViewColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.accountFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.accountFontType) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.accountFontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountBannerModel(com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel, int fieldId) {
        // Bit map for the banner model: _all sets 0x2, head image 0x80, name 0x100.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.accountHeadImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.accountName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.live.sdk.player.CustomSettings customSetting = mCustomSetting;
        java.lang.String accountName = null;
        int accountFontColor = 0;
        java.lang.String accountHeadImage = null;
        boolean accountNameLongerThan12 = false;
        int accountNameLenght = 0;
        int accountViewColor = 0;
        android.graphics.Typeface accountFontType = null;
        int accountImageSize = 0;
        int accountFontSize = 0;
        java.lang.String AccountNameNew = null;
        com.bytedance.live.sdk.player.model.AccountBannerModel accountBannerModel = mAccountBannerModel;

        // 0x27d is the union of every settings mask, so the reads are skipped when no style bit is
        // set. When customSetting is null, the defaults 0 and null are passed to the adapters.
        if ((dirtyFlags & 0x27dL) != 0) {
            // Each settings mask is its own property bit plus 0x1 plus 0x200. For example, 0x241 =
            // 0x200 + 0x40 + 0x1.
            if ((dirtyFlags & 0x241L) != 0) {
                    if (customSetting != null) {
                        // read customSetting.accountFontColor
                        accountFontColor = customSetting.getAccountFontColor();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (customSetting != null) {
                        // read customSetting.accountFontSize
                        accountFontSize = customSetting.getAccountFontSize();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (customSetting != null) {
                        // read customSetting.accountFontType
                        accountFontType = customSetting.getAccountFontType();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (customSetting != null) {
                        // read customSetting.accountImageSize
                        accountImageSize = customSetting.getAccountImageSize();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                    if (customSetting != null) {
                        // read customSetting.accountViewColor
                        accountViewColor = customSetting.getAccountViewColor();
                    }
            }
        }
        // 0x382 = 0x200 + 0x100 + 0x80 + 0x2, which covers both banner properties and the banner
        // object itself.
        if ((dirtyFlags & 0x382L) != 0) {

            if ((dirtyFlags & 0x282L) != 0) {
                if (accountBannerModel != null) {
                    // read accountBannerModel.accountHeadImage
                    accountHeadImage = accountBannerModel.getAccountHeadImage();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (accountBannerModel != null) {
                        // read accountBannerModel.accountName
                        accountName = accountBannerModel.getAccountName();
                    }


                    // read accountBannerModel.accountName.length()
                    accountNameLenght = (accountName != null ? accountName.length() : 0);

                    // read accountBannerModel.accountName.length() > 12
                    accountNameLongerThan12 = (accountNameLenght) > (12);
                // Bits 0x800 and 0x400 are set only in the local copy, to choose the branch below.
                // They are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x302L) != 0) {
                    if(accountNameLongerThan12) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // Example: a 15-character name keeps its first 12 characters plus "...", so 15 characters
        // are shown.
        if ((dirtyFlags & 0x800L) != 0) {

                if (accountName != null) {
                    // read accountBannerModel.accountName.substring(0, 12)
                    AccountNameNew = accountName.substring(0, 12);
                }


                // read accountBannerModel.accountName.substring(0, 12) + "..."
                AccountNameNew = AccountNameNew + "...";
        }
        java.lang.String accountBannerModelAccountNameJavaLangStringNull = null;
        if ((dirtyFlags & 0x302L) != 0) {

                // read accountBannerModel.accountName.length() > 12 ? accountBannerModel.accountName.substring(0, 12) + "..." : accountBannerModel.accountName
                accountBannerModelAccountNameJavaLangStringNull = ((accountNameLongerThan12) ? (AccountNameNew) : (accountName));
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Size and background go to the card, the head image to the image view, and the font
            // settings and name to the label.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customAccountSize(this.mboundView1, accountImageSize);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customBgColor(this.mboundView1, accountViewColor);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitImageUrl(this.mboundView2, accountHeadImage);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.mboundView3, accountFontSize);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.mboundView3, accountFontType);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontColor(this.mboundView3, accountFontColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // When the banner model is null, this sets null text on the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, accountBannerModelAccountNameJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
