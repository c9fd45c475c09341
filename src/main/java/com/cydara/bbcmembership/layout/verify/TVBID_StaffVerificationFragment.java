/*
 * A fragment for the staff verification form. It collects staff and access card numbers, a mobile
 * number with a country code, and terms and news choices, and it acts as the View for
 * TVBID_StaffVerificationPresenter. It must be created through getInstance, which supplies the
 * presenter, country list and callback. onCreateView binds the views and then calls
 * presenter.updateForm, so any View calls the presenter makes reach bound widgets. Submit clicks
 * are throttled and checked locally before presenter.submitOnClick runs. A successful mobile
 * verification triggers presenter.updateProfile, and finish resolves the callback with null and
 * pops the fragment.
 */
package com.cydara.bbcmembership.layout.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.layout.common.TVBID_StaffCardAccessCardInputSection;
import com.cydara.bbcmembership.layout.common.TVBID_TermsViewUtils;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;
import com.cydara.bbcmembership.layout.register.view.TVBID_AccessCardNumberDialogFragment;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterSelection;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.TVBID_Country;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TVBID_StaffVerificationFragment extends TVBID_MembershipFragment implements TVBID_StaffVerificationPresenter.View, TVBID_MobileVerificationResultReceiver {

    public final static String KEY_MOBILE_NUMBER = "key_mobile_number";

    /**
     * Set only by getInstance. If the fragment is created any other way, this is null and
     * onCreateView fails.
     */
    TVBID_StaffVerificationPresenter presenter;

    /**
     * Resolved with null in finish.
     */
    private ResolveCallback<Map> resolveCallback;

    @BindView(R2.id.tvbid_backButton)
    ImageButton tvbid_backButton;

    @BindView(R2.id.tvbid_termsView)
    TVBID_RegisterTNC tvbid_termsView;

    @BindView(R2.id.tvbid_newsView)
    TVBID_RegisterTNC tvbid_newsView;

    @BindView(R2.id.tvbid_submitButton)
    Button tvbid_submitButton;

    @BindView(R2.id.tvbid_logoImageView)
    ImageView tvbid_logoImageView;

    @BindView(R2.id.tvbid_staffAccessSection)
    TVBID_StaffCardAccessCardInputSection tvbid_staffAccessSection;

    @BindView(R2.id.tvbid_countrySelection)
    TVBID_RegisterSelection tvbid_countrySelection;

    @BindView(R2.id.tvbid_mobileEditText)
    TVBID_RegisterEditText tvbid_mobileEditText;

    @BindView(R2.id.tvbid_mobileNumberLayout)
    RelativeLayout tvbid_mobileNumberLayout;

    @BindView(R2.id.tvbid_profileMobileHint)
    TextView tvbid_profileMobileHint;

    @BindView(R2.id.tvbid_profileMobileError)
    TextView tvbid_profileMobileError;

    @BindView(R2.id.tvbid_layoutMarks)
    RelativeLayout tvbid_layoutMarks;

    @BindView(R2.id.tvbid_tvTitle)
    TextView tvbid_tvTitle;

    /**
     * Holds the submit-button throttle subscription and is cleared in onDestroyView.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Leaving through back also clears the logged-in user data before popping.
     */
    @OnClick(R2.id.tvbid_backButton)
    void onBackClicked() {
        MembershipPrivate.clearLoggedInUserData(getActivity());
        pop();
    }

    void submitOnClick(){

        //validation
        boolean valid = true;

        //validate staff input
        if(tvbid_staffAccessSection.getVisibility() == View.VISIBLE){
            // &= keeps false once it is set, while validate still runs, so its errors are shown.
            valid &= tvbid_staffAccessSection.validate();
        }

        //validate mobile
        boolean phoneEnabled = tvbid_mobileNumberLayout.getVisibility() == View.VISIBLE;
        // A hidden mobile section is skipped entirely.
        if(phoneEnabled){
            // Clears the previous error before re-checking.
            tvbid_profileMobileError.setText("");
            String mobile = tvbid_mobileEditText.getText().toString().trim();
            // Drops the first character, for example "+852" becomes "852".
            String areaCode = tvbid_countrySelection.getText().toString().substring(1).trim();
            // A blank number and an invalid number get different messages.
            if (TextUtils.isEmpty(mobile)) {
                valid = false;
                tvbid_mobileEditText.setError(getString(R.string.bbcl_register_error_data_blank));
                tvbid_profileMobileError.setText(getString(R.string.bbcl_register_error_data_blank));
            } else if (!TVBID_DeviceUtils.isValidMobile(getActivity(), areaCode, mobile)) {
                valid = false;
                tvbid_mobileEditText.setError(getString(R.string.tvbid_empty_mobile_number));
                tvbid_profileMobileError.setText(getString(R.string.tvbid_empty_mobile_number));
            }
        }

        //validate policy
        boolean showPics = tvbid_termsView.getVisibility() == View.VISIBLE;
        // The terms checkbox is required only when the terms view is shown.
        if (showPics && !tvbid_termsView.tvbid_registerTNCCheckbox.isChecked()) {
            showAlert(getString(R.string.bbcl_register_error_agree_terms_message));
            valid = false;
        }

        if(valid){
            // The presenter is reached only when every visible section passed.
            presenter.submitOnClick();
        }
    }

    /**
     * The fragment itself is passed as the presenter's View, and the country list is assigned
     * directly to the presenter.
     */
    public static TVBID_StaffVerificationFragment getInstance(JSONObject form, ResolveCallback<Map> callback, List<TVBID_Country> countries) {
        TVBID_StaffVerificationFragment fragment = new TVBID_StaffVerificationFragment();
        fragment.presenter = new TVBID_StaffVerificationPresenter(form, fragment);
        fragment.presenter.countryList = countries;
        fragment.resolveCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_staff_verification, container, false);
        ButterKnife.bind(this, view);

        tvbid_tvTitle.setText(presenter.getTitleText());

        //set up staff section
        tvbid_staffAccessSection.setInfoOnClickListener(tv -> {
            // Tapping the info icon opens the access card number dialog.
            TVBID_AccessCardNumberDialogFragment.newInstance().show(getFragmentManager(), TVBID_AccessCardNumberDialogFragment.class.getName());
        });

        // Glide loads the icon from TVBID_Utils into the logo image view.
        Glide.with(getActivity()).load(TVBID_Utils.getIcon2(getActivity())).into(tvbid_logoImageView);

        presenter.updateForm();

        // Throttles repeated taps. The subscription goes into disposables, so onDestroyView
        // releases it.
        TVBID_ViewUtils.applyThrottle(tvbid_submitButton, v->submitOnClick(), disposables);

        return view;
    }

    @Override
    public void shouldShowLoading(boolean shouldShow) {
        checkActivityAndShowLoading(shouldShow);
    }

    @Override
    public void showErrorDialog(String title, String message) {
        if (getActivity() == null) {
            return;
        }
        // Posted to the UI thread so the presenter can call this from any thread, and skipped if
        // the fragment is detached.
        getActivity().runOnUiThread(() -> showErrorAlert(title, message));
    }

    @Override
    public void showStaffInfoSection(boolean shouldShow) {
        int visible = shouldShow? View.VISIBLE: View.GONE;
        tvbid_staffAccessSection.setVisibility(visible);
    }

    @Override
    public void showMobileNumberSection(boolean shouldShow) {
        // GONE, not INVISIBLE, so hidden sections take no space.
        int visible = shouldShow? View.VISIBLE: View.GONE;
        tvbid_mobileNumberLayout.setVisibility(visible);
        tvbid_profileMobileHint.setVisibility(visible);
        tvbid_layoutMarks.setVisibility(visible);

        // Each call hides old errors and replaces the field text with the presenter's mobile
        // number.
        tvbid_mobileEditText.hideErrorSection();
        String mobileNumber = presenter.getMobileNumber();
        tvbid_mobileEditText.setText(mobileNumber);

        tvbid_countrySelection.hideErrorSection();
    }

    @Override
    public void showPics(boolean show) {
        int visible = show? View.VISIBLE: View.GONE;
        tvbid_termsView.setVisibility(visible);
        // Terms content is set even when the view is hidden.
        TVBID_TermsViewUtils.setCorpAppTerms(tvbid_termsView, getActivity(), this);
    }

    @Override
    public void showNews(boolean show) {
        int visible = show? View.VISIBLE: View.GONE;
        tvbid_newsView.setVisibility(visible);
        String content = presenter.getNewsText();
        // The news text goes into the checkbox label with bold and clickable spans, and the null
        // arguments pass no extra span data.
        TVBID_Utils.addBoldAndClickableSpan(tvbid_newsView.tvbid_registerTNCTextView, content,null, null, null);
    }

    @Override
    public String getAccessCardNumber() {
        return tvbid_staffAccessSection.getAccessCardNumber();
    }

    @Override
    public String getStaffCardNumber() {
        return tvbid_staffAccessSection.getStaffCardNumber();
    }

    @Override
    public String getPhoneAreaCode() {
        String countryCode = tvbid_countrySelection.getText().toString();
        // Removes every "+", so "+852" gives "852".
        return (countryCode != null) ? countryCode.replace("+", "") : "";
    }

    @Override
    public String getPhoneNumber() {
        // Returned untrimmed, while submitOnClick validates a trimmed copy.
        return tvbid_mobileEditText.getText().toString();
    }

    @Override
    public void showMobileVerificationDialog() {
        if (getActivity() == null)
            return;

        // Field values are read when the runnable runs on the UI thread, then the profile-type
        // mobile verification starts.
        getActivity().runOnUiThread(() -> {
            String areaCode = getPhoneAreaCode();
            String phone = getPhoneNumber();
            TVBID_Utils.goToVerifyMobile(getActivity(), phone, areaCode, TVBID_MobileVerifyType.VERIFY_TYPE_PROFILE);
        });
    }

    @Override
    public void onMobileVerifySuccess(String token) {
        // A success that arrives while the fragment is not visible is ignored and the profile is
        // not updated.
        if (isVisible()) {
            presenter.updateProfile();
        }
    }

    @Override
    public void onMobileVerifyError(String errorCode, String message, Throwable throwable) {

    }

    @Override
    public void updateRegionCode(List<TVBID_Country> countryList) {
        if (getActivity() == null) {
            return;
        }

        // The country widget is updated on the UI thread, and only if the fragment is still
        // attached.
        getActivity().runOnUiThread(()->
                TVBID_ViewUtils.updateCountrySelectionWidget(getActivity(), tvbid_countrySelection, countryList));
    }

    @Override
    public void finish() {
        // A null callback is tolerated, and the fragment still pops.
        if (resolveCallback != null) {
            resolveCallback.resolve(null);
        }
        pop();
    }

    @Override
    public JSONObject getPicsParam() {
        JSONObject json = new JSONObject();
        // Returns an empty object when the terms view is absent or hidden, or its parent is not a
        // LinearLayout.
        if (tvbid_termsView != null && tvbid_termsView.getVisibility() == View.VISIBLE) {
            ViewParent layout = tvbid_termsView.getParent();
            if (layout instanceof LinearLayout) {
                json = TVBID_TermsViewUtils.getSubmitParam((LinearLayout) layout);
            }
        }
        return json;
    }

    @Override
    public String getNewsResult() {
        // Returns "" when the news view is absent or hidden. Otherwise the checkbox state is
        // converted by TVBID_TermsViewUtils.
        return tvbid_newsView == null || tvbid_newsView.getVisibility() != View.VISIBLE ? "" : TVBID_TermsViewUtils.checkNewsForLocalApp(getActivity(), this.tvbid_newsView.tvbid_registerTNCCheckbox.isChecked());
    }

    @Override
    public void onDestroyView() {
        // The presenter and the throttle subscription are released before the base class tears the
        // view down.
        presenter.clearUp();
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Hardware back behaves like the back button, and returning true marks the press as
        // handled.
        onBackClicked();
        return true;
    }
}
