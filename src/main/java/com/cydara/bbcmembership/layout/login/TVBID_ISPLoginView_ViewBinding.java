/*
 * Connects TVBID_ISPLoginView's icon, WebView and progress bar fields to views found under a
 * source view, and routes close-button clicks to closeButtonClicked. The one-argument constructor
 * uses the view itself as the search root. The close button is kept in view729 only so that unbind
 * can detach its listener after clearing the fields.
 */
package com.cydara.bbcmembership.layout.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_ISPLoginView_ViewBinding implements Unbinder {
    private TVBID_ISPLoginView target;

    private View view729;

    @UiThread
    public TVBID_ISPLoginView_ViewBinding(TVBID_ISPLoginView target) {
        this(target, target);
    }

    @UiThread
    public TVBID_ISPLoginView_ViewBinding(final TVBID_ISPLoginView target, View source) {
        this.target = target;

        View view;
        target.tvbid_appIconImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_appIconImageView, "field 'tvbid_appIconImageView'", ImageView.class);
        target.tvbid_ispLoginWebView = Utils.findRequiredViewAsType(source, R.id.tvbid_ispLoginWebView, "field 'tvbid_ispLoginWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.tvbid_progressBar, "field 'progressBar'", ProgressBar.class);
        // This view is looked up only for its click handler, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.tvbid_closeButton, "method 'closeButtonClicked'");
        view729 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TVBID_ISPLoginView target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_appIconImageView = null;
        target.tvbid_ispLoginWebView = null;
        target.progressBar = null;

        view729.setOnClickListener(null);
        view729 = null;
    }
}
