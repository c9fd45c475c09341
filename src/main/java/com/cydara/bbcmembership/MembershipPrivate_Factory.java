/*
 * Builds MembershipPrivate objects for Dagger: get() constructs one from the Context provider,
 * then fills its storerHelper and networkRepository fields through
 * MembershipPrivate_MembersInjector. Every get() asks all three providers again and returns a new
 * object, while newInstance only constructs, so callers using it must inject the two fields
 * afterwards.
 */
package com.cydara.bbcmembership;

import android.content.Context;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipPrivate_Factory implements Factory<MembershipPrivate> {
  private final Provider<Context> contextProvider;

  private final Provider<StorerHelper> storerHelperProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public MembershipPrivate_Factory(
      Provider<Context> contextProvider,
      Provider<StorerHelper> storerHelperProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.storerHelperProvider = storerHelperProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public MembershipPrivate get() {
    // Construction must come first because injection writes into the finished object; without the
    // two inject calls below, both fields would stay unset.
    MembershipPrivate instance = newInstance(contextProvider.get());
    MembershipPrivate_MembersInjector.injectStorerHelper(instance, storerHelperProvider.get());
    MembershipPrivate_MembersInjector.injectNetworkRepository(
        instance, networkRepositoryProvider.get());
    return instance;
  }

  public static MembershipPrivate_Factory create(
      Provider<Context> contextProvider,
      Provider<StorerHelper> storerHelperProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new MembershipPrivate_Factory(
        contextProvider, storerHelperProvider, networkRepositoryProvider);
  }

  public static MembershipPrivate newInstance(Context context) {
    return new MembershipPrivate(context);
  }
}
