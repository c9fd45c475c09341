/*
 * Runs the login screen. It gets a country code from an IP check, sends the login call, and turns
 * each error code into a view action. A successful response is stored as JSON text in the shared
 * Bundle under "jsonObject", and loginCheck then chooses one of these: a migration dialog, staff
 * verification, a contact email dialog, a terms page, or finishing the activity through
 * closeAndResolve. The Bundle is the state the methods share. It holds "jsonObject", "isEU" and
 * "login_country_code", and it is sent back whole as the result Intent's extras, with the final
 * JSON under "json". Every subscription kept goes into one CompositeDisposable, which clearUp
 * empties.
 */
package com.cydara.bbcmembership.layout.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.orhanobut.logger.Logger;
import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.TVBID_Presenter;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.apiUtil.TVBID_ISPLoginValidator;
import com.cydara.bbcmembership.apiUtil.V3MigrationHandler;
import com.cydara.bbcmembership.components.TVBIDConfig;
import com.cydara.bbcmembership.components.TVBID_ISPLoginOptions;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.register.PrimaryRegMethod;
import com.cydara.bbcmembership.layout.tnc.TVBID_TNCCheckboxFragment;
import com.cydara.bbcmembership.layout.tnc.TVBID_TNCCheckboxFragment_EU;
import com.cydara.bbcmembership.layout.verify.TVBID_StaffVerificationFragment;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.BBCL_UpdateProfileResponse;
import com.cydara.bbcmembership.model.apis.TVBID_Country;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResponse;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResult;
import com.cydara.bbcmembership.model.apis.TVBID_ErrorResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponseToApp;
import com.cydara.bbcmembership.model.apis.response.TVBID_ProfileResponse;
import com.cydara.bbcmembership.model.enums.ShowISPLogin;
import com.cydara.bbcmembership.model.validator.EUProfileValidator;
import com.cydara.bbcmembership.model.validator.MyTVBValidator;
import com.cydara.bbcmembership.model.validator.NonEUProfileValidator;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class TVBID_LoginModelPresenter implements TVBID_LoginModel.MPresenter, TVBID_Presenter {
    private final TVBID_LoginModel.MView view;
    /**
     * Holds the kept subscriptions so clearUp can cancel them; lambdas below that take a parameter
     * named disposable shadow this field inside their bodies.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Stays null until getCountry succeeds; it is handed as is to the staff verification fragment.
     */
    private List<TVBID_Country> countryList;
    @Inject
    NetworkRepository networkRepository;
    @Inject
    StorerHelper storerHelper;
    @Inject
    MembershipPrivate membershipPrivate;

    /**
     * The activity that receives the result and is finished by both closeAndResolve overloads.
     */
    private final Activity getActivity;
    // This is for putting extras for communication between activities.
    private Bundle bundle;

    TVBID_LoginModelPresenter(TVBID_LoginModel.MView view, Activity activity, Bundle bundle) {
        this.view = view;
        this.getActivity = activity;
        this.bundle = bundle;
        // A null bundle is replaced by an empty one, so most later reads can use the bundle
        // without a null check.
        if (this.bundle == null) {
            this.bundle = new Bundle();
        }
        // Injection runs last, after view, activity and bundle are set.
        TVBIDDIHelper.getInstance().inject(this);
    }

    @SuppressWarnings("unused")
    public JSONObject getJSONObject() throws JSONException {
        // Returns null when the key is absent or holds an empty string; showStaffVerificationPage
        // writes "" on purpose so that later reads see no response.
        if (bundle.containsKey("jsonObject") && bundle.get("jsonObject") != null && !Objects.requireNonNull(bundle.getString("jsonObject")).isEmpty()) {
            String jsonString = bundle.getString("jsonObject");
            return new JSONObject(jsonString);
        }
        return null;
    }

    @Override
    public boolean checkDeviceLogin() {
        try {
            if (bundle.containsKey("jsonObject") && bundle.get("jsonObject") != null && !Objects.requireNonNull(bundle.getString("jsonObject")).isEmpty()) {
                String jsonString = bundle.getString("jsonObject");
                JSONObject jsonObject = new JSONObject(jsonString);
                return loginCheck(jsonObject);
            }
        } catch (Exception e) {
            ExceptionLogWrapper.log(e);
        }

        return false;
    }

    private Single<TVBID_LoginResponse> getLoginCallSingle(String account, String password, final String loginType, String login_country_code) {
        return membershipPrivate.userLogin(account, password, loginType, login_country_code);
    }

    @Override
    public void checkLoginResponse(TVBID_LoginResponse tvbid_loginResponse) {
        try {
            // The response is stored first so that later steps (updateContactEmail,
            // getV3MigrationTermsCheck) read this same copy through getJSONObject.
            bundle.putString("jsonObject", new Gson().toJson(tvbid_loginResponse));
            loginCheck(getJSONObject());
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
    }

    private void makeLoginCall(String account, String password, final String loginType, String login_country_code) {
        Single<TVBID_LoginResponse> loginCallSingle = getLoginCallSingle(account, password, loginType, login_country_code);
        // Results are observed on the main thread because both handlers call the view;
        // doOnTerminate stops the loading indicator after either success or error.
        disposable.add(loginCallSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> view.showLoading())
                        .doOnTerminate(() -> view.stopLoading())
                        .subscribe(this::checkLoginResponse, throwable -> {
                            TVBID_ErrorResponse errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(view.getViewContext(), throwable);
                            String code = errorResponse.getCode();
                            String message = errorResponse.getMessage();
                            // Each known error code opens its own dialog or screen, and any other
                            // code falls back to an alert with the server message.
                            if ("A_10001001".equals(code)) {
                                view.showRegister(account, loginType, PrimaryRegMethod.EMAIL);
                            } else if ("A_10001002".equals(code)) {
                                view.showResentDialog();
                            } else if ("A_10001014".equals(code)) {
                                view.showForgotDialog();
                            } else if ("A_10001010".equals(code)) {
                                view.showMobileVerificationDialog(TVBID_MobileVerifyType.VERIFY_TYPE_LOGIN.toString());
                            } else if (TVBID_ISPLoginValidator.shouldShowAstroLoginError(code)) {
                                view.showAstroErrorDialog(code, message);
                            } else if ("A_10001012".equals(code)) {
                                // The account and password typed by the user are combined with the
                                // stored access token, and these credentials are passed with an
                                // empty user token; resumeLogin does the reverse, passing the user
                                // token and empty credentials.
                                boolean shouldUseNewToken = storerHelper.shouldUseNewToken();
                                String accessToken = storerHelper.getAccessToken(shouldUseNewToken);
                                String userCredentials = TVBID_NetworkUtils.createUserCredentials(account, password, loginType, accessToken);
                                String deviceId = storerHelper.getDeviceId(shouldUseNewToken);
                                view.updateLoginEmail(false, deviceId, "", userCredentials);
                            } else {
                                view.showAlert(message);
                            }
                        })
        );
    }

    @Override
    public void callLogin(String account, String password, final String loginType) {
        disposable.add(networkRepository.checkIp()
                .subscribe(bbcl_ipCheckResult -> {
                    String login_country_code = bbcl_ipCheckResult.countryCode;
                    bundle.putBoolean("isEU", bbcl_ipCheckResult.isEU);
                    makeLoginCall(account, password, loginType, login_country_code);
                }, throwable -> makeLoginCall(account, password, loginType, bundle.getString("login_country_code", "")))
        );
    }

    public List<TVBID_Country> getCountryList() {
        return countryList;
    }

    @SuppressWarnings("unchecked")
    private void showStaffVerificationPage(JSONObject jsonObject, String type) {
        // The fragment's callback resolves with the same jsonObject and type, so the caller gets
        // the response as it was when this page opened.
        TVBID_StaffVerificationFragment fragment = TVBID_StaffVerificationFragment.getInstance(jsonObject, map -> closeAndResolve(jsonObject, type), countryList);
        view.start(fragment);
        // Clearing the stored response makes getJSONObject return null from now on.
        bundle.putString("jsonObject", "");
    }

    /**
     * Returns true only when closeAndResolve has already run. False means another screen or dialog
     * has taken over, or parsing failed. The checks run in a fixed order: migration, then the
     * app-category-6 path, then contact email, then terms.
     */
    private boolean loginCheck(JSONObject jsonObject) {
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            jsonObject.put("data", data);

            if (V3MigrationHandler.shouldMigrate(data)) {
                // The session token must be read before clearClearLoggedInUserData runs, because
                // that call wipes the stored user data.
                String sessionToken = new Storer(getActivity).get("session_token");
                MembershipPrivate.clearLoggedInUserData(getActivity);
                view.showV3MigrationDialog(sessionToken);
                return false;
            }

            final String type;
            // A response without "type" is treated as "user_login".
            if (!jsonObject.has("type")) {
                type = "user_login";
            } else {
                type = (String) jsonObject.get("type");
            }
            // On this path the result is resolved at once only when the profile check returns an
            // empty list; otherwise the staff verification page is shown, and false is returned
            // even while the profile fetch is still running.
            if (TVBID_Utils.getAppTypeCategory(view.getViewContext()) == 6) {
                List<MyTVBValidator.MyTVBCheckResult> checkResults = MyTVBValidator.checkProfileStatus(jsonObject);
                if (checkResults.size() == 0) {
                    closeAndResolve(jsonObject, type);
                    return true;
                }

                if (checkResults.contains(MyTVBValidator.MyTVBCheckResult.MISSED_PROFILE_MOBILE)) {
                    membershipPrivate
                            .getProfile()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> view.showLoading())
                            .doOnTerminate(() -> view.stopLoading())
                            .subscribe(new SingleObserver<TVBID_ProfileResponse>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposable.add(d);
                                }

                                @Override
                                public void onSuccess(TVBID_ProfileResponse tvbid_profileResponse) {
                                    // The mobile number from the profile is added to data as
                                    // "key_mobile_number" before the page opens; if the fetch
                                    // fails, the page opens without it.
                                    if (tvbid_profileResponse != null && tvbid_profileResponse.getData() != null) {
                                        String mobileNumber = tvbid_profileResponse.getData().getMobileNumber();
                                        try {
                                            jsonObject.getJSONObject("data").put("key_mobile_number", mobileNumber);
                                        } catch (JSONException e) {
                                            ExceptionLogWrapper.log(e);
                                        }
                                    }
                                    showStaffVerificationPage(jsonObject, type);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ExceptionLogWrapper.log(e);
                                    showStaffVerificationPage(jsonObject, type);
                                }
                            });
                } else {
                    showStaffVerificationPage(jsonObject, type);
                }
                return false;
            }
            TVBID_ISPLoginValidator.TVBID_ISPLoginResult ispLoginResult = TVBID_ISPLoginValidator.verify(data);
            // Only MISS_CONTACT_EMAIL stops the flow here; every other result goes on to the terms
            // check.
            if (ispLoginResult == TVBID_ISPLoginValidator.TVBID_ISPLoginResult.MISS_CONTACT_EMAIL) {
                view.showContactEmailDialog();
                return false;
            }
            if (checkPN(jsonObject, bundle.getBoolean("isEU"))) {
                closeAndResolve(jsonObject, type);
                return true;
            }
            return false;
        } catch (Exception parseException) {
            ExceptionLogWrapper.log(parseException);
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean checkPN(JSONObject jsonObject, boolean isEU) {
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            final String type;
            if (!jsonObject.has("type")) {
                type = "user_login";
            } else {
                type = jsonObject.getString("type");
            }
            // This callback always resolves with "user_login", whatever type the response carries.
            ResolveCallback<Map> resolveCallback = m -> closeAndResolve(jsonObject, "user_login");
            if (isEU) {
                Integer id = EUProfileValidator.checkEuTerms(data);
                // Ids 1 to 4 and 6 to 8 open the EU terms page, and 0 means complete. Any other
                // id, such as 5, falls through to the block after the switch, which opens the same
                // page with a callback that keeps the response's own type, logs the unmatched id
                // and returns false.
                switch (id) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                    case 7:
                    case 8:
                        view.start(TVBID_TNCCheckboxFragment_EU.newInstance(id, true, resolveCallback));
                        return false;
                    case 0:
                        return true;
                }
                view.start(TVBID_TNCCheckboxFragment_EU.newInstance(id, true, m -> closeAndResolve(jsonObject, type)));
                ExceptionLogWrapper.log(new Exception("No matching case for checking EU PN"));
            } else {
                NonEUProfileValidator nonEUProfileValidator = new NonEUProfileValidator();
                NonEUProfileValidator.NonEUValidateResult validateResult = nonEUProfileValidator.checkPN(data);
                // The six listed results open the terms page. A result that is neither listed nor
                // ALL_COMPLETE returns false without starting any screen.
                switch (validateResult) {
                    case MISS_PN_AND_PIC:
                    case MISS_APP_PIC_AND_NEWS:
                    case MISS_APP_PIC:
                    case MISS_MEMBER_TOS:
                    case MISS_NEWS:
                    case MISS_APP_NEWS:
                        view.start(TVBID_TNCCheckboxFragment.newInstance(validateResult, isEU, resolveCallback));
                        break;
                }
                return validateResult == NonEUProfileValidator.NonEUValidateResult.ALL_COMPLETE;
            }
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return false;
    }

    @Override
    public void userSkip() {
        disposable.add(networkRepository
                .userSkip()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tvbid_userSkipResponse -> closeAndResolve(TVBID_LoginResponseToApp.fromSKipResult(tvbid_userSkipResponse.getUserSkipResult()), "user_skip"), throwable -> closeAndResolve(TVBID_LoginResponseToApp.newInstance(), "user_skip"))
        );
    }

    /**
     * Fills in the token, device id and EU flag from storage, then returns the result through the
     * "json" extra. Calling finishActivity(INTENT_CODE) also closes any child activity started with that
     * request code.
     */
    private void closeAndResolve(TVBID_LoginResponseToApp loginResponse, String type) {
        // One flag picks both the token and the device id, so the pair always comes from the same
        // storage generation.
        boolean shouldUseNewToken = storerHelper.shouldUseNewToken();
        loginResponse.getData().setAccessToken(storerHelper.getAccessToken(shouldUseNewToken));
        loginResponse.getData().setDeviceId(storerHelper.getDeviceId(shouldUseNewToken));
        loginResponse.getData().setEU(isEU());
        loginResponse.setType(type);

        // If Gson throws, "json" is written as an empty string and the activity still finishes.
        String result = "";
        Gson gson = new Gson();
        try {
            result = gson.toJson(loginResponse);
        } catch (Exception e) {
            ExceptionLogWrapper.log(e);
        }
        bundle.putString("json", result);
        Intent intent = new Intent();
        // The whole bundle becomes the extras, so keys such as "jsonObject" and "isEU" reach the
        // caller along with "json".
        intent.putExtras(bundle);

        getActivity.setResult(Activity.RESULT_OK, intent);
        getActivity.finishActivity(Membership.INTENT_CODE);
        getActivity.finish();
    }

    @SuppressWarnings("unchecked")
    private void closeAndResolve(JSONObject jsons, String type) {
        // A null input becomes an empty object. It has no "data", so the JSONException branch
        // runs, "json" is not written, and the activity still finishes with RESULT_OK.
        if (jsons == null) {
            jsons = new JSONObject();
        }
        try {
            JSONObject data = jsons.getJSONObject("data");
            // The token and device id come from a new Membership instance here, not from
            // storerHelper as in the other overload.
            data.put("access_token", new Membership(getActivity).getAccessToken());
            data.put("device_id", new Membership(getActivity).getDeviceId());
            data.put("isEU", isEU());
            jsons.put("data", data);
            jsons.put("type", type);
            bundle.putString("json", jsons.toString());
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }

        Intent intent = new Intent();
        intent.putExtras(bundle);
        getActivity.setResult(Activity.RESULT_OK, intent);
        getActivity.finishActivity(Membership.INTENT_CODE);
        getActivity.finish();
    }

    @Override
    public void getCountry(boolean isEU) {
        // On success the list is cached for the staff verification page and sent to the view. A
        // null result leaves the earlier list in place and shows nothing, and errors become an
        // alert.
        networkRepository.getCountryListCheckEU(storerHelper.getDeviceLanguage(), isEU).subscribe(new SingleObserver<TVBID_CountryListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onSuccess(TVBID_CountryListResponse loginCountryListResponse) {
                TVBID_CountryListResult countryListResult = loginCountryListResponse.getCountryListResult();
                if (countryListResult != null) {
                    countryList = countryListResult.getCountries();
                    view.tvbid_countrySelection(countryList);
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
    @SuppressWarnings("unchecked")
    public void onLineResult(int requestCode, int resultCode, Intent data) {
        // Only a successful LINE result is handled; any other response code does nothing.
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        if (LineApiResponseCode.SUCCESS == result.getResponseCode()) {
            try {
                Logger.e("LINE Login result : %s", result.getLineProfile());
                final LineProfile profile = result.getLineProfile();
                LineCredential credential = result.getLineCredential();
                if (profile != null && credential != null) {
                    // Reflection reads every declared field of the profile, private ones included.
                    // Each value is written with String.valueOf, so a null field becomes "null".
                    // The resulting JSON text is sent as the account, with an empty password and
                    // login type "3".
                    Class clazz = profile.getClass();
                    JSONObject jsonObject = new JSONObject();
                    Field[] fields = clazz.getDeclaredFields();
                    for (Field field : fields) {
                        field.setAccessible(true);
                        jsonObject.put(field.getName(), String.valueOf(field.get(result.getLineProfile())));
                    }
                    callLogin(jsonObject.toString(), "", "3");
                    Logger.e("requestCode %s", requestCode);
                    Logger.e("resultCode %s", resultCode);
                    Logger.e("data %s", data);
                    Logger.e(result.getErrorData().toString());
                }
            } catch (IllegalAccessException | JSONException e) {
                ExceptionLogWrapper.log(e);
            }
        }
    }

    /**
     * Use this method to check whether to show v3 migration page.
     *
     * @return the terms check index
     */
    @Override
    public int getV3MigrationTermsCheck() {
        try {
            JSONObject jsonObject = getJSONObject();
            if (jsonObject == null) {
                ExceptionLogWrapper.log(new RuntimeException("Can't check v3 migration result!!"));
                return 0;
            }
            boolean isEU = isEU();
            return V3MigrationHandler.checkTerms(jsonObject.getJSONObject("data"), isEU);
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }
        return 0;
    }

    @Override
    public boolean hasLoggedIn() {
        // True when the stored user has a non-empty userID.
        return !TextUtils.isEmpty(new Membership(getActivity).getUser().userID);
    }


    public void clearUp() {
        // clear disposes every kept subscription but leaves the container usable, so the presenter
        // can add new ones afterwards.
        disposable.clear();
    }

    public boolean isInSG() {
        // The match ignores case; a missing code gives false.
        return "sg".equalsIgnoreCase(bundle.getString("login_country_code"));
    }

    @Override
    public void resumeLogin() {
        // Runs only when membershipPrivate asks for a login and a stored user token exists;
        // otherwise it returns without any network call.
        if (!membershipPrivate.shouldCallLogin()) {
            return;
        }

        if (TextUtils.isEmpty(storerHelper.getUserToken(false))) {
            return;
        }
        String deviceLanguage = storerHelper.getDeviceLanguage();
        String deviceToken = storerHelper.getDeviceToken();
        String countryCode = loginCountryCode();
        disposable.add(membershipPrivate.deviceLoginByUser(deviceLanguage, deviceToken, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (view != null) {
                        view.showLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (view != null) {
                        view.stopLoading();
                    }
                })
                .subscribe(tvbid_loginResponse -> checkLoginResponse(tvbid_loginResponse), throwable -> {
                    TVBID_ErrorResponse errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(view.getViewContext(), throwable);
                    String code = errorResponse.getCode();
                    if ("A_10102003".equals(code)) {
                        boolean shouldUseNewToken = storerHelper.shouldUseNewToken();
                        String deviceId = storerHelper.getDeviceId(shouldUseNewToken);
                        String userToken = storerHelper.getUserToken(shouldUseNewToken);
                        view.updateLoginEmail(true, deviceId, userToken, "");
                    }
                }));
    }

    private boolean isEU() {
        // A missing flag counts as non-EU.
        if (bundle == null) {
            return false;
        } else {
            return bundle.getBoolean("isEU", false);
        }
    }

    @Override
    public List<ShowISPLogin> getISPLoginSettings() {
        // The country code may be null when the bundle has no "login_country_code".
        return TVBID_ISPLoginOptions.getDisplayISPLoginSettings(getActivity, bundle.getString("login_country_code"));
    }

    @Override
    public Single<BBCL_UpdateProfileResponse> updateContactEmail(String contact_email) {
        try {
            String sessionToken = storerHelper.getSessionToken();
            JSONObject json = new JSONObject().put("contact_email", contact_email);
            return networkRepository.updateProfileSingle(getActivity, sessionToken, json)
                    .doOnSuccess(response -> {
                        JSONObject jsonObject = getJSONObject();
                        if (jsonObject == null) {
                            return;
                        }
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        if (dataObject == null) {
                            return;
                        }
                        dataObject.put("update_contact_email", false);
                        bundle.putString("jsonObject", jsonObject.toString());
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            ExceptionLogWrapper.log(e);
            return Single.error(e);
        }
    }

    @Override
    public boolean isMobileLoginEnabled() {
        return TVBIDConfig.getInstance().isMobileLoginEnabled();
    }

    @Override
    public boolean isMobileRegAsMajor() {
        return storerHelper.isMobileRegistrationMajor();
    }

    private String loginCountryCode() {
        if (bundle == null) {
            return "";
        } else {
            // Returns "" when the code is missing.
            return bundle.getString("login_country_code", "");
        }
    }

    @Override
    public void checkUpdateLoginEmailByUserToken() {
        // Uses values the opener put in the bundle; a missing device id or user token is passed as
        // "".
        if (bundle.getBoolean("should_update_login_email", false)) {
            String deviceId = bundle.getString("device_id", "");
            String userToken = bundle.getString("user_token", "");
            view.updateLoginEmail(true, deviceId, userToken, "");
        }
    }

}
