package com.cydara.bbcmembership.layout.forgot;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.layout.common.TVBID_ViewModel;

import javax.inject.Inject;

/** The forgot-password form state; the component injects it. */
public class TVBID_ForgetPasswordViewModel extends TVBID_ViewModel {
    /**
     * Package-private so the members injector can assign it.
     */
    @Inject
    MembershipPrivate membershipPrivate;
}
