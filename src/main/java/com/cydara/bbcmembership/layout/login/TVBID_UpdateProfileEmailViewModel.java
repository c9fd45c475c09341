/*
 * Holds the state for adding a login email: the typed email, the button-enabled flag, and the
 * device ID, credentials and user token sent with the request. Dagger fills networkRepository from
 * the constructor, so the repository is ready before updateProifleEmail can be called. The request
 * reads the current LiveData values when it is built and reports progress through isLoading.
 */
package com.cydara.bbcmembership.layout.login;

import androidx.lifecycle.MutableLiveData;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.common.TVBID_ViewModel;
import com.cydara.bbcmembership.model.apis.requests.TVBID_AddLoginEmailResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TVBID_UpdateProfileEmailViewModel extends TVBID_ViewModel {
    @Inject
    NetworkRepository networkRepository;

    private MutableLiveData<String> email = new MutableLiveData<>();
    /**
     * Starts false, so the button stays disabled until a valid email is reported.
     */
    private MutableLiveData<Boolean> submitButtonEnabled = new MutableLiveData<>(false);

    private MutableLiveData<String> credentials = new MutableLiveData<>();
    private MutableLiveData<String> deviceId = new MutableLiveData<>();
    private MutableLiveData<String> userToken = new MutableLiveData<>();

    public TVBID_UpdateProfileEmailViewModel() {
        TVBIDDIHelper.getInstance().inject(this);
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public void setEmail(String email) {
        updateStringField(email, this.email);
    }

    public MutableLiveData<Boolean> getSubmitButtonEnabled() {
        return submitButtonEnabled;
    }

    /**
     * The email's validity maps straight onto the button's enabled state.
     */
    public void setIsEmailValid(boolean isEmailValid) {
        updateBooleanField(isEmailValid, submitButtonEnabled);
    }

    /**
     * Values are read when this method runs, not at subscription, so later edits do not change a
     * Single that has already been built. The network work runs on the io scheduler and results
     * arrive on the main thread.
     */
    public Single<TVBID_AddLoginEmailResponse> updateProifleEmail() {
        return networkRepository.addLoginEmail(email.getValue(), credentials.getValue(), deviceId.getValue(), userToken.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> {
                    // postValue lets isLoading be set from any thread; doOnTerminate clears it
                    // after both success and error, but not on disposal.
                    isLoading.postValue(true);
                })
                .doOnTerminate(() -> {
                    isLoading.postValue(false);
                });
    }

    public MutableLiveData<String> getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        updateStringField(credentials, this.credentials);
    }

    public MutableLiveData<String> getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        updateStringField(deviceId, this.deviceId);
    }

    public MutableLiveData<String> getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        updateStringField(userToken, this.userToken);
    }
}
