package com.cydara.bbcmembership.layout.verify;

/**
 * Actions the mobile verification view asks of its presenter: WhatsApp or SMS verification and the
 * polling that goes with them.
 */
interface TVBID_MobileVeriifcationPresenterInterface {

    void verifyByWhatsApp();

    void startSmsVerification();

    void autoFillVerificationCode(String code);

    /**
     * check if sms verification code is correct
     * @param code: excepted sms verification code
     */
    void checkSMSVerificationStatus(String code);

    void finishPolling();

    /**
     *  check if whatsapp verification has done when user go back to this page
     */
    void checkWhatsappStatusImmediatelyOnResume();

}
