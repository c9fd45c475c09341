/*
 * Shows a web page at the bottom of the screen in a full-width dialog whose height comes from
 * CustomSettings. onCreate loads the given URL into the layout's WebView and keeps http and https
 * navigation inside that view. Other URL schemes are handed to the system as ACTION_VIEW intents,
 * and a page with a certificate error is not loaded.
 */
package com.bytedance.live.sdk.player.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatDialog;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.util.UIUtil;

public class AdContainerDialog extends AppCompatDialog {

    private final String mUrl;


    /**
     * The URL is only stored here and is loaded once onCreate runs.
     */
    public AdContainerDialog( Context context, String url) {
        super(context, R.style.TvuLiveBottomDialog);
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tvu_page_ad_container);
        WebView webView = findViewById(R.id.ad_container);
        webView.loadUrl(mUrl);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never navigates on its own: web links
                // reload in this view and other schemes go to another app. If startActivity fails,
                // for example when no app handles the scheme, the exception is swallowed and the
                // link is dropped.
                try {
                    // 方法返回true表示由应用自己加载网页 防止跳转系统浏览器
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    // android.intent.action.View 跳转到系统浏览器或第三方 App 进行处理
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception ignore) {
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载页面
                handler.cancel();
            }
        });
        final WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams dialogParams = window.getAttributes();
        dialogParams.x = 0;
        dialogParams.y = 0;
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        int adDialogHeight = CustomSettings.Holder.mSettings.getAdDialogHeight();
        // A zero setting means unset and falls back to 400 dp, which is converted to pixels before
        // it is applied.
        if(adDialogHeight == 0){
            adDialogHeight =400;
        }
        dialogParams.height = (int) UIUtil.dip2px(getContext(),adDialogHeight);
        window.setAttributes(dialogParams);
    }

}
