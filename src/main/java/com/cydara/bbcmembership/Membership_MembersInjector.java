/*
 * Fills three fields of an existing Membership for Dagger: storerHelper, storer and
 * membershipPrivate. injectMembers fetches one value from each provider in that order and assigns
 * it with the matching static helper, and each helper can also be called on its own to set a
 * single field.
 */
package com.cydara.bbcmembership;

import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class Membership_MembersInjector implements MembersInjector<Membership> {
  private final Provider<StorerHelper> storerHelperProvider;

  private final Provider<Storer> storerProvider;

  private final Provider<MembershipPrivate> membershipPrivateProvider;

  public Membership_MembersInjector(
      Provider<StorerHelper> storerHelperProvider,
      Provider<Storer> storerProvider,
      Provider<MembershipPrivate> membershipPrivateProvider) {
    this.storerHelperProvider = storerHelperProvider;
    this.storerProvider = storerProvider;
    this.membershipPrivateProvider = membershipPrivateProvider;
  }

  public static MembersInjector<Membership> create(
      Provider<StorerHelper> storerHelperProvider,
      Provider<Storer> storerProvider,
      Provider<MembershipPrivate> membershipPrivateProvider) {
    return new Membership_MembersInjector(
        storerHelperProvider, storerProvider, membershipPrivateProvider);
  }

  @Override
  public void injectMembers(Membership instance) {
    injectStorerHelper(instance, storerHelperProvider.get());
    injectStorer(instance, storerProvider.get());
    // The MembershipPrivate provider is asked again on every injection; whether that yields a
    // shared object or a new one depends on how the provider was bound.
    injectMembershipPrivate(instance, membershipPrivateProvider.get());
  }

  public static void injectStorerHelper(
      Membership instance, StorerHelper storerHelper) {
    instance.storerHelper = storerHelper;
  }

  public static void injectStorer(Membership instance, Storer storer) {
    instance.storer = storer;
  }

  public static void injectMembershipPrivate(
      Membership instance, MembershipPrivate membershipPrivate) {
    instance.membershipPrivate = membershipPrivate;
  }
}
