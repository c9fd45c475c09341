/*
 * Runs the password-reset requests for a phone number, by SMS or by WhatsApp, and reports back
 * through its nested View interface. Each request first passes checkInputParam. The network call
 * then runs on the IO scheduler, results arrive on the main thread, and loading is shown from
 * subscription until success or error. Every subscription goes into one CompositeDisposable, which
 * clearUp empties when the owning view is destroyed. The constructor injects the repository, so it
 * is set before any request method can run.
 */
package com.cydara.bbcmembership.layout.forgot;

import android.content.Context;
import android.text.TextUtils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.TVBID_Presenter;
import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.TVBID_DeviceUtils;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.di.TVBIDDIHelper;
import com.cydara.bbcmembership.model.apis.TVBID_ErrorResponse;
import com.cydara.bbcmembership.model.apis.response.TVBID_ForgetPasswordResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TVBID_MobileForgotPresenter implements TVBID_Presenter {
    /**
     * Holds each in-flight request; clear disposes them but leaves the container usable for later
     * requests.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    NetworkRepository networkRepository;

    private View view;

    public TVBID_MobileForgotPresenter(View view) {
        this.view = view;
        // Fills networkRepository; both request methods depend on this having run.
        TVBIDDIHelper.getInstance().inject(this);
    }

    /**
     * 通过whatsapp找回密码
     *
     * @param mobileNumber
     * @param areaCode
     */
    public void forgotPasswordByWhatsapp(String mobileNumber, String areaCode) {
        // Invalid input returns here with the error already shown on the field, and no request is
        // made.
        if (!checkInputParam(areaCode, mobileNumber)) {
            return;
        }

        compositeDisposable.add(
                networkRepository
                        .forgotPasswordByWhatsapp(mobileNumber, areaCode, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> view.showLoading(true))
                        .doOnTerminate(() -> view.showLoading(false))
                        .subscribe(tvbidApiResponse -> {
                            // The response message is treated as a WhatsApp link: a number and
                            // message text are pulled from it, WhatsApp is opened with them, and
                            // then the done dialog appears. Null data gives no feedback.
                            if (tvbidApiResponse.getData() != null) {
                                String url = tvbidApiResponse.getData().getMessage();
                                String number = TVBID_DeviceUtils.getWhatsappNumber(url);
                                String content = TVBID_DeviceUtils.getWhatsappMessageContent(url);
                                TVBID_DeviceUtils.sendViaWhatsapp(view.getViewContext(), number, content, url);
                                view.showDoneDialog(view.getViewContext().getString(R.string.tvbid_mobile_reset_whatsapp_sent_message));
                            }
                        }, throwable -> {
                            // Any failure is turned into an error response; a dialog appears only
                            // when the code or message is non-empty, so an error with both empty
                            // just ends the loading state.
                            TVBID_ErrorResponse tvbidErrorResponse = TVBID_NetworkUtils
                                    .throwable2TVBIDErrorResponse(view.getViewContext(), throwable);
                            String resultCode = tvbidErrorResponse.getCode();
                            String resultWord = tvbidErrorResponse.getMessage();
                            if (!TextUtils.isEmpty(resultCode) || !TextUtils.isEmpty(resultWord)) {
                                view.showErrorDialog(resultCode, resultWord);
                            }
                        })
        );
    }

    /**
     * 通过短信找回密码
     *
     * @param mobileNumber
     * @param areaCode
     */
    public void forgotPasswordBySms(String mobileNumber, String areaCode) {
        if (!checkInputParam(areaCode, mobileNumber)) {
            return;
        }

        compositeDisposable.add(
                networkRepository
                        .forgotPasswordBySms(mobileNumber, areaCode, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> view.showLoading(true))
                        .doOnTerminate(() -> view.showLoading(false))
                        .subscribe(tvbidApiResponse -> {
                            TVBID_ForgetPasswordResult forgetPasswordResult = tvbidApiResponse.getData();
                            // Unlike the WhatsApp path, this one also needs getSuccess to be true
                            // before the done dialog is shown.
                            if (forgetPasswordResult != null && forgetPasswordResult.getSuccess()) {
                                view.showDoneDialog(view.getViewContext().getString(R.string.tvbid_mobile_reset_sms_sent_message));
                            }
                        }, throwable -> {
                            TVBID_ErrorResponse tvbidErrorResponse = TVBID_NetworkUtils
                                    .throwable2TVBIDErrorResponse(view.getViewContext(), throwable);
                            String resultCode = tvbidErrorResponse.getCode();
                            String resultWord = tvbidErrorResponse.getMessage();
                            if (!TextUtils.isEmpty(resultCode) || !TextUtils.isEmpty(resultWord)) {
                                view.showErrorDialog(resultCode, resultWord);
                            }
                        })
        );
    }

    /**
     * 校验输入框
     */
    public boolean checkInputParam(String areaCode, String mobile) {
        // Returns true only when mobile is non-blank after trimming and isValidMobile accepts it
        // for the area code; otherwise it sets a message on the field and returns false. mobile
        // must be non-null, because trim is called on it. Example: "   " gets the blank-data
        // message, while a non-blank number rejected by isValidMobile gets the
        // tvbid_empty_mobile_number message.
        boolean isPass = true;
        // 检查手机号码
        if (TextUtils.isEmpty(mobile.trim())) {
            view.showMobileNumberError(
                    view.getViewContext().getString(R.string.bbcl_register_error_data_blank));
            isPass = false;
        } else if (!TVBID_DeviceUtils.isValidMobile(view.getViewContext(), areaCode, mobile)) {
            view.showMobileNumberError(
                    view.getViewContext().getString(R.string.tvbid_empty_mobile_number));
            isPass = false;
        }
        return isPass;
    }

    /**
     * 清除内存
     */
    public void clearUp() {
        // Disposes every tracked request, so no later callback reaches a destroyed view.
        compositeDisposable.clear();
    }

    /**
     * Implemented by the fragment. Request results call it on the main thread because of
     * observeOn; checkInputParam calls it on whichever thread invoked the request method.
     */
    interface View {

        Context getViewContext();

        /**
         * 是否显示加载界面
         *
         * @param disableTouch
         */
        void showLoading(boolean disableTouch);

        /**
         * 显示手机号错误提示
         *
         * @param message
         */
        void showMobileNumberError(String message);

        /**
         * 显示错误提示
         *
         * @param code
         * @param message
         */
        void showErrorDialog(String code, String message);

        /**
         * 显示修改完成dialog
         *
         * @param message
         */
        void showDoneDialog(String message);
    }
}
