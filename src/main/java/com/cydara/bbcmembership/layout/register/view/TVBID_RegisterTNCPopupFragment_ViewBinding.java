/*
 * Wires TVBID_RegisterTNCPopupFragment to its layout. It assigns the title and WebView fields, and
 * sends cancel and confirm button clicks to btnCancel and tvbid_confirmButton. It keeps the two
 * button views so unbind can remove their listeners as well as clear the fields.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_RegisterTNCPopupFragment_ViewBinding implements Unbinder {
    private TVBID_RegisterTNCPopupFragment target;

    /**
     * These are held only so unbind can remove the click listeners it set.
     */
    private View cancelButton;
    private View confirmButton;

    public TVBID_RegisterTNCPopupFragment_ViewBinding(TVBID_RegisterTNCPopupFragment target) {
        // The dialog's window decor view is the root searched for ids, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TVBID_RegisterTNCPopupFragment_ViewBinding(final TVBID_RegisterTNCPopupFragment target, View source) {
        this.target = target;

        target.tvbid_titleTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_titleTextView, "field 'tvbid_titleTextView'", TextView.class);
        target.tvbid_webView = Utils.findRequiredViewAsType(source, R.id.tvbid_webView, "field 'tvbid_webView'", WebView.class);


        View view;
        view = Utils.findRequiredView(source, R.id.tvbid_cancelButton, "method 'btnCancel'");
        cancelButton = view;

        // DebouncingOnClickListener ignores a click that arrives before the main thread has reset
        // it after the previous one, so a double tap does not call btnCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCancel();
            }
        });

        // A missing button throws, and the quoted method name appears in the error.
        view = Utils.findRequiredView(source, R.id.tvbid_confirmButton, "method 'tvbid_confirmButton'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvbid_confirmButton();
            }
        });
    }

    @Override
    public void unbind() {
        TVBID_RegisterTNCPopupFragment target = this.target;
        // Unbinding twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_titleTextView = null;
        target.tvbid_webView = null;
        // Removing the listeners stops the buttons from calling back into a dialog whose bindings
        // have been cleared.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
