/*
 * Sends an mPay payment request to the gateway as an HTTP form POST and hands the JSON reply to
 * the PaymentService registered for the request's pay method. pay does all of this on a new
 * background thread. It looks up the service in the static map, posts the fields through
 * doMPayPaymentRequest, flattens the JSON reply into a string map, sets sandbox mode from the
 * environment and then calls the service's pay. An IOException, JSONException or RuntimeException
 * on this path reaches the callback as a response with code "CA01" and the exception message. The
 * map is static, so every MpayService instance shares the same channel service objects.
 */
package com.solsanor.sdk;

import android.app.Activity;
import android.util.Log;

import com.solsanor.sdk.pay.alipay.AlipayService;
import com.solsanor.sdk.pay.atome.AtomeService;
import com.solsanor.sdk.pay.octopus.OctopusService;
import com.solsanor.sdk.pay.tapngo.TapNGoService;
import com.solsanor.sdk.pay.wechatpay.WechatPayService;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.CloseableHttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mPay payment service.
 */
public class MpayService {
    private static final String TAG = "mPay Service";

    /**
     * Keyed by the pay method string from the request. Keys "23" and "36" each get their own
     * AlipayService object. A code that is not in the map makes pay fail with "Unsupported pay
     * method" and answer CA01. The map is filled once, by the static initializer below.
     */
    private static Map<String, PaymentService> paymentServiceMap = new HashMap<String, PaymentService>();

    static {
        // Add wechat app payment service
        paymentServiceMap.put("42", new WechatPayService());
        // Add Alipay app payment service
        paymentServiceMap.put("23", new AlipayService());
        // Add Alipay app payment service
        paymentServiceMap.put("36", new AlipayService());
        // Add Octopus app payment service
        paymentServiceMap.put("27", new OctopusService());
        // Add Tap & Go payment service
        paymentServiceMap.put("61", new TapNGoService());
        // Add Atome app payment service
        paymentServiceMap.put("58", new AtomeService());
    }

    /**
     * mPay gateway domain URL.
     */
    private String domainUrl;

    /**
     * Environment.
     */
    public enum Env {
        TESTING,
        PRODUCTION
    }

    /**
     * mPay gateway current environment.
     */
    private Env env;

    /**
     * Constructor.
     *
     * @param domainUrl mPay gateway domain URL.
     */
    public MpayService(String domainUrl) {
        // Defaults to PRODUCTION, so channel services later receive setEnv(false).
        this(domainUrl, Env.PRODUCTION);
    }

    /**
     * Constructor.
     *
     * @param domainUrl mPay gateway domain URL.
     * @param env       mPay gateway current environment
     */
    public MpayService(String domainUrl, Env env) {
        this.domainUrl = domainUrl;
        this.env = env;
    }

    /**
     * Do mPay payment operation.
     *
     * @param activity activity.
     * @param request  payment request data
     * @param callback callback
     */
    public void pay(final Activity activity, final MpayPay.Request request, final MpayPay.Callback callback) {
        // A new thread is started for each call because the HTTP request blocks. The callback
        // therefore runs on this worker thread unless the channel service moves it to another
        // thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Get pay method
                    String payMethod = request.getPayMethod();
                    // Get corresponding payment service
                    PaymentService paymentService = paymentServiceMap.get(payMethod);
                    // The lookup happens before the HTTP request, so an unsupported method never
                    // reaches the gateway.
                    if (paymentService == null) {
                        throw new RuntimeException("Unsupported pay method:" + payMethod);
                    }
                    // Do mPay payment request
                    String response = doMPayPaymentRequest(request);
                    JSONObject jsonObject = new JSONObject(response);
                    Map<String, String> jsonMap = new HashMap<String, String>();
                    // Only top-level keys are copied, and each value is read with getString. For
                    // example, a numeric value 1 is stored as the string "1".
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        jsonMap.put(key, jsonObject.getString(key));
                    }
                    // Do mPay payment process
                    paymentService.setEnv(env == Env.TESTING);
                    // Wraps the caller's callback so that the channel's responses are forwarded
                    // unchanged.
                    paymentService.pay(activity, jsonMap, new MpayPay.Callback() {
                        @Override
                        public void onResponse(MpayPay.Response response) {
                            callback.onResponse(response);
                        }
                    });
                } catch (IOException | JSONException | RuntimeException e) {
                    e.printStackTrace();
                    // With a null callback, an error is only printed and nobody is notified.
                    if (callback != null) {
                        MpayPay.Response response = new MpayPay.Response();
                        response.setRspCode("CA01");
                        response.setErrorMessage(e.getMessage());
                        callback.onResponse(response);
                    }
                }
            }
        }).start();
    }

    /**
     * Do mPay payment HTTP request.
     *
     * @param request payment request data
     * @return mPay payment response
     * @throws IOException if the request fails or the status is not 200
     */
    private String doMPayPaymentRequest(MpayPay.Request request) throws IOException {
        // Get request parameters
        String version = request.getVersion();
        String merchantId = request.getMerchantId();
        String merchantTId = request.getMerchantTId();
        String orderNum = request.getOrderNum();
        String datetime = request.getDatetime();
        String amt = request.getAmt();
        String currency = request.getCurrency();
        String payMethod = request.getPayMethod();
        String cardNum = request.getCardNum();
        String locale = request.getLocale();
        String returnUrl = request.getReturnUrl();
        String notifyUrl = request.getNotifyUrl();
        String customizedData = request.getCustomizedData();
        String storeId = request.getStoreId();
        String extrafield1 = request.getExtraField1();
        String extrafield2 = request.getExtraField2();
        String extrafield3 = request.getExtraField3();
        String salt = request.getSalt();
        String hash = request.getHash();
        // mPay payment URL
        String url = domainUrl + "/MPayMobi/PayRequest.jsp";
        Log.d(TAG, "mPay pay request URL:" + url);
        // Create HTTP client
        CloseableHttpClient client = HttpClients.createDefault();
        // Create HTTP post
        CloseableHttpResponse response = null;
        HttpPost post = new HttpPost(url);
        // Create parameter list
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("version", version));
        nvps.add(new BasicNameValuePair("merchantid", merchantId));
        nvps.add(new BasicNameValuePair("merchant_tid", merchantTId));
        nvps.add(new BasicNameValuePair("ordernum", orderNum));
        nvps.add(new BasicNameValuePair("datetime", datetime));
        nvps.add(new BasicNameValuePair("amt", amt));
        nvps.add(new BasicNameValuePair("currency", currency));
        nvps.add(new BasicNameValuePair("paymethod", payMethod));
        nvps.add(new BasicNameValuePair("customizeddata", customizedData));
        nvps.add(new BasicNameValuePair("returnurl", returnUrl));
        nvps.add(new BasicNameValuePair("notifyurl", notifyUrl));
        nvps.add(new BasicNameValuePair("locale", locale));
        nvps.add(new BasicNameValuePair("storeid", storeId));
        nvps.add(new BasicNameValuePair("cardnum", cardNum));
        nvps.add(new BasicNameValuePair("extrafield1", extrafield1));
        nvps.add(new BasicNameValuePair("extrafield2", extrafield2));
        nvps.add(new BasicNameValuePair("extrafield3", extrafield3));
        nvps.add(new BasicNameValuePair("salt", salt));
        nvps.add(new BasicNameValuePair("hash", hash));
        // Set parameters to HTTP Post entity
        post.setEntity(new UrlEncodedFormEntity(nvps));
        Log.d(TAG, "mPay pay request paramters:");
        for (NameValuePair nvp : nvps) {
            // Sensitive values are masked in the log
            String name = nvp.getName();
            // cardnum, salt and hash are logged as "***". Every other field is logged with its
            // full value.
            boolean sensitive = "cardnum".equals(name) || "salt".equals(name) || "hash".equals(name);
            Log.d(TAG, name + ":" + (sensitive ? "***" : nvp.getValue()));
        }
        // Send HTTP post request
        response = client.execute(post);
        Log.d(TAG, "mPay pay response status code:" + response.getStatusLine().getStatusCode());
        // Only status 200 counts as success, and the body is read completely before the response
        // and client are closed. Any other status closes both and throws an IOException, which pay
        // reports as CA01.
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { // HTTP status 200
            // Get response entity
            HttpEntity entity = response.getEntity();
            String respStr = EntityUtils.toString(entity);
            Log.d(TAG, "mPay pay response:" + respStr);
            // Close response
            response.close();
            // Close HTTP client
            client.close();
            return respStr;
        } else {
            // Close HTTP response
            response.close();
            // Close HTTP client
            client.close();
            throw new IOException("Can't connection to mPay payment");
        }
    }

}
