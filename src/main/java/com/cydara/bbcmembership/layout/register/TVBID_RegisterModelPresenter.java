/*
 * Implements the registration presenter, turning form input into registration and login calls
 * against the membership backend and reporting outcomes to the view. `generateRegisterRequest`
 * builds and keeps the request. `register` sends it, optionally preceded by a staff-card check,
 * and maps each error code to a specific view handler. The settings held in `storerHelper` decide
 * whether secondary (two-factor) fields apply, and that choice affects the register type, error
 * mapping and the post-verification action. The RxJava subscriptions made here are collected so
 * that `clearUp` can cancel them.
 */
package com.cydara.bbcmembership.layout.register;

import android.app.Activity;
import android.text.TextUtils;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.register.TVBID_RegisterModel.ActionAfterMobileVerify;
import com.cydara.bbcmembership.model.apis.BBCL_RegisterReponse;
import com.cydara.bbcmembership.model.apis.TVBID_Country;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResponse;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResult;
import com.cydara.bbcmembership.model.apis.TVBID_ErrorResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_RegisterRequest;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class TVBID_RegisterModelPresenter implements TVBID_RegisterModel.MPresenter {

    @Inject
    StorerHelper storerHelper;

    @Inject
    NetworkRepository networkRepository;

    @Inject
    MembershipPrivate membershipPrivate;


    /**
     * Starts empty. Each new request copies it, and a successful staff verification overwrites it.
     */
    private String staffToken = "";
    private final TVBID_RegisterModel.MView view;
    /**
     * Despite its name this holds an `Activity`. It is used as the context for `Storer`, the app
     * checks and error conversion.
     */
    private final Activity getActivity;
    /**
     * Holds the subscriptions from `getCountry` and `register` so that `clearUp` can cancel them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private TVBID_RegisterRequest registerRequest = null;
    /**
     * Changed only by a successful `register` or `registerWithConfirmOverride`. Otherwise it keeps
     * its last value.
     */
    private ActionAfterMobileVerify actionAfterMobileVerify = ActionAfterMobileVerify.RETURN_TO_APP;
    private PrimaryRegMethod primaryRegMethod;

    TVBID_RegisterModelPresenter(TVBID_RegisterModel.MView view, Activity getActivity, PrimaryRegMethod primaryRegMethod) {
        this.view = view;
        this.getActivity = getActivity;
        // Fills the three injected fields. It must run before any method that touches
        // `storerHelper`, `networkRepository` or `membershipPrivate`.
        TVBIDDIHelper.getInstance().inject(this);
        this.primaryRegMethod = primaryRegMethod;
    }

    @Override
    public void getCountry(boolean forceRefresh) {
        Single<TVBID_CountryListResponse> responseRepo;
        // HK-centric apps use a fixed built-in list and make no network request. `forceRefresh`
        // then has no effect.
        if (TVBID_Utils.isHKCentric(view.getViewContext())) {
            responseRepo = Single.just(TVBID_CountryListResponse.getHKCountryListResponse());
        } else {
            responseRepo = networkRepository.getCountryListCheckEU(storerHelper.getDeviceLanguage(), forceRefresh);
        }

        // Results are delivered on the main thread because the callbacks update the view.
        responseRepo
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TVBID_CountryListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TVBID_CountryListResponse tvbid_countryListResponse) {
                        TVBID_CountryListResult result = tvbid_countryListResponse.getCountryListResult();
                        // A response without a result is ignored silently: no list and no alert
                        // reach the view.
                        if (result != null) {
                            List<TVBID_Country> countries = result.getCountries();
                            view.tvbid_countrySelection(countries);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        TVBID_ErrorResponse errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(view.getViewContext(), e);
                        view.showAlert(errorResponse.getMessage());
                    }
                });
    }

    @Override
    public void showBeeDialog() {
        Storer storer = new Storer(getActivity);
        // The dialog shows only when the stored show flag is true and the user has not opted out
        // through `updateShowBeeClubDialogOption`.
        if (storer.getBoolean("show_bee_club_dialog") && !storer.getBoolean("not_show_bee_club")) {
            view.showBeeClubDialog();
        }
    }

    @Override
    public void updateShowBeeClubDialogOption(boolean notShowBeeClub) {
        new Storer(getActivity).set("not_show_bee_club", notShowBeeClub);
    }

    /**
     * Also patches the last built request, so that a request made before staff verification
     * carries the new token on resubmission.
     */
    public void updateStaffToken(String staffToken) {
        this.staffToken = staffToken;
        TVBID_RegisterRequest registerRequest = getLastRegisterRequest();
        if (registerRequest != null) {
            registerRequest.setStaffToken(staffToken);
        }
    }

    @Override
    public String getStaffToken() {
        return staffToken;
    }

    @Override
    public boolean shouldShowSecondaryRegFields() {
        // Secondary fields are shown for any two-factor option except `NONE`.
        return storerHelper.getTwoFAOption() != Membership.TwoFAOption.NONE;
    }

    public boolean isSecondaryFieldRequired() {
        return storerHelper.getTwoFAOption() == Membership.TwoFAOption.REQUIRED;
    }

    /**
     * Second authentication is needed when two-factor is `REQUIRED`, or when fields are shown and
     * the non-primary field was filled. For example, with primary `EMAIL` and an option other than
     * `NONE` or `REQUIRED`, an empty phone gives false and a filled phone gives true.
     */
    @Override
    public boolean shouldVerifySecondAuth() {
        String email = view.getEmail();
        String phone = view.getMobileNumber();

        if (primaryRegMethod == PrimaryRegMethod.EMAIL) {
            return (isSecondaryFieldRequired()) || (shouldShowSecondaryRegFields() && !TextUtils.isEmpty(phone));
        } else {
            return (isSecondaryFieldRequired()) || (shouldShowSecondaryRegFields() && !TextUtils.isEmpty(email));
        }
    }

    /**
     * Destroy.
     */
    @Override
    public void clearUp() {
        // `clear` disposes the current subscriptions but keeps the container usable, so later
        // `register` calls can still add to it.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public Single<TVBID_LoginResponse> userLogin(String account, String password, String loginType, String countryCode) {
        // Returns a cold `Single` that runs on the IO scheduler and delivers on the main thread.
        // The caller must subscribe to it and owns the resulting subscription.
        return membershipPrivate.userLogin(account, password, loginType, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Without a staff section this is a plain registration call. With one, the staff and access
     * card numbers are first verified, and registration only follows a successful verification, so
     * a failed check ends the chain with that error.
     */
    public Single<BBCL_RegisterReponse> getRegisterCall(TVBID_RegisterRequest registerRequest) {
        Single<BBCL_RegisterReponse> registerCall = membershipPrivate.registerWithRequest(registerRequest, false);

        if (hasStaffSection()) {
            String staffCardNumber = view.getStaffCardNumber();
            String accessCardNumber = view.getAccessCardNumber();
            registerCall = networkRepository.verifyStaff(view.getViewContext(), staffCardNumber, accessCardNumber)
                .flatMap(tvbIdVerifyStaffResponse -> {
                    String token = tvbIdVerifyStaffResponse.getStaffToken();
                    updateStaffToken(token);
                    // The token is also set on the request passed in, which need not be the one
                    // returned by `getLastRegisterRequest`.
                    registerRequest.setStaffToken(token);
                    return membershipPrivate.registerWithRequest(registerRequest, false);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        }


        return registerCall.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public void register(TVBID_RegisterRequest registerRequest) {
        // Loading is shown on subscribe and hidden on either success or error, because
        // `doOnTerminate` covers both outcomes.
        Disposable d = getRegisterCall(registerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.shouldShowLoading(true))
                .doOnTerminate(() -> view.shouldShowLoading(false))
                .doOnSuccess(reponse -> {
                    // The MyTVB check takes precedence. If neither branch matches, the action
                    // keeps whatever value it already had.
                    if (TVBID_Utils.isMyTVB(getActivity)) {
                        actionAfterMobileVerify = ActionAfterMobileVerify.RETURN_TO_APP;
                    } else if (shouldVerifySecondAuth()) {
                        actionAfterMobileVerify = ActionAfterMobileVerify.SEND_SECOND_AUTH_EMAIL;
                    }
                })
                .subscribe(view::onRegisterSuccess,
                        e -> {
                            TVBID_ErrorResponse errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(getActivity, e);
                            String code = errorResponse.getCode();
                            String errorMessage = errorResponse.getMessage();
                            if ("A_10000001".equals(code)) {
                                view.showErrorAndBack(errorMessage);
                            } else if (shouldHandleDuplicateVerifiedMobileWithoutEmail(code)) {
                                view.handleDuplicateVerifiedMobileWithoutEmail();
                            } else if (shouldHandleDuplciateUnverifiedMobile(code)) {
                                view.handleDuplicateUnVerifiedMobile();
                            } else if (shouldHandleDuplicateVerifiedEmail(code)) {
                                view.handleDuplicateVerifiedEmail();
                            } else if (shouldHandeDuplciateUnverifiedEmail(code)) {
                                view.handleDuplicateUnVerifiedEmail();
                            } else if ("A_10000004".equals(code)) {
                                view.showErrorAndBack(errorMessage);
                            } else if ("A_10000007".equals(code)) {
                                view.showAlreadyRegisterDialog();
                            } else if (shouldHandleDuplicateVerifiedMobileWithEmail(code)) {
                                view.handleDuplicateVerifiedMobileWithEmail();
                            } else {
                                view.showAlert(errorMessage);
                            }
                        });

        // Tracked so that `clearUp` cancels a registration still in flight.
        disposables.add(d);
    }

    @Override
    public TVBID_RegisterRequest generateRegisterRequest(String countryCode,
                                                         String email,
                                                         String acceptanceOfNews,
                                                         String acceptanceOfAppNews,
                                                         String mobileCountryCode, String mobileNumber,
                                                         String password,
                                                         String socialData,
                                                         String userType,
                                                         List<String> appMC,
                                                         List<String> tvbMemberMC,
                                                         String loginMobileCountryCode,
                                                         String loginMobileNumber,
                                                         boolean isEU) {
        registerRequest = new TVBID_RegisterRequest(countryCode,
                email,
                acceptanceOfNews,
                acceptanceOfAppNews,
                mobileCountryCode,
                mobileNumber,
                password,
                socialData,
                userType,
                appMC,
                tvbMemberMC,
                loginMobileCountryCode,
                loginMobileNumber,
                isEU);
        // The register type and the current staff token are copied in at build time. A token
        // obtained later reaches this request only through `updateStaffToken`.
        registerRequest.setRegisterType(getRegisterType());
        registerRequest.setStaffToken(staffToken);
        return registerRequest;
    }

    /**
     * Each of these predicates needs three things at once: secondary fields shown, a specific
     * primary method, and one exact error code.
     */
    private boolean shouldHandleDuplicateVerifiedMobileWithoutEmail(String code) {
        return shouldShowSecondaryRegFields() && primaryRegMethod == PrimaryRegMethod.EMAIL && "A_10000015".equals(code);
    }

    private boolean shouldHandleDuplciateUnverifiedMobile(String code) {
        return shouldShowSecondaryRegFields() && primaryRegMethod == PrimaryRegMethod.EMAIL && "A_10000014".equals(code);
    }

    private boolean shouldHandleDuplicateVerifiedEmail(String code) {
        return shouldShowSecondaryRegFields() && primaryRegMethod == PrimaryRegMethod.MOBILE && "A_10000017".equals(code);
    }

    private boolean shouldHandeDuplciateUnverifiedEmail(String code) {
        return shouldShowSecondaryRegFields() && primaryRegMethod == PrimaryRegMethod.MOBILE && "A_10000007".equals(code);
    }

    private boolean shouldHandleDuplicateVerifiedMobileWithEmail(String code) {
        return shouldShowSecondaryRegFields() && primaryRegMethod == PrimaryRegMethod.EMAIL && "A_10000018".equals(code);
    }


    private boolean hasStaffSection() {
        // The staff section applies only when the app type category equals 6.
        return TVBID_Utils.getAppTypeCategory(view.getViewContext()) == 6;
    }

    /**
     * Returns "email" or "mobile" only when secondary fields are shown. Otherwise, or for any
     * other primary method, it returns an empty string.
     */
    private String getRegisterType() {
        if(shouldShowSecondaryRegFields()) {
            if (primaryRegMethod == PrimaryRegMethod.EMAIL) {
                return "email";
            } else if (primaryRegMethod == PrimaryRegMethod.MOBILE) {
                return "mobile";
            }
        }
        return "";
    }


    @Override
    public TVBID_RegisterRequest getLastRegisterRequest() {
        return registerRequest;
    }

    @Override
    public ActionAfterMobileVerify getActionAfterMobileVerify() {
        return actionAfterMobileVerify;
    }

    /**
     * Passes true as the second registration argument, unlike `getRegisterCall`. The `Single` is
     * neither subscribed nor added to `disposables`, so the caller owns it. Success sets the
     * action to `CHECK_LOGIN_RESPONSE`.
     */
    public Single<BBCL_RegisterReponse> registerWithConfirmOverride(TVBID_RegisterRequest registerRequest) {
        return membershipPrivate.registerWithRequest(registerRequest, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> view.shouldShowLoading(true))
            .doOnTerminate(() -> view.shouldShowLoading(false))
            .doOnSuccess(reponse -> actionAfterMobileVerify = ActionAfterMobileVerify.CHECK_LOGIN_RESPONSE);
    }

}
