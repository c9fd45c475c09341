/*
 * Shows an ISP portal login page in a WebView and passes the user token from the callback redirect
 * to a caller-supplied action. showLogin stores the JWT type, URLs, token parameter name and
 * action, clears the WebView state, loads the portal page and makes the view visible. The
 * WebViewClient checks each URL the page navigates to. The first URL whose host equals the
 * callback URL's host hides the view, resets the WebView and passes the named query parameter to
 * the action. Closing and a matched callback both run resetWebview, which wipes cache, history and
 * cookies.
 */
package com.cydara.bbcmembership.layout.login;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.model.ISPLoginParams;

public class TVBID_ISPLoginView extends RelativeLayout implements TVBID_ISPLoginInterface {

    @BindView(R2.id.tvbid_ispLoginWebView)
    WebView tvbid_ispLoginWebView;
    @BindView(R2.id.tvbid_appIconImageView)
    ImageView tvbid_appIconImageView;
    @BindView(R2.id.tvbid_progressBar)
    ProgressBar progressBar;

    private Membership.JwtType jwtType;
    private String loginUrl;
    private String callbackUrl;
    private String userTokenParamName;
    private ISPLoginCallbackAction ISPLoginCallbackAction;
    /**
     * Set on the first host match so that later navigations in the same login do not fire the
     * action again; showLogin clears it for the next attempt.
     */
    private boolean callComplete = false;

    public TVBID_ISPLoginView(Context context) {
        super(context);
        initView();
    }

    public TVBID_ISPLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TVBID_ISPLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TVBID_ISPLoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Hides and resets without calling the action, so a closed login reports nothing to the
     * caller.
     */
    @OnClick(R2.id.tvbid_closeButton)
    void closeButtonClicked() {
        this.setVisibility(View.GONE);
        resetWebview();
    }

    /**
     * Substitutes Build.VERSION.RELEASE and Build.MODEL into the two %s slots of a fixed Chrome
     * mobile user-agent template.
     */
    private String getChromeUserAgentString() {
        return String.format("Mozilla/5.0 (Linux; Android %s; %s) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.138 Mobile Safari/537.36", Build.VERSION.RELEASE, Build.MODEL);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {

        // Remote web-contents debugging follows the app's debuggable flag. The call is static, so
        // it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSettings = tvbid_ispLoginWebView.getSettings();
        // JavaScript and DOM storage are turned on for the portal page, while file URLs are
        // blocked from reaching other origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(getChromeUserAgentString());

        tvbid_ispLoginWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Shows the bar again when a new load reports under 100 while it is hidden. For
                // example, 30 makes it visible with progress 30, and 100 sets full progress and
                // then hides it.
                if (newProgress < 100 && progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        tvbid_ispLoginWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ISP callback detection
                Uri ispCallbackUri = Uri.parse(callbackUrl);
                Uri webRenderedUri = Uri.parse(url);
                boolean isCallMatched = false;
                if (!callComplete) {
                    // The lock is on the class object, so this check-and-set runs one thread at a
                    // time across every instance. The outer check skips the lock once the callback
                    // has been seen.
                    synchronized (TVBID_ISPLoginView.class) { // for double check call back
                        if (!callComplete) {
                            if (ispCallbackUri.getHost().equals(webRenderedUri.getHost())) {
                                callComplete = true;
                                isCallMatched = true;
                            }
                        }
                    }
                }

                if (isCallMatched) {
                    setVisibility(View.GONE);
                    resetWebview();

                    // Uri.getQueryParameter gives null when the parameter is missing, and that
                    // null is passed to the action as the token.
                    String userToken = webRenderedUri.getQueryParameter(userTokenParamName);

                    if (ISPLoginCallbackAction != null) {
                        ISPLoginCallbackAction.onISPLoginCallback(jwtType, userToken);
                    }
                }

                // The base result is returned, so a match does not itself cancel the navigation.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar when the page finishes, even if progress never reported 100.
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * All four constructors run this. Inflation must come before bind, because bind looks up the
     * inflated children, and the WebView setup uses the bound fields.
     */
    private void initView() {
        inflate(getContext(), R.layout.tvbid_isp_login_view, this);
        ButterKnife.bind(this);

        // icon
        Glide.with(this).load(TVBID_Utils.getIcon1(getContext())).into(tvbid_appIconImageView);

        // web
        initWebview();
    }

    /**
     * The fields are stored before loading, so callback matching sees this call's callback URL and
     * token name. resetWebview runs before loadUrl so that the portal page is loaded last and
     * starts without earlier cookies.
     */
    @Override
    public void showLogin(Membership.JwtType jwtType, String portalLoginUrl, String callbackUrl, String tokenName, ISPLoginCallbackAction action) {
        this.jwtType = jwtType;
        this.loginUrl = portalLoginUrl;
        this.callbackUrl = callbackUrl;
        this.userTokenParamName = tokenName;
        this.ISPLoginCallbackAction = action;
        callComplete = false;
        resetWebview();
        tvbid_ispLoginWebView.loadUrl(portalLoginUrl);
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLogin(ISPLoginParams params, ISPLoginCallbackAction action) {
        showLogin(
                params.getJwtType(),
                params.getPortalLoginUrl(),
                params.getCallbackUrl(),
                params.getJwtKeyName(),
                action
        );
    }

    /**
     * CookieManager.getInstance is process-wide, so this clears cookies for every WebView in the
     * app. From API 22 the asynchronous removeAllCookies is used with no callback; older versions
     * use removeAllCookie.
     */
    private void resetWebview() {
        tvbid_ispLoginWebView.clearCache(true);
        tvbid_ispLoginWebView.clearHistory();
        //load an about:blank page
        tvbid_ispLoginWebView.loadUrl("about:blank");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
    }

}
