/*
 * Starts a WeChat payment from order fields issued by the server and routes the asynchronous
 * result back to the caller. pay stores the caller's callback in a static map keyed by prepay id,
 * registers the app id and sends a PayReq. If registration or sending fails, pay answers at once
 * with CA02. The result arrives later: handleIntent parses it with the app id saved by the last
 * pay call, and onResp removes the callback by prepay id. onResp maps success, general error and
 * user cancel to 100, CA02 and CA03.
 */
package com.solsanor.sdk.pay.wechatpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solsanor.sdk.MpayPay;
import com.solsanor.sdk.PaymentService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPayService implements PaymentService {

    private static final String TAG = "WebchatPayService";

    /**
     * Static, so a result handled by a different instance still finds the callback. A repeated
     * prepay id replaces the earlier callback, and entries are removed only in onResp.
     */
    private static Map<String, MpayPay.Callback> callbackMap = new HashMap<String, MpayPay.Callback>();

    private IWXAPI api;
    /**
     * Written by each pay call and read by handleIntent, so all instances share the app id of the
     * most recent payment.
     */
    public static String appId;

    /**
     * 注册微信支付
     *
     * @param context
     * @param appId
     * @return
     */
    private boolean regToWx(Context context, String appId) {
        Log.d(TAG, "register app");
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, appId);

        // 将应用的appId注册到微信
        return api.registerApp(appId);
    }

    @Override
    public void pay(Activity activity, Map<String, String> params, MpayPay.Callback callback) {
        // A missing key yields null, which is copied into the request unchanged. sub_appId is read
        // and logged but never placed in the request.
        String appId = params.get("appId");
        String subAppId = params.get("sub_appId");
        String partnerId = params.get("partnerId");
        String prepayId = params.get("prepayId");
        String nonceStr = params.get("nonceStr");
        String sign = params.get("sign");
        String packageValue = params.get("package");
        String timeStamp = params.get("timestamp");
        Log.d(TAG, "\n appId:" + appId + ",\n" +
                " subAppId:" + subAppId + ",\n" +
                " partnerId:" + partnerId + ",\n" +
                " prepayId:" + prepayId + ",\n" +
                " nonceStr:" + nonceStr + ",\n" +
                " sign:" + sign);

        // Stored before registration, so the entry stays in the map even when the failure paths
        // below answer the caller directly.
        callbackMap.put(prepayId, callback);

        // Although written through this, the field is static, so every instance sees the new
        // value.
        this.appId = appId;

        boolean regSuccess = regToWx(activity, this.appId);
        Log.d(TAG, "register success:" + regSuccess);

        if (!regSuccess) {
            MpayPay.Response rsp = new MpayPay.Response();
            // CA02 is the same code onResp uses for a general error, so callers treat a local
            // failure like a failed payment.
            rsp.setRspCode("CA02");
            callback.onResponse(rsp);
        } else {

            // 初始化微信请求参数
            PayReq req = new PayReq();

            req.appId = this.appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;

            // 微信支付请求
            try {
                // extData and signType are never assigned here, so the log shows whatever defaults
                // PayReq holds.
                Log.d(TAG, "call wechat pay request:\n" + new JSONObject()
                        .put("appId", req.appId)
                        .put("partnerId", req.partnerId)
                        .put("prepayId", req.prepayId)
                        .put("nonceStr", req.nonceStr)
                        .put("timeStamp", req.timeStamp)
                        .put("packageValue", req.packageValue)
                        .put("sign", req.sign)
                        .put("extData", req.extData)
                        .put("signType", req.signType)
                        .toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // true only means the request was handed over; the payment outcome comes later through
            // onResp.
            boolean payResult = api.sendReq(req);

            Log.d(TAG, "wechat pay request success:" + payResult);

            if (!payResult) {
                MpayPay.Response rsp = new MpayPay.Response();
                rsp.setRspCode("CA02");
                callback.onResponse(rsp);
            }
        }
    }

    public void handleIntent(Context context, Intent intent, IWXAPIEventHandler eventHandler) {
        // Builds a fresh client with the static appId and signature checking turned on, then lets
        // it decode the result intent into eventHandler.
        WXAPIFactory.createWXAPI(context, appId, true).handleIntent(intent, eventHandler);
    }

    /**
     * 微信支付结果回调
     *
     * @param baseResp
     */
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "baseResp, type=" + baseResp.getType() + ", errCode=" + baseResp.errCode
                + ", errStr=" + baseResp.errStr + ", transaction=" + baseResp.transaction + ", openId=" + baseResp.openId);
        // Only pay responses are handled, which makes the cast below valid; other response types
        // are only logged.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp resp = (PayResp) baseResp;
            String prepayId = resp.prepayId;
            Log.d(TAG, "payResp, prepayId=" + resp.prepayId + ", returnKey=" + resp.returnKey
                    + ", extData=" + resp.extData);

            int stateCode = baseResp.errCode;
            Log.d(TAG, "onPayFinish, errCode=" + stateCode);

            // The callback is removed before the code check, so each prepay id is answered at most
            // once, and any other error code drops the callback without a reply.
            MpayPay.Callback callback = callbackMap.remove(prepayId);
            if (stateCode == BaseResp.ErrCode.ERR_OK) {
                if (callback != null) {
                    MpayPay.Response rsp = new MpayPay.Response();
                    // 100 is the code callers receive for a successful payment.
                    rsp.setRspCode("100");
                    callback.onResponse(rsp);
                }

            } else if (stateCode == BaseResp.ErrCode.ERR_COMM) {
                if (callback != null) {
                    MpayPay.Response rsp = new MpayPay.Response();
                    rsp.setRspCode("CA02");
                    callback.onResponse(rsp);
                }
            } else if (stateCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                if (callback != null) {
                    MpayPay.Response rsp = new MpayPay.Response();
                    rsp.setRspCode("CA03");
                    callback.onResponse(rsp);
                }
            }
        }
    }

    @Override
    public void setEnv(boolean isTest) {

    }

}
