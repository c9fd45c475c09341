/*
 * Declares Retrofit endpoints for the membership backend. Each returns an RxJava Single that emits
 * one parsed response or an error, except logout, which is a Completable that ignores the response
 * body. Request objects marked @Body are serialized by the converter the Retrofit instance was
 * built with, while @FormUrlEncoded methods send their parameters as form fields. Every path here
 * starts with a slash, so Retrofit resolves it from the host root of the base URL rather than
 * below the base URL's path.
 */
package com.cydara.bbcmembership.apiUtil.Apis;

import com.cydara.bbcmembership.model.apis.BBCL_IPCheckResult;
import com.cydara.bbcmembership.model.apis.BBCL_UpdateProfileResponse;
import com.cydara.bbcmembership.model.apis.TVBID_ChangePasswordResponse;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.TVBID_UpdateLanguageResponse;
import com.cydara.bbcmembership.model.apis.requests.DeviceLoginByUserRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddLoginEmailRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddLoginEmailResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_DeviceInitRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_ForgetPasswordRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_UpdateProfileRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_UserLoginRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_UserRegisterRequest;
import com.cydara.bbcmembership.model.apis.requests.TVBID_UserSkipRequest;
import com.cydara.bbcmembership.model.apis.response.TVBID_DeviceAccessResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_DeviceInitResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_ForgetPasswordResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_ProfileResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_UserRegisterResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_UserSkipResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TVBIDService {

    /**
     * userLogin and deviceLoginByUser both yield TVBID_LoginResponse, so callers can handle the
     * two kinds of login the same way.
     */
    @POST("/frontend/users/login/v4")
    Single<TVBID_LoginResponse> userLogin(@Body TVBID_UserLoginRequest body);


    @FormUrlEncoded
    @POST("/frontend/users/logout")
    Completable logout(@Field("user_token") String user_token, @Field("device_id") String device_id);

    /**
     * The credential travels only in the Authorization header, and the POST carries no body.
     */
    @POST("/frontend/users/profile")
    Single<TVBID_ProfileResponse> getProfile(@Header("Authorization") String auth);

    @POST("/frontend/users/update_profile")
    Single<BBCL_UpdateProfileResponse> updateProfile(@Body TVBID_UpdateProfileRequest body);


    @FormUrlEncoded
    @POST("/frontend/devices/update_language")
    Single<TVBID_UpdateLanguageResponse> updateLanguage(@Field("device_id") String device_id, @Field("language") String language);

    @FormUrlEncoded
    @POST("/frontend/users/change_password")
    Single<TVBID_ChangePasswordResponse> changePassword(@Field("device_id") String device_id, @Field("user_token") String user_token, @Field("old_password") String old_password, @Field("new_password") String new_password);


    @POST("/frontend/users/forget_password")
    Single<TVBID_ForgetPasswordResponse> forgetPassword(@Body TVBID_ForgetPasswordRequest body);


    @POST("/frontend/devices/init")
    Single<TVBID_DeviceInitResponse> deviceInit(@Body TVBID_DeviceInitRequest body);

    @POST("/frontend/users/register/v4")
    Single<TVBID_UserRegisterResponse> userRegister(@Body TVBID_UserRegisterRequest body);

    @POST("/frontend/users/skip")
    Single<TVBID_UserSkipResponse> userSkip(@Body TVBID_UserSkipRequest body);


    /**
     * The method takes no parameters, so Retrofit sends a POST with an empty body.
     */
    @POST("/frontend/devices/access")
    Single<TVBID_DeviceAccessResponse> deviceAccess();


    @POST("/frontend/devices/login_by_user/v3")
    Single<TVBID_LoginResponse> deviceLoginByUser(@Body DeviceLoginByUserRequest body);


    /**
     * getCountries and getCountriesCheckEU hit the same endpoint. The second one only adds the
     * eu_region form field, sent as the boolean's text.
     */
    @FormUrlEncoded
    @POST("/frontend/countries/list")
    Single<TVBID_CountryListResponse> getCountries(@Field("device_language") String device_language);

    @FormUrlEncoded
    @POST("/frontend/countries/list")
    Single<TVBID_CountryListResponse> getCountriesCheckEU(@Field("device_language") String device_language,@Field("eu_region") boolean eu_Region);

    /**
     * trialRun is a boxed Boolean. Retrofit leaves a form field out when its value is null, so
     * passing null omits trial_run instead of sending false.
     */
    @FormUrlEncoded
    @POST("/frontend/users/forget_password_by_whatsapp")
    Single<TVBID_ForgetPasswordResponse> forgotPasswordByWhatsapp(@Field("device_id") String deviceId, @Field("mobile_number") String mobileNumber, @Field("area_code") String areaCode, @Field("trial_run") Boolean trialRun);

    /**
     * This returns the same response type as forgotPasswordByWhatsapp, but it identifies the
     * caller by language instead of device_id.
     */
    @FormUrlEncoded
    @POST("/frontend/users/forget_password_by_sms")
    Single<TVBID_ForgetPasswordResponse> forgotPasswordBySms(@Field("language") String language, @Field("mobile_number") String mobileNumber, @Field("area_code") String areaCode, @Field("trial_run") Boolean trialRun);

    @GET
    Single<BBCL_IPCheckResult> checkIp(@Url String url);

    @POST("/frontend/users/update_email_with_verify")
    Single<TVBID_AddLoginEmailResponse> addLoginEmail(@Body TVBID_AddLoginEmailRequest body);
}
