/*
 * Defines the contract between the registration screen and its presenter. `MView` lists what the
 * presenter may ask of the screen: alerts, loading state, the per-case duplicate-account handlers,
 * and getters for the current form input. `MPresenter` lists the operations the screen drives:
 * building a request, registering, logging in, loading countries, and the two-factor and staff
 * checks. The nested enum records what the screen should do after mobile verification.
 */
package com.cydara.bbcmembership.layout.register;

import android.content.Context;

import com.cydara.bbcmembership.model.TVBID_MVP_View;
import com.cydara.bbcmembership.model.apis.BBCL_RegisterReponse;
import com.cydara.bbcmembership.model.apis.TVBID_Country;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_RegisterRequest;

import io.reactivex.Single;

import java.util.List;

interface TVBID_RegisterModel {

    /**
     * The presenter reads the form only through the getters below, so it sees current input at
     * call time, not a copy taken earlier.
     */
    interface MView extends TVBID_MVP_View<MPresenter> {
        @Override
        void showAlert(String msg);

        void showBeeClubDialog();

        void shouldShowLoading(boolean isLoading);

        /**
         * The presenter calls these five handlers when it maps a registration error code. Which
         * one it picks depends on the code and on the primary registration method.
         */
        void handleDuplicateUnVerifiedMobile();

        void handleDuplicateVerifiedMobileWithoutEmail();

        void handleDuplicateVerifiedEmail();

        void handleDuplicateVerifiedMobileWithEmail();

        void handleDuplicateUnVerifiedEmail();

        /**
         * Receives the country list after a successful `getCountry`. It is not called when the
         * response carries no result.
         */
        void tvbid_countrySelection(List<TVBID_Country> countries);

        void showErrorAlert(String title, String msg);

        void onRegisterSuccess(BBCL_RegisterReponse response);

        Context getViewContext();

        void showErrorAndBack(String message);

        void showAlreadyRegisterDialog();

        String getEmail();

        String getMobileNumber();

        String getStaffCardNumber();

        String getAccessCardNumber();

        String getPhoneAreaCode();
    }

    interface MPresenter {
        TVBID_RegisterRequest generateRegisterRequest(String countryCode, String email,
                                                      String acceptanceOfNews, String acceptanceOfAppNews, String mobileCountryCode, String mobileNumber,
                                                      String password, String socialData, String userType, List<String> appMC,
                                                      List<String> tvbMemberMC, String loginMobileCountryCode, String loginMobileNumber, boolean isEU);

        void clearUp();

        Single<TVBID_LoginResponse> userLogin(String account, String password, String loginType, String countryCode);

        void register(TVBID_RegisterRequest request);

        /**
         * Returns the request made by the most recent `generateRegisterRequest`, or null if none
         * has been built yet.
         */
        TVBID_RegisterRequest getLastRegisterRequest();

        ActionAfterMobileVerify getActionAfterMobileVerify();

        void updateShowBeeClubDialogOption(boolean notShowBeeClub);

        void getCountry(boolean forceRefresh);

        String getStaffToken();

        boolean shouldShowSecondaryRegFields();

        boolean shouldVerifySecondAuth();

        void showBeeDialog();
    }

    /**
     * Holds the next step after mobile verification. `RETURN_TO_APP` is the starting value; a
     * successful registration may change it.
     */
    enum ActionAfterMobileVerify {
        RETURN_TO_APP,
        CHECK_LOGIN_RESPONSE,
        SEND_SECOND_AUTH_EMAIL
    }
}
