/*
 * Adapts TVBIDModule.provideNetworkRepository to Factory<NetworkRepository>. The factory holds the
 * module and a Provider for the Context dependency. On each get it first resolves the Context and
 * then calls the module method through the static helper, which rejects a null result.
 */
package com.cydara.bbcmembership.di;

import android.content.Context;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TVBIDModule_ProvideNetworkRepositoryFactory implements Factory<NetworkRepository> {
  private final TVBIDModule module;

  /**
   * Resolved on every get call, not at construction, so the Context binding is looked up only when
   * a NetworkRepository is actually requested.
   */
  private final Provider<Context> contextProvider;

  public TVBIDModule_ProvideNetworkRepositoryFactory(TVBIDModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkRepository get() {
    // The Context is obtained first and then passed in. A failure in the Context binding surfaces
    // here before the module method runs.
    return provideNetworkRepository(module, contextProvider.get());
  }

  public static TVBIDModule_ProvideNetworkRepositoryFactory create(TVBIDModule module,
      Provider<Context> contextProvider) {
    return new TVBIDModule_ProvideNetworkRepositoryFactory(module, contextProvider);
  }

  public static NetworkRepository provideNetworkRepository(TVBIDModule instance, Context context) {
    // A null repository from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNetworkRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
