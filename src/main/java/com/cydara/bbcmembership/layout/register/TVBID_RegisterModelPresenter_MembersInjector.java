/*
 * Assigns the registration presenter's three `@Inject` fields from Dagger providers.
 * `injectMembers` asks each provider for an instance and hands it to the matching static setter,
 * which writes the field directly. The presenter calls this through its DI helper during
 * construction.
 */
package com.cydara.bbcmembership.layout.register;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The field writes rely on the presenter's injected fields being package-visible rather than
 * private.
 */
public final class TVBID_RegisterModelPresenter_MembersInjector implements MembersInjector<TVBID_RegisterModelPresenter> {
  private final Provider<StorerHelper> storerHelperProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<MembershipPrivate> membershipPrivateProvider;

  /**
   * The providers are stored and not queried here. Instances are fetched only when `injectMembers`
   * runs.
   */
  public TVBID_RegisterModelPresenter_MembersInjector(
      Provider<StorerHelper> storerHelperProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MembershipPrivate> membershipPrivateProvider) {
    this.storerHelperProvider = storerHelperProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.membershipPrivateProvider = membershipPrivateProvider;
  }

  public static MembersInjector<TVBID_RegisterModelPresenter> create(
      Provider<StorerHelper> storerHelperProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MembershipPrivate> membershipPrivateProvider) {
    return new TVBID_RegisterModelPresenter_MembersInjector(storerHelperProvider, networkRepositoryProvider, membershipPrivateProvider);
  }

  @Override
  public void injectMembers(TVBID_RegisterModelPresenter instance) {
    // Each provider is asked again on every injection, so whether instances are shared depends on
    // the providers' scoping.
    injectStorerHelper(instance, storerHelperProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectMembershipPrivate(instance, membershipPrivateProvider.get());
  }

  /**
   * These static setters also let a presenter be given specific dependencies without going through
   * providers.
   */
  public static void injectStorerHelper(TVBID_RegisterModelPresenter instance, StorerHelper storerHelper) {
    instance.storerHelper = storerHelper;
  }

  public static void injectNetworkRepository(TVBID_RegisterModelPresenter instance, NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectMembershipPrivate(TVBID_RegisterModelPresenter instance,
      MembershipPrivate membershipPrivate) {
    instance.membershipPrivate = membershipPrivate;
  }
}
