/*
 * A lazily created singleton whose constructor injects StorerHelper and the context. The calls
 * depend on one another through stored state. deviceAccess stores the access token that deviceInit
 * sends, deviceInit stores the device id that the login calls send, and the login and skip calls
 * store the session token, which the OkHttp interceptor then attaches to every later request.
 * Every call builds a fresh Retrofit against a domain read at that moment. Errors on Singles and
 * on logout are converted to TVBID_ErrorResponse before they reach the subscriber.
 */
package com.cydara.bbcmembership.apiUtil;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cydara.bbcmembership.apiUtil.Apis.CorpService;
import com.cydara.bbcmembership.apiUtil.Apis.TVBIDService;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.model.apis.BBCL_IPCheckResult;
import com.cydara.bbcmembership.model.apis.BBCL_UpdateProfileResponse;
import com.cydara.bbcmembership.model.apis.TVBID_ChangePasswordResponse;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResult;
import com.cydara.bbcmembership.model.apis.TVBID_UpdateLanguageResponse;
import com.cydara.bbcmembership.model.apis.TVBID_VerifyStaffResponse;
import com.cydara.bbcmembership.model.apis.requests.DeviceLoginByUserRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddLoginEmailRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddLoginEmailResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_DeviceInitRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_ForgetPasswordRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_UpdateProfileRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_UserLoginRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_UserSkipRequest;
import com.cydara.bbcmembership.model.apis.response.TVBID_DeviceAccessResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_DeviceInitResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_ForgetPasswordResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_ProfileResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_UserSkipResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Inject;

/**
 * The membership API over Retrofit. It keeps the tokens it is handed (access token, device id,
 * user and session tokens) where StorerHelper reads them.
 */
public class NetworkRepository {
    /**
     * Created on first getInstance and never replaced.
     */
    private static NetworkRepository instance;

    /**
     * Injected by the constructor, so every method sees it set.
     */
    @Inject
    StorerHelper storerHelper;

    @Inject
    Context context;

    /**
     * Must come first: every method below reads storerHelper or context.
     */
    private NetworkRepository() {
        TVBIDDIHelper.getInstance().inject(this);
    }

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized NetworkRepository getInstance() {
        if (instance == null) instance = new NetworkRepository();
        return instance;
    }

    /**
     * The signed-in session goes with each call as Authorization unless the call names its own; a
     * JSONObject in a body is sent as the JSON it holds.
     */
    private Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // Read per request, not when the client is built, so a session stored after a login
            // applies to the very next call.
            String session = storerHelper.getSessionToken();
            // A request that already carries Authorization, or the absence of a stored session,
            // leaves the request unchanged.
            if (request.header("Authorization") != null || TextUtils.isEmpty(session)) return chain.proceed(request);
            return chain.proceed(request.newBuilder().header("Authorization", session).build());
        }).build();
        // Without this adapter Gson would serialize a JSONObject by reflection over its internals
        // rather than as the JSON it holds.
        Gson gson = new GsonBuilder().registerTypeAdapter(JSONObject.class,
                (JsonSerializer<JSONObject>) (json, type, serializer) -> JsonParser.parseString(json.toString())).create();
        // Retrofit requires the base URL to end with "/", so one is appended.
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    private TVBIDService service() {
        // The domain is looked up on each call, so a change to it takes effect on the next
        // request.
        return retrofit(TVBID_Utils.getTVBIDDomain(context)).create(TVBIDService.class);
    }

    /** Turns an error answer into a TVBID_ErrorResponse, so callers read its code and message. */
    private <T> Single<T> call(Single<T> single) {
        // Each Single-returning method below passes through here, so subscribers see converted
        // errors rather than raw HTTP or IO exceptions.
        return single.onErrorResumeNext(e -> Single.error(TVBID_NetworkUtils.throwable2TVBIDErrorResponse(context, e)));
    }

    private boolean fallback() {
        // Chooses which of StorerHelper's two token slots is read and written.
        return storerHelper.shouldUseNewToken();
    }

    public Single<BBCL_IPCheckResult> checkIp() {
        // Sent to a separately configured host, passed as an argument rather than taken from the
        // base URL.
        return call(service().checkIp(TVBID_Utils.getCheckIPApiHost(context)));
    }

    public Single<TVBID_DeviceAccessResponse> deviceAccess() {
        // doOnSuccess stores the token before the subscriber sees the success, so a chained
        // deviceInit reads the new token.
        return call(service().deviceAccess())
                .doOnSuccess(r -> {
                    // Without a build serial, the device's tokens fill the fallback slots too (both are read).
                    storerHelper.setAccessToken(fallback(), r.getData().getAccessToken());
                    // When isBuildSerialInvalid is true, the token also goes into the true slot,
                    // so it can be read whichever slot is chosen later.
                    if (TVBID_DeviceUtils.isBuildSerialInvalid()) storerHelper.setAccessToken(true, r.getData().getAccessToken());
                });
    }

    public Single<TVBID_DeviceInitResponse> deviceInit() {
        // Captured once, so the slot whose access token is sent is also the slot the returned
        // device id is written to, even if shouldUseNewToken changes meanwhile.
        boolean fallback = fallback();
        TVBID_DeviceInitRequest request = new TVBID_DeviceInitRequest(storerHelper.getAccessToken(fallback),
                storerHelper.getAppVersion(), storerHelper.getAppType(), storerHelper.getDeviceLanguage(),
                storerHelper.getDeviceLifeTimeId(true), storerHelper.getDeviceModel(), storerHelper.getDeviceOS(),
                storerHelper.getOSVersion(), storerHelper.getDeviceToken(), storerHelper.getDeviceType());
        return call(service().deviceInit(request))
                .doOnSuccess(r -> {
                    storerHelper.setDeviceId(fallback, r.getDeviceInitResult().getDeviceId());
                    // Same dual write as in deviceAccess, here for the device id.
                    if (TVBID_DeviceUtils.isBuildSerialInvalid()) storerHelper.setDeviceId(true, r.getDeviceInitResult().getDeviceId());
                });
    }

    private Single<TVBID_LoginResponse> keepUserTokens(Single<TVBID_LoginResponse> login, boolean fallback) {
        // The user token goes to the slot the caller chose; the session token goes to the single
        // session slot that the interceptor reads.
        return call(login).doOnSuccess(r -> {
            TVBID_LoginResult result = r.getLoginResult();
            // A missing result, or a null token, leaves the stored values as they were.
            if (result == null) return;
            if (result.getUserToken() != null) storerHelper.setUserToken(fallback, result.getUserToken());
            if (result.getSessionToken() != null) storerHelper.setSessionToken(result.getSessionToken());
        });
    }

    /**
     * The caller picks the token slot here instead of this class consulting shouldUseNewToken.
     */
    public Single<TVBID_LoginResponse> deviceLoginByUser(String deviceLanguage, String userToken, String countryCode, boolean fallback) {
        DeviceLoginByUserRequest request = new DeviceLoginByUserRequest(storerHelper.getAppVersion(),
                storerHelper.getDeviceId(fallback), deviceLanguage, storerHelper.getDeviceToken(),
                storerHelper.getDeviceType(), userToken, countryCode);
        return keepUserTokens(service().deviceLoginByUser(request), fallback);
    }

    private Single<TVBID_LoginResponse> login(String credentials, String countryCode) {
        // The device id is read from this slot, and keepUserTokens writes the user token back to
        // the same slot.
        boolean fallback = fallback();
        TVBID_UserLoginRequest request = new TVBID_UserLoginRequest(null, storerHelper.getDeviceId(fallback),
                storerHelper.getDeviceLanguage(), null, null, null, null, null, credentials, countryCode);
        return keepUserTokens(service().userLogin(request), fallback);
    }

    public Single<TVBID_LoginResponse> loginWithUserInfo(Context context, String email, String password, String type, String countryCode) {
        // The credentials combine the user's email and password with the stored access token, so
        // deviceAccess must have succeeded first.
        String credentials = TVBID_NetworkUtils.createUserCredentials(email, password, type, storerHelper.getAccessToken(fallback()));
        return login(credentials, countryCode);
    }

    public Single<TVBID_LoginResponse> loginWithJwt(Context context, String jwt, String platform, String type, String countryCode) {
        // Same as the email login, with a JWT and platform in place of the email and password.
        String credentials = TVBID_NetworkUtils.createUserCredentials(jwt, platform, type, storerHelper.getAccessToken(fallback()));
        return login(credentials, countryCode);
    }

    public Completable logout(String deviceId, String userToken) {
        // Converts errors like call() does, inline, because call() accepts only a Single. Stored
        // tokens are not cleared here.
        return service().logout(userToken, deviceId)
                .onErrorResumeNext(e -> Completable.error(TVBID_NetworkUtils.throwable2TVBIDErrorResponse(context, e)));
    }

    public Single<TVBID_UserSkipResponse> userSkip() {
        TVBID_UserSkipRequest request = new TVBID_UserSkipRequest(storerHelper.getDeviceId(fallback()), storerHelper.getDeviceLanguage());
        return call(service().userSkip(request)).doOnSuccess(r -> {
            // A successful skip stores a session, which the interceptor sends from then on.
            if (r.getUserSkipResult() != null) storerHelper.setSessionToken(r.getUserSkipResult().getSessionToken());
        });
    }

    public Single<TVBID_CountryListResponse> getCountryList(String deviceLanguage) {
        return call(service().getCountries(deviceLanguage));
    }

    public Single<TVBID_CountryListResponse> getCountryListCheckEU(String deviceLanguage, boolean isEU) {
        return call(service().getCountriesCheckEU(deviceLanguage, isEU));
    }

    public Single<TVBID_ChangePasswordResponse> changePassword(String oldPassword, String newPassword) {
        boolean fallback = fallback();
        // The device id and the user token come from the same slot.
        return call(service().changePassword(storerHelper.getDeviceId(fallback), storerHelper.getUserToken(fallback), oldPassword, newPassword));
    }

    public Single<TVBID_UpdateLanguageResponse> updateLanguage(String language) {
        return call(service().updateLanguage(storerHelper.getDeviceId(fallback()), language));
    }

    public Single<TVBID_ForgetPasswordResponse> forgetPassword(String email, boolean trialRun) {
        TVBID_ForgetPasswordRequest request = new TVBID_ForgetPasswordRequest();
        request.setDeviceId(storerHelper.getDeviceId(fallback()));
        request.setEmail(email);
        request.setTrialRun(trialRun);
        return call(service().forgetPassword(request));
    }

    public Single<TVBID_ForgetPasswordResponse> forgotPasswordBySms(String mobile, String areaCode, boolean trialRun) {
        // Sends the device language rather than a device id.
        return call(service().forgotPasswordBySms(storerHelper.getDeviceLanguage(), mobile, areaCode, trialRun));
    }

    public Single<TVBID_ForgetPasswordResponse> forgotPasswordByWhatsapp(String mobile, String areaCode, boolean trialRun) {
        return call(service().forgotPasswordByWhatsapp(storerHelper.getDeviceId(fallback()), mobile, areaCode, trialRun));
    }

    public Single<TVBID_ProfileResponse> getProfile() {
        return call(service().getProfile(storerHelper.getSessionToken()));
    }

    public Single<TVBID_AddLoginEmailResponse> addLoginEmail(String email, String credentials, String deviceId, String userToken) {
        TVBID_AddLoginEmailRequest request = new TVBID_AddLoginEmailRequest();
        request.setDeviceId(deviceId);
        request.setDeviceLanguage(storerHelper.getDeviceLanguage());
        request.setUserCredentials(credentials);
        request.setUserToken(userToken);
        request.setEmail(email);
        return call(service().addLoginEmail(request));
    }

    public Single<BBCL_UpdateProfileResponse> updateProfileSingle(Context context, String sessionToken, JSONObject param) {
        TVBID_UpdateProfileRequest request = new TVBID_UpdateProfileRequest();
        request.setParam(param);
        // Authorization comes from the interceptor's stored session.
        return call(service().updateProfile(request));
    }

    public Single<TVBID_VerifyStaffResponse> verifyStaff(Context context, String staffNumber, String accessCard) {
        // The corporate domain gets its own Retrofit with the same interceptor, so the stored
        // session is attached there too.
        CorpService corp = retrofit(TVBID_Utils.getCorpAppDomain(context)).create(CorpService.class);
        return call(corp.verifyStaff(storerHelper.getAccessToken(fallback()), storerHelper.getDeviceLanguage(), staffNumber, accessCard));
    }

    /** The ISO code of the mobile network's country, or "" when there is none. */
    public String getCurrentCountryISOCode() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getNetworkCountryIso();
        // getNetworkCountryIso gives a lowercase code such as "hk", returned as "HK"; a missing
        // telephony service gives "".
        return iso == null ? "" : iso.toUpperCase();
    }
}
