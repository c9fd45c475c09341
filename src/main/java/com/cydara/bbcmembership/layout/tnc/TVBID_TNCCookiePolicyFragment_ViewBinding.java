/*
 * Binds the cookie policy dialog's WebView field and routes confirm-button clicks to its
 * tvbid_confirmButton method. unbind clears the WebView field and the button listener, and it
 * throws if called a second time.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_TNCCookiePolicyFragment_ViewBinding implements Unbinder {
    private TVBID_TNCCookiePolicyFragment target;

    private View viewConfirmButton;

    /**
     * The one-argument form uses the dialog's window decor view as the root. That view holds the
     * content only after setContentView, so this form has to run after it.
     */
    public TVBID_TNCCookiePolicyFragment_ViewBinding(TVBID_TNCCookiePolicyFragment target) {
        this(target, target.getWindow().getDecorView());
    }

    public TVBID_TNCCookiePolicyFragment_ViewBinding(TVBID_TNCCookiePolicyFragment target, View source) {
        this.target = target;

        View view;
        target.tvbid_webView = Utils.findRequiredViewAsType(source, R.id.tvbid_webView, "field 'tvbid_webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tvbid_confirmButton, "method 'tvbid_confirmButton'");
        viewConfirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvbid_confirmButton();
            }
        });
    }

    @Override
    public void unbind() {
        TVBID_TNCCookiePolicyFragment target = this.target;
        // this.target is nulled on the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_webView = null;

        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
    }
}
