/*
 * Dagger members injector for the duplicate-mobile view model. It holds one provider per injected
 * field and, on each injectMembers call, asks each provider for a value and assigns it. The static
 * inject methods write the fields directly from this class, so those fields must not be private.
 */
package com.cydara.bbcmembership.layout.register;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBID_DuplicateMobileHandlingViewModel_MembersInjector implements MembersInjector<TVBID_DuplicateMobileHandlingViewModel> {
    private final Provider<NetworkRepository> networkRepositoryProvider;
    private final Provider<MembershipPrivate> membershipPrivateProvider;

    public TVBID_DuplicateMobileHandlingViewModel_MembersInjector(final Provider<NetworkRepository> networkRepositoryProvider, final Provider<MembershipPrivate> membershipPrivateProvider) {
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.membershipPrivateProvider = membershipPrivateProvider;
    }

    @Override
    public void injectMembers(final TVBID_DuplicateMobileHandlingViewModel instance) {
        // get is called on every injection, so whether instances are shared depends on how the
        // providers are scoped.
        injectNetworkRepository(instance, networkRepositoryProvider.get());
        injectMembershipPrivate(instance, membershipPrivateProvider.get());
    }

    public static MembersInjector<TVBID_DuplicateMobileHandlingViewModel> create(final Provider<NetworkRepository> networkRepositoryProvider, final Provider<MembershipPrivate> membershipPrivateProvider) {
        return new TVBID_DuplicateMobileHandlingViewModel_MembersInjector(networkRepositoryProvider, membershipPrivateProvider);
    }

    public static void injectNetworkRepository(final TVBID_DuplicateMobileHandlingViewModel instance, final NetworkRepository networkRepository) {
        instance.networkRepository = networkRepository;
    }

    public static void injectMembershipPrivate(final TVBID_DuplicateMobileHandlingViewModel instance, final MembershipPrivate membershipPrivate) {
        instance.membershipPrivate = membershipPrivate;
    }
}
