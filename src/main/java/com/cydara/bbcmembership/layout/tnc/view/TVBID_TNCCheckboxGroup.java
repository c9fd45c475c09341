/*
 * Turns an array of labels into a column of terms-and-conditions checkboxes, with an optional
 * "all" box on top, and reports which fields the user has agreed to. Each child box's change
 * listener keeps selectedFields in step and notifies the caller. Each child change also
 * re-evaluates the master box, while a user press on the master pushes its state to every child.
 * getSelectedResult later pairs relatedFields with isOptIn by position to turn the selection into
 * a field-to-"1"/"0" map. setCheckboxes must run before any of this holds data, since it fills all
 * three lists.
 */
package com.cydara.bbcmembership.layout.tnc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.layout.common.TermsCheckBoxBase;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVBID_TNCCheckboxGroup extends LinearLayout implements TermsCheckBoxBase {
    @BindView(R2.id.tvbid_tncTextView)
    public TextView tncTextView;

    @BindView(R2.id.tvbid_tncBottom)
    public TextView tvbid_tncBottom;

    @BindView(R2.id.tvbid_checkbox_group_container)
    LinearLayout checkboxGroupContainer;

    /**
     * Only the child boxes, in creation order; the master is kept apart so updateMasterCheckBox
     * can scan the children alone.
     */
    private List<TVBID_RegisterTNC> childCheckboxes = new ArrayList<>();
    private TVBID_RegisterTNC masterCheckbox = null;
    /**
     * Keys of currently checked children, added and removed by the child listeners; the same list
     * instance is handed to OnCheckedListener and returned by getSelectedValues.
     */
    private List<String> selectedFields = new ArrayList<>();

    private List<String> relatedFields = new ArrayList<>();
    /**
     * Parallel to relatedFields by index; a missing entry means opt-in.
     */
    private List<Boolean> isOptIn = new ArrayList<>();

    @Override
    public Map<String, String> getSelectedResult() {
        List<String> selectedList = getSelectedValues();
        List<String> relatedList = this.getRelatedFields();
        List<Boolean> isOptInList = this.getIsOptIn();

        HashMap<String, String> result = new HashMap<>();

        for (int i = 0; i < relatedList.size(); i++) {
            boolean isOptIn = true;
            if (isOptInList != null && isOptInList.size() > i) {
                isOptIn = isOptInList.get(i).booleanValue();
            }

            String relatedField = relatedList.get(i);

            // A field scores "1" when its checked state matches its opt-in flag. For example,
            // field "news" with isOptIn false scores "1" when unchecked and "0" when checked,
            // while an opt-in field scores "1" only when checked.
            if (selectedList.contains(relatedField) == isOptIn) {
                result.put(relatedField, "1");
            } else {
                result.put(relatedField, "0");
            }
        }
        return result;
    }

    @Override
    public boolean isMC() {
        return isMC;
    }

    private boolean isMC = false;
    public void setMC(boolean isMC){
        this.isMC = isMC;
    }


    public TVBID_TNCCheckboxGroup(Context context) {
        super(context);
        initView();
    }

    public TVBID_TNCCheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TVBID_TNCCheckboxGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){
        View view = inflate(getContext(), R.layout.tvbid_tnc_checkbox_group, this);
        // inflate with this as root attaches the layout and returns this view, so the bindings
        // resolve against the group itself.
        ButterKnife.bind(view);
    }

    public List<String> getSelectedValues(){
        return selectedFields;
    }

    public void setDisplayedText(CharSequence text){
        tncTextView.setText(text);
    }

    public void setBottomText(CharSequence text){
        // Null or empty text hides the bottom line entirely rather than leaving an empty gap.
        if (TextUtils.isEmpty(text)) {
            tvbid_tncBottom.setVisibility(GONE);
        } else {
            tvbid_tncBottom.setText(text);
            tvbid_tncBottom.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds children first and the master afterwards, because the master's listener iterates
     * childCheckboxes. When relatedFields is non-null it must have at least as many entries as
     * checkBoxes, since entry i is read for child i.
     */
    public void setCheckboxes(boolean addMaster, String[] checkBoxes, String[] relatedFields, OnCheckedListener listener, Boolean[] isOptInList) {
        selectedFields.clear();

        int len = checkBoxes != null ? checkBoxes.length : 0;
        Context context = getContext();

        if (relatedFields != null) {
            for (String relatedField : relatedFields) {
                this.relatedFields.add(relatedField);
            }
        }

        for (int i = 0; i < len; i++) {
            TVBID_RegisterTNC childCheckBox = getChildCheckBox(addMaster, checkBoxes[i], relatedFields != null ? relatedFields[i] : null, listener);
            checkboxGroupContainer.addView(childCheckBox);
            childCheckboxes.add(childCheckBox);
        }

        if (addMaster) {
            masterCheckbox = getMasterCheckbox(context.getString(R.string.tvbid_all));
            // Index 0 places the master above the children already added.
            checkboxGroupContainer.addView(masterCheckbox, 0);
        }
        if (isOptInList != null) {
            for (Boolean optIn : isOptInList) {
                this.isOptIn.add(optIn);
            }
        }
    }

    private TVBID_RegisterTNC getMasterCheckbox(CharSequence title) {
        return getCheckbox(
                title,
                (button, isChecked) -> {
                    // isPressed is true only for a user tap, so when updateMasterCheckBox sets the
                    // master in code, the change is not pushed back onto the children.
                    if (masterCheckbox.tvbid_registerTNCCheckbox.isPressed()) {
                        for (TVBID_RegisterTNC box : childCheckboxes) {
                            CheckBox checkBox = box.tvbid_registerTNCCheckbox;
                            // Skipping boxes already in the target state avoids firing their
                            // listeners, and so avoids extra add/remove calls on selectedFields
                            // and extra callbacks.
                            if (checkBox.isChecked() != isChecked) {
                                checkBox.setChecked(isChecked);
                            }
                        }
                    }
                }
        );
    }

    private TVBID_RegisterTNC getChildCheckBox(boolean addMaster, CharSequence title, String key, OnCheckedListener listener) {
        return getCheckbox(
                title,
                (button, isChecked) -> {
                    if (addMaster) {
                        updateMasterCheckBox();
                    }
                    // A child with a null or empty key changes nothing in selectedFields, but the
                    // listener is still told.
                    if (!TextUtils.isEmpty(key)) {
                        if (isChecked) {
                            selectedFields.add(key);
                        } else {
                            selectedFields.remove(key);
                        }
                    }
                    if (listener != null) {
                        listener.onChecked(selectedFields);
                    }
                }
        );
    }

    private TVBID_RegisterTNC getCheckbox(CharSequence title, CompoundButton.OnCheckedChangeListener listener) {
        TVBID_RegisterTNC checkBox = new TVBID_RegisterTNC(getContext());

        checkBox.tvbid_registerTNCTextView.setText(title);
        checkBox.tvbid_registerTNCCheckbox.setOnCheckedChangeListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Every box gets the same top margin, the master included.
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.tvbid_terms_checkbox_margin_top);
        checkBox.setLayoutParams(params);
        return checkBox;
    }

    /**
     * The master ends up checked only if every child is checked; with no children it is set
     * checked.
     */
    private void updateMasterCheckBox() {
        for (TVBID_RegisterTNC box : childCheckboxes) {
            if (!box.tvbid_registerTNCCheckbox.isChecked()) {
                masterCheckbox.tvbid_registerTNCCheckbox.setChecked(false);
                return;
            }
        }
        masterCheckbox.tvbid_registerTNCCheckbox.setChecked(true);
    }

    public interface OnCheckedListener {
        void onChecked(List<String> selected);
    }

    public List<String> getRelatedFields() {
        return relatedFields;
    }

    public void setRelatedFields(List<String> relatedFields) {
        this.relatedFields = relatedFields;
    }

    public List<Boolean> getIsOptIn() {
        return isOptIn;
    }

    public void setIsOptIn(List<Boolean> isOptIn) {
        this.isOptIn = isOptIn;
    }
}
