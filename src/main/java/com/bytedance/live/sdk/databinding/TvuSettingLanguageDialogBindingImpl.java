/*
 * Keeps a dialog's views in step with a LanguageModel: a text from getChangeLanguage, a cancel
 * label from getCurCancel, and four language rows. Setting the model, or a change reported by the
 * model or by its enableLanguages and languages lists, ORs a bit into mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose mask
 * they hit. Row i, for i from 0 to 3, is shown or hidden by enableLanguages[i] and gets its
 * selected state from languages[i]. Clicks on the rows go to the model's onClickLanguage through
 * one reused listener.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuSettingLanguageDialogBindingImpl extends TvuSettingLanguageDialogBinding {

    /**
     * No included layouts and no id-to-slot map, so mapBindings fills every slot of the bindings
     * array from the layout's tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the text from the model's getChangeLanguage.
     */
    private final android.widget.TextView mboundView1;
    /**
     * mboundView2 to mboundView5 are the language rows for list indexes 0 to 3, in that order;
     * executeBindings reads the same index of both lists for each row.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mLanguageModelOnClickLanguageAndroidViewViewOnClickListener;

    /**
     * Asks mapBindings for seven slots: 0 is the root LinearLayout, 1 to 5 are the text views, and
     * 6 is the cancel view handed to the base class.
     */
    public TvuSettingLanguageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TvuSettingLanguageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 watches the model, 1 its enableLanguages list and 2 its
        // languages list. These are the numbers used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            );
        // Binding tags are cleared once the views are mapped.
        this.languageDialogCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Each language row instead keeps a tag equal to its list index, from "0" on mboundView2
        // to "3" on mboundView5, so a handler that receives the clicked view can tell the rows
        // apart.
        this.mboundView2.setTag("0");
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag("1");
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag("2");
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag("3");
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.languageModel == variableId) {
            setLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageModel(@Nullable com.bytedance.live.sdk.player.model.LanguageModel LanguageModel) {
        updateRegistration(0, LanguageModel);
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.languageModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) object, fieldId);
            case 1 :
                return onChangeLanguageModelEnableLanguages((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLanguageModelLanguages((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to bits: BR._all to 0x1 (everything), changeLanguage to 0x8 and
     * curCancel to 0x10. Any other property of the model is ignored and causes no rebind.
     */
    private boolean onChangeLanguageModel(com.bytedance.live.sdk.player.model.LanguageModel LanguageModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.changeLanguage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.curCancel) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a BR._all notification for the enableLanguages list counts; it sets 0x2, which
     * refreshes row visibility.
     */
    private boolean onChangeLanguageModelEnableLanguages(androidx.databinding.ObservableArrayList<java.lang.Boolean> LanguageModelEnableLanguages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same for the languages list with bit 0x4, which refreshes the rows' selected state.
     */
    private boolean onChangeLanguageModelLanguages(androidx.databinding.ObservableArrayList<java.lang.Boolean> LanguageModelLanguages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageModelChangeLanguage = null;
        java.lang.String languageModelCurCancel = null;
        OnClickListenerImpl languageModelOnClickLanguageandroidViewViewOnClickListenerCache1 = null;
        OnClickListenerImpl languageModelOnClickLanguageandroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.model.LanguageModel languageModel = mLanguageModel;
        androidx.databinding.ObservableArrayList<java.lang.Boolean> languageModelEnableLanguages = null;
        androidx.databinding.ObservableArrayList<java.lang.Boolean> languageModelLanguages = null;
        java.lang.Boolean languageModelEnableLanguagesGet0 = null;
        java.lang.Boolean languageModelEnableLanguagesGet1 = null;
        java.lang.Boolean languageModelEnableLanguagesGet2 = null;
        java.lang.Boolean languageModelEnableLanguagesGet3 = null;
        java.lang.Boolean languageModelLanguagesGet0 = null;
        java.lang.Boolean languageModelLanguagesGet1 = null;
        java.lang.Boolean languageModelLanguagesGet2 = null;
        java.lang.Boolean languageModelLanguagesGet3 = null;
        boolean enableLanguages0Unbox = false;
        boolean enableLanguages1Unbox = false;
        boolean enableLanguages2Unbox = false;
        boolean enableLanguages3Unbox = false;
        boolean languages0Unbox = false;
        boolean languages1Unbox = false;
        boolean languages2Unbox = false;
        boolean languages3Unbox = false;
        int languageModelEnableLanguages0Vgone = 0;
        int languageModelEnableLanguages1Vgone = 0;
        int languageModelEnableLanguages2Vgone = 0;
        int languageModelEnableLanguages3Vgone = 0;

        // 0x3f is the union of all six bits; if none is set, nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                        // With a null model the listener stays null, and the rows lose their click
                        // listener below.
                        if (languageModel != null) {
                            // read this.mLanguageModelOnClickLanguageAndroidViewViewOnClickListener
                        languageModelOnClickLanguageandroidViewViewOnClickListenerCache1 = this.mLanguageModelOnClickLanguageAndroidViewViewOnClickListener;
                        languageModelOnClickLanguageandroidViewViewOnClickListener = languageModelOnClickLanguageandroidViewViewOnClickListenerCache1;
                        // One OnClickListenerImpl is created on first use and reused afterwards;
                        // setValue only points it at the current model.
                        if (languageModelOnClickLanguageandroidViewViewOnClickListenerCache1 == null) {
                            languageModelOnClickLanguageandroidViewViewOnClickListener = new OnClickListenerImpl();
                            this.mLanguageModelOnClickLanguageAndroidViewViewOnClickListener = languageModelOnClickLanguageandroidViewViewOnClickListener;
                        }
                        languageModelOnClickLanguageandroidViewViewOnClickListener = languageModelOnClickLanguageandroidViewViewOnClickListener.setValue(languageModel);
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (languageModel != null) {
                            // read LanguageModel.enableLanguages
                        languageModelEnableLanguages = languageModel.enableLanguages;
                    }
                    // Points slot 1's observer at the current list, or drops it when the model or
                    // list is null, so later mutations reach onChangeLanguageModelEnableLanguages.
                    updateRegistration(1, languageModelEnableLanguages);


                    if((dirtyFlags & 0x23L) != 0) {
                        // getFromList yields null for an index past the end, and safeUnbox turns
                        // null into false. With enableLanguages [true, false], row 0 is VISIBLE
                        // and rows 1, 2 and 3 are GONE; a null list hides all four.
                        if(languageModelEnableLanguages != null) {
                            // read LanguageModel.enableLanguages.get(3)
                            languageModelEnableLanguagesGet3 = getFromList(languageModelEnableLanguages, 3);
                            // read LanguageModel.enableLanguages.get(1)
                            languageModelEnableLanguagesGet1 = getFromList(languageModelEnableLanguages, 1);
                            // read LanguageModel.enableLanguages.get(2)
                            languageModelEnableLanguagesGet2 = getFromList(languageModelEnableLanguages, 2);
                            // read LanguageModel.enableLanguages.get(0)
                            languageModelEnableLanguagesGet0 = getFromList(languageModelEnableLanguages, 0);
                        }
                        enableLanguages3Unbox = androidx.databinding.ViewDataBinding.safeUnbox(languageModelEnableLanguagesGet3);
                        enableLanguages1Unbox = androidx.databinding.ViewDataBinding.safeUnbox(languageModelEnableLanguagesGet1);
                        enableLanguages2Unbox = androidx.databinding.ViewDataBinding.safeUnbox(languageModelEnableLanguagesGet2);
                        enableLanguages0Unbox = androidx.databinding.ViewDataBinding.safeUnbox(languageModelEnableLanguagesGet0);
                    }
                    if((dirtyFlags & 0x23L) != 0) {
                        // A true entry gives VISIBLE, while false or missing gives GONE, so a
                        // hidden row takes no space in the layout.
                        if(enableLanguages3Unbox) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                        if(enableLanguages3Unbox) {
                            languageModelEnableLanguages3Vgone = android.view.View.VISIBLE;
                        }
                        else {
                            languageModelEnableLanguages3Vgone = android.view.View.GONE;
                        }
                    }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(enableLanguages1Unbox) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                        if(enableLanguages1Unbox) {
                            languageModelEnableLanguages1Vgone = android.view.View.VISIBLE;
                        }
                        else {
                            languageModelEnableLanguages1Vgone = android.view.View.GONE;
                        }
                    }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(enableLanguages2Unbox) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                        if(enableLanguages2Unbox) {
                            languageModelEnableLanguages2Vgone = android.view.View.VISIBLE;
                        }
                        else {
                            languageModelEnableLanguages2Vgone = android.view.View.GONE;
                        }
                    }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(enableLanguages0Unbox) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                        if(enableLanguages0Unbox) {
                            languageModelEnableLanguages0Vgone = android.view.View.VISIBLE;
                        }
                        else {
                            languageModelEnableLanguages0Vgone = android.view.View.GONE;
                        }
                    }
                }
                // Read when the model is set, on invalidateAll, or when its changeLanguage
                // property is reported. A null model leaves the text null.
                if ((dirtyFlags & 0x29L) != 0) {

                    if (languageModel != null) {
                        // read LanguageModel.changeLanguage
                        languageModelChangeLanguage = languageModel.getChangeLanguage();
                    }
                }
                // The same pattern for curCancel, under mask 0x31.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (languageModel != null) {
                        // read LanguageModel.curCancel
                        languageModelCurCancel = languageModel.getCurCancel();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (languageModel != null) {
                            // read LanguageModel.languages
                        languageModelLanguages = languageModel.languages;
                    }
                    // Slot 2 follows the current languages list the same way slot 1 follows
                    // enableLanguages.
                    updateRegistration(2, languageModelLanguages);


                    if((dirtyFlags & 0x25L) != 0) {
                        // Null or missing entries become false, so rows past the end of languages
                        // pass false to languageSelected.
                        if(languageModelLanguages != null) {
                            // read LanguageModel.languages.get(2)
                            languageModelLanguagesGet2 = getFromList(languageModelLanguages, 2);
                            // read LanguageModel.languages.get(1)
                            languageModelLanguagesGet1 = getFromList(languageModelLanguages, 1);
                            // read LanguageModel.languages.get(3)
                            languageModelLanguagesGet3 = getFromList(languageModelLanguages, 3);
                            // read LanguageModel.languages.get(0)
                            languageModelLanguagesGet0 = getFromList(languageModelLanguages, 0);
                        }
                        languages2Unbox = androidx.databinding.ViewDataBinding.safeUnbox(languageModelLanguagesGet2);
                        languages1Unbox = androidx.databinding.ViewDataBinding.safeUnbox(languageModelLanguagesGet1);
                        languages3Unbox = androidx.databinding.ViewDataBinding.safeUnbox(languageModelLanguagesGet3);
                        languages0Unbox = androidx.databinding.ViewDataBinding.safeUnbox(languageModelLanguagesGet0);
                    }
                }
        }

        // Example: a curCancel notification sets 0x10. 0x10 & 0x31 is nonzero, so the cancel text
        // is rewritten, while 0x10 & 0x29 is zero, so the changeLanguage text is left alone.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageDialogCancel, languageModelCurCancel);
            }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, languageModelChangeLanguage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Each row gets the selected flag for its own index, from mboundView2 with index 0 up
            // to mboundView5 with index 3.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.languageSelected(this.mboundView2, languages0Unbox);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.languageSelected(this.mboundView3, languages1Unbox);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.languageSelected(this.mboundView4, languages2Unbox);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.languageSelected(this.mboundView5, languages3Unbox);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // All four rows share one listener; passing null when the model is null removes click
            // handling.
            this.mboundView2.setOnClickListener(languageModelOnClickLanguageandroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(languageModelOnClickLanguageandroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(languageModelOnClickLanguageandroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(languageModelOnClickLanguageandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Visibility uses the same row-to-index order as selection.
            this.mboundView2.setVisibility(languageModelEnableLanguages0Vgone);
            this.mboundView3.setVisibility(languageModelEnableLanguages1Vgone);
            this.mboundView4.setVisibility(languageModelEnableLanguages2Vgone);
            this.mboundView5.setVisibility(languageModelEnableLanguages3Vgone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each pass that includes bit
         * 0x1 or 0x20.
         */
        private com.bytedance.live.sdk.player.model.LanguageModel value;
        /**
         * Returns null for a null model so the caller installs no listener; otherwise it returns
         * this same instance.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.LanguageModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model's onClickLanguage. The listener is only
            // installed after a non-null setValue, so value is set here.
            this.value.onClickLanguage(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
