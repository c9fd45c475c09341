/*
 * A dialog that shows a title and a web page loaded from a URL, with confirm and cancel buttons
 * that dismiss it and then call their listeners. onCreate builds the window when it is first
 * shown, and the caller opens it through showNonEuPICs, which logs a screen event first. Button
 * clicks arrive through the ButterKnife binding set up in onCreate.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.utils.Tracker;

public class TVBID_RegisterTNCPopupFragment extends Dialog {

    private final Activity activity;
    private final String title;
    private final String url;
    private final View.OnClickListener onConfirmClickListener;
    /**
     * Called with a null view after the dialog is dismissed, as is the confirm listener; both must
     * be non-null.
     */
    private final View.OnClickListener onCancellickListener;

    @BindView(R2.id.tvbid_titleTextView)
    TextView tvbid_titleTextView;

    @BindView(R2.id.tvbid_webView)
    WebView tvbid_webView;

    public TVBID_RegisterTNCPopupFragment(Activity activity,
                                          String title,
                                          String url,
                                          View.OnClickListener onConfirmClickListener,
                                          View.OnClickListener onCancellickListener) {
        super(activity);
        this.activity = activity;
        this.title=title;
        this.url=url;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancellickListener = onCancellickListener;
    }

    @OnClick(R2.id.tvbid_cancelButton)
    void btnCancel(){
        // Dismissing before calling the listener means the listener runs with the dialog already
        // closed.
        dismiss();
        onCancellickListener.onClick(null);
    }

    @OnClick(R2.id.tvbid_confirmButton)
    void tvbid_confirmButton(){
        dismiss();
        onConfirmClickListener.onClick(null);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tvbid_register_view_tnc_popup);
        // Binding a dialog searches its window's decor view, so this must follow setContentView.
        ButterKnife.bind(TVBID_RegisterTNCPopupFragment.this);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape show.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }


        tvbid_titleTextView.setText(title);


        tvbid_webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside the WebView instead of handing it to
        // another app.
        tvbid_webView.setWebViewClient(new WebViewClient());
        tvbid_webView.loadUrl(url);


        // The window is sized to the whole screen in pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        getWindow().setLayout(width,height);
    }

    public void showNonEuPICs (boolean isTVBID){
        // The event is logged before super.show, which triggers onCreate on the first show.
        trackScreen(isTVBID);
        super.show();
    }

    private void trackScreen(boolean isTVBID) {
        // Nothing is logged without an activity. The flag selects which of two screen names is
        // sent.
        if (activity != null) {
            if (isTVBID) {
                Tracker.screen(activity, "scnOpen", "tvbidpics");
            } else {
                Tracker.screen(activity, "scnOpen", "tvbawpics");
            }
        }
    }
}
