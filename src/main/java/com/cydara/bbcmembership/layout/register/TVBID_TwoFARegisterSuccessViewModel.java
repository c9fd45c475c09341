/*
 * Holds the four values passed into the 2FA success screen as LiveData for its fragment to
 * observe. The string fields go through the base class's updateStringField. The login response is
 * set with postValue.
 */
package com.cydara.bbcmembership.layout.register;

import androidx.lifecycle.MutableLiveData;

import com.cydara.bbcmembership.layout.common.TVBID_ViewModel;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;

public class TVBID_TwoFARegisterSuccessViewModel extends TVBID_ViewModel {

    /**
     * Read by the fragment only when start is tapped; nothing observes it.
     */
    private MutableLiveData<TVBID_LoginResponse> loginResponse = new MutableLiveData<>();
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> areaCode = new MutableLiveData<>();
    private MutableLiveData<String> mobile = new MutableLiveData<>();

    public MutableLiveData<TVBID_LoginResponse> getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(TVBID_LoginResponse loginResponse) {
        // postValue sets the value on a later main-thread pass, so getValue right after this call
        // returns the old value.
        this.loginResponse.postValue(loginResponse);
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public void setEmail(String email) {
        updateStringField(email, this.email);
    }

    /**
     * Observed separately from mobile. The fragment redraws the number when either one changes.
     */
    public MutableLiveData<String> getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        updateStringField(areaCode, this.areaCode);
    }

    public MutableLiveData<String> getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        updateStringField(mobile, this.mobile);
    }

}
