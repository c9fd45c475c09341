/*
 * Fills UseCase's two injected fields from the Providers the component passes in. injectMembers
 * resolves each dependency at call time and writes it through static setters. Those setters assign
 * the fields directly, which is why they are public in this package and why the package-private
 * storerHelper field can be reached from here.
 */
package com.cydara.bbcmembership.domain;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCase_MembersInjector implements MembersInjector<UseCase> {
  // Asked for a value on every injectMembers call. Whether that value is shared depends on the
  // binding's scope, not on this class.
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<StorerHelper> storerHelperProvider;

  public UseCase_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<StorerHelper> storerHelperProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.storerHelperProvider = storerHelperProvider;
  }

  public static MembersInjector<UseCase> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<StorerHelper> storerHelperProvider) {
    return new UseCase_MembersInjector(networkRepositoryProvider, storerHelperProvider);
  }

  @Override
  public void injectMembers(UseCase instance) {
    // networkRepository is set before storerHelper. If resolving either provider throws, the
    // fields after it stay unset.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectStorerHelper(instance, storerHelperProvider.get());
  }

  public static void injectNetworkRepository(UseCase instance, NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectStorerHelper(UseCase instance, StorerHelper storerHelper) {
    // Direct field access works only because this class and UseCase share the
    // com.cydara.bbcmembership.domain package.
    instance.storerHelper = storerHelper;
  }
}
