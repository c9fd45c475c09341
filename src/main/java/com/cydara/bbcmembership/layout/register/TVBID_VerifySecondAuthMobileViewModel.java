/*
 * Holds the state of the mobile verification step as LiveData: email, area code, mobile, password
 * and verify type set by the fragment, plus a two-factor flag read from storage at construction.
 * Its three dependencies are field-injected in the constructor before anything uses them.
 * userLogin wraps the MembershipPrivate login call with loading-state updates and thread
 * switching. getDeviceID and getCredentials read stored device data afresh on each call.
 */
package com.cydara.bbcmembership.layout.register;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.common.TVBID_ViewModel;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TVBID_VerifySecondAuthMobileViewModel extends TVBID_ViewModel {
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> areaCode = new MutableLiveData<>();
    private MutableLiveData<String> mobile = new MutableLiveData<>();
    private MutableLiveData<Boolean> isTwoFARequired = new MutableLiveData<>();
    private MutableLiveData<String> password = new MutableLiveData<>();
    private MutableLiveData<TVBID_MobileVerifyType> verifyType = new MutableLiveData<>();

    @Inject
    StorerHelper storerHelper;

    @Inject
    MembershipPrivate membershipPrivate;

    @Inject
    NetworkRepository networkRepository;

    public TVBID_VerifySecondAuthMobileViewModel() {
        // Injection must come first because the next line reads storerHelper, which stays null
        // until inject sets it.
        TVBIDDIHelper.getInstance().inject(this);
        boolean isRequired = storerHelper.getTwoFAOption() == Membership.TwoFAOption.REQUIRED;
        // postValue does not require the main thread, but the flag becomes readable only after the
        // main thread processes the post.
        isTwoFARequired.postValue(isRequired);
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public void setEmail(String email) {
        updateStringField(email, this.email);
    }

    public MutableLiveData<String> getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        updateStringField(areaCode, this.areaCode);
    }

    public MutableLiveData<String> getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        updateStringField(mobile, this.mobile);
    }

    public MutableLiveData<Boolean> getIsTwoFARequired() {
        return isTwoFARequired;
    }

    public Single<TVBID_LoginResponse> userLogin(String id, String password, String loginType) {
        String deviceRegion = networkRepository.getCurrentCountryISOCode();
        // When the network reports no country code (null or empty), the stored default region is
        // used instead.
        deviceRegion = TextUtils.isEmpty(deviceRegion) ? storerHelper.getDefaultCountryRegion() : deviceRegion;

        // isLoading turns true when the request is subscribed and false when it ends; the work
        // runs on the IO scheduler and the result is delivered on the main thread.
        return membershipPrivate.userLogin(id, password, loginType, deviceRegion)
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doOnTerminate(() -> isLoading.postValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void setPassword(String password) {
        updateStringField(password, this.password);
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<TVBID_MobileVerifyType> getVerifyType() { return verifyType; }

    public void setVerifyType (TVBID_MobileVerifyType verifyType) {
        // postValue is applied later on the main thread, so getVerifyType().getValue() right after
        // this call still returns the previous value.
        this.verifyType.postValue(verifyType);
    }

    public String getDeviceID() {
        // Whether the build serial is invalid is passed to the store, which uses it to choose the
        // device ID it returns.
        boolean isSerialInvalid = TVBID_DeviceUtils.isBuildSerialInvalid();
        return storerHelper.getDeviceId(isSerialInvalid);
    }

    /**
     * The credentials include the stored password and access token, with loginType fixed at "1".
     */
    public String getCredentials() {
        // Email and password are taken from the LiveData as they stand now, so either may be null
        // if never set.
        boolean isSerialInvalid = TVBID_DeviceUtils.isBuildSerialInvalid();
        String loginType = "1";
        String accessToken = storerHelper.getAccessToken(isSerialInvalid);
        return TVBID_NetworkUtils.createUserCredentials(this.email.getValue(), this.getPassword().getValue(), loginType, accessToken);
    }
}
