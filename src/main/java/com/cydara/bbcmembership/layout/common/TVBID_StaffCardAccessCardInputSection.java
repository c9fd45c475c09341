/*
 * Compound form view that inflates a layout with a title, a staff card field, an access card field
 * and an info icon, then lets the host read and check the two card numbers. Each constructor leads
 * into initView, which inflates the layout, binds the child views and applies the optional
 * showTitle attribute; the bound fields stay null until that bind has run. Taps on the info icon
 * are passed to whatever listener the host has set. Call validate before relying on
 * getStaffCardNumber or getAccessCardNumber, which return the raw text.
 */
package com.cydara.bbcmembership.layout.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;

public class TVBID_StaffCardAccessCardInputSection extends LinearLayout {

    @BindView(R2.id.tvbid_staffSectionTitle)
    TextView tvbid_staffsectionTitle;
    @BindView(R2.id.tvbid_staffCardEditText)
    TVBID_RegisterEditText tvbid_staffCardEditText;
    @BindView(R2.id.tvbid_infoButtonImageView)
    ImageView tvbid_infoButtonImageView;
    @BindView(R2.id.tvbid_accessCardEditText)
    TVBID_RegisterEditText tvbid_accessCardEditText;

    /**
     * Host-supplied handler for the info icon; until setInfoOnClickListener is called it is null
     * and taps on the icon are ignored.
     */
    private View.OnClickListener listener;

    /**
     * The whole input must be one or more letters, digits or underscores, so "AB12_3" passes while
     * "AB 12" or "A-1" fails.
     */
    private static final String WORD_WITHOUT_SPACE = "\\A\\w+\\Z";

    @OnClick(R2.id.tvbid_infoButtonImageView)
    void infoOnClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public TVBID_StaffCardAccessCardInputSection(Context context) {
        // No attributes are given here, so the title keeps its layout visibility.
        super(context);
        initView(null, 0, 0);
    }

    public TVBID_StaffCardAccessCardInputSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0, 0);
    }

    public TVBID_StaffCardAccessCardInputSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr, 0);
    }

    public TVBID_StaffCardAccessCardInputSection(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs, defStyleAttr, defStyleRes);
    }

    private void initView(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(getContext(), R.layout.tvbid_view_staff_access_card_input_section, this);
        // Binding must come after inflate, because the child views it looks up exist only once the
        // layout has been added to this view.
        ButterKnife.bind(this);

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.tvbid_staffAccessSection, defStyleAttr, defStyleRes);
        if(a!=null){
            // Visibility changes only when the attribute is present, so an absent attribute keeps
            // the layout's own visibility instead of taking the false default and hiding the
            // title.
            if(a.hasValue(R.styleable.tvbid_staffAccessSection_tvbid_showTitle)){
                shouldShowTitle(a.getBoolean(R.styleable.tvbid_staffAccessSection_tvbid_showTitle,false));
            }
            // Recycling hands the array back to the framework, so it must not be read after this.
            a.recycle();
        }
    }

    public String getAccessCardNumber() {
        return tvbid_accessCardEditText.getText().toString();
    }

    public String getStaffCardNumber() {
        return tvbid_staffCardEditText.getText().toString();
    }

    public View.OnClickListener getInfoOnClickListener() {
        return listener;
    }

    public void setInfoOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public boolean validate() {
        // Both fields are checked every time instead of stopping at the first failure, so each bad
        // field shows its own error at once; for example, an empty staff card and an access card
        // of "12 34" both get errors and the method returns false.
        boolean pass = true;

        String staffCardNumber = tvbid_staffCardEditText.getText().toString();
        String accessCardNumber = tvbid_accessCardEditText.getText().toString();

        if (TextUtils.isEmpty(staffCardNumber) || !staffCardNumber.matches(WORD_WITHOUT_SPACE)) {
            pass = false;
            tvbid_staffCardEditText.setError(getContext().getString(R.string.tvbid_mytvb_staff_card_number_empty));
        }

        if (TextUtils.isEmpty(accessCardNumber) || !accessCardNumber.matches(WORD_WITHOUT_SPACE)) {
            pass = false;
            tvbid_accessCardEditText.setError(getContext().getString(R.string.tvbid_mytvb_access_card_number_empty));
        }

        return pass;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden title gives up its space in the layout.
     */
    public void shouldShowTitle(boolean show) {
        tvbid_staffsectionTitle.setVisibility(show ? VISIBLE : GONE);
    }
}
