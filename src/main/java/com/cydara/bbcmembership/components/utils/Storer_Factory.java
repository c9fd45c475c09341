/*
 * Creates Storer instances from a Context provider; each get call takes a Context from the
 * provider and constructs a new Storer with it.
 */
package com.cydara.bbcmembership.components.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Storer_Factory implements Factory<Storer> {
  private final Provider<Context> theContextProvider;

  public Storer_Factory(Provider<Context> theContextProvider) {
    this.theContextProvider = theContextProvider;
  }

  @Override
  public Storer get() {
    return newInstance(theContextProvider.get());
  }

  public static Storer_Factory create(Provider<Context> theContextProvider) {
    return new Storer_Factory(theContextProvider);
  }

  /**
   * A null Context is passed through unchanged, and Storer then returns defaults for every read
   * and skips every write.
   */
  public static Storer newInstance(Context theContext) {
    return new Storer(theContext);
  }
}
