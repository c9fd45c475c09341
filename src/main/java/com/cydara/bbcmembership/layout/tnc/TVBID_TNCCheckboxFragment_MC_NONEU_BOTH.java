/*
 * Shows the non-EU marketing consent screen covering both member news and app news. onCreateView
 * binds the views, loads the background and adds a text block with two clickable phrases, one per
 * privacy notice. It then adds a group of two optional checkboxes and logs the screen. On submit,
 * the container state is sent unchecked through userUpdateMCBOTH with the session token. Success
 * resolves the callback with null and pops; failure shows the message alone.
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

public class TVBID_TNCCheckboxFragment_MC_NONEU_BOTH extends TVBID_MembershipFragment {
    /**
     * Held only in a field, so a recreated fragment has null here. Submit skips the resolve in
     * that case.
     */
    private ResolveCallback<Map> resolveCallback;
    public static TVBID_TNCCheckboxFragment_MC_NONEU_BOTH newInstance(ResolveCallback<Map> resolveCallback) {
        TVBID_TNCCheckboxFragment_MC_NONEU_BOTH fragment = new TVBID_TNCCheckboxFragment_MC_NONEU_BOTH();
        fragment.resolveCallback = resolveCallback;
        return fragment;
    }

    @BindView(R2.id.tvbid_bgImageView) ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_tncContainer) LinearLayout tvbid_tncContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tvbid_tnc_checkbox_fragment_mc_noneu_both, container, false);
        ButterKnife.bind(this, rootView);


        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);
        // Two clickable phrases pair by index with two listeners: the first opens the TVB privacy
        // notice, the second the local app one.
        TVBID_TermsViewUtils.addTNCTextView(tvbid_tncContainer,
                getString(R.string.tvbid_tvbid_anywhere_terms_check_mc),
                new String[]{
                        getString(R.string.tvbid_bold_tvb_member_anywhere_mc)},
                new String[]{
                        getString(R.string.tvbid_clickable_tvb_member_pic),
                        getString(R.string.tvbid_clickable_tvb_anywhere_pic)},
                new View.OnClickListener[]{
                        clickView -> {
                            showTVBPN(false);
                        },
                        clickView -> {
                            showLocalAppPN(false);
                        }});
        // Two optional checkboxes are listed in order with criteria "acceptance_of_news" and
        // "acceptance_of_app_news". The mandatory array has one false per box, matched by index.
        TVBID_TermsViewUtils.addTNCCheckboxGroup(tvbid_tncContainer,false,
                getString(R.string.tvbid_tvbid_anywhere_mc_checkbox_header),null,null,null,
                new String[]{
                        getString(R.string.tvbid_tvbid_mc_checkbox),
                        getString(R.string.tvbid_anywhere_mc_checkbox)
                },
                new String[]{
                        "acceptance_of_news",
                        "acceptance_of_app_news"
                },
                new Boolean[]{false,false});

        // Logged from onCreateView, once per view creation.
        trackScreen();

        return rootView;
    }

    @OnClick(R2.id.tvbid_submitButton)
    void tvbid_submitButton() {
        // No criteria check runs first. Both boxes are optional, so the update is sent whatever is
        // ticked.
        new MembershipPrivate(getActivity).userUpdateMCBOTH(map -> {
            if (resolveCallback != null) {
                resolveCallback.resolve(null);
            }
            pop();
        }, (code, message, throwable) -> {
            // Shows the server message without the error code.
            showAlert(message);
        }, new Membership(getActivity).getSessionToken(), TVBID_TermsViewUtils.getSubmitParam(tvbid_tncContainer));
    }

    private void trackScreen() {
        Tracker.screen(getActivity,"scnOpen","tvbidmcAndawmc");
    }

    @Override
    public boolean onBackPressedSupport() {
        return true;
    }
}
