package com.cydara.bbcmembership.layout.forgot;

import com.cydara.bbcmembership.MembershipPrivate;

/** Sets the view model's injected field (the checked-in Dagger code calls this). */
public final class TVBID_ForgotPasswordDoneViewModel_MembersInjector {
    private TVBID_ForgotPasswordDoneViewModel_MembersInjector() {
    }

    public static void injectMembershipPrivate(TVBID_ForgotPasswordDoneViewModel instance, MembershipPrivate membershipPrivate) {
        // A plain field assignment; the field must stay non-private.
        instance.membershipPrivate = membershipPrivate;
    }
}
