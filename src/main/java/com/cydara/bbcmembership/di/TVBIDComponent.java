/*
 * Declares the single Dagger graph for the membership library, built from TVBIDModule and scoped
 * @Singleton. Each inject method fills the @Inject fields of one concrete class: presenters, view
 * models, fragments, the activity and the repository/helper types. Objects call these from their
 * own setup, usually via TVBIDDIHelper.getInstance(), so a component must exist before any of them
 * is created. Scoped bindings such as the application Context and NetworkRepository are created
 * once and then shared by every object this component injects.
 */
package com.cydara.bbcmembership.di;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBIDConfig;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.domain.UseCase;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgetPasswordViewModel;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgotFragment;
import com.cydara.bbcmembership.layout.forgot.TVBID_ForgotPasswordDoneViewModel;
import com.cydara.bbcmembership.layout.forgot.TVBID_MobileForgotFragment;
import com.cydara.bbcmembership.layout.forgot.TVBID_MobileForgotPresenter;
import com.cydara.bbcmembership.layout.login.TVBID_LoginModelPresenter;
import com.cydara.bbcmembership.layout.login.TVBID_UpdateProfileEmailViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_DuplicateEmailViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_DuplicateMobileHandlingViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_LoginMobileViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_RegisterFragment;
import com.cydara.bbcmembership.layout.register.TVBID_RegisterModelPresenter;
import com.cydara.bbcmembership.layout.register.TVBID_SendSecondAuthEmailViewModel;
import com.cydara.bbcmembership.layout.register.TVBID_VerifySecondAuthMobileViewModel;
import com.cydara.bbcmembership.layout.verify.TVBID_StaffVerificationPresenter;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {TVBIDModule.class})
@Singleton
public interface TVBIDComponent {
    void inject(Membership membership);
    void inject(MembershipPrivate membership);

    void inject(NetworkRepository apiUtil);

    void inject(TVBIDConfig tvbidConfig);

    void inject(StorerHelper storerHelper);

    // Members injection follows the declared parameter type. A subclass passed here as UseCase
    // gets only UseCase's own fields (networkRepository, storerHelper), not any @Inject fields
    // declared in the subclass.
    void inject(UseCase useCase);

    void inject(TVBID_ForgetPasswordViewModel tvbid_forgetPasswordViewModel);

    void inject(TVBID_ForgotFragment tvbid_forgotFragment);

    void inject(TVBID_ForgotPasswordDoneViewModel tvbid_forgotPasswordDoneViewModel);

    void inject(TVBID_MobileForgotFragment tvbid_mobileForgotFragment);

    void inject(TVBID_MobileForgotPresenter tvbid_mobileForgotPresenter);

    void inject(TVBID_LoginModelPresenter tvbid_loginModelPresenter);

    void inject(TVBID_UpdateProfileEmailViewModel tvbid_updateProfileEmailViewModel);

    void inject(TVBID_DuplicateEmailViewModel tvbid_duplicateEmailViewModel);

    void inject(TVBID_DuplicateMobileHandlingViewModel tvbid_duplicateMobileHandlingViewModel);

    void inject(TVBID_LoginMobileViewModel tvbid_loginMobileViewModel);

    void inject(TVBID_RegisterFragment tvbid_registerFragment);

    void inject(TVBID_RegisterModelPresenter registerModelPresenter);

    void inject(TVBID_SendSecondAuthEmailViewModel tvbid_sendSecondAuthEmailViewModel);

    void inject(TVBID_VerifySecondAuthMobileViewModel tvbid_verifySecondAuthMobileViewModel);

    void inject(TVBID_StaffVerificationPresenter tvbid_staffVerificationPresenter);

    void inject(BBCL_MebershipActivity bbcl_mebershipActivity);
}
