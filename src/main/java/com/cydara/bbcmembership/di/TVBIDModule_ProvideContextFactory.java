/*
 * Adapts TVBIDModule.provideContext to Dagger's Factory<Context> interface so the component can
 * ask for the Context binding. Each get call goes through the static helper, which applies the
 * non-null check.
 */
package com.cydara.bbcmembership.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVBIDModule_ProvideContextFactory implements Factory<Context> {
  private final TVBIDModule module;

  public TVBIDModule_ProvideContextFactory(TVBIDModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static TVBIDModule_ProvideContextFactory create(TVBIDModule module) {
    return new TVBIDModule_ProvideContextFactory(module);
  }

  public static Context provideContext(TVBIDModule instance) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message instead of passing null into injected fields.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
