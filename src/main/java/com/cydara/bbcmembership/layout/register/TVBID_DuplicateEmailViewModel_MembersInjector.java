/*
 * Dagger member injector for the view model: each injectMembers call takes a MembershipPrivate
 * from the provider and assigns it to the package-visible field. The static
 * injectMembershipPrivate also lets a component assign an instance it already holds.
 */
package com.cydara.bbcmembership.layout.register;

import com.cydara.bbcmembership.MembershipPrivate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBID_DuplicateEmailViewModel_MembersInjector
        implements MembersInjector<TVBID_DuplicateEmailViewModel> {
    private final Provider<MembershipPrivate> membershipPrivateProvider;

    public TVBID_DuplicateEmailViewModel_MembersInjector(
            Provider<MembershipPrivate> membershipPrivateProvider) {
        // The provider is kept rather than an instance, so each injection calls get(), and the
        // binding's scope decides whether instances repeat.
        this.membershipPrivateProvider = membershipPrivateProvider;
    }

    public static MembersInjector<TVBID_DuplicateEmailViewModel> create(
            Provider<MembershipPrivate> membershipPrivateProvider) {
        return new TVBID_DuplicateEmailViewModel_MembersInjector(membershipPrivateProvider);
    }

    @Override
    public void injectMembers(TVBID_DuplicateEmailViewModel instance) {
        injectMembershipPrivate(instance, membershipPrivateProvider.get());
    }

    public static void injectMembershipPrivate(TVBID_DuplicateEmailViewModel instance,
                                               MembershipPrivate membershipPrivate) {
        instance.membershipPrivate = membershipPrivate;
    }
}
