/*
 * Holds the contact details and register request for the duplicate-mobile screen as LiveData.
 * Through the injected membership object it runs two network calls: an override registration and a
 * login by mobile. Both toggle the inherited isLoading flag while running, do their work on an IO
 * thread and deliver results on the main thread, so callers can touch views in their callbacks. A
 * successful override sets isRegistered, which the fragment reads to avoid registering twice.
 */
package com.cydara.bbcmembership.layout.register;

import androidx.lifecycle.MutableLiveData;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.common.TVBID_ViewModel;
import com.cydara.bbcmembership.model.apis.BBCL_RegisterReponse;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_RegisterRequest;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TVBID_DuplicateMobileHandlingViewModel extends TVBID_ViewModel {
    @Inject
    NetworkRepository networkRepository;
    @Inject
    MembershipPrivate membershipPrivate;


    /**
     * These are filled from the fragment's arguments. The getters return the MutableLiveData
     * objects themselves, so any caller can also change them.
     */
    private MutableLiveData<String> areaCode = new MutableLiveData<>();
    private MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> loginCountryCode = new MutableLiveData<>();
    private MutableLiveData<TVBID_RegisterRequest> registerRequest = new MutableLiveData<>();

    /**
     * Starts as false rather than null, so callers can unbox getValue directly.
     */
    private MutableLiveData<Boolean> isRegistered = new MutableLiveData<>(false);

    /**
     * Injection is requested in the constructor, before either network method can be called on the
     * instance.
     */
    public TVBID_DuplicateMobileHandlingViewModel() {
        TVBIDDIHelper.getInstance().inject(this);
    }

    public MutableLiveData<String> getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        updateStringField(areaCode, this.areaCode);
    }

    public MutableLiveData<String> getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        updateStringField(mobileNumber, this.mobileNumber);
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public void setEmail(String email) {
        updateStringField(email, this.email);
    }

    public MutableLiveData<String> getLoginCountryCode() {
        return loginCountryCode;
    }

    public void setLoginCountryCode(String loginCountryCode) {
        updateStringField(loginCountryCode, this.loginCountryCode);
    }

    public MutableLiveData<TVBID_RegisterRequest> getRegisterRequest() {
        return registerRequest;
    }

    /**
     * Unlike the string setters, this uses postValue, which hands the value to the main thread to
     * be set.
     */
    public void setRegisterRequest(TVBID_RegisterRequest registerRequest) {
        this.registerRequest.postValue(registerRequest);
    }

    /**
     * Passes true as registerWithRequest's second argument, reading the stored request when this
     * method is called. isLoading returns to false on both success and error, but only success
     * marks the user as registered.
     */
    public Single<BBCL_RegisterReponse> confirmOverrideRegister(){
        return membershipPrivate.registerWithRequest(registerRequest.getValue(), true)
                .doOnSubscribe(d -> isLoading.postValue(true))
                .doOnTerminate(() -> isLoading.postValue(false))
                .doOnSuccess(reponse -> isRegistered.postValue(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs a stored register request, because its password and country code are read directly; a
     * null request throws here. The loginCountryCode field is not used. Area code and mobile are
     * combined by getMobileSocialData into the identifier passed to userLogin.
     */
    public Single<TVBID_LoginResponse> login(){
        String areaCode = this.areaCode.getValue();
        String mobile = this.mobileNumber.getValue();
        String password = this.registerRequest.getValue().getPassword();

        String mobileSocialData = TVBID_Utils.getMobileSocialData(areaCode, mobile);
        String locationCountryCode = this.registerRequest.getValue().getCountryCode();

        return membershipPrivate.userLogin(mobileSocialData, password, "9", locationCountryCode)
                .doOnSubscribe(d -> isLoading.postValue(true))
                .doOnTerminate(() -> isLoading.postValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public MutableLiveData<Boolean> getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(boolean isRegistered) {
        updateBooleanField(isRegistered, this.isRegistered);
    }
}
