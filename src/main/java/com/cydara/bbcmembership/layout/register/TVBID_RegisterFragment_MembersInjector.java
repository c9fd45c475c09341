/*
 * Sets the register fragment's three dependencies by writing its fields directly, so those fields
 * must stay visible to this package. Each method is a single assignment with no null check. The
 * private constructor prevents instances.
 */
package com.cydara.bbcmembership.layout.register;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

/** Sets the register screen's injected fields (the checked-in Dagger code calls these). */
public final class TVBID_RegisterFragment_MembersInjector {
    private TVBID_RegisterFragment_MembersInjector() {
    }

    public static void injectMembershipPrivate(TVBID_RegisterFragment instance, MembershipPrivate membershipPrivate) {
        instance.membershipPrivate = membershipPrivate;
    }

    public static void injectNetworkRepository(TVBID_RegisterFragment instance, NetworkRepository networkRepository) {
        instance.networkRepository = networkRepository;
    }

    public static void injectStorerHelper(TVBID_RegisterFragment instance, StorerHelper storerHelper) {
        instance.storerHelper = storerHelper;
    }
}
