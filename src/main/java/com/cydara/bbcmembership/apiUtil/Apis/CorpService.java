/*
 * Declares one Retrofit call that posts a staff number and access card as form fields with token
 * and language headers. Its path has no leading slash, so it resolves below the base URL's path.
 */
package com.cydara.bbcmembership.apiUtil.Apis;

import com.cydara.bbcmembership.model.apis.TVBID_VerifyStaffResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CorpService {

    @FormUrlEncoded
    @POST("frontend/verify_staffcard")
    Single<TVBID_VerifyStaffResponse> verifyStaff(@Header("mytvb-client-token") String client_token, @Header("Accept-Language") String lang, @Field("staff_number") String staff_number, @Field("access_card") String access_card);

}
