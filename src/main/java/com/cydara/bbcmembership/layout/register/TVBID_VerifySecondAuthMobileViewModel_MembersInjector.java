/*
 * Sets the view model's three @Inject fields from providers, calling each provider's get() once
 * per injectMembers call. The constructor and create keep the providers. injectMembers fetches a
 * value from each, in the order storer helper, MembershipPrivate, network repository, and assigns
 * it through the static inject methods, which can also be called alone to set a single field.
 * Whether get() returns a shared or a new object is up to the provider.
 */
package com.cydara.bbcmembership.layout.register;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBID_VerifySecondAuthMobileViewModel_MembersInjector implements MembersInjector<TVBID_VerifySecondAuthMobileViewModel> {
  /**
   * Providers are kept rather than resolved up front, so each injection asks them afresh.
   */
  private final Provider<StorerHelper> storerHelperProvider;

  private final Provider<MembershipPrivate> membershipPrivateProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public TVBID_VerifySecondAuthMobileViewModel_MembersInjector(
      Provider<StorerHelper> storerHelperProvider,
      Provider<MembershipPrivate> membershipPrivateProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.storerHelperProvider = storerHelperProvider;
    this.membershipPrivateProvider = membershipPrivateProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<TVBID_VerifySecondAuthMobileViewModel> create(
      Provider<StorerHelper> storerHelperProvider,
      Provider<MembershipPrivate> membershipPrivateProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new TVBID_VerifySecondAuthMobileViewModel_MembersInjector(storerHelperProvider, membershipPrivateProvider, networkRepositoryProvider);
  }

  @Override
  public void injectMembers(TVBID_VerifySecondAuthMobileViewModel instance) {
    injectStorerHelper(instance, storerHelperProvider.get());
    injectMembershipPrivate(instance, membershipPrivateProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class is in the same
   * package as the view model.
   */
  public static void injectStorerHelper(TVBID_VerifySecondAuthMobileViewModel instance,
      StorerHelper storerHelper) {
    instance.storerHelper = storerHelper;
  }

  public static void injectMembershipPrivate(TVBID_VerifySecondAuthMobileViewModel instance,
      MembershipPrivate membershipPrivate) {
    instance.membershipPrivate = membershipPrivate;
  }

  public static void injectNetworkRepository(TVBID_VerifySecondAuthMobileViewModel instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
