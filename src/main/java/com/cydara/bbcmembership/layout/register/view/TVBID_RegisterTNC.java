/*
 * A terms-consent row with a checkbox and text that implements TermsCheckBoxBase. It reports its
 * choice as a map from the String[] keys stored in its view tag to "1" or "0". The isOptIn flag
 * decides whether a checked box means consent or refusal, and the box always starts unchecked
 * after inflation.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.layout.common.TermsCheckBoxBase;

import java.util.HashMap;
import java.util.Map;

public class TVBID_RegisterTNC extends LinearLayout implements TermsCheckBoxBase {

    @BindView(R2.id.tvbid_registerTNCCheckbox)
    public CheckBox tvbid_registerTNCCheckbox;

    @BindView(R2.id.tvbid_registerTNCTextView)
    public TextView tvbid_registerTNCTextView;

    /**
     * When true, a checked box means "1"; when false, an unchecked box means "1".
     */
    private boolean isOptIn = true;
    private boolean isMC = false;

    @Override
    public Map<String, String> getSelectedResult() {
        Map<String, String> map = new HashMap<>();
        // "1" when the checked state equals isOptIn. For example, with isOptIn true a checked box
        // gives "1"; with isOptIn false a checked box gives "0" and an unchecked box gives "1".
        String isOptInStr = (tvbid_registerTNCCheckbox.isChecked() == isOptIn) ? "1" : "0";
        Object tag = getTag();
        // Every tag key gets the same value, and duplicate keys collapse into one entry. A tag
        // that is missing or not a String[] yields an empty map.
        if(tag instanceof String[])
            for(String t : (String[])tag)
                map.put(t, isOptInStr);
        return map;
    }

    public TVBID_RegisterTNC(Context context) {
        super(context);
        init(context);
    }

    public TVBID_RegisterTNC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TVBID_RegisterTNC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        ViewGroup v;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            v = (ViewGroup) inflater.inflate(R.layout.tvbid_register_view_tnc, null, false);
        } else {
            v = new LinearLayout(context);
        }
        ButterKnife.bind(TVBID_RegisterTNC.this, v);
        // Explicit params make the parentless inflated layout fill this row's width.
        addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each construction resets the box to unchecked, so any default from the layout XML is
        // overridden.
        tvbid_registerTNCCheckbox.setChecked(false);
    }

    public boolean isOptIn() {
        return isOptIn;
    }

    public void setOptIn(boolean optIn) {
        isOptIn = optIn;
    }

    @Override
    public boolean isMC() {
        return isMC;
    }

    public void setMC(boolean MC) {
        isMC = MC;
    }
}
