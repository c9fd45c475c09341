/*
 * A compound registration field. It inflates a layout with a title, an input box, a hint, an error
 * line and a show/hide button, binds those children with ButterKnife, and adds the inflated root
 * to itself. Styled attributes supply the title, hint text and input type, and only the
 * two-argument constructor reads them; "textPassword" turns on masking and the toggle button.
 * Focus changes swap the box background and toggle the title, while setError and setText set that
 * same state from outside, so whichever runs last decides what shows. Accent colors depend on the
 * "app_type" value read through Storer.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.annotation.SuppressLint;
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

public class TVBID_RegisterEditTextWithHint extends LinearLayout {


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
     * Stays "" unless attributes were read, and may become null when the attribute is absent; the
     * comparisons against literals below treat both as "not a password", so the toggle never
     * appears.
     */
    private String inputType = "";

    /**
     * Set only by the two-argument constructor; the other constructors leave it null and init
     * skips every attribute-driven step.
     */
    private TypedArray typedArray;
    private final Context mContext;


    public TVBID_RegisterEditTextWithHint(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public TVBID_RegisterEditTextWithHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Reads from the bbcl_reigster styleable with no default style attribute or resource, so
        // only values written on the tag itself apply.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.bbcl_reigster, 0, 0);
        init(context);
    }

    public TVBID_RegisterEditTextWithHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(final Context context) {

        ViewGroup root;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            root = (ViewGroup) layoutInflater.inflate(R.layout.tvbid_register_view_edittext_withhint, null, false);
        } else {
            root = new LinearLayout(context);
        }

        // Must run before any field below is used, since every bound field is null until this call
        // fills it from root.
        ButterKnife.bind(this, root);

        // The toggle starts hidden; only a focus gain on a password field makes it visible.
        tvbid_hideButton.setVisibility(INVISIBLE);

        if (typedArray != null) {
            // The same text serves as the title above the box and as the placeholder inside it,
            // and focus decides whether the title line is visible.
            String mainTitle = typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_hint);
            tvbid_titleTextView.setText(mainTitle);
            tvbid_contentEditText.setHint(mainTitle);
            inputType = typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_inputType);
            // Each later setInputType call replaces this value instead of adding flags. Email and
            // password therefore pass TYPE_CLASS_TEXT together with their variation.
            tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT);

            if ("textEmailAddress".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
            if ("textPassword".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                tvbid_contentEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
            String hintText = typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_hint2);
            tvbid_hintTextView.setText(hintText);

        }
        // equalsIgnoreCase on the literal returns false for null, so a missing "app_type" falls to
        // the else branch. For example, "sg" or "Vn" selects the first color pair, and "HK" or
        // null selects the second.
        if ("SG".equalsIgnoreCase(new Storer(context).get("app_type"))
                || "GLOBAL".equalsIgnoreCase(new Storer(context).get("app_type"))
                || "VN".equalsIgnoreCase(new Storer(context).get("app_type"))) {
            tvbid_titleTextView.setTextColor(Color.parseColor("#35aa47"));
            tvbid_hideButton.setTextColor(Color.parseColor("#35aa47"));
        } else {
            tvbid_titleTextView.setTextColor(Color.parseColor("#fd6b4a"));
            tvbid_hideButton.setTextColor(Color.parseColor("#fd6b4a"));
        }
        tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show));
        // The button's own label is its state. If it currently equals the localized "show" string,
        // masking is removed and the label becomes "hide"; any other label, including one left
        // over from another locale, re-masks the text and resets the label to "show".
        tvbid_hideButton.setOnClickListener(v -> {
            if (TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show).equals(tvbid_hideButton.getText().toString())) {
                tvbid_contentEditText.setTransformationMethod(null);
                tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_hide));
            } else {
                tvbid_contentEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show));
            }
        });
        // Focus gain picks the focused background by the same three app types, shows the title,
        // hides the error and shows the toggle only for "textPassword". Focus loss restores the
        // plain background and hides both title and error, so an error set by setError vanishes on
        // the next focus change either way.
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

        // The root takes the full width of this LinearLayout and only the height of its content.
        addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Puts the box in its error look and swaps the title line for the message; this lasts until
     * the next focus change or setText call.
     */
    public void setError(CharSequence errorString) {

        tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_error));
        tvbid_titleTextView.setVisibility(INVISIBLE);
        tvbid_errorTextView.setVisibility(VISIBLE);
        tvbid_errorTextView.setText(errorString);

    }

    /**
     * Returns the EditText's own Editable, so the result reflects later edits rather than a
     * snapshot.
     */
    public CharSequence getText() {
        return tvbid_contentEditText.getText();
    }

    /**
     * Resets the box to the unfocused look, hides title and error, and forces black text before
     * the new content is shown.
     */
    public void setText(CharSequence string) {
        tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext));
        tvbid_titleTextView.setVisibility(INVISIBLE);
        tvbid_errorTextView.setVisibility(INVISIBLE);
        tvbid_contentEditText.setText(string);
        tvbid_contentEditText.setTextColor(Color.BLACK);
    }

    /**
     * Changes this view's current layout params in place and then requests a layout. The params
     * exist only after the view has been added to a parent.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        requestLayout();
    }
}
