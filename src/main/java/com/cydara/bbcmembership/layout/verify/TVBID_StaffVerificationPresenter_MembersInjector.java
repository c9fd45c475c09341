/*
 * Fills the presenter's storerHelper field from a Provider. injectMembers asks the provider for a
 * value on each call and passes it to the static injectStorerHelper, which can also be called on
 * its own with a given instance.
 */
package com.cydara.bbcmembership.layout.verify;

import com.cydara.bbcmembership.components.utils.StorerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBID_StaffVerificationPresenter_MembersInjector
    implements MembersInjector<TVBID_StaffVerificationPresenter> {
  private final Provider<StorerHelper> storerHelperProvider;

  public TVBID_StaffVerificationPresenter_MembersInjector(
      Provider<StorerHelper> storerHelperProvider) {
    this.storerHelperProvider = storerHelperProvider;
  }

  public static MembersInjector<TVBID_StaffVerificationPresenter> create(
      Provider<StorerHelper> storerHelperProvider) {
    return new TVBID_StaffVerificationPresenter_MembersInjector(storerHelperProvider);
  }

  @Override
  public void injectMembers(TVBID_StaffVerificationPresenter instance) {
    injectStorerHelper(instance, storerHelperProvider.get());
  }

  public static void injectStorerHelper(
      TVBID_StaffVerificationPresenter instance, StorerHelper storerHelper) {
    // Writes the package-private field directly, so that field must stay non-private and in this
    // package.
    instance.storerHelper = storerHelper;
  }
}
