/*
 * Builds a StorerHelper from a provided Context, then assigns it a Storer from its own provider.
 * The StorerHelper constructor already injects itself through TVBIDDIHelper, so the storer field
 * is set twice, and the instance keeps the one from storerProvider.
 */
package com.cydara.bbcmembership.components.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorerHelper_Factory implements Factory<StorerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Storer> storerProvider;

  public StorerHelper_Factory(Provider<Context> contextProvider,
                              Provider<Storer> storerProvider) {
    this.contextProvider = contextProvider;
    this.storerProvider = storerProvider;
  }

  @Override
  public StorerHelper get() {
    // Each call to get asks both providers again and constructs a new StorerHelper.
    StorerHelper instance = newInstance(contextProvider.get());
    StorerHelper_MembersInjector.injectStorer(instance, storerProvider.get());
    return instance;
  }

  public static StorerHelper_Factory create(Provider<Context> contextProvider,
                                            Provider<Storer> storerProvider) {
    return new StorerHelper_Factory(contextProvider, storerProvider);
  }

  public static StorerHelper newInstance(Context context) {
    return new StorerHelper(context);
  }
}
