/*
 * Defines the contract between the login screen and its presenter. MView lists what the presenter
 * can ask the screen to do: show dialogs, loading state, the country list, and the register and
 * email-update screens. MPresenter lists the login, country, migration and ISP-setting operations
 * the screen calls. The outer interface has no access modifier, so the contract is visible only
 * within this package.
 */
package com.cydara.bbcmembership.layout.login;

import android.content.Context;
import android.content.Intent;

import com.cydara.bbcmembership.layout.register.PrimaryRegMethod;
import com.cydara.bbcmembership.model.TVBID_MVP_View;
import com.cydara.bbcmembership.model.apis.BBCL_UpdateProfileResponse;
import com.cydara.bbcmembership.model.apis.TVBID_Country;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.enums.ShowISPLogin;

import io.reactivex.Single;

import java.util.List;

interface TVBID_LoginModel {

  /**
   * Screen side of the contract, tied through TVBID_MVP_View to the MPresenter type that drives
   * it.
   */
  interface MView extends TVBID_MVP_View<MPresenter> {
    void tvbid_countrySelection(List<TVBID_Country> list);

    Context getViewContext();

    void shouldShowLoading(boolean show);

    void showLoading();

    void showContactEmailDialog();

    void stopLoading();

    void showForgotDialog();

    void showResentDialog();

    void showMobileVerificationDialog(String verifyType);

    void showLanguageSelectionDialog();

    void showRegister(String socialData, String userType, PrimaryRegMethod method);

    /**
     * Opens the screen that updates the login email, reached by user token when isByUserToken is
     * set and by credentials otherwise.
     */
    void updateLoginEmail(boolean isByUserToken, String deviceId, String userToken, String credentials);

    void showAstroErrorDialog(String errorTitle, String errorMessage);

    void showV3MigrationDialog(String sessionToken);
  }

  /**
   * Presenter side; several methods return values the screen reads directly rather than through a
   * view callback.
   */
  interface MPresenter {
    boolean checkDeviceLogin();

    void getCountry(boolean isEU);

    void callLogin(String account, String password, String loginType);

    void resumeLogin();

    boolean hasLoggedIn();

    /**
     * Takes the same requestCode, resultCode and Intent triple as an activity result, so a caller
     * can forward one unchanged.
     */
    void onLineResult(int requestCode, int resultCode, Intent data);

    void checkLoginResponse(TVBID_LoginResponse response);

    void checkUpdateLoginEmailByUserToken();

    boolean isMobileLoginEnabled();

    boolean isMobileRegAsMajor();

    void userSkip();

    int getV3MigrationTermsCheck();

    List<ShowISPLogin> getISPLoginSettings();

    /**
     * The outcome comes back through the returned Single, so the caller chooses where to subscribe
     * and how to handle errors.
     */
    Single<BBCL_UpdateProfileResponse> updateContactEmail(String email);
  }
}
