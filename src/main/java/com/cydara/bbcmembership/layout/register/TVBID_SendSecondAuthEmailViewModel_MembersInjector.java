/*
 * Dagger member injector for TVBID_SendSecondAuthEmailViewModel. It holds one Provider per
 * injected field. injectMembers calls each provider's get once per injection, in the order
 * networkRepository, storerHelper, membershipPrivate, and hands each result to a static setter.
 * Those setters write the fields directly, so the fields must stay non-private and in this
 * package.
 */
package com.cydara.bbcmembership.layout.register;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBID_SendSecondAuthEmailViewModel_MembersInjector implements MembersInjector<TVBID_SendSecondAuthEmailViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<StorerHelper> storerHelperProvider;

  private final Provider<MembershipPrivate> membershipPrivateProvider;

  /**
   * Keeps the providers themselves, not their values. A new object may come from each injection,
   * depending on each provider's scope.
   */
  public TVBID_SendSecondAuthEmailViewModel_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<StorerHelper> storerHelperProvider,
      Provider<MembershipPrivate> membershipPrivateProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.storerHelperProvider = storerHelperProvider;
    this.membershipPrivateProvider = membershipPrivateProvider;
  }

  public static MembersInjector<TVBID_SendSecondAuthEmailViewModel> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<StorerHelper> storerHelperProvider,
      Provider<MembershipPrivate> membershipPrivateProvider) {
    // Static factory that does the same as the constructor.
    return new TVBID_SendSecondAuthEmailViewModel_MembersInjector(networkRepositoryProvider, storerHelperProvider, membershipPrivateProvider);
  }

  @Override
  public void injectMembers(TVBID_SendSecondAuthEmailViewModel instance) {
    // Each get happens at injection time, so a provider that fails throws here and leaves the
    // later fields unset.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectStorerHelper(instance, storerHelperProvider.get());
    injectMembershipPrivate(instance, membershipPrivateProvider.get());
  }

  public static void injectNetworkRepository(TVBID_SendSecondAuthEmailViewModel instance,
      NetworkRepository networkRepository) {
    // A direct field write. Making the field private in the view model would stop this from
    // compiling.
    instance.networkRepository = networkRepository;
  }

  public static void injectStorerHelper(TVBID_SendSecondAuthEmailViewModel instance,
      StorerHelper storerHelper) {
    instance.storerHelper = storerHelper;
  }

  public static void injectMembershipPrivate(TVBID_SendSecondAuthEmailViewModel instance,
      MembershipPrivate membershipPrivate) {
    instance.membershipPrivate = membershipPrivate;
  }
}
