/*
 * Drives verification of one mobile number. verifyByWhatsApp gets a WhatsApp link and codes from
 * the membership API, opens WhatsApp and starts a timer whose polls check the status.
 * startSmsVerification requests an SMS, moves the view to its second step and starts a countdown
 * that never polls. Codes returned by a start call are kept in fields and sent with the later
 * check, so each check depends on its start call having succeeded. finishPolling stops both timers
 * once verification is done.
 */
package com.cydara.bbcmembership.layout.verify;

import android.content.Context;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;

import java.util.Map;

/**
 * Verifies a mobile number by WhatsApp (the user sends a prefilled message, then the status is
 * polled) or by SMS (a code is sent and typed back). The answers' "data" carry whatsapp_url,
 * verification_code, verify_request_code and, for a status, verified.
 */
public class TVBID_MobileVerificationPresenter implements TVBID_MobileVeriifcationPresenterInterface {

    /** What the verification screen shows; called from any thread. */
    public interface View {
        Context getContext();

        void showSuccessMessage(String displayMsg);

        void showFailureMessage(String message);

        void showErrorDialog(String message, String statusCode);

        void proceedToSmsStep2();

        void fillVerificationCode(String verificationCode);

        void updateWhatsappSendButtonCountdown(int second);

        void updateSmsSendButtonCountdown(int second);

        void setWhatsappResendStatus();

        void setSmsResendStatus();

        void clearFailureMessage();

        void showRequestSmsError(String errorMessage, boolean isFinalError);

        void clearRequestSmsError();

        void registerSmsReceiver();
    }

    private final View view;
    private final String areaCode;
    private final String mobileNumber;
    private final String language;
    private final TVBID_MobileVerifyType type;
    private final MembershipPrivate membershipPrivate;

    /**
     * Empty until a WhatsApp start succeeds, then sent with every status poll.
     */
    private String whatsappVerificationCode = "";
    /**
     * Set by whichever start call succeeded last, WhatsApp or SMS, and sent with both kinds of
     * check.
     */
    private String verifyRequestCode = "";
    /**
     * Stops a late poll answer from reporting success a second time.
     */
    private boolean verified = false;

    /**
     * Each tick shows the remaining seconds on the WhatsApp button. Each poll asks the API for the
     * verification status. finishAction switches the button to its resend state.
     */
    private final TVBID_MobileVerifyPolling whatsappPolling = new TVBID_MobileVerifyPolling() {
        @Override
        void tickUpdate(int remainingTime) {
            view.updateWhatsappSendButtonCountdown(remainingTime);
        }

        @Override
        void pollAction() {
            checkWhatsappStatus();
        }

        @Override
        void finishAction() {
            view.setWhatsappResendStatus();
        }
    };

    /**
     * The same timer class used only as a countdown. pollAction is empty, so nothing is checked
     * for SMS until the user submits a code.
     */
    private final TVBID_MobileVerifyPolling smsCountdown = new TVBID_MobileVerifyPolling() {
        @Override
        void tickUpdate(int remainingTime) {
            view.updateSmsSendButtonCountdown(remainingTime);
        }

        @Override
        void pollAction() {
        }

        @Override
        void finishAction() {
            view.setSmsResendStatus();
        }
    };

    public TVBID_MobileVerificationPresenter(View view, String areaCode, String mobileNumber, String language, String deviceID,
                                             String credentials, String userToken, TVBID_MobileVerifyType type) {
        this.view = view;
        this.areaCode = areaCode;
        this.mobileNumber = mobileNumber;
        this.language = language;
        // A null type becomes the default, so every API call below gets a non-null type.
        this.type = type == null ? TVBID_MobileVerifyType.VERIFY_TYPE_DEFAULT : type;
        // Builds its own MembershipPrivate from the view's context, so getContext must already
        // return a context when the presenter is constructed.
        this.membershipPrivate = new MembershipPrivate(view.getContext());
    }

    @Override
    public void verifyByWhatsApp() {
        membershipPrivate.verifyMobileByWhatsApp(result -> {
            // data falls back to the whole result when there is no nested "data" map, so keys are
            // read from either shape. string turns missing keys into empty strings.
            Map data = data(result);
            whatsappVerificationCode = string(data, "verification_code");
            verifyRequestCode = string(data, "verify_request_code");
            String url = string(data, "whatsapp_url");
            // The WhatsApp number and the message text are both taken from the same whatsapp_url
            // by TVBID_DeviceUtils.
            TVBID_DeviceUtils.sendViaWhatsapp(view.getContext(), TVBID_DeviceUtils.getWhatsappNumber(url),
                    TVBID_DeviceUtils.getWhatsappMessageContent(url), url);
            // Polling starts only after the codes are stored, so every poll sends the codes of
            // this request.
            whatsappPolling.startPolling();
        }, (code, message, throwable) -> view.showErrorDialog(message, code), areaCode, mobileNumber, language, type);
    }

    private void checkWhatsappStatus() {
        membershipPrivate.checkWhatsAppVerificationStatus(result -> {
            // Only a Boolean true counts. A string "true" or a missing key leaves polling running
            // until the timer ends.
            if (!verified && Boolean.TRUE.equals(data(result).get("verified"))) {
                verified = true;
                // Stops both timers before reporting success, so no later tick or poll updates the
                // view.
                finishPolling();
                view.showSuccessMessage(view.getContext().getString(R.string.tvbid_mobile_verification_done));
            }
        }, null, areaCode, mobileNumber, whatsappVerificationCode, verifyRequestCode, type);
    }

    @Override
    public void startSmsVerification() {
        // Clears the error from an earlier attempt before requesting again.
        view.clearRequestSmsError();
        membershipPrivate.verifyMobileBySMS(result -> {
            // Overwrites any code stored by a WhatsApp attempt, so the SMS check sends the SMS
            // request's code.
            verifyRequestCode = string(data(result), "verify_request_code");
            view.proceedToSmsStep2();
            view.registerSmsReceiver();
            smsCountdown.startPolling();
        }, (code, message, throwable) -> view.showRequestSmsError(message, false), areaCode, mobileNumber, language, type);
    }

    @Override
    public void autoFillVerificationCode(String code) {
        view.fillVerificationCode(code);
    }

    @Override
    public void checkSMSVerificationStatus(String code) {
        view.clearFailureMessage();
        membershipPrivate.checkSMSVerificationCode(result -> {
            // Any success answer counts as verified. The response body is not inspected.
            verified = true;
            finishPolling();
            view.showSuccessMessage(view.getContext().getString(R.string.tvbid_mobile_verification_done));
        }, (errorCode, message, throwable) -> view.showFailureMessage(message), code, verifyRequestCode, type);
    }

    @Override
    public void finishPolling() {
        // Each timer is stopped only while it runs, so calling this with neither running does
        // nothing.
        if (whatsappPolling.isPolling()) whatsappPolling.finishPolling();
        if (smsCountdown.isPolling()) smsCountdown.finishPolling();
    }

    @Override
    public void checkWhatsappStatusImmediatelyOnResume() {
        // Lets a return to the screen check at once instead of waiting for the next poll. It does
        // nothing when WhatsApp polling is not running.
        if (whatsappPolling.isPolling()) {
            checkWhatsappStatus();
        }
    }

    /**
     * Example: {"data":{"verified":true}} gives the inner map, {"verified":true} gives the map
     * itself, and null gives null.
     */
    private static Map data(Map result) {
        Object data = result == null ? null : result.get("data");
        return data instanceof Map ? (Map) data : result;
    }

    /**
     * A null map or value gives "". Any other value goes through String.valueOf, so the number 123
     * becomes "123".
     */
    private static String string(Map map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
