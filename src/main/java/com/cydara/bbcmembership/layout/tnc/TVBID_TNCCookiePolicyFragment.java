/*
 * Shows a full-screen, untitled dialog with the cookie policy page in a JavaScript-enabled
 * WebView. The constructor looks up the policy URL from TVBID_Utils using the activity. onCreate
 * inflates the layout, binds views, loads that URL and records a "read" screen. The confirm button
 * records an "agree" screen and then dismisses the dialog. setUrl can replace the address at any
 * time: before onCreate, the new value is the one loaded; after it, the page reloads at once.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.Tracker;

public class TVBID_TNCCookiePolicyFragment extends Dialog {

    @BindView(R2.id.tvbid_webView)
    WebView tvbid_webView;

    @OnClick(R2.id.tvbid_confirmButton)
    void tvbid_confirmButton(){
        trackAggree();
        this.dismiss();
    }

    /**
     * Despite its name, this holds the host Activity; it supplies resources, tracking context and
     * the policy URL lookup.
     */
    protected final Activity getActivity;

    protected String url;

    protected void trackAggree() {
        Tracker.screen(getActivity, "scnOpen", "tvbawtosNcp");
    }

    protected void trackRead() {
        Tracker.screen(getActivity, "scnOpen", "tvbidcp");
    }

    public TVBID_TNCCookiePolicyFragment(Activity getActivity) {
        super(getActivity);
        this.getActivity = getActivity;
        url = TVBID_Utils.getTVBMemberCookiesPolicy(TVBID_TNCCookiePolicyFragment.this.getActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.tvbid_tnc_cookie_policy_fragment);

        // Binding has to follow setContentView, because the views are found through the window's
        // decor view.
        ButterKnife.bind(this);

        if(getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Sizing the window to the activity's display width and height in pixels makes the
            // dialog fill the screen.
            getWindow().setLayout(getActivity.getResources().getDisplayMetrics().widthPixels, getActivity.getResources().getDisplayMetrics().heightPixels);
        }

        WebSettings webSettings = tvbid_webView.getSettings();
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        tvbid_webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        tvbid_webView.loadUrl(url);
        trackRead();
    }

    public void setUrl(String url) {
        this.url = url;
        // Before onCreate the WebView is not bound yet, so only the field is updated and onCreate
        // loads the new URL later.
        if(tvbid_webView != null) {
            tvbid_webView.loadUrl(url);
        }
    }
}
