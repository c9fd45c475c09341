/*
 * Holds the state of the second-auth email screen and performs its network call. The constructor
 * fills the injected fields through TVBIDDIHelper; until then they are null. verifySecondAuthEmail
 * reads the device id and token from storage, then asks the repository to add the current email.
 * It runs the work on io, delivers on the main thread, and sets isLoading around the request.
 */
package com.cydara.bbcmembership.layout.register;

import androidx.lifecycle.MutableLiveData;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBIDConfig;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.common.TVBID_ViewModel;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddLoginEmailResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TVBID_SendSecondAuthEmailViewModel extends TVBID_ViewModel {

    /**
     * Written through the base class's updateStringField; the fragment observes it to fill the
     * email text.
     */
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<TVBID_LoginResponse> loginResponse = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSuccess = new MutableLiveData<>(false);

    @Inject
    NetworkRepository networkRepository;

    @Inject
    StorerHelper storerHelper;

    @Inject
    MembershipPrivate membershipPrivate;

    public TVBID_SendSecondAuthEmailViewModel() {
        // Must run before verifySecondAuthEmail, which uses storerHelper and networkRepository.
        TVBIDDIHelper.getInstance().inject(this);
    }

    public void setEmail(String email) {
        updateStringField(email, this.email);
    }

    public MutableLiveData<String> getEmail() {
        return this.email;
    }

    public Single<TVBID_AddLoginEmailResponse> verifySecondAuthEmail() {
        // The same flag picks both the device id and the token, so the two always come from the
        // same stored set.
        boolean shouldUseNewToken = storerHelper.shouldUseNewToken();
        String deviceId = storerHelper.getDeviceId(shouldUseNewToken);
        String token = storerHelper.getUserToken(shouldUseNewToken);

        // Reads the email when the method is called, so a value still pending from a postValue
        // would not be seen. The second argument is passed as an empty string.
        return networkRepository.addLoginEmail(this.email.getValue(), "", deviceId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doOnTerminate(() -> isLoading.postValue(false));
    }

    @Override
    public MutableLiveData<Boolean> getIsLoading() {
        return this.isLoading;
    }

    public MutableLiveData<Boolean> getIsSuccess() {
        return isSuccess;
    }

    public boolean isTwoFARequired() {
        // Reads the global config on each call instead of caching the value.
        return TVBIDConfig.getInstance().isTwoFARequired();
    }

    public MutableLiveData<TVBID_LoginResponse> getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(TVBID_LoginResponse loginResponse) {
        // postValue sets the value on a later main-thread pass, so getValue right after this call
        // still returns the old value.
        this.loginResponse.postValue(loginResponse);
    }

}
