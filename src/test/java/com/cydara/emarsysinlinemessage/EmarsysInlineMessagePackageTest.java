/*
 * Builds an EmarsysInlineMessage view through its package and manager, then plays the page's side
 * by hand: it ends the load on the WebView's client and calls the "EmarsysInline" JavaScript
 * interface. Events the view sends to JavaScript land in ReactTestContext.jsCalls, each with the
 * view's tag, an event name and a payload, which the test flattens to strings and checks in order.
 */
package com.cydara.emarsysinlinemessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import testsupport.ReactTestContext;
import testsupport.ShadowArguments;

/** The EmarsysInlineMessage view: viewId loads the message; the page's events reach JavaScript. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class EmarsysInlineMessagePackageTest {
    @Test
    public void viewIdLoadsTheMessageAndItsEventsReachJavaScript() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactTestContext react = new ReactTestContext(app);
        // The package's first view manager is the one for this view.
        EmarsysInlineMessageManager manager = (EmarsysInlineMessageManager)
                new EmarsysInlineMessagePackage().createViewManagers(react.context).get(0);
        // Tag 7 is the view's React tag, and the viewId prop "home-banner" names the inline
        // message the view loads.
        EmarsysInlineMessage view = manager.createView(7, new ThemedReactContext(react.context, app),
                new ReactStylesDiffMap(JavaOnlyMap.of("viewId", "home-banner")), null, null);

        // The WebView is the first child of the inlineInAppView group inside the view.
        WebView webView = (WebView) ((ViewGroup) view.findViewById(R.id.inlineInAppView)).getChildAt(0);

        // The page's part: it finishes loading, reports a button event and closes.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        // getJavascriptInterface returns the object the view registered under "EmarsysInline", the
        // name the page calls back through.
        Object page = shadowOf(webView).getJavascriptInterface("EmarsysInline");
        call(page, "triggerAppEvent", "{\"name\":\"buttonClicked\",\"payload\":{\"id\":\"b1\",\"price\":2.5}}");
        call(page, "close");
        // Idling lets work the view posted to the main looper reach the bridge before the calls
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = new ArrayList<>();
        for (ReactTestContext.JsCall call : react.jsCalls) {
            // The tag is compared boxed as an Integer, so each call must carry the same 7 passed
            // to createView.
            assertEquals(7, call.args[0]);
            events.add(call.args[1] + " " + call.args[2]);
        }
        assertEquals(3, events.size());
        // The load ending comes first as onComplete with a height of 0.0, then the button event,
        // then the close.
        assertEquals("onComplete {height=0.0}", events.get(0));
        // The JSON payload arrives as nested maps with 2.5 kept as a double, so comparing the
        // toString output matches it.
        JavaOnlyMap event = JavaOnlyMap.of("event", "buttonClicked", "payload", JavaOnlyMap.of("id", "b1", "price", 2.5));
        assertEquals("onEvent " + event, events.get(1));
        // close sends onClose with no payload.
        assertEquals("onClose null", events.get(2));
    }

    /**
     * Calls every public method with this name by reflection; setAccessible is needed when the
     * declaring class is not public, which would otherwise make invoke throw
     * IllegalAccessException.
     */
    private static void call(Object target, String method, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(target, args);
            }
        }
    }
}
