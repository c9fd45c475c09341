/*
 * Shows a full-screen, untitled dialog whose JavaScript-enabled WebView loads the "what is" page.
 * Its address is built from the web host, the device language and a fixed path, and a screen view
 * is recorded when the dialog is created. The underlined info button asks another app to open the
 * terms page built the same way. The confirm button only dismisses the dialog.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.Tracker;

public class TVBID_TNCTVBIDPopupFragment extends Dialog {

    @BindView(R2.id.tvbid_webView)
    WebView tvbid_webView;

    @BindView(R2.id.tvbid_infoButton)
    Button tvbid_infoButton;

    @OnClick(R2.id.tvbid_confirmButton)
    void tvbid_confirmButton(){
        this.dismiss();
    }

    @OnClick(R2.id.tvbid_infoButton)
    void tvbid_infoButton() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Host, language and path are joined without any separator added here, so the two
            // TVBID_Utils values must already form a valid URL prefix.
            i.setData(Uri.parse(TVBID_Utils.getWebHost(getActivity) + TVBID_Utils.getDeviceLanguageToWeb(getActivity) + "/webview/tnc"));
            getActivity.startActivity(i);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Despite its name, this is the host Activity; it supplies the URL parts, the startActivity
     * call, the display size and tracking context.
     */
    private final Activity getActivity;

    public TVBID_TNCTVBIDPopupFragment(Activity getActivity) {
        super(getActivity);
        this.getActivity = getActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, or Android rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.tvbid_tnc_tvbid_popup_fragment);

        ButterKnife.bind(this);

        if(getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The activity's display width and height in pixels make the window cover the whole
            // screen.
            getWindow().setLayout(getActivity.getResources().getDisplayMetrics().widthPixels, getActivity.getResources().getDisplayMetrics().heightPixels);
        }

        tvbid_webView.getSettings().setJavaScriptEnabled(true);
        // Links in the page keep loading in this WebView instead of going to an external browser.
        tvbid_webView.setWebViewClient(new WebViewClient());
        tvbid_webView.loadUrl(TVBID_Utils.getWebHost(getActivity) + TVBID_Utils.getDeviceLanguageToWeb(getActivity) + "/webview/what_is_tvbid");

        // OR-ing the flag adds an underline while keeping the button's other paint flags.
        tvbid_infoButton.setPaintFlags(tvbid_infoButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Tracker.screen(getActivity, "scnOpen", "introtvbid");
    }
}
