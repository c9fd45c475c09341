package com.cydara.bbcmembership.layout.forgot;

import com.cydara.bbcmembership.MembershipPrivate;

/** Sets the view model's injected field (the checked-in Dagger code calls this). */
public final class TVBID_ForgetPasswordViewModel_MembersInjector {
    private TVBID_ForgetPasswordViewModel_MembersInjector() {
    }

    public static void injectMembershipPrivate(TVBID_ForgetPasswordViewModel instance, MembershipPrivate membershipPrivate) {
        // A plain field assignment; the field must stay non-private.
        instance.membershipPrivate = membershipPrivate;
    }
}
