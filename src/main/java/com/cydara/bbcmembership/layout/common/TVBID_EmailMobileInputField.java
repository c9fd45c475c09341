/*
 * Wraps an email box and a mobile box, the latter paired with a country-code selector, in one
 * layout, and shows only the one that matches the current InputType. initView inflates the layout,
 * binds the child views, reads the XML input type and hint, sets which box is visible and then
 * starts the text listeners. Edits go out through OnValueChangeListener: area-code changes are
 * sent at once, and email or mobile text only after 300 ms without typing. validate() checks
 * whichever box is visible and shows its message under the field. Subscriptions live in a
 * CompositeDisposable that is cleared when the view detaches.
 */
package com.cydara.bbcmembership.layout.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterSelection;
import com.cydara.bbcmembership.model.apis.TVBID_Country;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every constructor goes through initView, so the views are inflated and bound before any public
 * method can be called.
 */
public class TVBID_EmailMobileInputField extends ConstraintLayout {

    @BindView(R2.id.tvbid_countrySelection)
    TVBID_RegisterSelection tvbid_countrySelection;
    @BindView(R2.id.tvbid_mobileEditText)
    TVBID_RegisterEditText tvbid_mobileEditText;
    @BindView(R2.id.tvbid_mobileInputGroup)
    Group tvbid_mobileInputGroup;
    @BindView(R2.id.tvbid_emailEditText)
    TVBID_RegisterEditText tvbid_emailEditText;
    @BindView(R2.id.tvbid_inputFieldError)
    TextView tvbid_inputFieldError;
    @BindView(R2.id.tvbid_inputFieldHint)
    TextView tvbid_inputFieldHint;

    /**
     * Holds both debounce subscriptions so that onDetachedFromWindow can dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until setOnValueChangedListener is called, and every callback site checks for
     * null first, so edits made before then go nowhere.
     */
    private OnValueChangeListener onValueChangedListener = null;
    /**
     * A private copy of the countries, filled by setCountryList, which the two setCurrent… methods
     * search for a match.
     */
    private List<TVBID_Country> countryList = new ArrayList<>();
    private TypedArray typedArray;

    private InputType inputType = InputType.EMAIL;
    private String hint = "";
    private String errorMessage = "";

    public TVBID_EmailMobileInputField(Context context) {
        super(context);
        initView(null, 0, 0);
    }

    public TVBID_EmailMobileInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0, 0);
    }

    public TVBID_EmailMobileInputField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle, 0);
    }

    /**
     * defStyleRes is not passed to the superclass; it is used only when the styled attributes are
     * read in initView.
     */
    public TVBID_EmailMobileInputField(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle, defStyleRes);
    }

    /**
     * clear() disposes both text-change subscriptions so their debounce timers stop emitting into
     * a view that has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (disposables != null)
            disposables.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Area-code edits use a plain TextWatcher and are sent synchronously, with no debounce, as the
     * stripped code from getPhoneAreaCode.
     */
    private void listenForValueChange() {
        tvbid_countrySelection.tvbid_contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This also fires for programmatic setText calls such as those in
                // setCurrentISOCountryCode and setCurrentPhoneAreaCode.
                if (onValueChangedListener != null) {
                    onValueChangedListener.onAreaCodeChanged(getPhoneAreaCode());
                }
            }
        });

        // debounce waits on a computation scheduler; onNext, and the listener call inside it, run
        // back on the main thread.
        RxTextView.afterTextChangeEvents(tvbid_mobileEditText.tvbid_contentEditText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        // The raw editable text is sent untrimmed, unlike getMobileNumber, so
                        // trailing spaces reach the listener. For example, "5551234 " arrives with
                        // its space.
                        String input = textViewAfterTextChangeEvent.getEditable().toString();
                        if (onValueChangedListener != null) {
                            onValueChangedListener.onMobileValueChanged(input);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxTextView.afterTextChangeEvents(tvbid_emailEditText.tvbid_contentEditText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        String input = textViewAfterTextChangeEvent.getEditable().toString();
                        if (onValueChangedListener != null) {
                            onValueChangedListener.onEmailValueChanged(input);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Callers pass null attrs and zero style values for code-built views; obtainStyledAttributes
     * then returns only theme defaults.
     */
    private void initView(AttributeSet attrs, int defStyle, int defStyleRes) {
        inflate(getContext(), R.layout.tvbid_email_mobile_input_fields, this);
        ButterKnife.bind(this);

        // The styleable array is read once here and recycled below, so it must not be read again
        // after initView.
        typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.tvbid_emailMobileInput, defStyle, defStyleRes);


        if (typedArray != null) {

            if (typedArray.hasValue(R.styleable.tvbid_emailMobileInput_tvbid_inputType)) {
                {
                    // The XML integer goes through fromIntValue, so any value other than 0 or 1
                    // becomes EMAIL.
                    inputType = InputType.fromIntValue(typedArray.getInt(R.styleable.tvbid_emailMobileInput_tvbid_inputType, 0));
                }
            }

            if (typedArray.hasValue(R.styleable.tvbid_emailMobileInput_tvbid_inputFieldHint)) {
                setHint(typedArray.getString(R.styleable.tvbid_emailMobileInput_tvbid_inputFieldHint));
            }

            typedArray.recycle();
        }

        // Both calls come after ButterKnife.bind because they use the bound child views, which are
        // null until then.
        updateLayout();

        listenForValueChange();

    }

    /**
     * The list is copied, so later changes to the caller's list do not affect lookups here.
     */
    public void setCountryList(List<TVBID_Country> countryList) {
        this.countryList.clear();
        this.countryList.addAll(countryList);
        TVBID_ViewUtils.updateCountrySelectionWidget(getContext(), tvbid_countrySelection, countryList);

    }

    /**
     * Strips every "+" and surrounding spaces from the selector text; "+44" gives "44", and an
     * empty selector gives "".
     */
    public String getPhoneAreaCode() {
        String code = tvbid_countrySelection.getText().toString();
        return code.replace("+", "").trim();
    }

    public String getMobileNumber() {
        return tvbid_mobileEditText.getText().toString().trim();
    }

    public String getEmail() {
        return tvbid_emailEditText.getText().toString().trim();
    }

    /**
     * Returning early when the trimmed current text already equals the value avoids a setText that
     * would start another debounced onEmailValueChanged.
     */
    public void setEmail(String email) {
        if (getEmail().equals(email)) {
            return;
        }

        tvbid_emailEditText.setText(email);
    }

    public void setMobileNumber(String mobileNumber) {
        if (getMobileNumber().equals(mobileNumber)) {
            return;
        }
        tvbid_mobileEditText.setText(mobileNumber);
    }

    /**
     * Finds the first country whose ISO code matches ignoring case, and writes "+" plus its phone
     * code only if that differs from the shown code, so the area-code callback fires only on a
     * real change. If no country matches, nothing changes. A null countryCode throws.
     */
    public void setCurrentISOCountryCode(String countryCode) {
        for (TVBID_Country country : countryList) {
            if (countryCode.equalsIgnoreCase(country.getCountryCode())) {
                if (!getPhoneAreaCode().equals(country.getPhoneCode())) {
                    tvbid_countrySelection.setText("+" + country.getPhoneCode());
                }
                break;
            }
        }
    }


    /**
     * Matches on exact phone code, without the "+", against the loaded countries; a code not in
     * the list leaves the selector unchanged.
     */
    public void setCurrentPhoneAreaCode(String phoneAreaCode) {
        if (getPhoneAreaCode().equals(phoneAreaCode)) {
            return;
        }
        for (TVBID_Country country : countryList) {
            if (country.getPhoneCode().equals(phoneAreaCode)) {
                tvbid_countrySelection.setText("+" + country.getPhoneCode());

                break;
            }
        }
    }

    /**
     * Only the visible input is checked, chosen by inputType; the result is true only when every
     * check in that branch passes.
     */
    public boolean validate() {
        boolean isPass = false;

        // Clears the previous errors first so messages from an earlier call do not stay on screen
        // when this call passes.
        tvbid_emailEditText.setError(null);
        tvbid_mobileEditText.setError(null);
        tvbid_inputFieldError.setText("");


        if (inputType == InputType.EMAIL) {
            String error = "";

            String email = getEmail();

            if (!TextUtils.isEmpty(email)) {
                isPass = true;
            } else {
                isPass = false;
                error = getContext().getString(R.string.bbcl_register_error_data_blank);
            }

            // This runs after the blank check, so its message replaces the blank-data message
            // whenever the pattern does not match.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                isPass = false;
                error = getContext().getString(R.string.bbcl_register_error_email_pattern);
            }

            setError(error);

            if (!TextUtils.isEmpty(error)) {
                tvbid_emailEditText.setError(error);
            }

        } else {

            isPass = true;

            // An empty country selector is flagged with an empty error string, and the label text
            // is set here.
            if (TextUtils.isEmpty(tvbid_countrySelection.getText())) {
                tvbid_countrySelection.setError("");
                isPass = false;
                tvbid_inputFieldError.setText(getContext().getString(R.string.bbcl_register_error_data_blank));
            }

            String error = "";
            String mobileNumber = getMobileNumber();
            if (TextUtils.isEmpty(mobileNumber)) {
                error = getContext().getString(R.string.bbcl_register_error_data_blank);
                isPass = false;
            } else if (!TVBID_DeviceUtils.isValidMobile(getContext(), getPhoneAreaCode(), mobileNumber)) {
                error = getContext().getString(R.string.tvbid_empty_mobile_number);
                isPass = false;
            }

            setError(error);

            if (!TextUtils.isEmpty(error)) {
                tvbid_mobileEditText.setError(error);
            }

        }

        return isPass;

    }


    public InputType getInputType() {
        return inputType;
    }

    /**
     * Switching type only changes which views are visible; text already typed in the hidden box is
     * kept.
     */
    public void setInputType(InputType inputType) {
        this.inputType = inputType;
        updateLayout();
    }

    private void updateLayout() {
        if (inputType == InputType.EMAIL) {
            tvbid_emailEditText.setVisibility(VISIBLE);
            tvbid_mobileInputGroup.setVisibility(GONE);

        } else {
            tvbid_emailEditText.setVisibility(GONE);
            tvbid_mobileInputGroup.setVisibility(VISIBLE);
        }
    }


    public boolean isEmail() {
        return inputType == InputType.EMAIL;
    }

    public boolean isMobile() {
        return inputType == InputType.MOBILE;
    }

    public TVBID_RegisterEditText getEmailEditText() {
        return tvbid_emailEditText;
    }

    public void setHint(String hint) {
        this.hint = hint;
        updateHint();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the hint row.
     */
    private void updateHint() {
        int visibility = GONE;
        if (!TextUtils.isEmpty(hint)) {
            visibility = VISIBLE;
        }

        tvbid_inputFieldHint.setVisibility(visibility);
        tvbid_inputFieldHint.setText(hint);
    }

    public void setError(String error) {
        this.errorMessage = error;
        updateError();
    }

    /**
     * An empty message hides the error label, so setError("") is how a passing validate clears it.
     */
    private void updateError() {
        tvbid_inputFieldError.setText(errorMessage);
        tvbid_inputFieldError.setVisibility(TextUtils.isEmpty(errorMessage) ? GONE : VISIBLE);
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    /**
     * The int values are the ones read from the tvbid_inputType XML attribute: 0 for EMAIL and 1
     * for MOBILE.
     */
    public enum InputType {
        EMAIL(0),
        MOBILE(1);

        int value;

        InputType(int value) {
            this.value = value;
        }

        /**
         * Searches the constants linearly and falls back to EMAIL; for example 1 gives MOBILE and
         * 7 gives EMAIL.
         */
        static InputType fromIntValue(int value) {
            for (InputType e : values()) {
                if (e.value == value) {
                    return e;
                }
            }
            return EMAIL;
        }
    }

    /**
     * The mobile and email callbacks carry debounced, untrimmed text on the main thread;
     * onAreaCodeChanged carries the code with "+" removed, on every edit.
     */
    public interface OnValueChangeListener {
        void onMobileValueChanged(String value);

        void onEmailValueChanged(String value);

        void onAreaCodeChanged(String areaCode);
    }

}
