/*
 * Binds the two forgot-password TextViews of TVBID_LoginForgotPasswordSection and gives each a
 * debounced click listener that calls forgotOnClick with the clicked view. view74b holds the link
 * and view74d the plain-text view, kept so unbind can remove their listeners. The one-argument
 * constructor searches the section itself.
 */
package com.cydara.bbcmembership.layout.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_LoginForgotPasswordSection_ViewBinding implements Unbinder {
    private TVBID_LoginForgotPasswordSection target;

    private View view74b;

    private View view74d;

    @UiThread
    public TVBID_LoginForgotPasswordSection_ViewBinding(TVBID_LoginForgotPasswordSection target) {
        this(target, target);
    }

    @UiThread
    public TVBID_LoginForgotPasswordSection_ViewBinding(final TVBID_LoginForgotPasswordSection target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing-view error points at
        // both uses.
        view = Utils.findRequiredView(source, R.id.tvbid_forgotLink, "field 'tvbid_forgotLink' and method 'forgotOnClick'");
        target.tvbid_forgotLink = Utils.castView(view, R.id.tvbid_forgotLink, "field 'tvbid_forgotLink'", TextView.class);
        view74b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the section's listener tell the link from the plain text.
                target.forgotOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvbid_forgotTextView, "field 'tvbid_forgotTextView' and method 'forgotOnClick'");
        target.tvbid_forgotTextView = Utils.castView(view, R.id.tvbid_forgotTextView, "field 'tvbid_forgotTextView'", TextView.class);
        view74d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TVBID_LoginForgotPasswordSection target = this.target;
        // target is nulled first, so a repeated unbind throws before any field or listener is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_forgotLink = null;
        target.tvbid_forgotTextView = null;

        view74b.setOnClickListener(null);
        view74b = null;
        // Both saved views lose their listeners, so neither can call back into the released
        // section.
        view74d.setOnClickListener(null);
        view74d = null;
    }
}
