/*
 * Drives RCTOctopusModule, made by RCTOctopusPackage, through the pay methods it handles and
 * checks the OctopusResponse events it emits. Each test starts a payment with startPay, plays the
 * payment side by building the started activity or sending a result back, then polls the emitted
 * events with awaitResponse. An MpayGateway, made fresh per test and stopped after it, serves the
 * URLs in each request and the TapNGo payment API, and its paid flag decides the TapNGo outcome.
 */
package com.jy.rn.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.soloader.SoLoader;
import com.qualevia.tapngosdk.TapNGoSdkSettings;
import com.solsanor.mpay.MpayGateway;
import com.solsanor.sdk.pay.atome.AtomePaymentActivity;
import com.solsanor.sdk.pay.octopus.OctopusPaymentActivity;
import com.solsanor.sdk.pay.tapngo.TapNGoPaymentActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import hk.com.cydara.bigbigshop.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import testsupport.ReactTestContext;
import testsupport.ShadowArguments;

/** RNOctopus as MainApplication lists it, paying through the mPay gateway stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class RCTOctopusModuleTest {
    /**
     * Created in setUp and stopped in tearDown, so each test has its own gateway.
     */
    private MpayGateway gateway;
    private Application app;
    private ReactTestContext rn;
    private Activity activity;
    private RCTOctopusModule module;

    @Before
    public void setUp() throws Exception {
        // Test mode keeps SoLoader from loading native libraries on this JVM.
        SoLoader.setInTestMode();
        app = RuntimeEnvironment.getApplication();
        gateway = new MpayGateway();
        // Points TapNGo's payment authorisation at this test's gateway.
        TapNGoSdkSettings.setPaymentApiUrl(gateway.getUrl() + "/paymentApi/payment/payAuth");
        rn = new ReactTestContext(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming with this activity makes it the module's current activity; payment activities
        // the module starts are then recorded on its shadow.
        rn.context.onHostResume(activity);
        module = (RCTOctopusModule) new RCTOctopusPackage().createNativeModules(rn.context).get(0);
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    @Test
    public void tapNGoPaymentThatIsPaidAnswers100() {
        // With the gateway marked paid the TapNGo flow answers "100"; left at its default, the
        // next test gets "CA02".
        gateway.setPaid(true);
        assertEquals("100", payByTapNGo().getString("rspcode"));
    }

    @Test
    public void tapNGoPaymentLeftUnpaidAnswersCA02() {
        ReadableMap response = payByTapNGo();
        assertEquals("CA02", response.getString("rspcode"));
        assertEquals("Payment not completed.", response.getString("errormessage"));
    }

    @Test
    public void anAnswerReachesJavaScriptAfterTheAppsActivityIsGone() {
        module.startPay(request("61", "T2"), 0);
        Intent payment = await(() -> shadowOf(activity).getNextStartedActivity());
        // The host is destroyed before the payment activity is created, so the response has to be
        // emitted with no current activity.
        rn.context.onHostDestroy();
        Robolectric.buildActivity(TapNGoPaymentActivity.class, payment).create();
        assertEquals("CA02", awaitResponse(1).getString("rspcode"));
    }

    @Test
    public void atomePaymentAnswers100WhenAtomeLinksBack() {
        module.startPay(request("58", "A1"), 0);
        // This intent is recorded on the application's shadow, not the activity's, and carries the
        // gateway's /atome/pay URL with the order number as ref.
        Intent atome = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(gateway.getUrl() + "/atome/pay?ref=A1", atome.getDataString());

        // The return link uses the request's returnurl with the same ref, as the payment side
        // would open it.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("bigbigshop://atome/return?ref=A1"));
        Robolectric.buildActivity(AtomePaymentActivity.class, back).create();
        assertEquals("100", awaitResponse(1).getString("rspcode"));
    }

    @Test
    public void octopusPaymentAnswers100WhenTheOctopusAppReturns() {
        module.startPay(request("27", "O1"), 0);
        Intent payment = await(() -> shadowOf(activity).getNextStartedActivity());
        OctopusPaymentActivity octopus = Robolectric.buildActivity(OctopusPaymentActivity.class, payment).create().get();
        // OctopusPaymentActivity starts the next activity for a result, with a URL carrying the
        // order number and the request's amt of 10.50.
        Intent octopusApp = shadowOf(octopus).getNextStartedActivityForResult().intent;
        assertEquals("octopus://pay?ref=O1&amt=10.50", octopusApp.getDataString());

        // Answering that request with RESULT_OK is what makes the module emit "100".
        shadowOf(octopus).receiveResult(octopusApp, Activity.RESULT_OK, null);
        assertEquals("100", awaitResponse(1).getString("rspcode"));
    }

    @Test
    public void weChatPayResultReachesTheCallbackThroughTheEntryActivity() {
        // Pay method "42" emits twice: the CA02 from the failed registration first, then the
        // result from WXPayEntryActivity, which is why the last check waits for the second event.
        module.startPay(request("42", "W1"), 0);
        // No WeChat app here: registering fails first and answers CA02.
        assertEquals("CA02", awaitResponse(1).getString("rspcode"));

        // WeChat's part: it sends the pay result back to the app's entry activity.
        PayResp resp = new PayResp();
        resp.prepayId = "wxW1";
        resp.errCode = PayResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wx8800";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // send starts the entry activity through the application; the token extra is added to that
        // started intent before WXPayEntryActivity is built from it.
        Intent result = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXPayEntryActivity.class, result).create();

        assertEquals("100", awaitResponse(2).getString("rspcode"));
    }

    @Test
    public void unsupportedPayMethodAnswersCA01() {
        // An unknown pay method code is answered with CA01 and a message that ends with the code
        // itself.
        module.startPay(request("99", "U1"), 0);
        ReadableMap response = awaitResponse(1);
        assertEquals("CA01", response.getString("rspcode"));
        assertEquals("Unsupported pay method:99", response.getString("errormessage"));
    }

    @Test
    public void octopusAppIsFoundOnlyWhenInstalled() {
        // Without the package installed the promise resolves false; installing a PackageInfo with
        // that name makes it resolve true.
        assertEquals(false, octopusAppInstalled());
        PackageInfo octopus = new PackageInfo();
        octopus.packageName = "com.octopuscards.nfc_reader";
        shadowOf(app.getPackageManager()).installPackage(octopus);
        assertEquals(true, octopusAppInstalled());
    }

    /**
     * Starts a TapNGo payment for order T1 and checks the started intent targets
     * TapNGoPaymentActivity before creating it.
     */
    private ReadableMap payByTapNGo() {
        module.startPay(request("61", "T1"), 0);
        Intent payment = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(TapNGoPaymentActivity.class.getName(), payment.getComponent().getClassName());
        Robolectric.buildActivity(TapNGoPaymentActivity.class, payment).create();
        return awaitResponse(1);
    }

    /**
     * The PromiseImpl's resolve callback stores the first argument; reading index 0 straight away
     * relies on isOctopusAppInstalled resolving before it returns, else get(0) throws
     * IndexOutOfBoundsException.
     */
    private Object octopusAppInstalled() {
        List<Object> resolved = new ArrayList<>();
        module.isOctopusAppInstalled(new PromiseImpl(args -> resolved.add(args[0]), null));
        return resolved.get(0);
    }

    /**
     * Only paymethod and ordernum change between tests; domainurl and notifyurl point at the
     * gateway, returnurl matches the link the Atome test opens, and amt 10.50 shows up in the
     * Octopus URL.
     */
    private JavaOnlyMap request(String payMethod, String orderNum) {
        return JavaOnlyMap.of("domainurl", gateway.getUrl(), "version", "5.0", "merchantid", "8800",
                "merchant_tid", "01", "ordernum", orderNum, "datetime", "20240101120000", "amt", "10.50",
                "currency", "HKD", "paymethod", payMethod, "returnurl", "bigbigshop://atome/return",
                "notifyurl", gateway.getUrl() + "/notify", "locale", "en_US", "storeid", "S1",
                "salt", "s4lt", "hash", "h4sh");
    }

    /** The nth OctopusResponse emitted to JavaScript, once it is there. */
    private ReadableMap awaitResponse(int n) {
        // n counts from 1, so the nth response is at index n - 1; returning null until that many
        // are emitted keeps await polling.
        return (ReadableMap) await(() -> {
            List<Object> emitted = rn.emitted("OctopusResponse");
            return emitted.size() >= n ? emitted.get(n - 1) : null;
        });
    }

    /**
     * Polls up to 500 times, idling the main looper before each read and sleeping 20 ms between
     * reads, so it gives up after about ten seconds of sleep plus idle time; the sleep lets work
     * off the main looper progress.
     */
    private static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError so the helper needs no throws clause.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
