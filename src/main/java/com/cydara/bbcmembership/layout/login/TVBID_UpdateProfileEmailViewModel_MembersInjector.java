/*
 * Dagger members injector that sets the view model's networkRepository field from a provider.
 * create and the constructor only store the provider, and the value is fetched on each
 * injectMembers call.
 */
package com.cydara.bbcmembership.layout.login;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBID_UpdateProfileEmailViewModel_MembersInjector implements MembersInjector<TVBID_UpdateProfileEmailViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public TVBID_UpdateProfileEmailViewModel_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<TVBID_UpdateProfileEmailViewModel> create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new TVBID_UpdateProfileEmailViewModel_MembersInjector(networkRepositoryProvider);
  }

  @Override
  public void injectMembers(TVBID_UpdateProfileEmailViewModel instance) {
    // Calls get() once per injection; whether instances are shared depends on the provider's
    // binding scope.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectNetworkRepository(TVBID_UpdateProfileEmailViewModel instance,
      NetworkRepository networkRepository) {
    // Assigns the field directly, which works because the field in the view model has package
    // visibility.
    instance.networkRepository = networkRepository;
  }
}
