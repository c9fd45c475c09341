/*
 * Builds a labelled input field from the tvbid_register_view_edittext2 layout, with a title label,
 * an editable box in a content layout, an error label and a show/hide button for passwords. init
 * inflates a detached container and binds the views from it. It then applies the XML attributes
 * that the two-argument constructor reads (hint and title, input type, box width), wires the
 * toggle and focus listeners, and adds the container to this layout. Focus changes and setText set
 * the background and label visibility, and each of them hides the error label.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.Storer;

public class TVBID_RegisterEditText2 extends LinearLayout {

    @BindView(R.id.tvbid_titleTextView)
    TextView tvbid_titleTextView;
    @BindView(R.id.tvbid_errorTextView)
    TextView tvbid_errorTextView;
    @BindView(R.id.tvbid_contentEditText)
    public EditText tvbid_contentEditText;
    @BindView(R.id.tvbid_hideButton)
    public Button tvbid_hideButton;
    @BindView(R.id.tvbid_contentLayout)
    public RelativeLayout tvbid_contentLayout;
    /**
     * Set only by the two-argument constructor; without it, init skips every attribute and the
     * inflated views keep their layout settings.
     */
    private TypedArray typedArray;

    private final Context mContext;

    /**
     * Stays empty unless attributes are read, and becomes null when the inputType attribute is
     * missing; the literal-first equals calls handle both cases.
     */
    private String inputType = "";
    public TVBID_RegisterEditText2(Context context) {
        super(context);
        this.mContext = context;
        init(mContext);
    }

    public TVBID_RegisterEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.typedArray = context.obtainStyledAttributes(attrs, R.styleable.bbcl_reigster, 0, 0);
        init(mContext);
    }

    public TVBID_RegisterEditText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(mContext);
    }

    private void init(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup container;
        if (inflater != null) {
            // Inflated without a parent so that it can be added with MATCH_PARENT by WRAP_CONTENT
            // params once binding and setup are done.
            container = (ViewGroup) inflater.inflate(R.layout.tvbid_register_view_edittext2, null, false);
        } else {
            container = new LinearLayout(context);
        }

        // Must bind from the container, because the container is not yet a child of this layout.
        ButterKnife.bind(this, container);

        tvbid_hideButton.setVisibility(INVISIBLE);
        if (null != typedArray) {
            String returnTitle = this.typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_hint);
            tvbid_titleTextView.setText(returnTitle);
            tvbid_contentEditText.setHint(returnTitle);
            inputType = this.typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_inputType);
            // Plain text is the default; textEmailAddress, textPassword and number each replace
            // it, and textPassword also masks the characters.
            tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            if ("textEmailAddress".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
            if ("textPassword".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                tvbid_contentEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if ("number".equals(inputType)){
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // getDimension returns pixels, which are used as they are; a missing attribute gives -1
            // and keeps the layout width.
            int fieldLength = (int) this.typedArray.getDimension(R.styleable.bbcl_reigster_bbcl_input_field_length,
                    -1);
            // Example: a field length of 200dp at a density of 2 comes back from getDimension as
            // 400, so the content layout becomes 400 px wide.
            if (fieldLength > 0) {
                ViewGroup.LayoutParams params = tvbid_contentLayout.getLayoutParams();
                params.width = fieldLength;
                tvbid_contentLayout.setLayoutParams(params);
            }
        }

        int appPrimaryColor = this.getContext().getResources().getColor(R.color.app_primary_color);
        this.tvbid_titleTextView.setTextColor(appPrimaryColor);
        this.tvbid_hideButton.setTextColor(appPrimaryColor);
        tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show));
        // The button's label holds the toggle state. When it matches the localized show string, a
        // click reveals the text and switches the label to hide; any other label masks the text
        // again and restores show.
        tvbid_hideButton.setOnClickListener(v -> {
            if (TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show).equals(tvbid_hideButton.getText().toString())) {
                tvbid_contentEditText.setTransformationMethod(null);
                tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context,
                        R.string.bbcl_password_hide));
            } else {
                tvbid_contentEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context,
                        R.string.bbcl_password_show));
            }
        });
        tvbid_contentEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                // app_type is read from a new Storer for each comparison. SG, GLOBAL or VN,
                // ignoring case, choose the focus2 background, and any other value chooses the
                // plain focus background.
                if ("SG".equalsIgnoreCase(new Storer(context).get("app_type")) ||
                        "GLOBAL".equalsIgnoreCase(new Storer(context).get("app_type"))
                        || "VN".equalsIgnoreCase(new Storer(context).get("app_type"))
                ) {
                    tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_focus2));

                } else {
                    tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_focus));
                }
                this.tvbid_titleTextView.setVisibility(VISIBLE);
                // Unlike the first register edit text, this class has no hide flag, so gaining or
                // losing focus always makes the error label INVISIBLE.
                this.tvbid_errorTextView.setVisibility(INVISIBLE);

                // The show/hide button is visible only while a password field has focus.
                if("textPassword".equals(inputType)){
                    this.tvbid_hideButton.setVisibility(VISIBLE);
                }
            } else {
                tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext));
                this.tvbid_errorTextView.setVisibility(INVISIBLE);
                this.tvbid_titleTextView.setVisibility(INVISIBLE);

                if("textPassword".equals(inputType)){
                    this.tvbid_hideButton.setVisibility(INVISIBLE);
                }
            }

        });
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(container, lp);
    }

    /**
     * Resets the field to its unfocused look before setting the text in black: plain background,
     * with the title and error labels hidden.
     */
    public void setText(CharSequence text) {
        this.tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.tvbid_shape_register_edittext));
        this.tvbid_titleTextView.setVisibility(INVISIBLE);
        this.tvbid_errorTextView.setVisibility(INVISIBLE);
        this.tvbid_contentEditText.setText(text);
        this.tvbid_contentEditText.setTextColor(Color.BLACK);
    }

    /**
     * Returns the EditText's Editable, which reflects later edits.
     */
    public CharSequence getText() {
        return tvbid_contentEditText.getText();
    }
}
