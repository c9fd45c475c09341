/*
 * Wires a fixed object graph for the membership code and pushes it into objects that already
 * exist. initialize() builds one cached provider each for Context, Storer, StorerHelper,
 * NetworkRepository and MembershipPrivate, with each provider depending on ones made before it.
 * Each public inject method hands its argument to a private helper, which sets only the fields
 * that type needs from those shared providers. A caller must get a component through Builder,
 * which requires a TVBIDModule, and then call inject on objects it created itself. The component
 * never creates those injected objects.
 */
package com.cydara.bbcmembership.di;

import android.content.Context;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.MembershipPrivate_Factory;
import com.cydara.bbcmembership.MembershipPrivate_MembersInjector;
import com.cydara.bbcmembership.Membership_MembersInjector;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.apiUtil.NetworkRepository_MembersInjector;
import com.cydara.bbcmembership.components.TVBIDConfig;
import com.cydara.bbcmembership.components.TVBIDConfig_MembersInjector;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.components.utils.StorerHelper_Factory;
import com.cydara.bbcmembership.components.utils.StorerHelper_MembersInjector;
import com.cydara.bbcmembership.components.utils.Storer_Factory;
import com.cydara.bbcmembership.domain.UseCase;
import com.cydara.bbcmembership.domain.UseCase_MembersInjector;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgetPasswordViewModel;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgetPasswordViewModel_MembersInjector;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgotFragment;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgotFragment_MembersInjector;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgotPasswordDoneViewModel;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgotPasswordDoneViewModel_MembersInjector;
import com.cydara.bbcmembership.layout.forgot.TVBID_MobileForgotFragment;
import com.cydara.bbcmembership.layout.forgot.TVBID_MobileForgotPresenter;
import com.cydara.bbcmembership.layout.forgot.TVBID_MobileForgotPresenter_MembersInjector;
import com.cydara.bbcmembership.layout.login.TVBID_LoginModelPresenter;
import com.cydara.bbcmembership.layout.login.TVBID_LoginModelPresenter_MembersInjector;
import com.cydara.bbcmembership.layout.login.TVBID_UpdateProfileEmailViewModel;
import com.cydara.bbcmembership.layout.login.TVBID_UpdateProfileEmailViewModel_MembersInjector;
import com.cydara.bbcmembership.layout.register.TVBID_DuplicateEmailViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_DuplicateEmailViewModel_MembersInjector;
import com.cydara.bbcmembership.layout.register.TVBID_DuplicateMobileHandlingViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_DuplicateMobileHandlingViewModel_MembersInjector;
import com.cydara.bbcmembership.layout.register.TVBID_LoginMobileViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_LoginMobileViewModel_MembersInjector;
import com.cydara.bbcmembership.layout.register.TVBID_RegisterFragment;
import com.cydara.bbcmembership.layout.register.TVBID_RegisterFragment_MembersInjector;
import com.cydara.bbcmembership.layout.register.TVBID_RegisterModelPresenter;
import com.cydara.bbcmembership.layout.register.TVBID_RegisterModelPresenter_MembersInjector;
import com.cydara.bbcmembership.layout.register.TVBID_SendSecondAuthEmailViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_SendSecondAuthEmailViewModel_MembersInjector;
import com.cydara.bbcmembership.layout.register.TVBID_VerifySecondAuthMobileViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_VerifySecondAuthMobileViewModel_MembersInjector;
import com.cydara.bbcmembership.layout.verify.TVBID_StaffVerificationPresenter;
import com.cydara.bbcmembership.layout.verify.TVBID_StaffVerificationPresenter_MembersInjector;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance of this class owns one set of cached providers, so every object injected through
 * the same instance shares the same Storer, StorerHelper, NetworkRepository and MembershipPrivate.
 */
public final class DaggerTVBIDComponent implements TVBIDComponent {
  /**
   * Root of the graph: the Context supplied by the module, which the factories of every other
   * provider take as a dependency.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached Storer, handed to Membership, StorerHelper and TVBIDConfig as well as to the
   * StorerHelper factory.
   */
  private Provider<Storer> storerProvider;

  /**
   * Cached StorerHelper, the dependency most of the inject helpers below set.
   */
  private Provider<StorerHelper> storerHelperProvider;

  /**
   * Cached NetworkRepository obtained from the module rather than from a class factory.
   */
  private Provider<NetworkRepository> provideNetworkRepositoryProvider;

  /**
   * Cached MembershipPrivate, which needs all three of Context, StorerHelper and
   * NetworkRepository.
   */
  private Provider<MembershipPrivate> membershipPrivateProvider;

  /**
   * Private so only Builder.build() can create a component, and only after a module has been
   * checked as non-null; all provider wiring happens here once.
   */
  private DaggerTVBIDComponent(TVBIDModule tVBIDModuleParam) {
    initialize(tVBIDModuleParam);
  }

  /**
   * Entry point for callers; a new Builder starts with no module set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters: each factory receives the value of a provider field at
   * the moment create is called, so moving a line above the one that assigns a provider it uses
   * would hand that factory a field that is still null. DoubleCheck.provider wraps each factory so
   * the first get() builds the object and every later get() returns that same object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final TVBIDModule tVBIDModuleParam) {
    this.provideContextProvider =
        DoubleCheck.provider(TVBIDModule_ProvideContextFactory.create(tVBIDModuleParam));
    // Storer depends only on Context, so it can be wired right after the Context provider.
    this.storerProvider = DoubleCheck.provider(Storer_Factory.create(provideContextProvider));
    // Gets the cached Storer provider, so the Storer a StorerHelper sees is the same one
    // storerProvider hands out elsewhere.
    this.storerHelperProvider =
        DoubleCheck.provider(StorerHelper_Factory.create(provideContextProvider, storerProvider));
    // Delegates to the module's own provide method, passing the module object and the Context
    // provider.
    this.provideNetworkRepositoryProvider =
        DoubleCheck.provider(
            TVBIDModule_ProvideNetworkRepositoryFactory.create(
                tVBIDModuleParam, provideContextProvider));
    // Wired last because its factory takes the Context, StorerHelper and NetworkRepository
    // providers assigned above.
    this.membershipPrivateProvider =
        DoubleCheck.provider(
            MembershipPrivate_Factory.create(
                provideContextProvider, storerHelperProvider, provideNetworkRepositoryProvider));
  }

  /**
   * Fills fields of a Membership the caller already built; the return value of the helper is
   * discarded.
   */
  @Override
  public void inject(Membership membership) {
    injectMembership(membership);
  }

  /**
   * Sets fields on the passed MembershipPrivate, which is a different object from the one
   * membershipPrivateProvider caches unless the caller passes that cached one.
   */
  @Override
  public void inject(MembershipPrivate mp) {
    injectMembershipPrivate(mp);
  }

  /**
   * Gives a caller-made StorerHelper the shared Storer; it does not replace the cached
   * StorerHelper.
   */
  @Override
  public void inject(StorerHelper mp) {
    injectStorerHelper(mp);
  }

  @Override
  public void inject(TVBID_RegisterFragment tVBID_RegisterFragment) {
    injectTVBID_RegisterFragment(tVBID_RegisterFragment);
  }

  @Override
  public void inject(TVBID_ForgotFragment tVBID_ForgotFragment) {
    injectTVBID_ForgotFragment(tVBID_ForgotFragment);
  }

  @Override
  public void inject(TVBID_MobileForgotFragment tvbidMobileForgotFragment) {}

  /**
   * Sets StorerHelper and Context on a NetworkRepository the caller supplies, separate from the
   * module-provided instance.
   */
  @Override
  public void inject(NetworkRepository tVBID_NetworkWorker) {
    injectNetworkRepository(tVBID_NetworkWorker);
  }

  @Override
  public void inject(TVBID_LoginModelPresenter tVBID_ModelPresenter) {
    injectTVBID_LoginModelPresenter(tVBID_ModelPresenter);
  }

  @Override
  public void inject(TVBID_RegisterModelPresenter bridgeContainer) {
    injectTVBID_RegisterModelPresenter(bridgeContainer);
  }

  /**
   * UseCase receives the network and storage helpers but not MembershipPrivate.
   */
  @Override
  public void inject(UseCase useCase) {
    injectUseCase(useCase);
  }

  @Override
  public void inject(TVBID_StaffVerificationPresenter bridgePresenter) {
    injectTVBID_StaffVerificationPresenter(bridgePresenter);
  }

  @Override
  public void inject(TVBID_MobileForgotPresenter tvbidMobileForgotPresenter) {
    injectTVBID_MobileForgotPresenter(tvbidMobileForgotPresenter);
  }

  @Override
  public void inject(BBCL_MebershipActivity bbcl_mebershipActivity) {}

  @Override
  public void inject(TVBID_SendSecondAuthEmailViewModel tvbidSendSecondAuthEmailViewModel) {
    injectTVBID_SendSecondAuthEmailViewModel(tvbidSendSecondAuthEmailViewModel);
  }

  @Override
  public void inject(TVBID_DuplicateMobileHandlingViewModel presernter) {
    injectTVBID_DuplicateMobileHandlingViewModel(presernter);
  }

  @Override
  public void inject(TVBID_UpdateProfileEmailViewModel belongModelPresenter) {
    injectTVBID_UpdateProfileEmailViewModel(belongModelPresenter);
  }

  @Override
  public void inject(TVBID_VerifySecondAuthMobileViewModel mVerifySecondAuthMobileViewModel) {
    injectTVBID_VerifySecondAuthMobileViewModel(mVerifySecondAuthMobileViewModel);
  }

  @Override
  public void inject(TVBID_LoginMobileViewModel viewModel) {
    injectTVBID_LoginMobileViewModel(viewModel);
  }

  @Override
  public void inject(TVBID_DuplicateEmailViewModel mVBID_DuplicateEmailViewModel) {
    injectTVBID_DuplicateEmailViewModel(mVBID_DuplicateEmailViewModel);
  }

  @Override
  public void inject(TVBID_ForgetPasswordViewModel forgetPasswordViewModel) {
    injectTVBID_ForgetPasswordViewModel(forgetPasswordViewModel);
  }

  @Override
  public void inject(TVBID_ForgotPasswordDoneViewModel loginModelPresenter) {
    injectTVBID_ForgotPasswordDoneViewModel(loginModelPresenter);
  }

  /**
   * TVBIDConfig receives both the raw Storer and the StorerHelper.
   */
  @Override
  public void inject(TVBIDConfig TVBIDConfig) {
    injectTVBIDConfig(TVBIDConfig);
  }

  /**
   * Example: if a TVBID_RegisterFragment is injected after this Membership, both get the same
   * StorerHelper and MembershipPrivate, because each DoubleCheck provider returns the object it
   * built on its first get().
   */
  private Membership injectMembership(Membership instance) {
    Membership_MembersInjector.injectStorerHelper(instance, storerHelperProvider.get());
    Membership_MembersInjector.injectStorer(instance, storerProvider.get());
    Membership_MembersInjector.injectMembershipPrivate(instance, membershipPrivateProvider.get());
    return instance;
  }

  /**
   * Sets only StorerHelper and NetworkRepository; the Context this type's factory takes is not set
   * through this path.
   */
  private MembershipPrivate injectMembershipPrivate(MembershipPrivate instance) {
    MembershipPrivate_MembersInjector.injectStorerHelper(instance, storerHelperProvider.get());
    MembershipPrivate_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the Storer is set here, so a StorerHelper injected this way gets no Context from this
   * method.
   */
  private StorerHelper injectStorerHelper(StorerHelper instance) {
    StorerHelper_MembersInjector.injectStorer(instance, storerProvider.get());
    return instance;
  }

  /**
   * Sets the fragment's three fields from the shared providers; the first get() on
   * membershipPrivateProvider may be what builds the cached MembershipPrivate.
   */
  private TVBID_RegisterFragment injectTVBID_RegisterFragment(TVBID_RegisterFragment instance) {
    TVBID_RegisterFragment_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    TVBID_RegisterFragment_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    TVBID_RegisterFragment_MembersInjector.injectStorerHelper(instance, storerHelperProvider.get());
    return instance;
  }

  /**
   * The forgot-password fragment gets StorerHelper and MembershipPrivate but no NetworkRepository.
   */
  private TVBID_ForgotFragment injectTVBID_ForgotFragment(TVBID_ForgotFragment instance) {
    TVBID_ForgotFragment_MembersInjector.injectStorerHelper(instance, storerHelperProvider.get());
    TVBID_ForgotFragment_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    return instance;
  }

  /**
   * Uses the Context provider directly, the same Context the module supplied at build time.
   */
  private NetworkRepository injectNetworkRepository(NetworkRepository instance) {
    NetworkRepository_MembersInjector.injectStorerHelper(instance, storerHelperProvider.get());
    NetworkRepository_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * The login presenter gets the same three fields as the register presenter below, set in a
   * different order; the order has no effect since each get() returns the same cached objects.
   */
  private TVBID_LoginModelPresenter injectTVBID_LoginModelPresenter(
      TVBID_LoginModelPresenter instance) {
    TVBID_LoginModelPresenter_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    TVBID_LoginModelPresenter_MembersInjector.injectStorerHelper(
        instance, storerHelperProvider.get());
    TVBID_LoginModelPresenter_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    return instance;
  }

  private TVBID_RegisterModelPresenter injectTVBID_RegisterModelPresenter(
      TVBID_RegisterModelPresenter instance) {
    TVBID_RegisterModelPresenter_MembersInjector.injectStorerHelper(
        instance, storerHelperProvider.get());
    TVBID_RegisterModelPresenter_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    TVBID_RegisterModelPresenter_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    return instance;
  }

  /**
   * Network access first, then storage helper; both come from providers that may already hold
   * their instances.
   */
  private UseCase injectUseCase(UseCase instance) {
    UseCase_MembersInjector.injectNetworkRepository(instance, provideNetworkRepositoryProvider.get());
    UseCase_MembersInjector.injectStorerHelper(instance, storerHelperProvider.get());
    return instance;
  }

  /**
   * Only StorerHelper is set for the staff verification presenter.
   */
  private TVBID_StaffVerificationPresenter injectTVBID_StaffVerificationPresenter(
      TVBID_StaffVerificationPresenter instance) {
    TVBID_StaffVerificationPresenter_MembersInjector.injectStorerHelper(
        instance, storerHelperProvider.get());
    return instance;
  }

  /**
   * The mobile forgot presenter needs only the NetworkRepository.
   */
  private TVBID_MobileForgotPresenter injectTVBID_MobileForgotPresenter(
      TVBID_MobileForgotPresenter instance) {
    TVBID_MobileForgotPresenter_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    return instance;
  }

  /**
   * All three shared services go to this view model, as with the login mobile and verify view
   * models further down.
   */
  private TVBID_SendSecondAuthEmailViewModel injectTVBID_SendSecondAuthEmailViewModel(
      TVBID_SendSecondAuthEmailViewModel instance) {
    TVBID_SendSecondAuthEmailViewModel_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    TVBID_SendSecondAuthEmailViewModel_MembersInjector.injectStorerHelper(
        instance, storerHelperProvider.get());
    TVBID_SendSecondAuthEmailViewModel_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    return instance;
  }

  /**
   * No StorerHelper is set for this view model, only network and membership access.
   */
  private TVBID_DuplicateMobileHandlingViewModel injectTVBID_DuplicateMobileHandlingViewModel(
      TVBID_DuplicateMobileHandlingViewModel instance) {
    TVBID_DuplicateMobileHandlingViewModel_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    TVBID_DuplicateMobileHandlingViewModel_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    return instance;
  }

  /**
   * Only NetworkRepository is set, so this view model does not share the StorerHelper or
   * MembershipPrivate through this component.
   */
  private TVBID_UpdateProfileEmailViewModel injectTVBID_UpdateProfileEmailViewModel(
      TVBID_UpdateProfileEmailViewModel instance) {
    TVBID_UpdateProfileEmailViewModel_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    return instance;
  }

  /**
   * Same three services as the send-email view model, again from the cached providers.
   */
  private TVBID_VerifySecondAuthMobileViewModel injectTVBID_VerifySecondAuthMobileViewModel(
      TVBID_VerifySecondAuthMobileViewModel instance) {
    TVBID_VerifySecondAuthMobileViewModel_MembersInjector.injectStorerHelper(
        instance, storerHelperProvider.get());
    TVBID_VerifySecondAuthMobileViewModel_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    TVBID_VerifySecondAuthMobileViewModel_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    return instance;
  }

  private TVBID_LoginMobileViewModel injectTVBID_LoginMobileViewModel(
      TVBID_LoginMobileViewModel instance) {
    TVBID_LoginMobileViewModel_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    TVBID_LoginMobileViewModel_MembersInjector.injectNetworkRepository(
        instance, provideNetworkRepositoryProvider.get());
    TVBID_LoginMobileViewModel_MembersInjector.injectStorerHelper(
        instance, storerHelperProvider.get());
    return instance;
  }

  /**
   * This view model and the two forgot-password view models below receive MembershipPrivate only.
   */
  private TVBID_DuplicateEmailViewModel injectTVBID_DuplicateEmailViewModel(
      TVBID_DuplicateEmailViewModel instance) {
    TVBID_DuplicateEmailViewModel_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    return instance;
  }

  private TVBID_ForgetPasswordViewModel injectTVBID_ForgetPasswordViewModel(
      TVBID_ForgetPasswordViewModel instance) {
    TVBID_ForgetPasswordViewModel_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    return instance;
  }

  private TVBID_ForgotPasswordDoneViewModel injectTVBID_ForgotPasswordDoneViewModel(
      TVBID_ForgotPasswordDoneViewModel instance) {
    TVBID_ForgotPasswordDoneViewModel_MembersInjector.injectMembershipPrivate(
        instance, membershipPrivateProvider.get());
    return instance;
  }

  /**
   * Storer and StorerHelper given here are the same instances the StorerHelper provider was wired
   * with.
   */
  private TVBIDConfig injectTVBIDConfig(TVBIDConfig instance) {
    TVBIDConfig_MembersInjector.injectStorer(instance, storerProvider.get());
    TVBIDConfig_MembersInjector.injectStorerHelper(instance, storerHelperProvider.get());
    return instance;
  }

  /**
   * Collects the single required module before any component exists.
   */
  public static final class Builder {
    /**
     * Stays null until tVBIDModule() is called with a non-null value.
     */
    private TVBIDModule tVBIDModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null module
     * is rejected here rather than at build(); calling this twice keeps the last module.
     */
    public Builder tVBIDModule(TVBIDModule tVBIDModule) {
      this.tVBIDModule = Preconditions.checkNotNull(tVBIDModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if tVBIDModule() was never called. Each
     * build() makes a new component with its own cached providers, so objects injected through two
     * separate components do not share instances unless the module itself returns shared ones.
     */
    public TVBIDComponent build() {
      Preconditions.checkBuilderRequirement(tVBIDModule, TVBIDModule.class);
      return new DaggerTVBIDComponent(tVBIDModule);
    }
  }
}
