/*
 * Shows mobile number verification as two tabs, a whatsapp path and an SMS code path, and forwards
 * user actions to TVBID_MobileVerificationPresenter, which answers through this class's View
 * methods. newInstance stores the inputs and the resolve and reject callbacks, and onViewCreated
 * builds the presenter from them, so the presenter exists only once the view is created. Each View
 * callback posts its view changes with runOnUiThread and does nothing once the fragment is
 * detached. An SMS Retriever receiver pulls a six-digit code from incoming messages and hands it
 * to the presenter for autofill. The result button resolves and the close button rejects.
 */
package com.cydara.bbcmembership.layout.verify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.RejectCallback;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.Tracker;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TVBID_MobileVerificationFragment extends TVBID_MembershipFragment implements TVBID_MobileVerificationPresenter.View {

    // region views

    @BindView(R2.id.tvbid_closeButton)
    ImageView tvbid_closeButton;

    @BindView(R2.id.tvbid_verifyTitle)
    TextView tvbid_verifyTitle;

    @BindView(R2.id.tvbid_verificationNumber)
    TextView tvbid_verificationNumber;

    @BindView(R2.id.tvbid_tabControl)
    RelativeLayout tvbid_tabControl;

    @BindView(R2.id.tvbid_whatsappTab)
    RelativeLayout tvbid_whatsappTab;

    @BindView(R2.id.tvbid_whatsappTabContent)
    RelativeLayout tvbid_whatsappTabContent;

    @BindView(R2.id.tvbid_whatsappLabel)
    TextView tvbid_whatsappLabel;

    @BindView(R2.id.tvbid_whatsappTabBar)
    View tvbid_whatsappTabBar;

    @BindView(R2.id.tvbid_smsTab)
    RelativeLayout tvbid_smsTab;

    @BindView(R2.id.tvbid_smsTabContent)
    RelativeLayout tvbid_smsTabContent;

    @BindView(R2.id.tvbid_smsLabel)
    TextView tvbid_smsLabel;

    @BindView(R2.id.tvbid_smsTabBar)
    View tvbid_smsTabBar;

    @BindView(R2.id.tvbid_whatsappFrame)
    RelativeLayout tvbid_whatsappFrame;

    @BindView(R2.id.tvbid_tvMobileVerifyHeader)
    TextView tvbid_tvMobileVerifyHeader;

    @BindView(R2.id.tvbid_layoutWhatsappSteps)
    LinearLayout tvbid_layoutWhatsappSteps;

    @BindView(R2.id.tvbid_whatsappPollCountdown)
    TextView tvbid_whatsappPollCountdown;

    @BindView(R2.id.tvbid_whatsappVerifyButton)
    Button tvbid_whatsappVerifyButton;

    @OnClick(R2.id.tvbid_whatsappVerifyButton)
    void whatsappVerifyButtonClicked() {
        // The presenter starts the whatsapp verification, and the tracking event is sent
        // afterwards.
        presenter.verifyByWhatsApp();
        Tracker.click(getActivity(), "btnClick", "verifymobile", "bywhatsapp");
    }

    @OnClick(R2.id.tvbid_closeButton)
    void closeButtonClicked() {
        // Tells the presenter to end polling before the reject callback closes the host activity.
        presenter.finishPolling();
        dismiss();
    }

    private void dismiss() {
        // Rejects with an empty code, an empty message and a null exception. The hosting activity
        // turns any rejection into RESULT_CANCELED. With no reject callback set, closing does
        // nothing.
        if(this.reject != null){
            this.reject.reject("", "", null);
        }
    }

    @OnClick(R2.id.tvbid_mobileVerResultButton)
    void mobileVerResultButtonClicked() {
        // Resolves with a null result. The hosting activity ignores the value and reports a
        // successful verification.
        if(this.resolve != null){
            this.resolve.resolve(null);
        }
    }

    @OnClick(R2.id.tvbid_startSmsButton)
    void tvbid_startSmsButtonClicked() {
        presenter.startSmsVerification();
        Tracker.click(getActivity(), "btnClick", "verifymobile", "bysms");
    }

    @OnClick(R2.id.tvbid_smsVerifyButton)
    void tvbid_smsVerifyButtonClicked() {
        // The raw field text is passed to the presenter unchecked, including an empty string.
        String verificationCode = tvbid_smsEditText.getText().toString();
        presenter.checkSMSVerificationStatus(verificationCode);
    }

    @OnClick(R2.id.tvbid_smsTab)
    void smsTabOnClicked() {
        showSmsTab();
    }

    @OnClick(R2.id.tvbid_whatsappTab)
    void whatsappTabOnClicked() {
        showWhatsappTab();
    }

    @Override
    public void showSuccessMessage(String displayMsg) {
        // On success the whole verification view is hidden and the result dialog replaces it. The
        // dialog's button then triggers mobileVerResultButtonClicked.
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                tvbid_mobileVerResultMessage.setText(displayMsg);
                tvbid_mobileVerificationsView.setVisibility(View.GONE);
                tvbid_resultDialog.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void showFailureMessage(String message) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                tvbid_smsErrorMessage.setVisibility(View.VISIBLE);
                tvbid_smsErrorMessage.setText(message);
            });
        }
    }

    @Override
    public void showErrorDialog(String message, String statusCode) {
        // Puts the status code first and the message in brackets. For example, status "400" with
        // message "bad" gives "400 [bad]".
        String errorMessage = String.format("%s [%s]", statusCode, message);
        showAlert(errorMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the presenter for an immediate whatsapp status check, such as when the
        // user comes back to the app after sending the message.
        presenter.checkWhatsappStatusImmediatelyOnResume();
    }

    @Override
    public void proceedToSmsStep2() {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                tvbid_smsStep1.setVisibility(View.GONE);
                tvbid_smsStep2.setVisibility(View.VISIBLE);
            });
        }
    }


    @Override
    public void fillVerificationCode(String verificationCode) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // A code that arrives while SMS step 1 is still showing is dropped rather than
                // filled in.
                if (tvbid_smsStep2.getVisibility() == View.VISIBLE) {
                    tvbid_smsEditText.setText(verificationCode);
                }
            });
        }
    }

    @Override
    public void updateWhatsappSendButtonCountdown(int second) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                String sec = String.valueOf(second);
                // Replaces the [countdown] placeholder with the seconds left, so 30 shows the
                // string with "30" in its place. The countdown text takes the verify button's
                // place until setWhatsappResendStatus swaps them back.
                String text = getString(R.string.tvbid_mobile_verification_resend_in_time)
                        .replace("[countdown]", sec);
                tvbid_whatsappPollCountdown.setVisibility(View.VISIBLE);
                tvbid_whatsappVerifyButton.setVisibility(View.GONE);
                tvbid_whatsappPollCountdown.setText(text);
            });
        }
    }

    @Override
    public void updateSmsSendButtonCountdown(int second) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                String sec = String.valueOf(second);
                // Same placeholder substitution as the whatsapp countdown. Here the countdown
                // hides the resend link until setSmsResendStatus shows it again.
                String text = getString(R.string.tvbid_mobile_verification_resend_in_time)
                        .replace("[countdown]", sec);
                tvbid_smsResend.setVisibility(View.GONE);
                tvbid_smsCountdown.setVisibility(View.VISIBLE);
                tvbid_smsCountdown.setText(text);
            });
        }
    }

    @Override
    public void setWhatsappResendStatus() {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                tvbid_whatsappPollCountdown.setVisibility(View.GONE);
                tvbid_whatsappVerifyButton.setVisibility(View.VISIBLE);
                // Resets the button text and makes it clickable again, undoing the countdown
                // state.
                tvbid_whatsappVerifyButton.setText(getString(R.string.tvbid_mobile_verification_whatsapp_verify));
                tvbid_whatsappVerifyButton.setClickable(true);
            });

        }
    }

    @Override
    public void setSmsResendStatus() {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                tvbid_smsCountdown.setVisibility(View.GONE);
                tvbid_smsResend.setVisibility(View.VISIBLE);
            });

        }
    }

    @Override
    public void clearFailureMessage() {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                tvbid_smsErrorMessage.setVisibility(View.GONE);
                tvbid_smsErrorMessage.setText("");
            });
        }
    }

    @Override
    public void showRequestSmsError(String errorMessage, boolean isFinalError) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The error goes to whichever SMS step is visible. Step 1 uses
                // tvbid_requestSmsError and step 2 uses tvbid_smsErrorMessage. If neither step is
                // visible, nothing is shown.
                if (tvbid_smsStep1.getVisibility() == View.VISIBLE) {
                    tvbid_requestSmsError.setText(errorMessage);
                    tvbid_requestSmsError.setVisibility(View.VISIBLE);

                } else if (tvbid_smsStep2.getVisibility() == View.VISIBLE) {
                    tvbid_smsErrorMessage.setText(errorMessage);
                    tvbid_smsErrorMessage.setVisibility(View.VISIBLE);
                    // A final error also removes the resend link, but only in step 2.
                    if(isFinalError){
                        tvbid_smsResend.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public void clearRequestSmsError() {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Mirrors showRequestSmsError and clears only the error view of the step that is
                // currently visible.
                if (tvbid_smsStep1.getVisibility() == View.VISIBLE) {
                    tvbid_requestSmsError.setVisibility(View.GONE);
                    tvbid_requestSmsError.setText("");
                } else if (tvbid_smsStep2.getVisibility() == View.VISIBLE) {
                    tvbid_smsErrorMessage.setVisibility(View.GONE);
                    tvbid_smsErrorMessage.setText("");
                }
            });
        }
    }


    @Override
    public void registerSmsReceiver() {
        // The null check makes repeated calls register the receiver only once. It uses
        // getContext(), so it needs the fragment to be attached.
        if (mySMSBroadcastReceiver == null) {
            mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
            getContext().registerReceiver(mySMSBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        }
    }

    @Override
    public void onDestroy() {
        if (mySMSBroadcastReceiver != null) {
            // Unregisters with the same context and clears the field before the superclass
            // teardown runs.
            getContext().unregisterReceiver(mySMSBroadcastReceiver);
            mySMSBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Receives SMS Retriever results and extracts a verification code from the message body.
     */
    public class MySMSBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any intent whose action is not the SMS Retriever one.
            if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                return;
            }
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Only a success status is handled. Any other status code leaves the switch without
            // doing anything.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                    String groupName = "verificationCode";
                    // Matches exactly six digits between word boundaries, for example "Your code
                    // is 123456." yields "123456". Seven digits in a row such as 1234567 do not
                    // match, and only the first match is used. group(1) returns the same text as
                    // the named group because it is the only group.
                    Pattern p = Pattern.compile("\\b(?<" + groupName + ">\\d{6})\\b");
                    Matcher matcher = p.matcher(message);

                    String verificationCode = "";

                    if (matcher.find()) {
                        verificationCode = matcher.group(1);
                    }


                    // An empty code means no match was found, so the presenter is not called.
                    if (!TextUtils.isEmpty(verificationCode)) {
                        presenter.autoFillVerificationCode(verificationCode);
                    }
                    break;

            }
        }
    }

    public static TVBID_MobileVerificationFragment newInstance(final String areaCode, final String mobileNumber, final String language, final TVBID_MobileVerifyType type, final String deviceID, final String credentials, final String token, final ResolveCallback resolve, final RejectCallback reject) {
        // The values go into plain fields rather than an arguments bundle, so they exist only on
        // this instance.
        TVBID_MobileVerificationFragment fragment = new TVBID_MobileVerificationFragment();
        fragment.areaCode = areaCode;
        fragment.mobileNumber = mobileNumber;
        fragment.language = language;
        fragment.verifyType = type;
        fragment.deviceID = deviceID;
        fragment.credentials = credentials;
        fragment.userToken = token;
        fragment.resolve = resolve;
        fragment.reject = reject;
        return fragment;
    }

    // endregion

    // region properties

    private String areaCode = "";
    private String mobileNumber = "";
    private String language = "";
    private String appType = "";
    private String deviceID = "";
    private String credentials = "";
    private String userToken = "";
    private TVBID_MobileVerifyType verifyType;

    private ResolveCallback resolve;
    private RejectCallback reject;
    private TVBID_MobileVerificationPresenter presenter;

    private MySMSBroadcastReceiver mySMSBroadcastReceiver;

    private boolean isWhatsapp = false;
    /**
     * Set in onViewCreated: hideWhatsapp comes from a stored flag and hideSms from a device and
     * area code check. Together they decide whether the tab control is shown.
     */
    private boolean hideWhatsapp = false;
    private boolean hideSms= false;

    // endregion

    // region view

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.tvbid_mobile_verification_fragment, container, false);
        ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.presenter = new TVBID_MobileVerificationPresenter(this,
                this.areaCode,
                this.mobileNumber,
                this.language,
                this.deviceID,
                this.credentials,
                this.userToken,
                this.verifyType);

        // The active tab uses the app's primary color with white content. The inactive tab uses a
        // grey, and its label is white.
        int tabColorActive = getContext().getResources().getColor(R.color.app_primary_color);
        int tabContentColorActive = Color.WHITE;
        int tabLabelColorActive = tabColorActive;
        int tabColorInactive = Color.parseColor("#C7C7C7");
        int tabContentColorInactive = tabColorInactive;
        int tabLabelColorInactive = Color.WHITE;

        // These fields must be set before initSubViews, because setTabStyle reads them whenever a
        // tab is shown.
        this.tabColorActive = tabColorActive;
        this.tabContentColorActive = tabContentColorActive;
        this.tabLabelColorActive = tabLabelColorActive;
        this.tabColorInactive = tabColorInactive;
        this.tabContentColorInactive = tabContentColorInactive;
        this.tabLabelColorInactive = tabLabelColorInactive;

        this.hideWhatsapp = new Storer(getContext()).getBoolean("disable_whatsapp_verification");
        this.hideSms = TVBID_DeviceUtils.isSmsVerificationNotSupported(getActivity(),this.areaCode);

        // The call order decides which tab ends up visible. With both tabs allowed, initUpper
        // shows SMS. If hideWhatsapp is set, initWhatsappSubviews shows SMS. If hideSms is set,
        // initSmsSubViews shows whatsapp. If both are set, the whatsapp frame ends up visible,
        // because initSmsSubViews runs last.
        initSubViews();
        trackPopUp();
    }

    private void trackPopUp(){
        Tracker.click(getActivity(), "popUp", "verifymobile", "choosemethod");
    }

    private int tabColorActive;
    private int tabContentColorActive;
    private int tabLabelColorActive;
    private int tabColorInactive;
    private int tabContentColorInactive;
    private int tabLabelColorInactive;

    private void initSubViews() {
        initUpper();
        initWhatsappSubviews();
        initSmsSubViews();
    }

    private void initUpper() {
        String mobileNumber = getDisplayedMobileNumber();
        tvbid_verificationNumber.setText(mobileNumber);
        // When either method is hidden, the tab control is removed and the plain title is used
        // instead of the choose-a-method title.
        if(this.hideSms || this.hideWhatsapp){
            tvbid_verifyTitle.setText(R.string.tvbid_mobile_verification_title);
            tvbid_tabControl.setVisibility(View.GONE);
        } else{
            tvbid_verifyTitle.setText(R.string.tvbid_mobile_verification_title_select);
            tvbid_whatsappLabel.setText(getString(R.string.tvbid_mobile_verification_tab_whatsapp));
            tvbid_smsLabel.setText(getString(R.string.tvbid_mobile_verification_tab_sms));
            showSmsTab();
        }
    }

    @NonNull
    private String getDisplayedMobileNumber() {
        // For example, area code "1" and number "5550100" display as "+1 5550100".
        return String.format("+%s %s", this.areaCode, this.mobileNumber);
    }

    private void initWhatsappSubviews() {

        if(this.hideWhatsapp){
            showSmsTab();
            return;
        }

        TVBID_Utils.addBoldAndClickableSpan(tvbid_tvMobileVerifyHeader, getString(R.string.tvbid_mobile_verification_whatsapp_header),
                new String[]{
                        getString(R.string.tvbid_bold_mobile_verification_whatsapp_header)
                }, null, null);

        // Each string array entry becomes a step view numbered from 1. Its clickable span opens an
        // email composer through TVBID_Utils.sendEmail.
        String[] steps = getActivity().getResources().getStringArray(R.array.whatsapp_verify_steps);
        int number = 0;
        for (String s : steps) {
            number++;
            TVBID_MobileVerifyStep step = new TVBID_MobileVerifyStep(getActivity());
            step.setStep(number, TVBID_Utils.createBoldAndClickableSpan(s, null, new String[]{
                    getString(R.string.tvbid_clickable_tvb_info),
            }, new View.OnClickListener[]{
                    (view) -> TVBID_Utils.sendEmail(getActivity(), "info@membership.example")
            }));

            tvbid_layoutWhatsappSteps.addView(step);
        }
        tvbid_whatsappVerifyButton.setText(getString(R.string.tvbid_mobile_verification_whatsapp_verify));
    }

    @BindView(R2.id.tvbid_smsFrame)
    RelativeLayout tvbid_smsFrame;

    @BindView(R2.id.tvbid_smsStep1)
    RelativeLayout tvbid_smsStep1;

    @BindView(R2.id.tvbid_requestSmsError)
    TextView tvbid_requestSmsError;

    @BindView(R2.id.tvbid_startSmsButton)
    Button tvbid_startSmsButton;

    @BindView(R2.id.tvbid_smsStep2)
    RelativeLayout tvbid_smsStep2;

    @BindView(R2.id.tvbid_smsEditText)
    EditText tvbid_smsEditText;

    @BindView(R2.id.tvbid_smsErrorMessage)
    TextView tvbid_smsErrorMessage;

    @BindView(R2.id.tvbid_smsCountdown)
    TextView tvbid_smsCountdown;

    @BindView(R2.id.tvbid_smsResend)
    TextView tvbid_smsResend;

    @BindView(R2.id.tvbid_smsVerifyButton)
    Button tvbid_smsVerifyButton;

    @BindView(R2.id.tvbid_mobileVerificationsView)
    RelativeLayout tvbid_mobileVerificationsView;

    @BindView(R2.id.tvbid_mobileVerResultIcon)
    ImageView tvbid_mobileVerResultIcon;

    @BindView(R2.id.tvbid_mobileVerResultMessage)
    TextView tvbid_mobileVerResultMessage;

    @BindView(R2.id.tvbid_mobileVerResultButton)
    Button tvbid_mobileVerResultButton;

    @BindView(R2.id.tvbid_resultDialog)
    RelativeLayout tvbid_resultDialog;

    /**
     * Styles one tab as active or inactive. The active tab's bar gets the content color, and the
     * inactive tab's bar gets the active tab color.
     */
    private void setTabStyle(RelativeLayout RE_Tab, RelativeLayout RE_TabContent, TextView TV_Label, View View_TabBar, boolean isActive) {
        if (isActive) {
            RE_Tab.setBackgroundColor(this.tabColorActive);
            RE_TabContent.setBackgroundColor(this.tabContentColorActive);
            TV_Label.setBackgroundColor(this.tabContentColorActive);
            TV_Label.setTextColor(this.tabLabelColorActive);
            View_TabBar.setBackgroundColor(this.tabContentColorActive);
        } else {
            RE_Tab.setBackgroundColor(this.tabColorInactive);
            RE_TabContent.setBackgroundColor(this.tabContentColorInactive);
            TV_Label.setBackgroundColor(this.tabContentColorInactive);
            TV_Label.setTextColor(this.tabLabelColorInactive);
            View_TabBar.setBackgroundColor(this.tabColorActive);
        }
    }

    private void initSmsSubViews() {
        if(this.hideSms){
            showWhatsappTab();
            return;
        }
        String resend = getString(R.string.tvbid_mobile_verification_resend);
        // The whole resend text is made clickable. Clicking it restarts SMS verification through
        // the presenter, the same as the start button.
        TVBID_Utils.addBoldAndClickableSpan(tvbid_smsResend, resend, null,
                new String[]{
                        resend
                },
                new View.OnClickListener[]{
                    (view) -> presenter.startSmsVerification()
                }
        );
        tvbid_smsEditText.setHint(R.string.tvbid_mobile_verification_sms_fill_steps);
        tvbid_smsResend.setTextColor(this.tabColorActive);
    }

    private void showSmsTab() {
        // showSmsTab and showWhatsappTab mirror each other, so exactly one frame is visible after
        // either one runs.
        this.isWhatsapp = false;

        setTabStyle(this.tvbid_whatsappTab, this.tvbid_whatsappTabContent, this.tvbid_whatsappLabel, this.tvbid_whatsappTabBar, false);
        setTabStyle(this.tvbid_smsTab, this.tvbid_smsTabContent, this.tvbid_smsLabel, this.tvbid_smsTabBar, true);
        tvbid_whatsappFrame.setVisibility(View.GONE);
        tvbid_smsFrame.setVisibility(View.VISIBLE);
    }

    private void showWhatsappTab() {
        this.isWhatsapp = true;

        setTabStyle(this.tvbid_whatsappTab, this.tvbid_whatsappTabContent, this.tvbid_whatsappLabel, this.tvbid_whatsappTabBar, true);
        setTabStyle(this.tvbid_smsTab, this.tvbid_smsTabContent, this.tvbid_smsLabel, this.tvbid_smsTabBar, false);
        tvbid_whatsappFrame.setVisibility(View.VISIBLE);
        tvbid_smsFrame.setVisibility(View.GONE);
    }

    // endregion
}
