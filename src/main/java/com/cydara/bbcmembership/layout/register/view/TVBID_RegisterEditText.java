/*
 * Builds a labelled input field with a title label, an editable box inside a content layout, an
 * error label and a show/hide button for passwords. init inflates these into a separate container,
 * binds them and adds the container to this layout. Only the two-argument constructor reads the
 * XML attributes, which set the hint and title, the input type, the box width and whether the
 * error label is hidden. After that, focus changes, setError and setText each set the background
 * and decide which labels show. shouldHideError, set by the attribute or by hideErrorSection,
 * stops them from bringing the error label back.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

public class TVBID_RegisterEditText extends LinearLayout {

    @BindView(R.id.tvbid_titleTextView)
    TextView tvbid_titleTextView;
    @BindView(R.id.tvbid_errorTextView)
    TextView tvbid_errorTextView;
    @BindView(R.id.tvbid_contentEditText)
    public EditText tvbid_contentEditText;
    @BindView(R.id.tvbid_hideButton)
    public Button tvbid_hideButton;
    @BindView(R.id.tvbid_registerEditTextLayout)
    LinearLayout tvbid_registerEditTextLayout;
    @BindView(R.id.tvbid_contentLayout)
    public RelativeLayout tvbid_contentLayout;
    /**
     * Non-null only when the view is built with an AttributeSet; when it is null, init skips all
     * attribute handling.
     */
    private TypedArray typedArray;

    private final Context mContext;
    /**
     * Once this is true the error label stays GONE, because every other place that changes its
     * visibility checks this flag first.
     */
    private boolean shouldHideError = false;
    /**
     * Holds the raw inputType attribute. It becomes null when the attribute is missing, and the
     * equals checks tolerate that because they call equals on the literals.
     */
    public String inputType = "";

    public TVBID_RegisterEditText(Context context) {
        super(context);
        this.mContext = context;
        init(mContext);
    }

    public TVBID_RegisterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.typedArray = context.obtainStyledAttributes(attrs, R.styleable.bbcl_reigster, 0, 0);
        init(mContext);
    }

    public TVBID_RegisterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(mContext);
    }

    private void init(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup container;
        if (inflater != null) {
            // Inflated without a parent so that the container can be added with its own
            // MATCH_PARENT by WRAP_CONTENT params at the end of init.
            container = (ViewGroup) inflater.inflate(R.layout.tvbid_register_view_edittext, null, false);
        } else {
            container = new LinearLayout(context);
        }

        // Binds from the container rather than from this layout, because the container is not
        // added until the last line of init.
        ButterKnife.bind(this, container);

        tvbid_hideButton.setVisibility(INVISIBLE);
        if (null != typedArray) {
            String returnTitle = this.typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_hint);
            tvbid_titleTextView.setText(returnTitle);
            tvbid_contentEditText.setHint(returnTitle);
            inputType = this.typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_inputType);
            // TYPE_CLASS_TEXT is the default; a matching value below replaces it, and a missing or
            // unknown value keeps it. Example: textPassword gives TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_PASSWORD and also masks the characters.
            tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            if ("textEmailAddress".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
            if ("textPassword".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                tvbid_contentEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if ("number".equals(inputType)) {
                tvbid_contentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // getDimension already returns pixels, so the result is used as is; a
            // missing attribute gives -1, which leaves the width untouched.
            int fieldLength = (int) this.typedArray.getDimension(R.styleable.bbcl_reigster_bbcl_input_field_length,
                    -1);
            if (fieldLength > 0) {
                ViewGroup.LayoutParams params = tvbid_contentLayout.getLayoutParams();
                params.width = fieldLength;
                tvbid_contentLayout.setLayoutParams(params);
            }
            // The hasValue check leaves shouldHideError false when the attribute is missing.
            // hideErrorSection can run here because binding has already happened.
            if (this.typedArray.hasValue(R.styleable.bbcl_reigster_bbcl_hideErrorSection)) {
                shouldHideError = this.typedArray.getBoolean(R.styleable.bbcl_reigster_bbcl_hideErrorSection,
                        false);
                if (shouldHideError) {
                    hideErrorSection();
                }
            }
        }

        int appPrimaryColor = this.getContext().getResources().getColor(R.color.app_primary_color);
        this.tvbid_titleTextView.setTextColor(appPrimaryColor);
        this.tvbid_hideButton.setTextColor(appPrimaryColor);
        // The button's label doubles as the toggle state, and each click compares it with the
        // localized show string.
        tvbid_hideButton.setText(TVBID_Utils.getLocaleStringResource(context, R.string.bbcl_password_show));
        tvbid_hideButton.setOnClickListener(v -> {
            // When the label reads show, removing the transformation reveals the text and the
            // label switches to hide; otherwise masking is restored and the label goes back to
            // show.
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

                // Reads app_type from a new Storer for each comparison. SG, GLOBAL or VN, matched
                // ignoring case, pick the focus2 background, and any other value picks the plain
                // focus background.
                if ("SG".equalsIgnoreCase(new Storer(context).get("app_type")) ||
                        "GLOBAL".equalsIgnoreCase(new Storer(context).get("app_type"))
                        || "VN".equalsIgnoreCase(new Storer(context).get("app_type"))
                ) {
                    tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_focus2));

                } else {
                    tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_focus));
                }
                this.tvbid_titleTextView.setVisibility(VISIBLE);
                // The guard keeps a hidden error label GONE; setting it INVISIBLE would give back
                // the space that hideErrorSection removed.
                if (!shouldHideError) {
                    this.tvbid_errorTextView.setVisibility(INVISIBLE);
                }

                if ("textPassword".equals(inputType)) {
                    this.tvbid_hideButton.setVisibility(VISIBLE);
                }
            } else {
                tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext));
                if (!shouldHideError) {
                    this.tvbid_errorTextView.setVisibility(INVISIBLE);
                }
                this.tvbid_titleTextView.setVisibility(INVISIBLE);

                if ("textPassword".equals(inputType)) {
                    this.tvbid_hideButton.setVisibility(INVISIBLE);
                }
            }

        });
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(container, lp);
    }

    public void setError(CharSequence error) {

        // A null or empty error only restores the selector background and returns, so the error
        // label's text and visibility stay as they were.
        if (TextUtils.isEmpty(error)) {
            this.tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.tvbid_selector_register_edittext));
            return;
        } else {
            // A non-empty error swaps in the error background and hides the title. The error label
            // is shown unless shouldHideError is set, and its text is set in both cases.
            this.tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.tvbid_shape_register_edittext_error));
            this.tvbid_titleTextView.setVisibility(INVISIBLE);
            if (!shouldHideError
                    && !TextUtils.isEmpty(error)) {
                this.tvbid_errorTextView.setVisibility(VISIBLE);
            }
        }

        this.tvbid_errorTextView.setText(error);
    }

    /**
     * Setting text from code resets the field to its unfocused look: plain background, title and
     * error hidden, and text in black.
     */
    public void setText(CharSequence text) {
        this.tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.tvbid_shape_register_edittext));
        this.tvbid_titleTextView.setVisibility(INVISIBLE);
        if (!shouldHideError) {
            this.tvbid_errorTextView.setVisibility(INVISIBLE);
        }
        this.tvbid_contentEditText.setText(text);
        this.tvbid_contentEditText.setTextColor(Color.BLACK);
    }

    /**
     * Returns the EditText's own Editable, so later edits show through the returned value.
     */
    public CharSequence getText() {
        return tvbid_contentEditText.getText();
    }

    public void setHeight(int height) {
        // Needs layout params, which exist once the view has been inflated into or added to a
        // parent; the params are changed in place and requestLayout applies them.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        requestLayout();
    }

    public void hideErrorSection() {
        this.tvbid_errorTextView.setVisibility(GONE);
        this.shouldHideError = true;
        ViewGroup.LayoutParams layoutParams = tvbid_registerEditTextLayout.getLayoutParams();
        // Only margin-capable params have a bottom margin to zero; params of any other type are
        // left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = 0;
            tvbid_registerEditTextLayout.setLayoutParams(layoutParams);
        }
    }
}
