/*
 * Static setters that assign the mobile login view model's three @Inject fields directly, which
 * works because they share a package and the fields are package-private; the private constructor
 * keeps the class from being instantiated.
 */
package com.cydara.bbcmembership.layout.register;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

/** Sets the view model's injected fields (the checked-in Dagger code calls these). */
public final class TVBID_LoginMobileViewModel_MembersInjector {
    private TVBID_LoginMobileViewModel_MembersInjector() {
    }

    /**
     * Assigns with no null check; whatever is passed replaces the current value.
     */
    public static void injectMembershipPrivate(TVBID_LoginMobileViewModel instance, MembershipPrivate membershipPrivate) {
        instance.membershipPrivate = membershipPrivate;
    }

    public static void injectNetworkRepository(TVBID_LoginMobileViewModel instance, NetworkRepository networkRepository) {
        instance.networkRepository = networkRepository;
    }

    public static void injectStorerHelper(TVBID_LoginMobileViewModel instance, StorerHelper storerHelper) {
        instance.storerHelper = storerHelper;
    }
}
