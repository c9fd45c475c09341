/*
 * The ButterKnife binding for TVBID_StaffVerificationFragment. The constructor resolves each bound
 * field by id under source, and it routes back-button clicks to onBackClicked through a
 * DebouncingOnClickListener. unbind sets every field to null and detaches that listener. Only the
 * two-argument constructor exists, matching ButterKnife.bind(this, view) in onCreateView. Each
 * lookup is required, so a layout missing any of these ids fails while the fragment's view is
 * being created.
 */
package com.cydara.bbcmembership.layout.verify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_StaffCardAccessCardInputSection;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterSelection;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;

public class TVBID_StaffVerificationFragment_ViewBinding implements Unbinder {
    private TVBID_StaffVerificationFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View backButtonView;

    public TVBID_StaffVerificationFragment_ViewBinding(final TVBID_StaffVerificationFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent, and the message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.tvbid_backButton, "field 'tvbid_backButton' and method 'onBackClicked'");
        // Verifies the found view is an ImageButton before assigning it.
        target.tvbid_backButton = Utils.castView(view, R.id.tvbid_backButton, "field 'tvbid_backButton'", ImageButton.class);
        backButtonView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
        // main-thread post, so a quick double tap pops only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is declared final so this anonymous listener can capture it.
                target.onBackClicked();
            }
        });
        target.tvbid_termsView = Utils.findRequiredViewAsType(source, R.id.tvbid_termsView, "field 'tvbid_termsView'", TVBID_RegisterTNC.class);
        target.tvbid_newsView = Utils.findRequiredViewAsType(source, R.id.tvbid_newsView, "field 'tvbid_newsView'", TVBID_RegisterTNC.class);
        // The submit button gets no listener here, because the fragment attaches a throttled one
        // itself.
        target.tvbid_submitButton = Utils.findRequiredViewAsType(source, R.id.tvbid_submitButton, "field 'tvbid_submitButton'", Button.class);
        target.tvbid_logoImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_logoImageView, "field 'tvbid_logoImageView'", ImageView.class);
        target.tvbid_staffAccessSection = Utils.findRequiredViewAsType(source, R.id.tvbid_staffAccessSection, "field 'tvbid_staffAccessSection'", TVBID_StaffCardAccessCardInputSection.class);
        target.tvbid_countrySelection = Utils.findRequiredViewAsType(source, R.id.tvbid_countrySelection, "field 'tvbid_countrySelection'", TVBID_RegisterSelection.class);
        target.tvbid_mobileEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileEditText, "field 'tvbid_mobileEditText'", TVBID_RegisterEditText.class);
        target.tvbid_mobileNumberLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileNumberLayout, "field 'tvbid_mobileNumberLayout'", RelativeLayout.class);
        target.tvbid_profileMobileHint = Utils.findRequiredViewAsType(source, R.id.tvbid_profileMobileHint, "field 'tvbid_profileMobileHint'", TextView.class);
        target.tvbid_profileMobileError = Utils.findRequiredViewAsType(source, R.id.tvbid_profileMobileError, "field 'tvbid_profileMobileError'", TextView.class);
        target.tvbid_layoutMarks = Utils.findRequiredViewAsType(source, R.id.tvbid_layoutMarks, "field 'tvbid_layoutMarks'", RelativeLayout.class);
        target.tvbid_tvTitle = Utils.findRequiredViewAsType(source, R.id.tvbid_tvTitle, "field 'tvbid_tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TVBID_StaffVerificationFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call trips the check above.
        this.target = null;

        target.tvbid_backButton = null;
        target.tvbid_termsView = null;
        target.tvbid_newsView = null;
        target.tvbid_submitButton = null;
        target.tvbid_logoImageView = null;
        target.tvbid_staffAccessSection = null;
        target.tvbid_countrySelection = null;
        target.tvbid_mobileEditText = null;
        target.tvbid_mobileNumberLayout = null;
        target.tvbid_profileMobileHint = null;
        target.tvbid_profileMobileError = null;
        target.tvbid_layoutMarks = null;
        target.tvbid_tvTitle = null;

        // Removing the listener stops the button from holding a reference to the fragment through
        // the anonymous class.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
