/*
 * A registration input field like the first variant, inflating a second layout and binding the
 * same roles of child views with ButterKnife. Styled attributes, read only by the two-argument
 * constructor, set the title, placeholder and input type; they also hide the hint line when it is
 * empty and can fix the input box width. Title and toggle colors come from the app primary color
 * resource, while the focused background still depends on "app_type" read through Storer. Focus
 * changes, setError and setText each overwrite the visible state, so the most recent one wins.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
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

public class TVBID_RegisterEditTextWithHint2 extends LinearLayout {


    @BindView(1877)
    public Button tvbid_hideButton;
    @BindView(1838)
    public RelativeLayout tvbid_contentLayout;
    @BindView(1836)
    public EditText tvbid_contentEditText;
    @BindView(1862)
    TextView tvbid_errorTextView;
    @BindView(1878)
    TextView tvbid_hintTextView;
    @BindView(2012)
    TextView tvbid_titleTextView;

    /**
     * Public and read by the focus listener each time focus changes, so a value assigned from
     * outside after construction decides whether the toggle appears from then on.
     */
    public String inputType = "";

    /**
     * Only the two-argument constructor fills this; otherwise the whole attribute block in init is
     * skipped.
     */
    private TypedArray typedArray;
    private final Context mContext;


    public TVBID_RegisterEditTextWithHint2(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public TVBID_RegisterEditTextWithHint2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.bbcl_reigster, 0, 0);
        init(context);
    }

    public TVBID_RegisterEditTextWithHint2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(final Context context) {

        ViewGroup root;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            root = (ViewGroup) layoutInflater.inflate(R.layout.tvbid_register_view_edittext_withhint2, null, false);
        } else {
            root = new LinearLayout(context);
        }

        // Fills every annotated field from root; nothing below may touch those fields before this
        // line.
        ButterKnife.bind(this, root);

        // Hidden until a password field gains focus.
        tvbid_hideButton.setVisibility(INVISIBLE);

        if (typedArray != null) {
            String mainTitle = typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_hint);
            tvbid_titleTextView.setText(mainTitle);
            // One attribute supplies both the label above the box and the placeholder inside it.
            tvbid_contentEditText.setHint(mainTitle);
            inputType = typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_inputType);
            // The email and password branches below combine this class with their variation.
            tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT);

            if ("textEmailAddress".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
            if ("textPassword".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                tvbid_contentEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
            String hintText = typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_hint2);
            //hide if no hint2 text
            tvbid_hintTextView.setText(hintText);
            // TextUtils.isEmpty counts both null and "" as empty; GONE removes the line from
            // layout entirely, so an empty hint leaves no blank gap.
            tvbid_hintTextView.setVisibility(TextUtils.isEmpty(hintText)?GONE:VISIBLE);


            // optional fixed width of the input field
            int fieldLength = (int)typedArray.getDimension(R.styleable.bbcl_reigster_bbcl_input_field_length, -1);
            // The value is read as a dimension, which is already in pixels. The -1 default fails
            // the check below and keeps the layout's own width.
            if(fieldLength>0) {
                // The parent only re-measures with the new width when the changed params are set
                // back. For example, 150dp at density 2.0 arrives as 300 pixels; a value under one
                // pixel truncates to 0 and is ignored like the default.
                ViewGroup.LayoutParams contentLayoutlp = tvbid_contentLayout.getLayoutParams();
                contentLayoutlp.width = fieldLength;
                tvbid_contentLayout.setLayoutParams(contentLayoutlp);
            }
        }
        // The title and toggle color no longer depends on the app type, but the focused background
        // below still does.
        int appPrimaryColor =  getContext().getResources().getColor(R.color.app_primary_color);
        tvbid_titleTextView.setTextColor(appPrimaryColor);
        tvbid_hideButton.setTextColor(appPrimaryColor);

        tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show));
        // Toggles masking by comparing the button label with the localized "show" text: a match
        // unmasks and relabels to "hide", anything else re-masks and relabels to "show".
        tvbid_hideButton.setOnClickListener(v -> {
            if (TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show).equals(tvbid_hideButton.getText().toString())) {
                tvbid_contentEditText.setTransformationMethod(null);
                tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_hide));
            } else {
                tvbid_contentEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show));
            }
        });
        // Gaining focus shows the title, hides the error and shows the toggle for password fields,
        // with the background chosen by "SG", "GLOBAL" or "VN" ignoring case. Losing focus
        // restores the plain background and hides title, error and toggle.
        tvbid_contentEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if ("SG".equalsIgnoreCase(new Storer(context).get("app_type"))
                        || "GLOBAL".equalsIgnoreCase(new Storer(context).get("app_type"))
                        || "VN".equalsIgnoreCase(new Storer(context).get("app_type"))) {
                    tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_focus2));
                } else {
                    tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_focus));
                }

                tvbid_titleTextView.setVisibility(VISIBLE);
                tvbid_errorTextView.setVisibility(INVISIBLE);
                if ("textPassword".equals(inputType)) {
                    tvbid_hideButton.setVisibility(VISIBLE);
                }
            } else {
                tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext));
                tvbid_errorTextView.setVisibility(INVISIBLE);
                tvbid_titleTextView.setVisibility(INVISIBLE);

                if ("textPassword".equals(inputType)) {
                    tvbid_hideButton.setVisibility(INVISIBLE);
                }
            }
        });

        addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Shows the error background and message in place of the title until the next focus change.
     */
    public void setError(CharSequence errorString) {

        tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_error));
        tvbid_titleTextView.setVisibility(INVISIBLE);
        tvbid_errorTextView.setVisibility(VISIBLE);
        tvbid_errorTextView.setText(errorString);

    }

    /**
     * Gives back the live Editable, so later typing shows through the same object.
     */
    public CharSequence getText() {
        return tvbid_contentEditText.getText();
    }

    /**
     * Unlike the first variant, only the text is replaced; background, title, error visibility and
     * text color stay as they were.
     */
    public void setText(String string) {
        tvbid_contentEditText.setText(string);

    }

}
