/*
 * Fills TVBIDConfig's two package-visible fields from Dagger providers. Each injectMembers call
 * calls get on the Storer provider first, then on the StorerHelper provider. The static inject
 * methods let code set one field directly without going through a provider.
 */
package com.cydara.bbcmembership.components;

import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBIDConfig_MembersInjector implements MembersInjector<TVBIDConfig> {
  private final Provider<Storer> storerProvider;

  private final Provider<StorerHelper> storerHelperProvider;

  public TVBIDConfig_MembersInjector(Provider<Storer> storerProvider,
      Provider<StorerHelper> storerHelperProvider) {
    this.storerProvider = storerProvider;
    this.storerHelperProvider = storerHelperProvider;
  }

  public static MembersInjector<TVBIDConfig> create(Provider<Storer> storerProvider,
      Provider<StorerHelper> storerHelperProvider) {
    return new TVBIDConfig_MembersInjector(storerProvider, storerHelperProvider);
  }

  @Override
  public void injectMembers(TVBIDConfig instance) {
    injectStorer(instance, storerProvider.get());
    injectStorerHelper(instance, storerHelperProvider.get());
  }

  public static void injectStorer(TVBIDConfig instance, Storer storer) {
    instance.storer = storer;
  }

  public static void injectStorerHelper(TVBIDConfig instance, StorerHelper storerHelper) {
    instance.storerHelper = storerHelper;
  }
}
