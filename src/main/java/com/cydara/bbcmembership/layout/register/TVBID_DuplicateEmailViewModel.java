/*
 * Holds the duplicate-email screen's state as LiveData (area code, mobile number, email, login
 * country ISO code and the last login response) and performs the login request through the
 * injected MembershipPrivate. The constructor injects its own dependencies through TVBIDDIHelper,
 * so membershipPrivate is set before login can run. login reads the current email and ISO code,
 * toggles the inherited isLoading flag around the request and stores a successful response for the
 * fragment to use after mobile verification.
 */
package com.cydara.bbcmembership.layout.register;

import androidx.lifecycle.MutableLiveData;

import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.layout.common.TVBID_ViewModel;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TVBID_DuplicateEmailViewModel  extends TVBID_ViewModel {
    /**
     * All four string fields are written through the inherited updateStringField rather than set
     * directly.
     */
    private MutableLiveData<String> areaCode = new MutableLiveData<>();
    private MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> loginCountryISOCode = new MutableLiveData<>();
    @Inject
    MembershipPrivate membershipPrivate;
    private MutableLiveData<TVBID_LoginResponse> loginResponse = new MutableLiveData<>();


    public TVBID_DuplicateEmailViewModel() {
        super();
        // ViewModelProvider's default factory calls this no-argument constructor, so field
        // injection has to happen here.
        TVBIDDIHelper.getInstance().inject(this);
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public void setEmail(String email) {
        updateStringField(email,this.email);
    }

    public MutableLiveData<String> getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        updateStringField(areaCode,this.areaCode);
    }

    public MutableLiveData<String> getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        updateStringField(mobileNumber, this.mobileNumber);
    }

    public Single<TVBID_LoginResponse> login(String password){
        // Both values are read at call time; each is null if its setter was never called.
        String loginCountryISOCode = this.loginCountryISOCode.getValue();
        String iamId = email.getValue();
        // The email serves as the login id; the third argument is passed as the fixed string "1".
        Single<TVBID_LoginResponse> loginResponseSingle = membershipPrivate.userLogin(iamId,password,"1",loginCountryISOCode);

        return  loginResponseSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // postValue can be called from any thread, so the flag updates whichever
                        // thread subscribes.
                        TVBID_DuplicateEmailViewModel.this.isLoading.postValue(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        TVBID_DuplicateEmailViewModel.this.isLoading.postValue(false);
                    }
                })
                .doOnSuccess(new Consumer<TVBID_LoginResponse>() {
                    @Override
                    public void accept(TVBID_LoginResponse tvbid_loginResponse) throws Exception {
                        // postValue applies the value later on the main thread; the fragment reads
                        // it only when verification succeeds, well after this point.
                        loginResponse.postValue(tvbid_loginResponse);
                    }
                });


    }

    public MutableLiveData<String> getLoginCountryISOCode() {
        return loginCountryISOCode;
    }

    public void setLoginCountryISOCode(String loginCountryISOCode) {
        this.updateStringField(loginCountryISOCode,this.loginCountryISOCode);
    }

    public MutableLiveData<TVBID_LoginResponse> getLoginResponse() {
        return loginResponse;
    }


    /**
     * The value is posted, not set, so getValue called right after may still return the old
     * response.
     */
    public void setLoginResponse(TVBID_LoginResponse loginResponse) {
        this.loginResponse.postValue(loginResponse);
    }
}
