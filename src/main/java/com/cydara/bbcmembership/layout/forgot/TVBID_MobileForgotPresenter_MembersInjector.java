/*
 * Sets TVBID_MobileForgotPresenter's networkRepository field from a Provider, as Dagger's
 * MembersInjector contract requires. Each injectMembers call asks the provider for a fresh value,
 * so whether presenters share one repository depends on how that provider is scoped.
 */
package com.cydara.bbcmembership.layout.forgot;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBID_MobileForgotPresenter_MembersInjector implements MembersInjector<TVBID_MobileForgotPresenter> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public TVBID_MobileForgotPresenter_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<TVBID_MobileForgotPresenter> create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new TVBID_MobileForgotPresenter_MembersInjector(networkRepositoryProvider);
  }

  @Override
  public void injectMembers(TVBID_MobileForgotPresenter instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectNetworkRepository(TVBID_MobileForgotPresenter instance,
      NetworkRepository networkRepository) {
    // A direct field write, which works only because the field is package-visible and this class
    // shares its package.
    instance.networkRepository = networkRepository;
  }
}
