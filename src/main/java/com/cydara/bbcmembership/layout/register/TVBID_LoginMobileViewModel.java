/*
 * Keeps the email, mobile and area code in LiveData and the login country as a plain field, and
 * injects its dependencies in the constructor. loginAndVerifyEmail logs in with the mobile number,
 * then sends the email through addLoginEmail with the stored device id and user token. It emits
 * the login response only after both calls succeed, and a failure in either ends the Single with
 * that error. isLoading is posted true on subscribe and false on success or error.
 */
package com.cydara.bbcmembership.layout.register;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.common.TVBID_ViewModel;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Holds the mobile login screen's inputs; logs in with the mobile number and then sends the
 * verification email to the account's email.
 */
public class TVBID_LoginMobileViewModel extends TVBID_ViewModel {
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> mobile = new MutableLiveData<>();
    private MutableLiveData<String> areaCode = new MutableLiveData<>();
    /**
     * Empty means unset; loginAndVerifyEmail then uses the stored default region instead.
     */
    private String loginCountryISO = "";

    @Inject
    MembershipPrivate membershipPrivate;
    @Inject
    NetworkRepository networkRepository;
    @Inject
    StorerHelper storerHelper;

    public TVBID_LoginMobileViewModel() {
        // Injecting here has the fields ready before any method can be called.
        TVBIDDIHelper.getInstance().inject(this);
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public void setEmail(String email) {
        updateStringField(email, this.email);
    }

    public MutableLiveData<String> getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        updateStringField(mobile, this.mobile);
    }

    public MutableLiveData<String> getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        updateStringField(areaCode, this.areaCode);
    }

    public void setLoginCountryISO(String loginCountryISO) {
        // A null is stored as "", so the isEmpty check treats both as unset.
        this.loginCountryISO = loginCountryISO == null ? "" : loginCountryISO;
    }

    public Single<TVBID_CountryListResponse> getCountryList() {
        return networkRepository.getCountryList(storerHelper.getDeviceLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<TVBID_LoginResponse> loginAndVerifyEmail(String password) {
        String countryCode = TextUtils.isEmpty(loginCountryISO) ? storerHelper.getDefaultCountryRegion() : loginCountryISO;
        // The area code and mobile are read from the LiveData when this method is called, not when
        // the Single is subscribed.
        String mobileSocialData = TVBID_Utils.getMobileSocialData(areaCode.getValue(), mobile.getValue());
        return membershipPrivate.userLogin(mobileSocialData, password, "9", countryCode)
                .flatMap(response -> {
                    // Read inside flatMap, after the login has emitted, so the token and device id
                    // are those stored at that moment rather than when the Single was built.
                    boolean shouldUseNewToken = storerHelper.shouldUseNewToken();
                    // map discards the email call's answer and passes the login response on.
                    return networkRepository.addLoginEmail(email.getValue(), "", storerHelper.getDeviceId(shouldUseNewToken), storerHelper.getUserToken(shouldUseNewToken))
                            .map(emailResponse -> response);
                })
                .doOnSubscribe(d -> isLoading.postValue(true))
                .doOnTerminate(() -> isLoading.postValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
