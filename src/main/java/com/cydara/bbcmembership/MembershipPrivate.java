/*
 * Builds and sends the membership account requests (register, password reset, profile and terms
 * updates, mobile verification) and drives sign-in. Sign-in runs checkIp, then ssoLogicObservable
 * stores language and device token, and accessAndInit calls device access and init only when
 * stored credentials are empty. loginByUserToken then tries the stored user token, and
 * LoginHandler hands the outcome to loginCheck or opens a page on error. Most steps share
 * StorerHelper, whose getters take a boolean choosing the original or fallback slot of access
 * token, device id and user token. The static Membership.userID marks the current user, and
 * encrypted fields use the chosen slot's access token bytes as the AES key.
 */
package com.cydara.bbcmembership;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.apiUtil.TVBID_ISPLoginValidator;
import com.cydara.bbcmembership.apiUtil.TermsUtils;
import com.cydara.bbcmembership.components.BBCL_ContentProviderHelper;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.components.TVBID_HTTPConnectionHelper;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.AESHelper;
import com.cydara.bbcmembership.components.utils.DefaultSingleObserver;
import com.cydara.bbcmembership.components.utils.RejectCallback;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.login.TVBID_LoginFragment;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.BBCL_IPCheckResult;
import com.cydara.bbcmembership.model.apis.BBCL_RegisterReponse;
import com.cydara.bbcmembership.model.apis.BBCL_UserLogoutResult;
import com.cydara.bbcmembership.model.apis.TVBID_ErrorResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponseToApp;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddTempAccountProfileMobileRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_RegisterRequest;
import com.cydara.bbcmembership.model.apis.response.TVBID_DeviceInitResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_ForgetPasswordResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_ForgetPasswordResult;
import com.cydara.bbcmembership.model.apis.response.TVBID_ProfileResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_UserSkipResponse;
import com.cydara.bbcmembership.model.validator.EUProfileValidator;
import com.cydara.bbcmembership.model.validator.MyTVBValidator;
import com.cydara.bbcmembership.model.validator.NonEUProfileValidator;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance serves every caller. Nothing may touch storerHelper or networkRepository
 * until the constructor has run TVBIDDIHelper injection, because both fields are filled only by
 * that injection.
 */
@Singleton
public class MembershipPrivate {
    private final Context context;
    @Inject
    StorerHelper storerHelper;
    @Inject
    NetworkRepository networkRepository;

    /**
     * Sent as the platform field of the SMS verification request.
     */
    private static final String DEVICE_OS = "android";
    private static final String DEVICE_MODEL = Build.MANUFACTURER;
    private static final String DEVICE_OS_VERSION = Build.VERSION.RELEASE;

    /**
     * Login type codes in the string form the login APIs take. loginWithJwtImplementation and
     * getLoginTypeFromJwtType map a JwtType onto two of them.
     */
    public static final String LOGIN_TYPE_ASTRO = "10";
    public static final String LOGIN_TYPE_EMAIL = "1";
    public static final String LOGIN_TYPE_FACEBOOK = "2";
    public static final String LOGIN_TYPE_ISP_MOBILE = "6";
    public static final String LOGIN_TYPE_LINE = "3";
    public static final String LOGIN_TYPE_MYTVSUPER = "5";
    public static final String LOGIN_TYPE_ONE_TIME_TOKEN = "7";
    public static final String LOGIN_TYPE_SINGTEL = "8";
    public static final String LOGIN_TYPE_VERIFIED_MOBILE = "9";
    public static final String LOGIN_TYPE_WECHAT = "4";

    /**
     * Request code used by every startActivityForResult of the membership activity in this class.
     * finishWithLoginResultJSON passes it to finishActivity, so the host's onActivityResult sees
     * this same value.
     */
    private static final int REQUEST_CODE = 4321;

    @Inject
    public MembershipPrivate(Context context) {
        this.context = context;
        TVBIDDIHelper.init(context);
        TVBIDDIHelper.getInstance().inject(this);
    }

    /**
     * Get country list to show in drop down list.
     *
     * @param onSuccess              onSuccess
     * @param onFailDeliverAPIResult onFailDeliverAPIResult
     */
    public void country(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String deviceLanguage, Boolean isEU) {
        // Converts the caller's language to the form the API expects before asking for the
        // EU-aware country list. The request runs on the io scheduler and the result comes back on
        // the main thread. DefaultSingleObserver sends success to onSuccess and failure to
        // onFailDeliverAPIResult.
        String apiSpecificDeviceLanguage = TVBID_Utils.getDeviceLanguageToAPI(deviceLanguage);
        networkRepository.getCountryListCheckEU(apiSpecificDeviceLanguage, isEU)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSingleObserver<>(context, onSuccess, onFailDeliverAPIResult));
    }

    /**
     * Same flow as the EU-aware overload, but it calls the plain country list endpoint with no EU
     * flag.
     */
    public void country(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String deviceLanguage) {
        String apiSpecificDeviceLanguage = TVBID_Utils.getDeviceLanguageToAPI(deviceLanguage);
        networkRepository.getCountryList(apiSpecificDeviceLanguage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSingleObserver<>(context, onSuccess, onFailDeliverAPIResult));
    }


    /**
     * Registers an account from a request.
     *
     * @param request      request
     * @param isConfirmRegisterTnC isConfirmRegisterTnC
     * @return Single
     */
    public Single<BBCL_RegisterReponse> registerWithRequest(TVBID_RegisterRequest request, boolean isConfirmRegisterTnC) {
        // Unpacks the request into register's positional arguments. The order must match
        // register's signature exactly: most of them are Strings, so a swap would still compile
        // and would send values under the wrong keys. The method subscribes on the io scheduler
        // and delivers on the main thread.
        return register(
                request.getBirthYear(),
                request.getBirthMonth(),
                request.getCountryCode(),
                request.getEmail(),
                request.getGender(),
                request.getFirstName(),
                request.getNewsCheck(),
                request.getAppNewsCheck(),
                request.getMobileCountryCode(),
                request.getMobileNumber(),
                request.getNickname(),
                request.getPassword(),
                request.getLastName(),
                request.getSocialData(),
                request.getUserType(),
                request.getAppMC(),
                request.getTvbMemberMC(),
                request.getEU(),
                request.getLoginMobileCountryCode(),
                request.getLoginMobileNumber(),
                request.getRegisterType(),
                request.getStaffToken(),
                isConfirmRegisterTnC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Registers an account.
     *
     * @param birthYear    birthYear
     * @param birthMonth   birthMonth
     * @param countryCode  countryCode
     * @param email        email
     * @param gender       gender
     * @param firstName    firstName
     * @param newsCheck    newsCheck
     * @param appNewsCheck appNewsCheck
     * @return Single
     */
    public Single<BBCL_RegisterReponse> register(String birthYear, String birthMonth, String countryCode, String email, String gender, String firstName, String newsCheck, String appNewsCheck, String mobileCountryCode, String mobileNumber, String nickname, String password, String lastName, String socialData, String userType, List<String> appMcChannels, List<String> tvbMemberMcChannels, Boolean isEU, String loginMobileCountryCode, String loginMobileNumber, String registerType, String staffToken, boolean isConfirmRegisterTnC) {

        // Bridges the callback-style userRegisterSSO into a Single. Success wraps the response map
        // in a BBCL_RegisterReponse, and failure turns code, message and exception into one
        // Throwable. Single.create defers the body, so no request is posted until something
        // subscribes. register itself sets no schedulers; registerWithRequest adds them.
        return Single.<BBCL_RegisterReponse>create(emitter -> {
            BBCL_RegisterReponse result = new BBCL_RegisterReponse();
            userRegisterSSO((response) -> {
                result.setResult(response);
                emitter.onSuccess(result);
            }, (code, message, e) -> {
                emitter.onError(TVBID_NetworkUtils.errorResult2Throwable(code, message, e));
            }, birthYear, birthMonth, countryCode, email, gender, firstName, newsCheck, appNewsCheck, mobileCountryCode, mobileNumber, nickname, password, lastName, socialData, userType, appMcChannels, tvbMemberMcChannels, isEU, loginMobileCountryCode, loginMobileNumber, registerType, staffToken, isConfirmRegisterTnC);
        });
    }


    /**
     * Registers an account.
     *
     * @param birthYear    birthYear
     * @param birthMonth   birthMonth
     * @param countryCode  countryCode
     * @param email        email
     * @param gender       gender
     * @param firstName    firstName
     * @param newsCheck    newsCheck
     * @param appNewsCheck appNewsCheck
     * @param onSuccess    onSuccess
     */
    public void userRegisterSSO(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String birthYear, String birthMonth, String countryCode, String email, String gender, String firstName, String newsCheck, String appNewsCheck, String mobileCountryCode, String mobileNumber, String nickname, String password, String lastName, String socialData, String userType, List<String> appMcChannels, List<String> tvbMemberMcChannels, Boolean isEU, String loginMobileCountryCode, String loginMobileNumber, String registerType, String staffToken, boolean isConfirmRegisterTnC) {

        // Each value that may be encrypted gets its own local, initialised to the plain input, so
        // the plain parameters stay untouched. _password alone starts empty instead of taking the
        // input.
        String _mobileCountryCode = mobileCountryCode, _mobileNumber = mobileNumber, loginMobileCC = loginMobileCountryCode, loginMn = loginMobileNumber, _password = "";

        // Chooses the storage slot once. The same flag selects the access token used as the AES
        // key and the device_id sent in the body, so key and device id always come from the same
        // slot.
        boolean isFallBack = TVBID_DeviceUtils.isBuildSerialInvalid();

        try {
            // The access token string's bytes are the AES key, so every field below is encrypted
            // with the token of the slot chosen above. If the stored token were null, getBytes
            // would throw before any encryption and every field would stay plain.
            final byte[] accessTokenToByte = storerHelper.getAccessToken(isFallBack).getBytes();
            // Empty or null values skip encryption and are passed through as given, so an absent
            // mobile number is not turned into ciphertext.
            _mobileCountryCode = TextUtils.isEmpty(mobileCountryCode) ? mobileCountryCode : AESHelper.encrypt(accessTokenToByte, mobileCountryCode);
            _mobileNumber = TextUtils.isEmpty(mobileNumber) ? mobileNumber : AESHelper.encrypt(accessTokenToByte, mobileNumber);
            loginMn = TextUtils.isEmpty(loginMobileNumber) ? loginMobileNumber : AESHelper.encrypt(accessTokenToByte, loginMobileNumber);
            loginMobileCC = TextUtils.isEmpty(loginMobileCountryCode) ? loginMobileCountryCode : AESHelper.encrypt(accessTokenToByte, loginMobileCountryCode);
            _password = AESHelper.encrypt(accessTokenToByte, password);
        } catch (Exception e) {
            // Values encrypted before the failure are kept, the rest stay plain and the password is sent empty
        }


        JSONObject json = new JSONObject();
        try {
            // These fields are put on every registration. With org.json, put with a null value
            // removes the key instead of writing null, so a null input simply leaves that field
            // out of the body.
            json.put("year_of_birth", birthYear)
                    .put("month_of_birth", birthMonth)
                    .put("country_code", countryCode)
                    .put("device_id", storerHelper.getDeviceId(isFallBack))
                    .put("device_language", storerHelper.getDeviceLanguage())
                    .put("email", email).put("gender", gender)
                    .put("first_name", firstName)
                    .put("mobile_country_code", _mobileCountryCode)
                    .put("mobile_number", _mobileNumber)
                    .put("password", _password)
                    .put("last_name", lastName);

            // Only an exactly empty nickname is skipped here. A null nickname passes the test, but
            // put with null then adds nothing, so the key is absent in both cases.
            if (!"".equals(nickname))
                json.put("nickname", nickname);
            // social_data and user_type travel together: user_type is sent only when social data
            // is present, and it is never sent alone.
            if (!TextUtils.isEmpty(socialData))
                json.put("social_data", socialData)
                        .put("user_type", userType);

            // isEU is a boxed Boolean that is unboxed here, so a null value throws, and only
            // JSONException is caught below. For EU users, both marketing channel lists are handed
            // to TermsUtils together with json.
            if (isEU) {
                TermsUtils.getMCChannels(true, true, appMcChannels, tvbMemberMcChannels, json);
            }
            // EU and non-EU registrations send different consent keys. EU sends the privacy notice
            // acceptances and uses newsCheck for both news flags. Everyone else sends the pics
            // acceptances and takes the app news flag from appNewsCheck. TOS acceptance is "1" in
            // both branches.
            if (isEU) {
                json.put("acceptance_of_tos", "1")
                        .put("acceptance_of_privacy_notice", "1")
                        .put("acceptance_of_app_privacy_notice", "1")
                        .put("acceptance_of_news", newsCheck)
                        .put("acceptance_of_app_news", newsCheck);
            } else {
                json.put("acceptance_of_tos", "1")
                        .put("acceptance_of_pics", "1")
                        .put("acceptance_of_app_pics", "1")
                        .put("acceptance_of_news", newsCheck)
                        .put("acceptance_of_app_news", appNewsCheck);
            }

            // The login mobile fields are sent only as a pair. If either one is empty, neither key
            // is put, even when the other was encrypted.
            if (!TextUtils.isEmpty(loginMobileCC) && !TextUtils.isEmpty(loginMn)) {
                json.put("login_mobile_country_code", loginMobileCC)
                        .put("login_mobile_number", loginMn);
            }

            // register_type is added only when the caller supplies one, so the server sees no key
            // rather than an empty string.
            if (!TextUtils.isEmpty(registerType)) {
                json.put("register_type", registerType);
            }

            // confirm_override is added only when the caller has confirmed the terms prompt.
            // Otherwise the key is absent rather than false.
            if (isConfirmRegisterTnC) {
                json.put("confirm_override", true);
            }

            if (!TextUtils.isEmpty(staffToken)) {
                json.put("staff_token", staffToken);
            }
        } catch (JSONException e) {
            // A JSONException is only logged. The request below is still posted with whatever
            // fields were put before the failure.
            ExceptionLogWrapper.log(e);
        }
        // Posts to the v4 register endpoint. The caller's callbacks receive the outcome; when
        // called through register, they become the Single's success or error.
        TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/register/v4"), json, onSuccess, onFailDeliverAPIResult);
    }


    /**
     * Runs device access and init if needed, then logs in with the JWT. On success, each stored
     * user token that differs from the new one is logged out on the server in the background. On
     * failure it falls back to login by stored token. LoginHandler gets a null success callback,
     * so a finished login opens the membership activity instead of resolving anything.
     */
    public void loginWithJwtImplementation(Activity currentActivity, String jwt, Membership.JwtType type, String deviceLanguage, String deviceToken, String access_token, String deviceId, String countryCode, boolean isEU) {
        String deviceLanguageApiSpecific = TVBID_Utils.getDeviceLanguageToAPI(deviceLanguage);

        // Store the deviceLanguage, deviceToken in preference
        storeInfoForLogin(deviceLanguageApiSpecific, deviceToken);

        accessAndInit()
                .flatMap(deviceInitResponse -> {
                    // Any JwtType other than the two switch cases keeps this first code. This is
                    // the same mapping as getLoginTypeFromJwtType.
                    String loginType = LOGIN_TYPE_SINGTEL;

                    switch (type) {
                        case SINGTEL:
                            loginType = LOGIN_TYPE_SINGTEL;
                            break;
                        case ASTRO:
                            loginType = LOGIN_TYPE_ASTRO;
                            break;
                    }

                    // Both slots' user tokens are captured before the JWT request, so the
                    // comparison below checks the tokens held before this login.
                    String originalUserToken = storerHelper.getUserToken(false);
                    String fallbackUserToken = storerHelper.getUserToken(true);

                    return jwtLogin(jwt, "", loginType, countryCode)
                            .doOnSuccess(loginResponse -> {
                                String newToken = loginResponse.getLoginResult().getUserToken();
                                String newUserId = loginResponse.getLoginResult().getUserId();
                                // A previous token is logged out only if it is non-empty and
                                // differs from the new token. Each slot pairs its own device id
                                // with its own token, because the logout call takes both.
                                if (!TextUtils.isEmpty(originalUserToken) && !originalUserToken.equals(newToken)) {
                                    String originalDeviceId = storerHelper.getDeviceId(false);
                                    logoutWithUserToken(new Pair<>(originalDeviceId, originalUserToken));
                                }
                                if (!TextUtils.isEmpty(fallbackUserToken) && !fallbackUserToken.equals(newToken)) {
                                    String fallbackDeviceId = storerHelper.getDeviceId(true);
                                    logoutWithUserToken(new Pair<>(fallbackDeviceId, fallbackUserToken));
                                }
                                // Marks the newly returned user id and token as the current user
                                // and clears the skipped mark.
                                updateCurrentUserStatus(context, newUserId, newToken);
                            })
                            .onErrorResumeNext((throwable) -> {
                                // Any JWT login error is replaced by the stored-token login.
                                // Errors from that path, such as no_login_token when nothing is
                                // stored, reach LoginHandler.onError.
                                return loginByUserToken(currentActivity, isEU, countryCode);
                            });
                })
                .subscribe(new LoginHandler(currentActivity, null, isEU, countryCode));
    }


    /**
     * Maps the two handled JwtType cases to their codes. Every other case gets the same code as
     * the first case, through both the initial assignment and the default branch.
     */
    public static String getLoginTypeFromJwtType(Membership.JwtType type) {
        String loginType = LOGIN_TYPE_SINGTEL;

        switch (type) {
            case SINGTEL:
                loginType = LOGIN_TYPE_SINGTEL;
                break;
            case ASTRO:
                loginType = LOGIN_TYPE_ASTRO;
                break;

            default:
                loginType = LOGIN_TYPE_SINGTEL;
        }

        return loginType;
    }

    /**
     * Logs in with email and password and delivers on the main thread. On success, the current
     * user token is read from the original storage slot rather than from the response, then stored
     * together with the response's user id. If the error code is one listed in
     * shouldResolveLoginIssue, stored credentials are wiped, access and init run again, and the
     * login is retried by calling this method recursively.
     */
    public Single<TVBID_LoginResponse> userLogin(String email, String password, String type, String countryCode) {
        return networkRepository.loginWithUserInfo(context, email, password, type, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(loginResponse -> {
                    String token = storerHelper.getUserToken(false);
                    String userId = loginResponse.getLoginResult().getUserId();
                    updateCurrentUserStatus(context, userId, token);
                })
                .onErrorResumeNext(e -> {
                    // Turns any Throwable into an error response with a code. Codes not listed in
                    // shouldResolveLoginIssue are re-emitted as that response object.
                    TVBID_ErrorResponse errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(context, e);
                    if (shouldResolveLoginIssue(errorResponse.getCode())) {
                        clearDataOnLoginIssue();
                        // call accessAndInit again & userLogin async
                        return accessAndInit()
                                .flatMap((deviceInitResponse) -> {
                                    return userLogin(email, password, type, countryCode);
                                });
                    } else {
                        return Single.error(errorResponse);
                    }
                });
    }

    /**
     * Only moves delivery to the main thread. What happens after the response is left to each
     * caller's chain.
     */
    public Single<TVBID_LoginResponse> jwtLogin(String jwt, String platform, String type, String countryCode) {
        return networkRepository.loginWithJwt(context, jwt, platform, type, countryCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logs the device in with the original slot's user token and, when shouldUseNewToken is true,
     * also with the fallback token. The one-element arrays collect the user id each login returns,
     * so the final step can compare the two.
     */
    public Single<TVBID_LoginResponse> deviceLoginByUser(String deviceLanguage, String deviceToken, String countryCode) {
        String originalUserToken = storerHelper.getUserToken(false);
        String fallbackUserToken = storerHelper.getUserToken(true);
        String[] originalUserId = {""}; // Array used because lambda requires final variables
        String[] fallbackUserId = {""};

        Single<TVBID_LoginResponse> observable = networkRepository.deviceLoginByUser(deviceLanguage, originalUserToken, countryCode, false)
                .doOnSuccess(deviceLoginResponse -> {
                    originalUserId[0] = deviceLoginResponse.getLoginResult().getUserId();
                });
        // A failed fallback login does not fail the chain. doOnError marks the original user as
        // current, and onErrorReturnItem then emits the original response in place of the error.
        if (storerHelper.shouldUseNewToken()) {
            // Also log in with the fallback token
            observable = observable.flatMap(response -> {
                originalUserId[0] = response.getLoginResult().getUserId();
                return networkRepository.deviceLoginByUser(deviceLanguage, fallbackUserToken, countryCode, true)
                        .doOnSuccess(response1 -> fallbackUserId[0] = response1.getLoginResult().getUserId())
                        .doOnError((e) -> {
                            // Runs before onErrorReturnItem substitutes the original response. The
                            // final doOnSuccess marks the same user again afterwards.
                            updateCurrentUserStatus(context, originalUserId[0], originalUserToken);
                        })
                        .onErrorReturnItem(response); // user of original userToken will be logged in
            });
        }
        // The fallback token is logged out unless it is empty or both logins returned the same
        // user id. Example: original login returns u1 and fallback returns u1, so the fallback
        // token is kept. If fallback returns u2, or fails and leaves its id empty, the fallback
        // token is logged out and u1 becomes current.
        return observable.doOnSuccess(response -> {
                    boolean isFallbackAccount = !TextUtils.isEmpty(fallbackUserToken); // Whether a fallback token exists
                    if (!TextUtils.isEmpty(fallbackUserId[0]) && fallbackUserId[0].equals(originalUserId[0])) {
                        // Both tokens are of the same user, keep the fallback token
                        isFallbackAccount = false;
                    }

                    // Log out the fallback token if needed
                    if (isFallbackAccount) {
                        String deviceId = storerHelper.getDeviceId(true);
                        logoutWithUserToken(new Pair<>(deviceId, fallbackUserToken));
                    }

                    // On success the original slot's user always becomes current, whatever
                    // happened to the fallback token.
                    updateCurrentUserStatus(context, originalUserId[0], originalUserToken);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Requests a password reset email.
     *
     * @param email     email
     * @param onSuccess onSuccess
     */
    public void userForgetPasswordSSO(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String email, boolean isResetPasswordWeb) {
        // The slot is chosen with storerHelper.shouldUseNewToken here, not
        // TVBID_DeviceUtils.isBuildSerialInvalid as in register. The device id and email are sent
        // unencrypted.
        try {
            boolean isBuildSerialInvalid = storerHelper.shouldUseNewToken();
            JSONObject json = new JSONObject();
            json.put("device_id", storerHelper.getDeviceId(isBuildSerialInvalid))
                    .put("email", email);
            // trial_run is added only for the web reset flow. Otherwise the key is absent.
            if (isResetPasswordWeb) {
                json.put("trial_run", true);
            }
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/forget_password"), json, onSuccess, onFailDeliverAPIResult);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Requests an email to verify the given email address.
     *
     * @param onSuccess onSuccess
     */
    public void userRequestEmailVerifySSO(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String email) {
        // Sends the device id of the slot chosen by shouldUseNewToken together with the email,
        // unencrypted, to the email verification endpoint.
        try {
            boolean isBuildSerialInvalid = storerHelper.shouldUseNewToken();
            JSONObject json = new JSONObject()
                    .put("device_id", storerHelper.getDeviceId(isBuildSerialInvalid))
                    .put("email", email);
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/request_email_verify"), json, onSuccess, onFailDeliverAPIResult);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * @param onSuccess onSuccess
     */
    public void getMytvsuperAccountInfo(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String token) {
        // The token is encrypted with the access token of the same slot whose device id is sent.
        // Only JSONException is caught; encryption failures are not.
        boolean isUseFallback = TVBID_DeviceUtils.isBuildSerialInvalid();
        try {
            JSONObject json = new JSONObject();
            json.put("device_id", storerHelper.getDeviceId(isUseFallback)).put("token", AESHelper.encrypt(storerHelper.getAccessToken(isUseFallback).getBytes(), token));
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/get_mytvsuper_account_info"), json, onSuccess, onFailDeliverAPIResult);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Puts the caller's account object under "account" and posts it to update_profile, authorised
     * by userToken. The caller decides which fields the account object carries.
     */
    public void userUpdateMC(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String userToken, JSONObject account) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", account);
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/update_profile"), json, onSuccess, onFailDeliverAPIResult, userToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Builds and posts exactly the same request as userUpdateMC.
     */
    public void userUpdateMCBOTH(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String userToken, JSONObject account) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", account);
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/update_profile"), json, onSuccess, onFailDeliverAPIResult, userToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Sets TOS acceptance to "1" and passes both news choices through as given, authorised by
     * userToken.
     */
    public void userUpdateTOS(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String userToken, String newsCheck, String appNewsCheck) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", new JSONObject()
                    .put("acceptance_of_tos", "1")
                    .put("acceptance_of_news", newsCheck)
                    .put("acceptance_of_app_news", appNewsCheck))
            ;
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/update_profile"), json, onSuccess, onFailDeliverAPIResult, userToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Sends only the app pics acceptance, as "1", and the app news flag. TOS and the main news
     * flag are not part of this body.
     */
    public void userUpdateTOS_LOCAL(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String userToken, String appNewsCheck) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", new JSONObject()
                    .put("acceptance_of_app_pics", "1")
                    .put("acceptance_of_app_news", appNewsCheck))
            ;
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/update_profile"), json, onSuccess, onFailDeliverAPIResult, userToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Like userUpdateTOS_LOCAL, but appNewsCheck is written into both the news and the app news
     * flags.
     */
    public void userUpdateTOS_LOCAL_BOTH(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String userToken, String appNewsCheck) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", new JSONObject()
                    .put("acceptance_of_app_pics", "1")
                    .put("acceptance_of_news", appNewsCheck)
                    .put("acceptance_of_app_news", appNewsCheck))
            ;
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/update_profile"), json, onSuccess, onFailDeliverAPIResult, userToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * acceptance_of_app_news is put twice, and JSONObject keeps the later value. Example: with
     * newsCheck "1" and appNewsCheck "0", the body has acceptance_of_news "1" and
     * acceptance_of_app_news "0".
     */
    public void userUpdateTOS_BOTH(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String userToken, String newsCheck, String appNewsCheck) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", new JSONObject()
                    .put("acceptance_of_app_pics", "1")
                    .put("acceptance_of_app_news", newsCheck)
                    .put("acceptance_of_tos", "1")
                    .put("acceptance_of_pics", "1")
                    .put("acceptance_of_news", newsCheck)
                    .put("acceptance_of_app_news", appNewsCheck))
            ;
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/update_profile"), json, onSuccess, onFailDeliverAPIResult, userToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Converts the language to API form and reports on the main thread. The new language is not
     * written to local storage here.
     */
    public void updateLanguage(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String deviceLanguage) {
        String apiSpecificDeviceLanguage = TVBID_Utils.getDeviceLanguageToAPI(deviceLanguage);
        networkRepository.updateLanguage(apiSpecificDeviceLanguage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSingleObserver<>(context, onSuccess, onFailDeliverAPIResult));
    }

    /**
     * When stored credentials are present, returns an empty init response without network calls,
     * so callers can chain on it either way. Otherwise device access then device init run in
     * sequence. retry(3) resubscribes the pair up to three more times on error, so there are at
     * most four attempts before the error reaches the caller.
     */
    private Single<TVBID_DeviceInitResponse> accessAndInit() {
        if (shouldMakeCall()) {
            return networkRepository
                    .deviceAccess()
                    .flatMap(deviceAccessResponse -> networkRepository.deviceInit())
                    .retry(3);
        } else {
            return Single.just(new TVBID_DeviceInitResponse());
        }
    }

    /**
     * Returns true when the original slot lacks an access token or a device id. On devices whose
     * build serial is invalid, it also returns true when the fallback slot lacks either one.
     * Example: original slot full, serial invalid, fallback device id empty gives true, and access
     * and init run.
     */
    private boolean shouldMakeCall() {
        String accessToken = storerHelper.getAccessToken(false);
        String deviceId = storerHelper.getDeviceId(false);
        boolean isCallingAPI = TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(deviceId);
        // Check against the other type
        boolean shouldUseFallback = TVBID_DeviceUtils.isBuildSerialInvalid();
        // The fallback slot is checked only when the build serial is invalid. On other devices an
        // empty fallback slot never triggers the calls.
        if (shouldUseFallback) {
            String fallbackAccessToken = storerHelper.getAccessToken(true);
            String fallbackDeviceId = storerHelper.getDeviceId(true);
            boolean isCallingFallback = TextUtils.isEmpty(fallbackAccessToken) || TextUtils.isEmpty(fallbackDeviceId);
            isCallingAPI = isCallingAPI || isCallingFallback;
        }
        return isCallingAPI;
    }

    /**
     * Only the original slot's user token decides whether token login is tried. A token stored
     * only in the fallback slot leads to no_login_token.
     */
    private boolean shouldLoginByUserToken() {
        String userToken = storerHelper.getUserToken(false);
        return !TextUtils.isEmpty(userToken);
    }

    /**
     * With a stored token, attempts device login. Without one, clears logged-in user data and
     * emits a no_login_token error, which LoginHandler turns into the skip request or the login
     * page.
     */
    private Single<TVBID_LoginResponse> loginByUserToken(Activity activity, boolean isEU, String countryCode) {
        // Whether to try login via token
        if (shouldLoginByUserToken()) {
            String deviceLanguage = storerHelper.getDeviceLanguage();
            String deviceToken = storerHelper.getDeviceToken();
            return deviceLoginByUser(deviceLanguage, deviceToken, countryCode)
                    .onErrorResumeNext(e -> {
                        TVBID_ErrorResponse errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(context, e);
                        // For the listed codes, stored access tokens and device ids are wiped. The
                        // restart through ssoLogicImplementation therefore runs device access and
                        // init before trying the token again. Other codes propagate as the error
                        // response.
                        if (shouldResolveLoginIssue(errorResponse.getCode())) {
                            clearDataOnLoginIssue();
                            // call ssoLogic again, this time apiToken & deviceId is reset
                            return ssoLogicImplementation(activity, isEU, countryCode);
                        } else {
                            return Single.error(errorResponse);
                        }
                    });
        } else {
            // The activity is passed as the Context for the static clear.
            clearLoggedInUserData(activity);
            return Single.error(TVBID_NetworkUtils.errorResult2Throwable("no_login_token", "", null));
        }
    }

    /**
     * Ensures device credentials exist before token login. The init response is only a trigger and
     * is not read.
     */
    public Single<TVBID_LoginResponse> ssoLogicImplementation(Activity activity, boolean isEU, String countryCode) {
        return accessAndInit()
                .flatMap(response -> {
                    return loginByUserToken(activity, isEU, countryCode);
                });
    }
    /**
     * Errors from this flow never reach a reject callback. LoginHandler is built without one and
     * handles errors by clearing data and opening a page. Language and device token are stored
     * first so that loginByUserToken can read them back from storage.
     */
    void ssoLogicObservable(Activity activity, ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String deviceLanguage, String deviceToken, boolean isEU, String countryCode, Membership.RedirectPage redirectPage) {
        String deviceLanguageApiSpecific = TVBID_Utils.getDeviceLanguageToAPI(deviceLanguage);

        // Store the deviceLanguage, deviceToken in preference
        storeInfoForLogin(deviceLanguageApiSpecific, deviceToken);
        // check whether need to call device/access and device/init api

        ssoLogicImplementation(activity, isEU, countryCode)
                .subscribe(new LoginHandler(activity, onSuccess, isEU, countryCode, redirectPage));
    }

    /**
     * Writes language and device token under the keys loginByUserToken reads later.
     */
    private void storeInfoForLogin(String deviceLanguage, String deviceToken) {
        storerHelper.set("device_language", deviceLanguage);
        storerHelper.set("device_token", deviceToken);

        // Clearing the user id makes shouldCallLogin report true until a login finishes and
        // updateCurrentUserStatus sets it again.
        Membership.userID = "";
    }

    /**
     * Passes a null callback, so createPage opens the membership activity rather than making the
     * skip request.
     */
    private void showLogin(Activity activity, boolean isEU, String countryCode, Membership.RedirectPage redirectPage) {
        createPage(activity, null, null, isEU, countryCode, redirectPage);
    }

    /**
     * Returns false when the response has no data object, because the JSONException is caught and
     * the initial false is kept. Otherwise the EU or non-EU profile validator decides whether the
     * profile is complete.
     */
    public boolean checkPN(JSONObject json, boolean isEU) {
        boolean isPnComplete = false;

        try {
            JSONObject jsonObject = json.getJSONObject("data");

            if (isEU) {
                EUProfileValidator validator = EUProfileValidator.getInstance();
                isPnComplete = validator.validateProfile(jsonObject);
            } else {
                NonEUProfileValidator validator = NonEUProfileValidator.getInstance();
                isPnComplete = validator.validateProfile(jsonObject);
            }

        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return isPnComplete;
    }

    /**
     * Decides whether a login result goes straight to the caller or the user must finish their
     * profile in the membership activity. The callback is dropped, forcing the page, when the
     * profile status list is non-empty for app type category 6, when checkPN fails, or when the
     * data object is missing. A missing contact email logs out and shows the login page without
     * resolving anything.
     */
    public void loginCheck(
            Activity activity,
            ResolveCallback<Map> onSuccess,
            String access_token,
            String deviceId,
            Boolean isEU,
            Map result,
            String countryCode,
            boolean isJwt,
            Membership.RedirectPage redirectPage
    ) {
        ResolveCallback<Map> callback = onSuccess;
        // json is built from result for the page's bundle. The Map handed to the callback is given
        // the same extra fields separately below, because the caller receives result, not json.
        JSONObject json = new JSONObject(result);
        try {
            JSONObject jsonObject = json.getJSONObject("data");
            jsonObject.put("access_token", access_token);
            jsonObject.put("device_id", deviceId);
            jsonObject.put("isEU", isEU);
            json.put("data", jsonObject); // user_login result

            // The page sees jwt_login or user_login. The Map given to the callback is always
            // tagged user_login.
            json.put("type", isJwt ? "jwt_login" : "user_login");
            TVBID_ISPLoginValidator.TVBID_ISPLoginResult validateResult = TVBID_ISPLoginValidator.verify(jsonObject);
            if (validateResult == TVBID_ISPLoginValidator.TVBID_ISPLoginResult.MISS_CONTACT_EMAIL) {
                // Contact email is missing: log out and show the login page
                new Membership(activity).logout(new ResolveCallback<Map>() {
                    @Override
                    public void resolve(Map logoutResult) {
                    }
                });
                showLogin(activity, isEU, countryCode, Membership.RedirectPage.NO_REDIRECT);
                return;
            }

            // MyTVB validation
            if (TVBID_Utils.getAppTypeCategory(activity) == 6 && MyTVBValidator.checkProfileStatus(json).size() > 0) {
                // A null callback is how each failed check selects the page path below instead of
                // resolving.
                callback = null;
            }

            if (!checkPN(json, isEU)) {
                callback = null;
            }

        } catch (JSONException e) {
            // Any JSON problem, such as a result without a data object, sends the user to the page
            // instead of the caller.
            callback = null;
        }
        // result's data is updated only when it is a Map. Otherwise the callback receives result
        // with just the type tag added.
        result.put("type", "user_login");
        Object data = result.get("data");
        if (data instanceof Map) {
            Map dataMap = (Map) data;
            dataMap.put("access_token", access_token);
            dataMap.put("device_id", deviceId);
            dataMap.put("isEU", isEU);
        }

        // On the page path createPage gets a null callback, so the membership activity opens with
        // the augmented JSON rather than the skip request.
        if (callback != null) {
            callback.resolve(result);
        } else {
            createPage(activity, null, json, isEU, countryCode, redirectPage);
        }
    }

    /**
     * Opens the membership activity with should_update_login_email set, an empty jsonObject, and
     * the device id and user token passed in. LoginHandler reads these before clearing user data,
     * so the page still has them. Start failures are logged.
     */
    private void goToUpdateLoginEmailByUserToken(Activity activity, boolean isEU, String countryCode, String deviceId, String userToken) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEU", isEU);
        bundle.putString("jsonObject", "");
        bundle.putString("login_country_code", countryCode);
        bundle.putString("device_id", deviceId);
        bundle.putString("user_token", userToken);

        bundle.putBoolean("should_update_login_email", true);
        activity.runOnUiThread(() -> {
            try {
                Intent toMembershipActivity = new Intent(activity, BBCL_MebershipActivity.class);
                toMembershipActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                toMembershipActivity.putExtras(bundle);
                activity.startActivityForResult(toMembershipActivity, REQUEST_CODE);
            } catch (Exception e) {
                ExceptionLogWrapper.log(e);
            }
        });
    }

    /**
     * With a callback, registers a skip on the server and, without opening any page, resolves the
     * callback with a user_skip result. That result carries the stored access token, device id and
     * EU flag. If the skip request fails, the callback is resolved with an empty map. Without a
     * callback, opens the membership activity for result on the UI thread.
     */
    private void createPage(Activity activity, ResolveCallback<Map> callback, JSONObject jsonObject, boolean isEU, String countryCode, Membership.RedirectPage redirectPage) {
        boolean isBuildSerialInvalid = TVBID_DeviceUtils.isBuildSerialInvalid();
        // A non-null callback is what selects the skip path.
        boolean isSkip = (callback != null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isEU", isEU);
        bundle.putString("jsonObject", jsonObject != null ? jsonObject.toString() : "");
        bundle.putString("login_country_code", countryCode);
        // redirectPage must be non-null, since toString is called on it unconditionally, even on
        // the skip path.
        bundle.putString(TVBID_LoginFragment.KEY_REDIRECT_PAGE, redirectPage.toString());

        if(isSkip){
            networkRepository.userSkip()
                    .subscribe(new DefaultSingleObserver<TVBID_UserSkipResponse>(context, callback, null){
                        @Override
                        public void onSuccess(TVBID_UserSkipResponse value) {
                            TVBID_LoginResponseToApp loginForApp = TVBID_LoginResponseToApp.fromSKipResult(value.getUserSkipResult());
                            // Access token and device id come from the slot chosen by
                            // isBuildSerialInvalid when createPage was called.
                            loginForApp.getData().setAccessToken(storerHelper.getAccessToken(isBuildSerialInvalid));
                            loginForApp.getData().setDeviceId(storerHelper.getDeviceId(isBuildSerialInvalid));
                            loginForApp.getData().setEU(isEU);
                            loginForApp.setType("user_skip");
                            if(resolveCallback != null) {
                                resolveCallback.resolve(TVBID_NetworkUtils.parcelableToMap(loginForApp));
                            }
                            dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The callback is resolved, not rejected, with an empty map before the
                            // default error handling runs. A failed skip therefore reaches callers
                            // as an empty result.
                            callback.resolve(new HashMap<>());
                            super.onError(e);

                        }
                    });
            return;
        }

        activity.runOnUiThread(() -> {
            try {
                Intent toMembershipActivity = new Intent(activity, BBCL_MebershipActivity.class);
                toMembershipActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                toMembershipActivity.putExtras(bundle);
                activity.startActivityForResult(toMembershipActivity, REQUEST_CODE);
            } catch (Exception e) {
            }
        });
    }

    /**
     * getPackageInfo serves as a presence probe: NameNotFoundException means the package is not
     * installed. Other exceptions are not caught.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Empties both slots' access token and device id, so the next accessAndInit finds them missing
     * and calls device access and init again. It then clears the current user token, user hash,
     * current user status and session token.
     */
    private void clearDataOnLoginIssue() {
        storerHelper.setAccessToken(false, "");
        storerHelper.setAccessToken(true, "");
        storerHelper.setDeviceId(false, "");
        storerHelper.setDeviceId(true, "");
        storerHelper.clearCurrentUserToken();
        BBCL_ContentProviderHelper.clearUserHash(context);
        clearCurrentUserStatus(context);
        storerHelper.clearSessionToken();
    }

    /**
     * Opens the mobile verification page.
     *
     * @param activity activity
     * @param mobileNumber mobileNumber
     * @param language lang
     */
    public void verifyMobile(Activity activity, String mobileNumber, String areaCode, String language) {
        // Uses the default verify type.
        verifyMobile(activity, mobileNumber, areaCode, language, TVBID_MobileVerifyType.VERIFY_TYPE_DEFAULT);
    }

    public void verifyMobile(Activity activity, String mobileNumber, String areaCode, String language, TVBID_MobileVerifyType mobileVerifyType) {
        TVBID_Utils.goToVerifyMobile(activity, mobileNumber, areaCode, language, mobileVerifyType);
    }

    private void storeLanguage(String language) {
        storerHelper.set("device_language", language);
    }

    /**
     * Opens the mobile verification page with the login verify type.
     */
    public void verifyMobileWithoutLogin(Activity activity, String mobileNumber, String areaCode, String language) {
        // Same as verifyMobile, but with the login verify type.
        TVBID_Utils.goToVerifyMobile(activity, mobileNumber, areaCode, language, TVBID_MobileVerifyType.VERIFY_TYPE_LOGIN);

    }

    /**
     * Requests verification of a mobile number for a temporary account profile.
     *
     * @param _onSuccess   onSuccess
     * @param accessToken            accessToken
     * @param mobileCountryCode      mobileCountryCode
     * @param mobileNumber           mobileNumber
     * @param mobileVerificationCode mobileVerificationCode
     * @param mobileRequestCode      mobileRequestCode
     * @param sms                    sms
     */
    public void verifyTempAccountProfileMobile(ResolveCallback<Map> _onSuccess, RejectCallback onFailDeliverAPIresult, String accessToken, String mobileCountryCode, String mobileNumber, String mobileVerificationCode, String mobileRequestCode, boolean sms, TVBID_MobileVerifyType mobileVerifyType) {
        // The language comes from storage, not from a parameter. No header or session token is
        // sent, unlike the other verification requests. The request object is flattened to a Map,
        // then to JSON.
        String language = storerHelper.getDeviceLanguage();
        // sms false selects the "whatsapp" type string.
        String type = sms ? "sms" : "whatsapp";

        TVBID_AddTempAccountProfileMobileRequest request = new TVBID_AddTempAccountProfileMobileRequest(accessToken, language, mobileCountryCode, mobileNumber, mobileVerificationCode, mobileRequestCode, type, true);

        Map parameters = TVBID_NetworkUtils.parcelableToMap(request);
        JSONObject json = new JSONObject(parameters);

        TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/request_mobile_number_verify"), json, _onSuccess, onFailDeliverAPIresult);
    }

    /**
     * Requests verification of a mobile number through WhatsApp.
     *
     * @param _onSuccess        onSuccess
     * @param mobileCountryCode mobileCountryCode
     * @param mobileNumber      mobileNumber
     * @param language          language
     */
    public void verifyMobileByWhatsApp(ResolveCallback<Map> _onSuccess, RejectCallback onFailDeliverAPIResult, String mobileCountryCode, String mobileNumber, String language, TVBID_MobileVerifyType mobileVerifyType) {
        // The endpoint, headers and session token are all chosen from mobileVerifyType by
        // MobileVerificationHelper. verify_type is sent as the enum's toString.
        try {
            String type = mobileVerifyType.toString();
            JSONObject json = new JSONObject();
            json.put("language", language).put("area_code", mobileCountryCode).put("mobile_number", mobileNumber).put("verify_type", type);
            String link = MobileVerificationHelper.getVerifyByWhatsappLink(mobileVerifyType);
            Map header = MobileVerificationHelper.getCommonMobileVerificationHeader(context, mobileVerifyType);
            String sessionToken = MobileVerificationHelper.getSessionTokenForMobileVerification(context, mobileVerifyType);
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, link), json, header, _onSuccess, onFailDeliverAPIResult, sessionToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Checks the status of a WhatsApp mobile verification.
     *
     * @param _onSuccess onSuccess
     * @param mobileCountryCode      mobileCountryCode
     * @param mobileNumber           mobileNumber
     * @param verificationCode       verificationCode
     * @param mobileVerificationCode mobileVerificationCode
     */
    public void checkWhatsAppVerificationStatus(ResolveCallback<Map> _onSuccess, RejectCallback onFailDeliverAPIResult, String mobileCountryCode, String mobileNumber, String verificationCode, String mobileVerificationCode, TVBID_MobileVerifyType mobileVerifyType) {
        try {
            String verificationLink = MobileVerificationHelper.checkMobileStatus(mobileVerifyType);
            JSONObject json = new JSONObject();

            // Two body shapes. Without a request code, the verification code, area code and number
            // go at the top level. With one, only the code is nested under
            // request.data.verify_request_code, and verificationCode is not sent.
            if (TextUtils.isEmpty(mobileVerificationCode)) {
                json.put("verification_code", verificationCode).put("area_code", mobileCountryCode).put("mobile_number", mobileNumber);
            } else {
                JSONObject dataJsonObject = new JSONObject();
                dataJsonObject.put("verify_request_code", mobileVerificationCode);
                JSONObject requestJsonObject = new JSONObject();
                requestJsonObject.put("data", dataJsonObject);
                json.put("request", requestJsonObject);
            }
            Map header = MobileVerificationHelper.getCommonMobileVerificationHeader(context, mobileVerifyType);
            String sessionToken = MobileVerificationHelper.getSessionTokenForMobileVerification(context, mobileVerifyType);
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, verificationLink), json, header, _onSuccess, onFailDeliverAPIResult, sessionToken, false);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * @param _onSuccess        onSuccess
     * @param mobileCountryCode mobileCountryCode
     * @param mobileNumber      mobileNumber
     * @param language          language
     */
    public void verifyMobileBySMS(ResolveCallback<Map> _onSuccess, RejectCallback onFailDeliverAPIResult, String mobileCountryCode, String mobileNumber, String language, TVBID_MobileVerifyType mobileVerifyType) {
        // Link, header, app type and session token are gathered before the try, so any failure in
        // those calls escapes this method.
        String link = MobileVerificationHelper.getVerifyBySMSLink(mobileVerifyType);
        Map header = MobileVerificationHelper.getCommonMobileVerificationHeader(context, mobileVerifyType);
        String appType = storerHelper.getAppType();
        String sessionToken = MobileVerificationHelper.getSessionTokenForMobileVerification(context, mobileVerifyType);
        try {
            JSONObject json = new JSONObject();
            // Also sends the platform value and the stored app type. verify_type is given the enum
            // object itself rather than its string.
            json.put("language", language).put("verify_type", mobileVerifyType).put("platform", DEVICE_OS).put("app_type", appType).put("area_code", mobileCountryCode).put("mobile_number", mobileNumber);
           TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, link), json, header, _onSuccess, onFailDeliverAPIResult, sessionToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * @param _onSuccess onSuccess
     * @param verificationCode       verificationCode
     * @param mobileVerificationCode mobileVerificationCode
     */
    public void checkSMSVerificationCode(ResolveCallback<Map> _onSuccess, RejectCallback onFailDeliverAPIResult, String verificationCode, String mobileVerificationCode, TVBID_MobileVerifyType mobileVerifyType) {
        try {
            JSONObject json = new JSONObject();
            json.put("verification_code", verificationCode);
            // verify_request_code is added only when non-empty. Otherwise only the verification
            // code is sent.
            if (!TextUtils.isEmpty(mobileVerificationCode)) {
                json.put("verify_request_code", mobileVerificationCode);
            }
            Map header = MobileVerificationHelper.getCommonMobileVerificationHeader(context, mobileVerifyType);
            String link = MobileVerificationHelper.getCheckSMSVerificationCodeLink(mobileVerifyType);
            String sessionToken = MobileVerificationHelper.getSessionTokenForMobileVerification(context, mobileVerifyType);

            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, link), json, header, _onSuccess, onFailDeliverAPIResult, sessionToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Static so that an activity can finish the login without the injected instance, and it makes
     * its own StorerHelper. The slot follows shouldUseNewToken, and the result always carries isEU
     * false.
     */
    public static void finishWithTVBIDLoginResponse(Activity activity, TVBID_LoginResponse response) {
        StorerHelper storerHelper = new StorerHelper(activity);
        boolean isFallBack = storerHelper.shouldUseNewToken();
        JSONObject result = updateLoginResultObject(storerHelper.getAccessToken(isFallBack), storerHelper.getDeviceId(isFallBack), TVBID_NetworkUtils.parcelableToMap(response), false);
        finishWithLoginResultJSON(activity, result);
    }

    /**
     * Returns the JSON as a string under the key "json" with RESULT_OK. It then finishes any child
     * started with REQUEST_CODE and finishes this activity.
     */
    public static void finishWithLoginResultJSON(Activity activity, JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        bundle.putString("json", jsonObject.toString());

        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        // finishActivity ends a child this activity started with REQUEST_CODE, if one is running,
        // before the activity finishes itself.
        activity.finishActivity(REQUEST_CODE);
        activity.finish();
    }

    /**
     * Gives result the same extra fields as loginCheck, without validation. If the data object is
     * missing, the JSONException is caught before type is set, so the JSON comes back without the
     * added fields or the type.
     */
    public static JSONObject updateLoginResultObject(String accessToken, String deviceId, Map result, boolean isEU) {
        JSONObject json = new JSONObject(result);
        try {
            JSONObject jsonObject = json.getJSONObject("data");
            jsonObject.put("access_token", accessToken);
            jsonObject.put("device_id", deviceId);
            jsonObject.put("isEU", isEU);
            json.put("data", jsonObject); // user_login result

            json.put("type", "user_login");
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return json;
    }

    /**
     * Fire-and-forget server logout, with both work and delivery on io threads. The Disposable is
     * not kept, so the call cannot be cancelled.
     */
    void logoutWithUserToken(Pair<String, String> deviceIdAndToken) {
        String deviceId = deviceIdAndToken.first;
        String userToken = deviceIdAndToken.second;

        networkRepository.logout(deviceId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        // The token is removed from storage only after the server confirms the
                        // logout. After a failure it stays stored.
                        storerHelper.clearToken(userToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing to do in case of failures.
                    }
                });
    }

    /**
     * Logout the user account , logout local first before logout server
     *
     * @param callback onSuccess
     */
    public void logout(ResolveCallback<Map> callback) {
        // Collects the token pairs before clearLoggedInUserData wipes them, because the user
        // tokens could not be read back after clearing.
        List<Pair<String, String>> logoutData = new ArrayList<>();

        String originalDeviceId = storerHelper.getDeviceId(false);
        String originalUserToken = storerHelper.getUserToken(false);
        if (!TextUtils.isEmpty(originalUserToken)) {
            logoutData.add(new Pair<>(originalDeviceId, originalUserToken));
        }

        if (storerHelper.shouldUseNewToken()) {
            String fallbackDeviceId = storerHelper.getDeviceId(true);
            String fallbackUserToken = storerHelper.getUserToken(true);;
            if (!TextUtils.isEmpty(fallbackUserToken)) {
                logoutData.add(new Pair<>(fallbackDeviceId, fallbackUserToken));
            }
        }

        // Local state is cleared and the callback resolved with an empty logout result before any
        // server call starts. The server logouts are not awaited.
        clearLoggedInUserData(context);
        if (callback != null) {
            HashMap<String, Object> result = new HashMap<>();
            callback.resolve(new BBCL_UserLogoutResult(result));
        }

        // One background logout per collected pair, so at most two: the original slot, plus the
        // fallback slot when shouldUseNewToken is true.
        for (Pair<String, String> data : logoutData) {
            logoutWithUserToken(data);
        }
    }

    /**
     * Code and message are joined with no separator. AlertDialog needs a context that can host
     * windows, such as an Activity.
     */
    public void showErrorMessage(String errCode, String errMsg) {
        new AlertDialog.Builder(context)
                .setMessage(errCode + errMsg)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    public void login(Activity activity, String deviceLanguage, String deviceToken, Membership.RedirectPage redirectPage) {

        // Called for its side effect: it clears a session token whose paired build serial token no
        // longer verifies. The boolean it returns is ignored here.
        validateSessionToken();
        // The IP check decides the EU flag and country. If it fails, the flow still runs as non-EU
        // with an empty country code. No callbacks are passed, so a finished valid login leads to
        // the membership activity.
        networkRepository.checkIp()
                .subscribe(new DefaultSingleObserver<BBCL_IPCheckResult>(activity, null, null) {
                    @Override
                    public void onSuccess(BBCL_IPCheckResult result) {
                        ssoLogicObservable(activity, null, null, deviceLanguage, deviceToken, result.isEU, result.countryCode, redirectPage);
                        super.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ssoLogicObservable(activity, null, null, deviceLanguage, deviceToken, false, "", redirectPage);
                        super.onError(e);
                    }
                });

    }

    /**
     * Codes are compared ignoring case. A null code matches none of them and returns false.
     */
    public boolean shouldResolveLoginIssue(String errorCode) {
        return "A_00000032".equalsIgnoreCase(errorCode) || "A_10102002".equalsIgnoreCase(errorCode) || "A_00000000".equalsIgnoreCase(errorCode);
    }

    public void loginWithJwt(Activity currentActivity, String jwt, Membership.JwtType type, String deviceLanguage, String deviceToken) {
        // Token and device id are read with backup from the original slot before the IP check and
        // are handed to loginWithJwtImplementation.
        String access_token = storerHelper.getAccessTokenWithBackup(false);
        String deviceId = storerHelper.getDeviceIdWithBackup(false);
        networkRepository.checkIp()
                .subscribe(new DefaultSingleObserver<BBCL_IPCheckResult>(currentActivity, null, null) {
                    @Override
                    public void onSuccess(BBCL_IPCheckResult result) {
                        loginWithJwtImplementation(currentActivity, jwt, type, deviceLanguage, deviceToken, access_token, deviceId, result.countryCode, result.isEU);
                        super.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginWithJwtImplementation(currentActivity, jwt, type, deviceLanguage, deviceToken, access_token, deviceId, "", false);
                        super.onError(e);
                    }
                });
    }

    /**
     * Clears only user-level state. Access tokens and device ids stay stored, so shouldMakeCall
     * does not force device access and init on the next login. It is static so that LoginHandler,
     * logout and loginByUserToken share it.
     */
    public static void clearLoggedInUserData(Context context) {
        StorerHelper storerHelper = new StorerHelper(context);
        storerHelper.set("whatisTVBID", false);
        BBCL_ContentProviderHelper.clearUserHash(context);
        storerHelper.clearUserToken();
        storerHelper.clearSessionToken();
        clearCurrentUserStatus(context);
    }

    /**
     * Runs the password change on io threads and reports on the main thread through the two
     * callbacks.
     */
    public void changePassword(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String oldPassword, String newPassword) {
        networkRepository.changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSingleObserver<>(context, onSuccess, onFailDeliverAPIResult));
    }

    /**
     * Unlike login, passes onSuccess through. A finished, valid login resolves it, and a missing
     * token leads to the skip request rather than the login page.
     */
    public void loginOrSkip(Activity activity, ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String deviceLanguage, String deviceToken) {
        networkRepository.checkIp()
                .subscribe(new DefaultSingleObserver<BBCL_IPCheckResult>(activity, null, null) {
                    @Override
                    public void onSuccess(BBCL_IPCheckResult result) {
                        ssoLogicObservable(
                                activity,
                                onSuccess,
                                onFailDeliverAPIResult,
                                deviceLanguage,
                                deviceToken,
                                result.isEU,
                                result.countryCode,
                                Membership.RedirectPage.NO_REDIRECT);
                        super.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ssoLogicObservable(
                                activity,
                                onSuccess,
                                onFailDeliverAPIResult,
                                deviceLanguage,
                                deviceToken,
                                false,
                                "",
                                Membership.RedirectPage.NO_REDIRECT);
                        super.onError(e);
                    }
                });
    }

    public void userUpdateTerms(ResolveCallback<Map> onSuccess, RejectCallback onFailDeliverAPIResult, String userToken, JSONObject account) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", account);
            TVBID_HTTPConnectionHelper.post(context, TVBID_Utils.getApiHost(context, "/frontend/users/update_profile"), json, onSuccess, onFailDeliverAPIResult, userToken);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    /**
     * Returns an empty string when the paired build serial token fails verification, in which case
     * the stored session token is also cleared, or when no session token is stored.
     */
    public String getSessionToken() {
        if (validateSessionToken()) {
            return storerHelper.getSessionToken();
        }

        return "";
    }

    /**
     * Returns true when no user id is held for this process or when the paired build serial token
     * fails verification.
     */
    public boolean shouldCallLogin() {
        String buildSerialUserToken = storerHelper.getPairedBuildSerialUserToken();
        boolean isDeviceTokenValid = storerHelper.verifyWithBuildSerialUserToken(buildSerialUserToken);
        return TextUtils.isEmpty(Membership.userID) || !isDeviceTokenValid;
    }

    /**
     * Sets the process-wide user id, stores the token as the paired old user token, and clears the
     * skipped mark. It is static so that static helpers can reset the status;
     * clearCurrentUserStatus passes two empty strings.
     */
    private static void updateCurrentUserStatus(Context context, String userId, String userToken) {
        Membership.userID = userId;
        StorerHelper storerHelper = new StorerHelper(context);
        storerHelper.storePairedOldUserToken(userToken);
        storerHelper.markSkipped(false);
    }

    private static void clearCurrentUserStatus(Context context) {
        updateCurrentUserStatus(context, "", "");
    }

    /**
     * Checks that the session token is still paired with a valid build serial token.
     */
    private boolean validateSessionToken() {
        String sessionToken = storerHelper.getSessionToken();
        String buildSerialUserToken = storerHelper.getPairedBuildSerialUserToken();
        boolean isDeviceTokenValid = storerHelper.verifyWithBuildSerialUserToken(buildSerialUserToken);
        if (!isDeviceTokenValid) {
            // Only clear the session token; the paired token is kept.
            if (!TextUtils.isEmpty(sessionToken)) {
                storerHelper.clearSessionToken();
            }
            return false;
        }
        // Returns true only when the pairing verifies and a session token is stored.
        return !TextUtils.isEmpty(sessionToken);
    }

    /**
     * In the two-step flow, the first request is sent in two-step mode. If its data is missing or
     * does not report second auth, a plain one-step request follows and its response is returned
     * instead. Example: two-step true and getBySecondAuth false means two requests are sent. No
     * schedulers are set here.
     */
    public Single<TVBID_ForgetPasswordResponse> forgetPasswordWithEmail(String email, boolean isTwoStepForgetPasswordFlow) {
        Single<TVBID_ForgetPasswordResponse> observable = networkRepository.forgetPassword(email, isTwoStepForgetPasswordFlow);
        if (isTwoStepForgetPasswordFlow) {
            observable = observable.flatMap((response) -> {
                TVBID_ForgetPasswordResult result = response.getData();
                // The null check guards responses without data, which also lead to the one-step
                // request.
                if (null != result && result.getBySecondAuth()) {
                    return Single.just(response);
                }
                return networkRepository.forgetPassword(email, false);
            });
        }
        return observable;
    }

    /**
     * Same two-step logic as forgetPasswordWithEmail, sent by SMS. The repository takes the mobile
     * number first and the country code second.
     */
    public Single<TVBID_ForgetPasswordResponse> forgetPasswordWithMobile(String countryCodeMobile, String mobile, boolean isTwoStepForgetPasswordFlow) {
        Single<TVBID_ForgetPasswordResponse> observable = networkRepository.forgotPasswordBySms(mobile, countryCodeMobile, isTwoStepForgetPasswordFlow);
        if (isTwoStepForgetPasswordFlow) {
            observable = observable.flatMap((response) -> {
                TVBID_ForgetPasswordResult result = response.getData();
                if (null != result && result.getBySecondAuth()) {
                    return Single.just(response);
                }
                return networkRepository.forgotPasswordBySms(mobile, countryCodeMobile, false);
            });
        }
        return observable;
    }

    /**
     * Passes the repository Single through unchanged, with no scheduler applied here.
     */
    public Single<TVBID_ProfileResponse> getProfile() {
        return networkRepository.getProfile();
    }

    /**
     * Final observer of the sign-in chains. It keeps the activity, region, country and redirect
     * target so that both success and error can open the right page.
     */
    @SuppressWarnings("unchecked")
    public class LoginHandler extends DefaultSingleObserver<TVBID_LoginResponse> {

        Activity getActivity;
        boolean isEU;
        String countryCode;
        Membership.RedirectPage redirectPage = Membership.RedirectPage.NO_REDIRECT;

        /**
         * Defaults the redirect target to NO_REDIRECT.
         */
        public LoginHandler(Activity getActivity, ResolveCallback onSuccess, boolean isEU, String countryCode) {
            this(getActivity, onSuccess, isEU, countryCode, Membership.RedirectPage.NO_REDIRECT);
        }

        public LoginHandler(Activity getActivity, ResolveCallback onSuccess, boolean isEU, String countryCode, Membership.RedirectPage redirectPage) {
            super(getActivity, onSuccess, null);
            this.getActivity = getActivity;
            this.isEU = isEU;
            this.countryCode = countryCode;
            this.redirectPage = redirectPage;
        }

        @Override
        public void onSuccess(TVBID_LoginResponse value) {
            // Access token and device id are read from the slot chosen by shouldUseNewToken when
            // the login succeeds.
            Map jsonObject = TVBID_NetworkUtils.parcelableToMap(value);
            boolean isFallBack = storerHelper.shouldUseNewToken();
            String access_token = storerHelper.getAccessToken(isFallBack);
            String deviceId = storerHelper.getDeviceId(isFallBack);
            // isJwt is passed as false, so the page receives a user_login tag even after a JWT
            // login.
            loginCheck(getActivity, this.resolveCallback, access_token, deviceId, isEU, jsonObject, countryCode, false, redirectPage);

            super.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            String errorCode = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(context, e).getCode();

            // This code is not matched by the branches below, so it also reaches the final branch
            // and the login page.
            if ("A_10102002".equals(errorCode)) {
                clearLoggedInUserData(context);
            }

            if ("no_login_token".equals(errorCode)) {
                clearLoggedInUserData(context);
                createPage(getActivity, resolveCallback, null, isEU, countryCode, redirectPage);
            } else if ("A_10102003".equals(errorCode)) {
                // Device id and user token are read before clearLoggedInUserData removes the user
                // token, so the update-email page still receives them.
                boolean shouldUseNewToken = storerHelper.shouldUseNewToken();
                String deviceId = storerHelper.getDeviceId(shouldUseNewToken);
                String userToken = storerHelper.getUserToken(shouldUseNewToken);

                clearLoggedInUserData(context);
                goToUpdateLoginEmailByUserToken(getActivity, isEU, countryCode, deviceId, userToken);
            } else {
                clearLoggedInUserData(context);
                showLogin(getActivity, isEU, countryCode, redirectPage);
            }
            // Default error handling runs only after data has been cleared and the page opened.
            super.onError(e);
        }

    }

}
