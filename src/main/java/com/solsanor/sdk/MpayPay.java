/*
 * Holds the types passed between the mPay flow and the payment channels: an immutable Request
 * carrying the form fields, a mutable Response that a channel fills with a result code, and a
 * Callback through which a channel hands that Response back. AlipayService and OctopusService
 * build a Response with new, set rspCode and sometimes errorMessage, and pass it to
 * Callback.onResponse. Request is filled wholly by its constructor and cannot change afterwards.
 */
package com.solsanor.sdk;

/**
 * mPay payment request, response and callback.
 */
public class MpayPay {

    /**
     * Payment request data, posted as a form to the mPay gateway.
     */
    public static class Request {
        private final String version;
        private final String merchantId;
        private final String merchantTId;
        private final String orderNum;
        private final String datetime;
        private final String amt;
        private final String currency;
        private final String payMethod;
        private final String customizedData;
        private final String returnUrl;
        private final String notifyUrl;
        private final String locale;
        private final String storeId;
        private final String cardNum;
        private final String extraField1;
        private final String extraField2;
        private final String extraField3;
        /**
         * Stored as passed; Request neither computes nor verifies salt or hash.
         */
        private final String salt;
        private final String hash;

        /**
         * Every parameter is a String taken in field order, so the compiler cannot catch two
         * swapped arguments, and callers must keep this exact order. Nothing is checked or
         * trimmed, and a null argument is stored and returned as null by the matching getter.
         */
        public Request(String version,
                       String merchantId,
                       String merchantTId,
                       String orderNum,
                       String datetime,
                       String amt,
                       String currency,
                       String payMethod,
                       String customizedData,
                       String returnUrl,
                       String notifyUrl,
                       String locale,
                       String storeId,
                       String cardNum,
                       String extraField1,
                       String extraField2,
                       String extraField3,
                       String salt,
                       String hash) {
            this.version = version;
            this.merchantId = merchantId;
            this.merchantTId = merchantTId;
            this.orderNum = orderNum;
            this.datetime = datetime;
            this.amt = amt;
            this.currency = currency;
            this.payMethod = payMethod;
            this.customizedData = customizedData;
            this.returnUrl = returnUrl;
            this.notifyUrl = notifyUrl;
            this.locale = locale;
            this.storeId = storeId;
            this.cardNum = cardNum;
            this.extraField1 = extraField1;
            this.extraField2 = extraField2;
            this.extraField3 = extraField3;
            this.salt = salt;
            this.hash = hash;
        }

        public String getVersion() {
            return version;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantTId() {
            return merchantTId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getAmt() {
            return amt;
        }

        public String getCurrency() {
            return currency;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getCustomizedData() {
            return customizedData;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public String getLocale() {
            return locale;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getExtraField1() {
            return extraField1;
        }

        public String getExtraField2() {
            return extraField2;
        }

        public String getExtraField3() {
            return extraField3;
        }

        public String getSalt() {
            return salt;
        }

        public String getHash() {
            return hash;
        }
    }

    /**
     * Payment response data.
     */
    public static class Response {
        private String amt;
        private String authCode;
        private String currency;
        private String customizedData;
        private String depositAmt;
        /**
         * Set to the CA01 message, and to Alipay's memo on CA02; OctopusService's CA02 leaves it
         * null.
         */
        private String errorMessage;
        private String fiPostDt;
        private String hash;
        private String orderNum;
        private String payMethod;
        private String ref;
        private String remark;
        /**
         * Result code written by the channels: "100" for a finished payment, "CA01" when the
         * gateway data lacks the channel's order info or uri, "CA02" for a failed payment and,
         * from AlipayService only, "CA03" for one the user cancelled.
         */
        private String rspCode;
        private String salt;
        private String settleDate;
        private String status;
        private String sysDatetime;

        public String getAmt() {
            return amt;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomizedData() {
            return customizedData;
        }

        public String getDepositAmt() {
            return depositAmt;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getFiPostDt() {
            return fiPostDt;
        }

        public String getHash() {
            return hash;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getRef() {
            return ref;
        }

        public String getRemark() {
            return remark;
        }

        public String getRspCode() {
            return rspCode;
        }

        public String getSalt() {
            return salt;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public String getStatus() {
            return status;
        }

        public String getSysDatetime() {
            return sysDatetime;
        }

        /**
         * rspCode and errorMessage are the only fields with setters, so in a Response made with
         * new every other getter returns null.
         */
        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Override
        public String toString() {
            // Shows only the two settable fields, so logging a Response leaves out amounts, hash
            // and the rest.
            return "Response{rspCode=" + rspCode + ", errorMessage=" + errorMessage + "}";
        }
    }

    /**
     * Payment result callback.
     */
    public interface Callback {
        /**
         * AlipayService calls this on the thread that ran pay, after PayTask returns, while
         * OctopusService calls it either inside pay or later from its static onResponse(boolean),
         * so the calling thread depends on the channel.
         */
        void onResponse(Response response);
    }
}
