/*
 * Binds the dialog's option list and cancel button and sends cancel clicks to cancelOnClick. When
 * only the dialog is given, the search starts from the window's decor view. unbind clears both
 * fields and the cancel listener, and a second call throws IllegalStateException.
 */
package com.cydara.bbcmembership.layout.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_LanguageSelectionDialog_ViewBinding implements Unbinder {
    private TVBID_LanguageSelectionDialog target;

    private View view718;

    @UiThread
    public TVBID_LanguageSelectionDialog_ViewBinding(TVBID_LanguageSelectionDialog target) {
        // The decor view holds the content set by setContentView, so that content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TVBID_LanguageSelectionDialog_ViewBinding(final TVBID_LanguageSelectionDialog target, View source) {
        this.target = target;

        View view;
        target.tvbid_languageOptions = Utils.findRequiredViewAsType(source, R.id.tvbid_languageOptions, "field 'tvbid_languageOptions'", RecyclerView.class);
        // One lookup serves both the field and the click method. castView then checks that the
        // view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.tvbid_btnCancel, "field 'tvbid_btnCancel' and method 'cancelOnClick'");
        target.tvbid_btnCancel = Utils.castView(view, R.id.tvbid_btnCancel, "field 'tvbid_btnCancel'", RelativeLayout.class);
        view718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TVBID_LanguageSelectionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_languageOptions = null;
        target.tvbid_btnCancel = null;

        // The button is saved in view718 so its listener can be removed here after the fields are
        // nulled.
        view718.setOnClickListener(null);
        view718 = null;
    }
}
