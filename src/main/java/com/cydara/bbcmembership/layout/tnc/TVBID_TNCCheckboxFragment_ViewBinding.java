/*
 * Connects a checkbox fragment's background image and terms container to views in a supplied tree,
 * and sends submit-button clicks to its tvbid_submitButton method. Lookups fail fast on a missing
 * id or a wrong view type. unbind nulls the fragment's fields and detaches the button listener,
 * and it may run only once.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_TNCCheckboxFragment_ViewBinding implements Unbinder {
    private TVBID_TNCCheckboxFragment target;

    /**
     * The submit button is bound only through a method, so this reference exists just so unbind
     * can clear its listener.
     */
    private View viewSubmitButton;

    public TVBID_TNCCheckboxFragment_ViewBinding(TVBID_TNCCheckboxFragment target, View source) {
        this.target = target;

        View view;
        target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
        target.tvbid_tncContainer = Utils.findRequiredViewAsType(source, R.id.tvbid_tncContainer, "field 'tvbid_tncContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvbid_submitButton, "method 'tvbid_submitButton'");
        viewSubmitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvbid_submitButton();
            }
        });
    }

    @Override
    public void unbind() {
        TVBID_TNCCheckboxFragment target = this.target;
        // The first unbind sets this.target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_bgImageView = null;
        target.tvbid_tncContainer = null;

        viewSubmitButton.setOnClickListener(null);
        viewSubmitButton = null;
    }
}
