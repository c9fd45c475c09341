/*
 * Connects the background image, three terms rows and submit button in a supplied view tree to a
 * TOS non-EU checkbox fragment, and sends submit-button clicks to that fragment's
 * tvbid_submitButton method. The constructor does every lookup at once. Butter Knife's
 * required-view lookups throw if an id is missing or the view has a different type. unbind undoes
 * the binding: it clears the fragment's view fields and the button listener, and it may succeed
 * only once.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;

public class TVBID_TNCCheckboxFragment_TOS_NONEU_ViewBinding implements Unbinder {
    private TVBID_TNCCheckboxFragment_TOS_NONEU target;

    /**
     * The submit button has no field on the fragment, so this is the only reference unbind can use
     * to detach its listener.
     */
    private View viewSubmitButton;

    public TVBID_TNCCheckboxFragment_TOS_NONEU_ViewBinding(TVBID_TNCCheckboxFragment_TOS_NONEU target, View source) {
        this.target = target;

        View view;
        target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
        target.tvbid_registerTNC = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTNC, "field 'tvbid_registerTNC'", TVBID_RegisterTNC.class);
        target.tvbid_registerTNC2 = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTNC2, "field 'tvbid_registerTNC2'", TVBID_RegisterTNC.class);
        target.tvbid_registerTNC3 = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTNC3, "field 'tvbid_registerTNC3'", TVBID_RegisterTNC.class);
        view = Utils.findRequiredView(source, R.id.tvbid_submitButton, "method 'tvbid_submitButton'");
        viewSubmitButton = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so
        // one quick double-tap calls the submit handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvbid_submitButton();
            }
        });
    }

    @Override
    public void unbind() {
        TVBID_TNCCheckboxFragment_TOS_NONEU target = this.target;
        // A second unbind throws instead of doing nothing, because this.target is set to null on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_bgImageView = null;
        target.tvbid_registerTNC = null;
        target.tvbid_registerTNC2 = null;
        target.tvbid_registerTNC3 = null;

        // Removing the listener stops the anonymous class, which holds the fragment, from being
        // kept alive by the button.
        viewSubmitButton.setOnClickListener(null);
        viewSubmitButton = null;
    }
}
