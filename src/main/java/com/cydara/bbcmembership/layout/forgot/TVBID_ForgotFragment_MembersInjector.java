/*
 * Static setters that assign the forgot screen's two @Inject fields directly, which works because
 * they share a package and the fields are package-private; the private constructor keeps the class
 * from being instantiated.
 */
package com.cydara.bbcmembership.layout.forgot;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.components.utils.StorerHelper;

/** Sets the forgot screen's injected fields (the checked-in Dagger code calls these). */
public final class TVBID_ForgotFragment_MembersInjector {
    private TVBID_ForgotFragment_MembersInjector() {
    }

    public static void injectStorerHelper(TVBID_ForgotFragment instance, StorerHelper storerHelper) {
        instance.storerHelper = storerHelper;
    }

    public static void injectMembershipPrivate(TVBID_ForgotFragment instance, MembershipPrivate membershipPrivate) {
        instance.membershipPrivate = membershipPrivate;
    }
}
