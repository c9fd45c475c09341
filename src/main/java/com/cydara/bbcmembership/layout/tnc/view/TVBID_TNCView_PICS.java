/*
 * Shows a terms page in a WebView with an agree button that appears once the page has loaded. load
 * sets up the WebView and picks a client. By default that client opens links outside the view, and
 * when it finishes loading a page it reveals the button. Tapping the button resolves the stored
 * callback with an empty map, so load must run before the button can be used.
 */
package com.cydara.bbcmembership.layout.tnc.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.utils.ResolveCallback;

import java.util.HashMap;
import java.util.Map;

public class TVBID_TNCView_PICS extends LinearLayout {
    @BindView(R2.id.tvbid_webView)
    WebView tvbid_webView;

    @BindView(R2.id.tvbid_submitButton)
    Button tvbid_submitButton;

    private ResolveCallback<Map> resolveCallback;
    private WebViewClient webViewClient;

    public TVBID_TNCView_PICS(Context context) {
        super(context);
        init(context);
    }

    public TVBID_TNCView_PICS(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TVBID_TNCView_PICS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup;
        if (layoutInflater != null) {
            // Inflated without attaching, then added below with full width and wrap-content
            // height.
            viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.tvbid_tnc_view_tnc_view_pics, null, false);
        } else {
            viewGroup = new LinearLayout(context);
        }
        ButterKnife.bind(this,viewGroup);
        addView(viewGroup,new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public void load(Activity activity, String url, ResolveCallback<Map> callback, WebViewClient client) {
        // Stored before delegating, so the null check in the three-argument load keeps this
        // client.
        this.webViewClient = client;
        this.load(activity, url, callback);
    }

    public void load(Activity activity, String url, ResolveCallback<Map> callback){
        this.resolveCallback = callback;

        // The button stays hidden until a page finishes loading. Only DefaultWebViewClient reveals
        // it, so a caller-supplied client must show it itself.
        tvbid_submitButton.setVisibility(GONE);
        tvbid_submitButton.setText(R.string.bbcl_register_label_tnc_agree);

        WebSettings settings = tvbid_webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A fixed mobile browser user-agent string is sent with every request.
        settings.setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // Once created, the default client is reused on later load calls, keeping the activity
        // passed the first time.
        if (webViewClient == null) {
            webViewClient = new DefaultWebViewClient(activity);
        }

        tvbid_webView.setWebViewClient(webViewClient);
        tvbid_webView.loadUrl(url);
    }

    public void setHeight(int height) {
        // Needs layout params to be present, which holds once the view has been added to a parent.
        getLayoutParams().height = height;
        requestLayout();
    }

    @OnClick(R2.id.tvbid_submitButton)
    void bbcl_btnSubmit(){
        Map<String, String> m = new HashMap<>();
        // Agreement carries no data; the caller receives an empty map.
        resolveCallback.resolve(m);
    }

    private class DefaultWebViewClient extends WebViewClient {
        private Activity activity;

        public DefaultWebViewClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Open links outside the web view
            try {
                // Links and redirects are handed to whatever app handles ACTION_VIEW; returning
                // true keeps the WebView from navigating. A failure to start an activity is logged
                // and otherwise ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                ExceptionLogWrapper.log(e);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            tvbid_submitButton.setVisibility(VISIBLE);
        }
    }

}
