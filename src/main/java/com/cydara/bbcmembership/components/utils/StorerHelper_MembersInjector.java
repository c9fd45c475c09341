/*
 * Fills the storer field of an existing StorerHelper from a Provider. This happens either through
 * injectMembers or directly through the static injectStorer, which StorerHelper_Factory calls
 * after construction.
 */
package com.cydara.bbcmembership.components.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorerHelper_MembersInjector implements MembersInjector<StorerHelper> {
  private final Provider<Storer> storerProvider;

  public StorerHelper_MembersInjector(Provider<Storer> storerProvider) {
    this.storerProvider = storerProvider;
  }

  public static MembersInjector<StorerHelper> create(Provider<Storer> storerProvider) {
    return new StorerHelper_MembersInjector(storerProvider);
  }

  @Override
  public void injectMembers(StorerHelper instance) {
    injectStorer(instance, storerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only from the same package as
   * StorerHelper.
   */
  public static void injectStorer(StorerHelper instance, Storer storer) {
    instance.storer = storer;
  }
}
