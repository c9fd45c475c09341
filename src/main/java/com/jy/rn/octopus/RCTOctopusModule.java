/*
 * Exposes a payment SDK and an installed-app check to React Native JavaScript. startPay turns a
 * JavaScript map of request fields into an MpayPay.Request and hands it, with the current
 * activity, to MpayService. It reports the outcome later, and only as a device event named
 * "OctopusResponse", so callers must subscribe to that event rather than wait for a return value.
 * isOctopusAppInstalled answers through a Promise instead. Both methods use the stored React
 * context: for the UI queue, the JavaScript event emitter and the package manager.
 */
package com.jy.rn.octopus;

import android.content.pm.PackageInfo;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.solsanor.sdk.MpayPay;
import com.solsanor.sdk.MpayService;

import java.util.List;

import javax.annotation.Nonnull;

public class RCTOctopusModule extends ReactContextBaseJavaModule {

    private final String TAG = "RCTOctopusModule";
    /**
     * Kept after the constructor because the payment callback needs it to post to the UI queue and
     * emit events, and the install check needs its package manager.
     */
    private ReactApplicationContext reactContext;

    public RCTOctopusModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        // JavaScript finds the module under this name, as NativeModules.RNOctopus, not under the
        // class name.
        return "RNOctopus";
    }

    /**
     * Returns nothing to JavaScript directly; the result arrives asynchronously through the event
     * emitted in the callback below.
     */
    @ReactMethod
    /**
     *
     * isTest: 0 (TESTING), any other value (PRODUCTION)
     */
    public void startPay(ReadableMap req, Integer isTest) {
        MpayService mpayService;
        // Only 0 selects the testing environment; 1, 2 or any other number goes to the
        // one-argument constructor, which the Javadoc above treats as production.
        if (isTest == 0) {
            mpayService = new MpayService(req.getString("domainurl"), MpayService.Env.TESTING);
        } else {
            mpayService = new MpayService(req.getString("domainurl"));
        }

        // The five optional keys default to an empty string when absent, while the required keys
        // further down are read with getString without a hasKey check.
        String customizedData = "";
        if (req.hasKey("customizeddata")) {
            customizedData = req.getString("customizeddata");
        }

        String cardNum = "";
        if (req.hasKey("cardnum")) {
            cardNum = req.getString("cardnum");
        }

        String extraField1 = "";
        if (req.hasKey("extrafield1")) {
            extraField1 = req.getString("extrafield1");
        }

        String extraField2 = "";
        if (req.hasKey("extrafield2")) {
            extraField2 = req.getString("extrafield2");
        }

        String extraField3 = "";
        if (req.hasKey("extrafield3")) {
            extraField3 = req.getString("extrafield3");
        }


        // Arguments are positional, so their order must match the MpayPay.Request constructor;
        // each optional value sits at a fixed place between the required fields.
        MpayPay.Request request = new MpayPay.Request(
                req.getString("version"),
                req.getString("merchantid"),
                req.getString("merchant_tid"),
                req.getString("ordernum"),
                req.getString("datetime"),
                req.getString("amt"),
                req.getString("currency"),
                req.getString("paymethod"),
                customizedData,
                req.getString("returnurl"),
                req.getString("notifyurl"),
                req.getString("locale"),
                req.getString("storeid"),
                cardNum,
                extraField1,
                extraField2,
                extraField3,
                req.getString("salt"),
                req.getString("hash")
        );
        mpayService.pay(getCurrentActivity(), request, new MpayPay.Callback() {
            @Override
            public void onResponse(final MpayPay.Response response) {
                // Switches to the UI thread of the React context, which does not need an
                // activity to be in the foreground.
                reactContext.runOnUiQueueThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // A response counts as usable only when its response code is
                                // non-null and non-empty; otherwise only a log line is written and
                                // no event is emitted, so JavaScript listeners hear nothing and
                                // must confirm the payment status by other means.
                                if (response != null && response.getRspCode() != null && !response.getRspCode().isEmpty()) {
                                    Log.d(TAG, "on response, " + response.toString());

                                    // Most keys reuse the lower-case names of the request fields,
                                    // so JavaScript reads back names it sent, such as "ordernum"
                                    // and "amt", next to response-only ones like "rspcode".
                                    WritableMap writableMap = Arguments.createMap();
                                    writableMap.putString("amt", response.getAmt());
                                    writableMap.putString("authcode", response.getAuthCode());
                                    writableMap.putString("currency", response.getCurrency());
                                    writableMap.putString("customizeddata", response.getCustomizedData());
                                    writableMap.putString("depositamt", response.getDepositAmt());
                                    writableMap.putString("errormessage", response.getErrorMessage());
                                    writableMap.putString("fipostdt", response.getFiPostDt());
                                    writableMap.putString("hash", response.getHash());
                                    writableMap.putString("ordernum", response.getOrderNum());
                                    writableMap.putString("paymethod", response.getPayMethod());
                                    writableMap.putString("ref", response.getRef());
                                    writableMap.putString("remark", response.getRemark());
                                    writableMap.putString("rspcode", response.getRspCode());
                                    writableMap.putString("salt", response.getSalt());
                                    writableMap.putString("settledate", response.getSettleDate());
                                    writableMap.putString("status", response.getStatus());
                                    writableMap.putString("sysdatetime", response.getSysDatetime());

                                    // pass to react native
                                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                            .emit("OctopusResponse", writableMap);
                                } else {
                                    Log.d(TAG, "Invalid response, call api to confirm payment status");
                                }

                            }
                        });
            }
        });
    }

    @ReactMethod
    /**
     * Checks the package names in the installed apps and returns true if the Octopus package name is found (com.octopuscards.nfc_reader).
     */
    public void isOctopusAppInstalled(Promise promise) {
        // Flags of 0 ask for no extra package details; only package names are examined.
        List<PackageInfo> packs = reactContext.getPackageManager().getInstalledPackages(0);
        final String octopusPackageId = "com.octopuscards.nfc_reader";
        boolean isFound = false;
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // Uses contains, so any package whose name includes this id also matches; the loop
            // does not stop at the first hit, and the promise is resolved once, after the whole
            // list is scanned.
            if (p.packageName.contains(octopusPackageId)) {
                isFound = true;
            }
        }
        promise.resolve(isFound);
    }
}
