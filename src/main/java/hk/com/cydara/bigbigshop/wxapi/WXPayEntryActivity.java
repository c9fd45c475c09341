/*
 * Closes as soon as it is created: onCreate gives its launching intent to its own
 * WechatPayService, naming itself as the event handler, and onResp forwards each response to that
 * same service while onReq ignores requests.
 */
package hk.com.cydara.bigbigshop.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.solsanor.sdk.pay.wechatpay.WechatPayService;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat calls the app back here after a payment; the result goes on to WechatPayService.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private final WechatPayService wechatPayService = new WechatPayService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wechatPayService.handleIntent(this, getIntent(), this);
        // Calling finish() inside onCreate means this screen is never shown to the user.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        wechatPayService.onResp(baseResp);
    }
}
