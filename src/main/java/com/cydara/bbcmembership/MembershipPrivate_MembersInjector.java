/*
 * Fills the storerHelper and networkRepository fields of an existing MembershipPrivate for Dagger.
 * injectMembers pulls one value from each provider and assigns it through the static helpers,
 * which MembershipPrivate_Factory also calls directly when it builds a new instance.
 */
package com.cydara.bbcmembership;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MembershipPrivate_MembersInjector
    implements MembersInjector<MembershipPrivate> {
  private final Provider<StorerHelper> storerHelperProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public MembershipPrivate_MembersInjector(
      Provider<StorerHelper> storerHelperProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.storerHelperProvider = storerHelperProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<MembershipPrivate> create(
      Provider<StorerHelper> storerHelperProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new MembershipPrivate_MembersInjector(storerHelperProvider, networkRepositoryProvider);
  }

  @Override
  public void injectMembers(MembershipPrivate instance) {
    injectStorerHelper(instance, storerHelperProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it needs the field to be visible in this package; no check is
   * made, and a null from the provider is stored as it is.
   */
  public static void injectStorerHelper(
      MembershipPrivate instance, StorerHelper storerHelper) {
    instance.storerHelper = storerHelper;
  }

  public static void injectNetworkRepository(
      MembershipPrivate instance, NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
