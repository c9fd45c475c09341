/*
 * Shows a URL in a bottom dialog holding a WebView with JavaScript and DOM storage enabled, sized
 * to full display width and the configured shopping card height. Links with http or https load in
 * the same WebView, while other schemes are sent to an external app through a view intent.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.util.UIUtil;

/**
 * Bottom dialog that shows a shopping card URL in a WebView.
 */
public class ShoppingCardWebViewDialog extends Dialog {

    private WebView mWebView;
    private final String mUrl;

    public ShoppingCardWebViewDialog(Context context, String url) {
        super(context, R.style.TvuLiveBottomDialog);
        this.mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.tvu_portrait_card_menu_webview_dialog, null);

        mWebView = view.findViewById(R.id.web_view);
        mWebView.loadUrl(mUrl);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading any page whose SSL certificate check fails.
                handler.cancel();
            }

            // Always returns true, so the WebView never follows a link on its own. Any exception,
            // such as no app handling the scheme, is swallowed and the link is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try{
                    if (url.startsWith("http:") || url.startsWith("https:") ) {
                        view.loadUrl(url);
                        return true;
                    }
                    // Non-web schemes are handed to an external app
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                }catch(Exception e){
                }

                return true;
            }

        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        setContentView(view);
        configDialogStyle();
    }

    /**
     * Bottom gravity and a transparent background; width is the display width in pixels and height
     * comes from settings, converted from dp.
     */
    private void configDialogStyle() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) UIUtil.dip2px(getContext(), CustomSettings.Holder.mSettings.getShoppingCardDialogHeight());
        dialogWindow.setAttributes(layoutParams);
    }
}
