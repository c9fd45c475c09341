/*
 * Binds the popup dialog's WebView and info button fields and connects click listeners for both
 * the info and confirm buttons. The info button is both a field and a click target, so it is
 * looked up once, cast to Button, and given a listener. The confirm button gets only a listener.
 * unbind nulls both fields and detaches both listeners, and it throws if the binding is already
 * cleared.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_TNCTVBIDPopupFragment_ViewBinding implements Unbinder {
    private TVBID_TNCTVBIDPopupFragment target;

    /**
     * This keeps the raw info view that holds the listener, so unbind can detach it even after the
     * typed field on the dialog is nulled.
     */
    private View viewInfoButton;

    private View viewConfirmButton;

    /**
     * The decor view holds the layout only after setContentView, so this constructor has to run
     * after it.
     */
    public TVBID_TNCTVBIDPopupFragment_ViewBinding(TVBID_TNCTVBIDPopupFragment target) {
        this(target, target.getWindow().getDecorView());
    }

    public TVBID_TNCTVBIDPopupFragment_ViewBinding(TVBID_TNCTVBIDPopupFragment target, View source) {
        this.target = target;

        View view;
        target.tvbid_webView = Utils.findRequiredViewAsType(source, R.id.tvbid_webView, "field 'tvbid_webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tvbid_infoButton, "field 'tvbid_infoButton' and method 'tvbid_infoButton'");
        // castView reuses the view just found and throws if it is not a Button, so no second
        // lookup is needed.
        target.tvbid_infoButton = Utils.castView(view, R.id.tvbid_infoButton, "field 'tvbid_infoButton'", Button.class);
        viewInfoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvbid_infoButton();
            }
        });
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
        TVBID_TNCTVBIDPopupFragment target = this.target;
        // The first unbind sets this.target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_webView = null;
        target.tvbid_infoButton = null;

        viewInfoButton.setOnClickListener(null);
        viewInfoButton = null;
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
    }
}
