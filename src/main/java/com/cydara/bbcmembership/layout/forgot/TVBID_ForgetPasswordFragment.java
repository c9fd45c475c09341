package com.cydara.bbcmembership.layout.forgot;

import com.cydara.bbcmembership.model.TVBID_MembershipFragment;
import com.cydara.bbcmembership.model.apis.TVBID_Country;

import java.util.List;

/** Opens the forgot-password screen for an email account or for a mobile account. */
public class TVBID_ForgetPasswordFragment {
    /**
     * The email pre-fills the form; null gives an empty field.
     */
    public static TVBID_MembershipFragment forgetEmail(String email) {
        return TVBID_ForgotFragment.newInstance(email);
    }

    /**
     * The area code and number pre-fill the mobile form.
     */
    public static TVBID_MembershipFragment forgetMobile(List<TVBID_Country> countryList, String areaCode, String mobileNumber) {
        return TVBID_MobileForgotFragment.newInstance(countryList, areaCode, mobileNumber);
    }
}
