/*
 * Drives a form that collects what a profile still lacks (staff card details, a mobile number,
 * pictures, news consent) and sends it as one profile update. updateForm runs the profile JSON
 * through MyTVBValidator, keeps the results in resultList and shows only the matching sections.
 * submitOnClick and updateProfile later read that same list to pick the network calls and the
 * fields to send, and a staff token from staff verification is held in a field until the update.
 * Every subscription goes into one CompositeDisposable that clearUp empties. updateForm must run
 * before a submit, since until then resultList is empty and submitOnClick goes straight to
 * updateProfile.
 */
package com.cydara.bbcmembership.layout.verify;

import android.content.Context;
import android.text.TextUtils;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.model.apis.BBCL_UpdateProfileResponse;
import com.cydara.bbcmembership.model.apis.TVBID_Country;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResponse;
import com.cydara.bbcmembership.model.apis.TVBID_CountryListResult;
import com.cydara.bbcmembership.model.apis.TVBID_ErrorResponse;
import com.cydara.bbcmembership.model.apis.TVBID_VerifyStaffResponse;
import com.cydara.bbcmembership.model.validator.MyTVBValidator;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class TVBID_StaffVerificationPresenter {

    View view;

    /**
     * Holds each subscription started here so clearUp can cancel them together; the country-list
     * observer reaches it through the outer-class reference because its own parameter has the same
     * name.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    JSONObject profileJson;

    /**
     * Stays empty until verifyStaff succeeds; updateProfile sends it only when non-empty.
     */
    private String staffToken = "";

    /**
     * Set during the constructor and read only by getDeviceID and getUserToken; updateForm builds
     * its own StorerHelper instead.
     */
    @Inject StorerHelper storerHelper;

    /**
     * Null until a country-list response carries a result, so later updateForm calls reuse it
     * without another request.
     */
    List<TVBID_Country> countryList;

    private List<MyTVBValidator.MyTVBCheckResult> resultList = new ArrayList<>();

    public TVBID_StaffVerificationPresenter(JSONObject profileJson, View view) {
        this.profileJson = profileJson;
        this.view = view;
        // Injection runs here so storerHelper is set before any getter can be called.
        TVBIDDIHelper.getInstance().inject(this);
    }

    public void updateForm() {
        // Recomputed on every call, so a changed profileJson is picked up by the next submit.
        resultList = MyTVBValidator.checkProfileStatus(profileJson);
        boolean staffInfo = resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_STAFF_INFO);
        view.showStaffInfoSection(staffInfo);

        boolean mobileVerify = resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_PROFILE_MOBILE);
        view.showMobileNumberSection(mobileVerify);

        final Context context = view.getContext();
        if (countryList != null) {
            view.updateRegionCode(TVBID_NetworkUtils.filterContryList(context, countryList));
        } else {
            String lan = new StorerHelper(context).getDeviceLanguage();
            // No subscribeOn or observeOn is applied here, unlike the other two requests, so the
            // threads used depend on what getCountryList returns.
            NetworkRepository.getInstance().getCountryList(lan).subscribe(new SingleObserver<TVBID_CountryListResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    TVBID_StaffVerificationPresenter.this.disposable.add(disposable);
                }

                @Override
                public void onSuccess(TVBID_CountryListResponse response) {
                    TVBID_CountryListResult result = response.getCountryListResult();
                    // A response without a result leaves countryList null and shows no error, so
                    // the next updateForm fetches again.
                    if (result != null) {
                        countryList = result.getCountries();
                        view.updateRegionCode(TVBID_NetworkUtils.filterContryList(context, countryList));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    TVBID_ErrorResponse er = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(view.getContext(), throwable);
                    view.showErrorDialog(er.getCode(), er.getMessage());
                }
            });
        }

        boolean pic = resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_PICS);
        view.showPics(pic);
        // Any of the three news flags shows the one news section; updateProfile decides later
        // which consent fields to fill.
        boolean misNews = resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_NEWS)
                || resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_APP_NEWS)
                || resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_ALL_NEWS);
        view.showNews(misNews);
    }

    /**
     * Copies each top-level key of src into destination, replacing a value already under that key;
     * a key whose put fails is logged and skipped while the loop goes on.
     */
    public void merge(JSONObject destination, JSONObject src) {
        Iterator<String> iterator = src.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();

            try {
                destination.put(key, src.get(key));
            } catch (JSONException e) {
                ExceptionLogWrapper.log(e);
            }
        }
    }

    /**
     * Builds the request from the filled-in parts only, in order: picture fields, news consent,
     * staff token, phone. A later put with the same key as a picture field would replace it.
     * Example: pics empty, news "Y" with MISSED_APP_NEWS, no token, no phone gives
     * {"acceptance_of_app_news":"Y"}.
     */
    public void updateProfile() {
        JSONObject param = new JSONObject();
        JSONObject pic = view.getPicsParam();
        if (pic.length() > 0)
            merge(param, pic);           // update uiPics

        try {
            // update news
            String news = view.getNewsResult();
            if (!TextUtils.isEmpty(news)) {
                // MISSED_ALL_NEWS is tested first so both consent fields are set; with
                // MISSED_APP_NEWS and MISSED_NEWS but not MISSED_ALL_NEWS, only the app field is
                // sent.
                if (resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_ALL_NEWS)) {
                    param.put("acceptance_of_app_news", news);
                    param.put("acceptance_of_news", news);
                } else if (resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_APP_NEWS)) {
                    param.put("acceptance_of_app_news", news);
                } else if (resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_NEWS)) {
                    param.put("acceptance_of_news", news);
                }
            }

            if (!TextUtils.isEmpty(staffToken))
                param.put("staff_token", staffToken);

            String phoneNumber = view.getPhoneNumber();
            String phoneArea = view.getPhoneAreaCode();
            // The area code goes out only with a non-empty number, and is sent even if it is
            // empty.
            if (!TextUtils.isEmpty(phoneNumber)) {
                param.put("mobile_number", phoneNumber);
                param.put("mobile_region_code", phoneArea);
            }
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }

        String sessionToken = new Membership(view.getContext()).getSessionToken();

        Single<BBCL_UpdateProfileResponse> updateProfileCall = NetworkRepository.getInstance().updateProfileSingle(view.getContext(),
                sessionToken, param);

        // Loading shows on subscribe and hides on success or error; success closes the screen, and
        // an error becomes a code and message dialog.
        disposable.add(updateProfileCall.doOnSubscribe(disposable1 -> view.shouldShowLoading(true))
                       .doOnTerminate(() -> view.shouldShowLoading(false))
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(response -> view.finish(),
                                  throwable -> {
                                      TVBID_ErrorResponse er = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(view.getContext(), throwable);
                                      view.showErrorDialog(er.getCode(), er.getMessage());
                                  }));
    }

    /**
     * Reads the list from the last updateForm, so it is false before that call.
     */
    public boolean needToVerifyMobile() {
        return resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_PROFILE_MOBILE);
    }

    /**
     * With staff info missing, staff verification runs first and its token is kept, then the flow
     * moves on to the mobile dialog or the update. With only the mobile missing, the dialog is
     * shown and nothing is sent here. Otherwise the update is sent at once.
     */
    public void submitOnClick() {
        if (resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_STAFF_INFO)) {
            disposable.add(NetworkRepository.getInstance().verifyStaff(view.getContext(), view.getStaffCardNumber(), view.getAccessCardNumber())
                           .doOnSubscribe(disposable1 -> view.shouldShowLoading(true))
                           .doOnTerminate(() -> view.shouldShowLoading(false))
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe((TVBID_VerifyStaffResponse response) -> {
                               staffToken = response.getStaffToken();
                               if (needToVerifyMobile()) {
                                   view.showMobileVerificationDialog();
                               } else {
                                   updateProfile();
                               }
                           }, throwable -> {
                               TVBID_ErrorResponse er = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(view.getContext(), throwable);
                               view.showErrorDialog(er.getCode(), er.getMessage());
                           }));
        } else if (resultList.contains(MyTVBValidator.MyTVBCheckResult.MISSED_PROFILE_MOBILE)) {
            view.showMobileVerificationDialog();
        } else {
            updateProfile();
        }
    }

    /**
     * clear cancels the subscriptions but leaves the composite usable, so later calls can still
     * add to it.
     */
    public void clearUp() {
        disposable.clear();
    }

    /**
     * Runs the validator again instead of reading resultList, so it gives the right text before
     * updateForm. Precedence is all news, then news, then app news; an empty string means no
     * consent is missing.
     */
    public String getNewsText() {
        Context context = view.getContext();
        List<MyTVBValidator.MyTVBCheckResult> checkResults = MyTVBValidator.checkProfileStatus(profileJson);
        if (checkResults.contains(MyTVBValidator.MyTVBCheckResult.MISSED_ALL_NEWS)) {
            return context.getString(R.string.tvbid_tvbid_anywhere_mc);
        } else if (checkResults.contains(MyTVBValidator.MyTVBCheckResult.MISSED_NEWS)) {
            return context.getString(R.string.tvbid_tvbid_mc_checkbox);
        } else if (checkResults.contains(MyTVBValidator.MyTVBCheckResult.MISSED_APP_NEWS)) {
            return context.getString(R.string.tvbid_mytvb_disagree_news);
        }
        return "";
    }

    /**
     * Both missing gives the combined title; neither gives the terms title.
     */
    public String getTitleText() {
        Context context = view.getContext();
        List<MyTVBValidator.MyTVBCheckResult> checkResults = MyTVBValidator.checkProfileStatus(profileJson);
        if (checkResults.contains(MyTVBValidator.MyTVBCheckResult.MISSED_STAFF_INFO) && checkResults.contains(MyTVBValidator.MyTVBCheckResult.MISSED_PROFILE_MOBILE)) {
            return context.getString(R.string.tvbid_mytvb_verify_staff_and_mobile_title);
        } else if (checkResults.contains(MyTVBValidator.MyTVBCheckResult.MISSED_STAFF_INFO)) {
            return context.getString(R.string.tvbid_input_staff_and_access_card_no);
        } else if (checkResults.contains(MyTVBValidator.MyTVBCheckResult.MISSED_PROFILE_MOBILE)) {
            return context.getString(R.string.tvbid_verify_title_mobile);
        }
        return context.getString(R.string.bbcl_tnc_title);
    }

    /**
     * Asks storerHelper which token scheme applies, then reads the device ID for that scheme;
     * getUserToken follows the same two steps.
     */
    public String getDeviceID() {
        boolean usingNewToken = storerHelper.shouldUseNewToken();
        return storerHelper.getDeviceId(usingNewToken);
    }

    public String getUserToken() {
        boolean usingNewToken = storerHelper.shouldUseNewToken();
        return storerHelper.getUserToken(usingNewToken);
    }

    /**
     * Returns "" when profileJson is null; a missing "data" object or "key_mobile_number" throws
     * JSONException, which is logged, so "" is returned then too.
     */
    public String getMobileNumber() {
        String mobileNumber = "";

        try {
            if (null != profileJson) {
                JSONObject json = profileJson.getJSONObject("data");
                if (null != json) {
                    mobileNumber = json.getString("key_mobile_number");
                }
            }
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
        }

        return mobileNumber;
    }

    /**
     * Implemented by the screen. The getters read the current form input, and the presenter calls
     * the show methods and finish from the main thread for the verify and update requests.
     */
    interface View {
        void showStaffInfoSection(boolean show);
        void showMobileNumberSection(boolean show);
        void showNews(boolean show);
        void showPics(boolean show);
        void shouldShowLoading(boolean loading);
        void showErrorDialog(String errCode, String errMsg);
        void showMobileVerificationDialog();

        Context getContext();
        JSONObject getPicsParam();
        String getNewsResult();
        String getStaffCardNumber();
        String getAccessCardNumber();
        String getPhoneNumber();
        String getPhoneAreaCode();
        void updateRegionCode(List<TVBID_Country> countryList);
        void finish();
    }
}
