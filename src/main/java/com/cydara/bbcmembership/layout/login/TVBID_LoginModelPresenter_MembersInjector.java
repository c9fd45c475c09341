/*
 * A Dagger members injector that fills the presenter's three package-visible @Inject fields from
 * their providers. It can be used as an instance through injectMembers, or field by field through
 * the static inject methods.
 */
package com.cydara.bbcmembership.layout.login;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBID_LoginModelPresenter_MembersInjector implements MembersInjector<TVBID_LoginModelPresenter> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<StorerHelper> storerHelperProvider;

  private final Provider<MembershipPrivate> membershipPrivateProvider;

  public TVBID_LoginModelPresenter_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<StorerHelper> storerHelperProvider,
      Provider<MembershipPrivate> membershipPrivateProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.storerHelperProvider = storerHelperProvider;
    this.membershipPrivateProvider = membershipPrivateProvider;
  }

  public static MembersInjector<TVBID_LoginModelPresenter> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<StorerHelper> storerHelperProvider,
      Provider<MembershipPrivate> membershipPrivateProvider) {
    return new TVBID_LoginModelPresenter_MembersInjector(networkRepositoryProvider, storerHelperProvider, membershipPrivateProvider);
  }

  @Override
  public void injectMembers(TVBID_LoginModelPresenter instance) {
    // Each provider is asked once per call, so whether repeated injections share one instance
    // depends on how the provider is scoped.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectStorerHelper(instance, storerHelperProvider.get());
    injectMembershipPrivate(instance, membershipPrivateProvider.get());
  }

  /**
   * Assigns the field directly with no null check; the same holds for the other two static
   * injectors.
   */
  public static void injectNetworkRepository(
      TVBID_LoginModelPresenter instance, NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectStorerHelper(
      TVBID_LoginModelPresenter instance, StorerHelper storerHelper) {
    instance.storerHelper = storerHelper;
  }

  public static void injectMembershipPrivate(
      TVBID_LoginModelPresenter instance, MembershipPrivate membershipPrivate) {
    instance.membershipPrivate = membershipPrivate;
  }
}
