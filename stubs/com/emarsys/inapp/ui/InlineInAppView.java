package com.emarsys.inapp.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Emarsys SDK's inline in-app view (not served): a LinearLayout whose first child is
 * the WebView that shows the message. loadInApp(viewId) loads the message the app ships as
 * assets/emarsys/inline/{viewId}.html. Loading completes (with the error, if any) when the page has
 * finished; the page reports through its "EmarsysInline" object: triggerAppEvent(json) with
 * {"name": ..., "payload": {...}}, and close().
 */
public class InlineInAppView extends LinearLayout {
    public interface OnCompletionListener {
        void onCompleted(Throwable errorCause);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final WebView webView;
    private Function2<String, JSONObject, Unit> onAppEventListener;
    private OnCompletionListener onCompletionListener;
    private Function0<Unit> onCloseListener;
    private Throwable loadError;

    public InlineInAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PageBridge(), "EmarsysInline");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loadError = new IllegalStateException(String.valueOf(error.getDescription()));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompleted(loadError);
                }
            }
        });
        addView(webView);
    }

    /**
     * The Emarsys SDK fetches the message for viewId from Emarsys. This only loads a file bundled
     * under the app's assets.
     */
    public void loadInApp(String viewId) {
        loadError = null;
        webView.loadUrl("file:///android_asset/emarsys/inline/" + viewId + ".html");
    }

    public void setOnAppEventListener(Function2<String, JSONObject, Unit> listener) {
        onAppEventListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnCloseListener(Function0<Unit> listener) {
        onCloseListener = listener;
    }

    /** Called by the page on the WebView's own thread: each call is handed to the main thread. */
    private class PageBridge {
        @JavascriptInterface
        public void triggerAppEvent(String json) {
            JSONObject event;
            try {
                event = new JSONObject(json);
            } catch (JSONException e) {
                return;
            }
            mainHandler.post(() -> {
                if (onAppEventListener != null) {
                    onAppEventListener.invoke(event.optString("name"), event);
                }
            });
        }

        @JavascriptInterface
        public void close() {
            mainHandler.post(() -> {
                if (onCloseListener != null) {
                    onCloseListener.invoke();
                }
            });
        }
    }
}
