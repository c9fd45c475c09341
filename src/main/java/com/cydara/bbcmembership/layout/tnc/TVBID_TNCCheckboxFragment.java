/*
 * Shows the non-EU terms screen whose checkboxes depend on a profile validation result.
 * onCreateView reads that result from the arguments, inflates the layout, loads the background and
 * fills the container with term items. onViewCreated then logs a screen view for the same result.
 * On submit, the ticked boxes are checked against criteria taken from the term items, and only
 * then is the container's state sent with the session token through userUpdateTerms. Success
 * resolves the callback and pops the screen; failure shows an alert.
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
import com.cydara.bbcmembership.layout.common.TVBID_NonEUTNCHelper;
import com.cydara.bbcmembership.layout.common.TVBID_TermsTextItem;
import com.cydara.bbcmembership.layout.common.TVBID_TermsViewUtils;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;
import com.cydara.bbcmembership.model.validator.NonEUProfileValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TVBID_TNCCheckboxFragment extends TVBID_MembershipFragment {

    /**
     * Optional listener for a successful update. It is null-checked before use and is resolved
     * with null rather than the server map.
     */
    private ResolveCallback<Map> resolveCallback;
    /**
     * Kept in the arguments by newInstance, so a fragment the system recreates has it too;
     * trackScreen switches on it and would throw on null.
     */
    private NonEUProfileValidator.NonEUValidateResult result;
    private boolean isEU = false;

    /**
     * Starts empty and is replaced by addTNCCheckboxes. The same list builds the container's views
     * and, on submit, the criteria, so the two stay in step.
     */
    private List<TVBID_TermsTextItem> terms = new ArrayList<>();

    /**
     * Apart from the result, arguments are stored in fields, not a Bundle, so they are not
     * restored if the system recreates the fragment.
     */
    public static TVBID_TNCCheckboxFragment newInstance(NonEUProfileValidator.NonEUValidateResult result,boolean isEU,ResolveCallback<Map> resolveCallback) {
        TVBID_TNCCheckboxFragment fragment = new TVBID_TNCCheckboxFragment();
        fragment.resolveCallback = resolveCallback;
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView.
        args.putSerializable("result", result);
        fragment.setArguments(args);
        fragment.isEU = isEU;
        return fragment;
    }

    /**
     * Both views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R2.id.tvbid_bgImageView) ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_tncContainer) LinearLayout tvbid_tncContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before addTNCCheckboxes and trackScreen, because both read result. It
        // needs arguments set by newInstance; without them getArguments returns null here.
        result = (NonEUProfileValidator.NonEUValidateResult) getArguments().getSerializable("result");
        View rootView = inflater.inflate(R.layout.tvbid_tnc_checkbox_fragment_eu, container, false);
        // Binding must come before the container and image view are used below.
        ButterKnife.bind(this, rootView);

        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);
        addTNCCheckboxes();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so result is already read from the arguments.
        trackScreen();
    }

    @OnClick(R2.id.tvbid_submitButton)
    void tvbid_submitButton() {
        // check all required checkbox are checked
        String[] criteria = getCriteria(terms);

        // The container's state is collected once for this check and again when the request is
        // built below.
        if (TVBID_TermsViewUtils.notPassingCriteria(TVBID_TermsViewUtils.getSubmitParam(tvbid_tncContainer),criteria)) {
            showAlert(getString(R.string.bbcl_register_error_agree_terms_message));
            return;
        }
        // The success lambda ignores the returned map.
        new MembershipPrivate(getActivity).userUpdateTerms(map -> {

            if (resolveCallback != null) {
                resolveCallback.resolve(null);
            }
            pop();
        }, (code, message, throwable) -> {
            // The alert joins the message and code, so message "Failed" with code 500 shows
            // "Failed[500]".
            showAlert(message+"["+code+"]");
        }, new Membership(getActivity).getSessionToken(), TVBID_TermsViewUtils.getSubmitParam(tvbid_tncContainer));
    }

    private void trackScreen() {
        // A null result throws here. MISS_APP_PIC and MISS_APP_PIC_AND_NEWS log the same screen
        // name, and any value not listed logs nothing.
        switch (result) {
            case MISS_MEMBER_TOS:
                Tracker.screen(getActivity,"scnOpen","tvbidtosNmc");
                break;
            case MISS_NEWS:
                Tracker.screen(getActivity,"scnOpen","tvbidmcAndawmc");
                break;
            case MISS_APP_NEWS:
                Tracker.screen(getActivity,"scnOpen","tvbawmc");
                break;
            case MISS_APP_PIC:
            case MISS_APP_PIC_AND_NEWS:
                Tracker.screen(getActivity,"scnOpen","tvbawpicsNmc");
                break;
            case MISS_PN_AND_PIC:
                Tracker.screen(getActivity,"scnOpen","tvbidtosNpicsNmcAndawpicsNmc");
                break;
            default:
                break;
        }
    }

    // checkbox
    private void addTNCCheckboxes() {
        // Clears any children the layout put in the container before the term items are added.
        tvbid_tncContainer.removeAllViews();
        // The list is fetched for the current result and kept in terms, which submit uses for its
        // criteria.
        terms = TVBID_NonEUTNCHelper.getTosNonEUBoth(getActivity(),result);
        addTerms(tvbid_tncContainer, terms);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true for every back press; the EU base class returns false instead.
        return true;
    }
}
