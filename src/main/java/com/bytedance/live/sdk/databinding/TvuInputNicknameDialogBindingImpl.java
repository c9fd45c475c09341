/*
 * Binds a nickname-entry dialog's views to two observable sources. A CustomSettings object
 * supplies fonts, sizes, the button color, hint text and the close icon, and a CommentModel
 * supplies the theme, language and display strings. Replacing either variable, or a property
 * change reported on it, ORs one bit into a shared 64-bit dirty mask and schedules a rebind.
 * executeBindings later takes and clears the mask, calls only the getters whose bits are set, and
 * pushes the values into the views through binding adapters. Bits 0x1 and 0x2 mean the settings or
 * model object was replaced, 0x4 to 0x1000 mark single settings properties, 0x2000 to 0x20000 mark
 * single model properties, and 0x40000 marks a full invalidation; after construction every access
 * to the mask is guarded by the binding's own monitor.
 */
package com.bytedance.live.sdk.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.adapter.CommentBindingAdapter;
import com.bytedance.live.sdk.player.adapter.DebugBindingAdapter;
import com.bytedance.live.sdk.player.model.CommentModel;

public class TvuInputNicknameDialogBindingImpl extends TvuInputNicknameDialogBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; every view comes from its position in the array
     * that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner layout that receives the theme color; mboundView0 above is the root layout and gets no
     * bound values.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the inflated tree and returns 6 views by binding index: 0 root layout, 1
     * inner layout, 2 head text, 3 edit text, 4 confirm text, 5 close image, as the casts below
     * show.
     */
    public TvuInputNicknameDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvuInputNicknameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots: slot 0 for CustomSettings and slot 1 for
        // CommentModel, the same indices that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each located view has its tag cleared, so the binding marker placed on it for
        // mapBindings is not left on the view.
        this.closeBtn.setTag(null);
        this.confirmBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nicknameEditView.setTag(null);
        this.registerHead.setTag(null);
        // Associates the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x40000; every apply mask contains that bit, so
        // the first pass sets every view, using 0, false or null while no variables have been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x40000 alone already satisfies every mask, so any
                // pending bits are redundant.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave the binding untouched and return false; a value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Moves slot 0's listener from the previous settings object to this one, or drops it for
        // null, so later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            // Bit 0x1 is part of every settings mask, including the hint mask 0x580e3, so a new
            // settings object refreshes all settings-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        // Several setter calls before the rebind runs merge into one pass, because their bits
        // accumulate in the mask.
        super.requestRebind();
    }
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentModel) {
        // Same scheme on slot 1; bit 0x2 appears in the model masks 0x60002, 0x42002, 0x44002 and
        // 0x580e3.
        updateRegistration(1, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; true means bits were set and a rebind is needed,
        // and false for an unknown slot ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as replacing the
        // object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHeadFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHeadFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogEditTextFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHintFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogHintFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogEditTextFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogButtonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogButtonTextFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogButtonTextFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.nicknameDialogCloseButtonIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unrecognized property ids return false, so no rebind is triggered.
        return false;
    }
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommentModel, int fieldId) {
        // BR._all on the model is handled like replacing the model object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.lightTheme) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.pleaseEnterNickNameText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.nickNameDialogHintText) {
            // Both this bit (0x8000) and the language bit (0x10000) appear only in the hint mask
            // 0x580e3, so a change to either re-runs only the hint adapter on the edit view.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.language) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.confirmText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and clears it under the lock; bits set by changes made during this pass
        // stay set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local; when an object is null its values keep the
        // defaults 0, false or null, and the adapters still receive them.
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;
        int language = 0;
        android.graphics.Typeface nicknameDialogEditTextFontStyle = null;
        boolean lightTheme = false;
        int nicknameDialogButtonTextFontSize = 0;
        int nicknameDialogHintFontSize = 0;
        int nicknameDialogEditTextFontSize = 0;
        int nicknameDialogButtonColor = 0;
        int nicknameDialogHeadFontSize = 0;
        java.lang.String confirmText = null;
        java.lang.String nicknameDialogHintText = null;
        java.lang.String commentModelHintText = null;
        android.graphics.Typeface nicknameDialogButtonTextFontStyle = null;
        java.lang.String pleaseEnterNickNameText = null;
        android.graphics.Typeface nicknameDialogHintFontStyle = null;
        android.graphics.drawable.Drawable nicknameDialogCloseButtonIcon = null;
        android.graphics.Typeface nicknameDialogHeadFontStyle = null;
        com.bytedance.live.sdk.player.LanguageManager.LANGUAGE languageCommentModelGetLanguageValue = null;

        // 0x59fff covers all settings bits 0x1 to 0x1000 plus 0x8000, 0x10000 and 0x40000; the
        // block is skipped when only lightTheme (0x2000), pleaseEnterNickNameText (0x4000) or
        // confirmText (0x20000) changed.
        if ((dirtyFlags & 0x59fffL) != 0) {


            // Example: a color-only change sets 0x200; that passes 0x59fff and 0x40201 but no
            // other read mask, and 0x200 & 0x7e0e3 is 0, so only this getter runs and only
            // backgroundColor is applied.
            if (((dirtyFlags & 0x40201L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogButtonColor
                        nicknameDialogButtonColor = customSettings.getNicknameDialogButtonColor();
                    }
            }
            if (((dirtyFlags & 0x40009L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogHeadFontStyle
                        nicknameDialogHeadFontStyle = customSettings.getNicknameDialogHeadFontStyle();
                    }
            }
            // 0x580e3 is the combined hint mask, made of three settings bits (0x20, 0x40, 0x80),
            // two model bits (0x8000, 0x10000) and both object bits; model values are read here
            // because hintSize needs them together with the settings values.
            if (((dirtyFlags & 0x580e3L) != 0)) {
                    if (commentModel != null) {
                        // read commentModel.language
                        languageCommentModelGetLanguageValue = commentModel.getLanguage();
                        // read commentModel.nickNameDialogHintText
                        commentModelHintText = commentModel.getNickNameDialogHintText();
                    }


                    // language stays 0 when the model is null or has no language; otherwise it
                    // takes the enum's value field.
                    if (languageCommentModelGetLanguageValue != null) {
                        // read commentModel.language.value
                        language = languageCommentModelGetLanguageValue.value;
                    }
            }
            if (((dirtyFlags & 0x40401L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogButtonTextFontSize
                        nicknameDialogButtonTextFontSize = customSettings.getNicknameDialogButtonTextFontSize();
                    }
            }
            if (((dirtyFlags & 0x40011L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogEditTextFontSize
                        nicknameDialogEditTextFontSize = customSettings.getNicknameDialogEditTextFontSize();
                    }
            }
            // Repeats the hint mask because these values also feed only hintSize.
            if (((dirtyFlags & 0x580e3L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogHintFontSize
                        nicknameDialogHintFontSize = customSettings.getNicknameDialogHintFontSize();
                        // read customSettings.nicknameDialogHintText
                        nicknameDialogHintText = customSettings.getNicknameDialogHintText();
                    }
            }
            if (((dirtyFlags & 0x41001L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogCloseButtonIcon
                        nicknameDialogCloseButtonIcon = customSettings.getNicknameDialogCloseButtonIcon();
                    }
            }
            if (((dirtyFlags & 0x40005L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogHeadFontSize
                        nicknameDialogHeadFontSize = customSettings.getNicknameDialogHeadFontSize();
                    }
            }
            if (((dirtyFlags & 0x580e3L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogHintFontStyle
                        nicknameDialogHintFontStyle = customSettings.getNicknameDialogHintFontStyle();
                    }
            }
            if (((dirtyFlags & 0x40101L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogEditTextFontStyle
                        nicknameDialogEditTextFontStyle = customSettings.getNicknameDialogEditTextFontStyle();
                    }
            }
            if (((dirtyFlags & 0x40801L) != 0)) {
                    if (customSettings != null) {
                        // read customSettings.nicknameDialogButtonTextFontStyle
                        nicknameDialogButtonTextFontStyle = customSettings.getNicknameDialogButtonTextFontStyle();
                    }
            }
        }
        // 0x7e0e3 is the union of the model display bits and the hint mask; each inner test then
        // selects one model string or flag.
        if ((dirtyFlags & 0x7e0e3L) != 0) {


            if (((dirtyFlags & 0x60002L) != 0)) {
                    if (commentModel != null) {
                        // read commentModel.confirmText
                        confirmText = commentModel.getConfirmText();
                    }
            }
            if (((dirtyFlags & 0x42002L) != 0)) {
                    if (commentModel != null) {
                        // read commentModel.lightTheme
                        lightTheme = commentModel.isLightTheme();
                    }
            }
            if (((dirtyFlags & 0x44002L) != 0)) {
                    if (commentModel != null) {
                        // read commentModel.pleaseEnterNickNameText
                        pleaseEnterNickNameText = commentModel.getPleaseEnterNickNameText();
                    }
            }
        }
        // Each apply step reuses the mask of its read step, so a view is touched only when one of
        // its inputs changed; after a language-only change, only the hintSize call below runs.
        if ((dirtyFlags & 0x41001L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.closeBtn, nicknameDialogCloseButtonIcon);
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.backgroundColor(this.confirmBtn, nicknameDialogButtonColor);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.confirmBtn, nicknameDialogButtonTextFontSize);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.confirmBtn, nicknameDialogButtonTextFontStyle);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmBtn, confirmText);
        }
        if ((dirtyFlags & 0x42002L) != 0) {

            // The theme goes to the inner layout, not the root.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.registerThemeColor(this.mboundView1, lightTheme);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.nicknameEditView, nicknameDialogEditTextFontSize);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.nicknameEditView, nicknameDialogEditTextFontStyle);
        }
        if ((dirtyFlags & 0x580e3L) != 0) {

            // All five hint inputs are passed together, so a change to any one of them re-applies
            // the hint with the current values of the rest.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.hintSize(this.nicknameEditView, nicknameDialogHintFontSize, nicknameDialogHintFontStyle, nicknameDialogHintText, language, commentModelHintText);
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.fontSize(this.registerHead, nicknameDialogHeadFontSize);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.registerHead, nicknameDialogHeadFontStyle);
        }
        if ((dirtyFlags & 0x44002L) != 0) {

            // The head's text comes from the model, while its size and typeface come from the
            // settings above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerHead, pleaseEnterNickNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
