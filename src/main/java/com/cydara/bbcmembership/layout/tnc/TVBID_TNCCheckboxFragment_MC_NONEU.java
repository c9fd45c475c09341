/*
 * Shows the non-EU marketing consent screen for app news alone. onCreateView binds the views,
 * loads the background and adds a text block whose clickable phrase opens the local app privacy
 * notice. It then adds a checkbox group with one optional box and logs the screen. On submit, the
 * container state goes straight to userUpdateMC with the session token, with no criteria check.
 * Success resolves the callback with null and pops; failure shows the server message.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.MembershipPrivate;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.components.utils.Tracker;
import com.cydara.bbcmembership.layout.common.TVBID_TermsViewUtils;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

import java.util.Map;

public class TVBID_TNCCheckboxFragment_MC_NONEU extends TVBID_MembershipFragment {
    /**
     * Set only by newInstance and not saved in arguments, so it is null after the system recreates
     * the fragment. Submit null-checks it.
     */
    private ResolveCallback<Map> resolveCallback;
    public static TVBID_TNCCheckboxFragment_MC_NONEU newInstance(ResolveCallback<Map> resolveCallback) {
        TVBID_TNCCheckboxFragment_MC_NONEU fragment = new TVBID_TNCCheckboxFragment_MC_NONEU();
        fragment.resolveCallback = resolveCallback;
        return fragment;
    }

    @BindView(R2.id.tvbid_bgImageView) ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_tncContainer) LinearLayout tvbid_tncContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tvbid_tnc_checkbox_fragment_mc_noneu, container, false);
        ButterKnife.bind(this, rootView);

        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);
        // One bold phrase and one clickable phrase; the single listener at index 0 serves that
        // clickable phrase.
        TVBID_TermsViewUtils.addTNCTextView(tvbid_tncContainer,
                getString(R.string.tvbid_anywhere_terms_check_mc),
                new String[]{
                        getString(R.string.tvbid_bold_tvb_anywhere_mc)},
                new String[]{
                        getString(R.string.tvbid_clickable_tvb_anywhere_pic)},
                new View.OnClickListener[]{
                        clickView -> {
                            showLocalAppPN(false);
                        }});
        // allowUncheck is false, and the header has no bold or clickable parts. There is one
        // checkbox with criteria "acceptance_of_app_news", marked not mandatory.
        TVBID_TermsViewUtils.addTNCCheckboxGroup(tvbid_tncContainer,false,
                getString(R.string.tvbid_tvbid_anywhere_mc_checkbox_header),null,null,null,
                new String[]{
                        getString(R.string.tvbid_anywhere_mc_checkbox)
                },
                new String[]{
                        "acceptance_of_app_news"
                },
                new Boolean[]{false});

        // The screen is logged during onCreateView here, not in onViewCreated as on the other
        // terms screens.
        trackScreen();

        return rootView;
    }

    @OnClick(R2.id.tvbid_submitButton)
    void tvbid_submitButton() {
        // No criteria check runs first. The only checkbox is optional, so any state, ticked or
        // not, is sent.
        new MembershipPrivate(getActivity).userUpdateMC(map -> {
            if (resolveCallback != null) {
                resolveCallback.resolve(null);
            }
            pop();
        }, (code, message, throwable) -> {
            // Only the message is shown, without the code that the terms screens append.
            showAlert(message);
        }, new Membership(getActivity).getSessionToken(), TVBID_TermsViewUtils.getSubmitParam(tvbid_tncContainer));
    }

    private void trackScreen() {
        Tracker.screen(getActivity,"scnOpen","tvbawmc");
    }

    @Override
    public boolean onBackPressedSupport() {
        return true;
    }
}
