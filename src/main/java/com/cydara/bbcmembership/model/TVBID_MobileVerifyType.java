package com.cydara.bbcmembership.model;

/** Why a mobile number is verified; toString gives the value the API takes as verify_type. */
public enum TVBID_MobileVerifyType {
    VERIFY_TYPE_DEFAULT("default"),
    VERIFY_TYPE_LOGIN("login"),
    VERIFY_TYPE_PROFILE("profile"),
    VERIFY_TEMP_ACCOUNT_PROFILE("temp_account_profile");

    private final String value;

    TVBID_MobileVerifyType(String value) {
        this.value = value;
    }

    /** The type whose API value is given; anything else is the default type. */
    public static TVBID_MobileVerifyType fromString(String value) {
        for (TVBID_MobileVerifyType type : values()) {
            if (type.value.equals(value)) return type;
        }
        // Matching is exact and case-sensitive, so null, an unknown value or a differently cased
        // one like "LOGIN" all give the default type; parsing never fails.
        return VERIFY_TYPE_DEFAULT;
    }

    @Override
    public String toString() {
        return value;
    }
}
