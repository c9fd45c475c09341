/*
 * Shows the EU terms screen chosen by an integer check result. onCreateView binds the views, loads
 * the background, clears the container, then adds the EU checkbox items followed by footnotes for
 * the same result. onViewCreated logs a screen name picked from that result. On submit, the
 * container state is read once, checked against criteria from the checkbox items only, then sent
 * through userUpdateTerms with the session token. Success resolves the callback with null and
 * pops; failure shows the message and code.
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
import com.cydara.bbcmembership.layout.common.TVBID_EUFootNoteHelper;
import com.cydara.bbcmembership.layout.common.TVBID_EUTNCHelper;
import com.cydara.bbcmembership.layout.common.TVBID_TermsTextItem;
import com.cydara.bbcmembership.layout.common.TVBID_TermsViewUtils;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TVBID_TNCCheckboxFragment_EU extends TVBID_MembershipFragment {

    private ResolveCallback<Map> resolveCallback;
    /**
     * Held only in a field, not in the arguments. A fragment recreated by the system sees 0 here,
     * which takes the default screen name and whatever the helpers return for 0.
     */
    private int euCheckResult;
    private boolean isEU = false;

    /**
     * Holds only the checkbox items. Footnotes are added to the container but never stored, so
     * they add no criteria.
     */
    private List<TVBID_TermsTextItem> tncItems = new ArrayList<>();

    public static TVBID_TNCCheckboxFragment_EU newInstance(int euCheckResult,boolean isEU,ResolveCallback<Map> resolveCallback) {
        TVBID_TNCCheckboxFragment_EU fragment = new TVBID_TNCCheckboxFragment_EU();
        fragment.resolveCallback = resolveCallback;
        fragment.euCheckResult = euCheckResult;
        fragment.isEU = isEU;
        return fragment;
    }

    @BindView(R2.id.tvbid_bgImageView) ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_tncContainer) LinearLayout tvbid_tncContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tvbid_tnc_checkbox_fragment_eu, container, false);
        ButterKnife.bind(this, rootView);

        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);
        // The container is cleared once here, so checkboxes and then footnotes are appended in
        // that order.
        tvbid_tncContainer.removeAllViews();
        addTNCCheckboxes();
        addFootNote();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackScreen();
    }

    @OnClick(R2.id.tvbid_submitButton)
    void tvbid_submitButton() {
        String[] criteria = getCriteria(tncItems);

        // Reading the state once means the request carries exactly what passed the check.
        JSONObject param = TVBID_TermsViewUtils.getSubmitParam(tvbid_tncContainer);
        if (TVBID_TermsViewUtils.notPassingCriteria(param,criteria)) {
            showAlert(getString(R.string.bbcl_register_error_agree_terms_message));
            return;
        }
        new MembershipPrivate(getActivity).userUpdateTerms(map -> {

            if (resolveCallback != null) {
                resolveCallback.resolve(null);
            }
            pop();
        }, (code, message, throwable) -> {
            // The message is shown with the code in brackets, for example "Denied[403]".
            showAlert(message+"["+code+"]");
        }, new Membership(getActivity).getSessionToken(), param);
    }

    private void readTosAndPN() {
        View childView = tvbid_tncContainer.getChildAt(0);
        if (childView instanceof TVBID_RegisterTNC) {
            ((TVBID_RegisterTNC) childView).tvbid_registerTNCCheckbox.setChecked(true);
        }
        pop();
    }

    private void trackScreen() {
        // result 1 and any unknown result share the default screen name
        String screen = "tvbidtosNpnNmcAndawpnNmcEU";
        // Example: result 3 gives "tvbawtosNpnNmcEU", while result 7 keeps the default.
        switch (euCheckResult) {
            case 2:
                screen = "tvbidtosNpnNmcEU";
                break;
            case 3:
                screen = "tvbawtosNpnNmcEU";
                break;
            case 4:
                screen = "tvbidpnNmcAndawpnNmcEU";
                break;
        }
        // One screen event is sent for every result, unlike the non-EU screen, which skips
        // unlisted results.
        Tracker.screen(getActivity,"scnOpen",screen);
    }

    // footNote
    private void addFootNote() {
        // Footnotes use the same euCheckResult as the checkboxes, so both parts match.
        List<TVBID_TermsTextItem> footNotes = TVBID_EUFootNoteHelper.getFootNotes(getActivity(),euCheckResult);
        addTerms(tvbid_tncContainer,footNotes);
    }


    // checkbox
    private void addTNCCheckboxes() {
        // Replaces tncItems so the submit criteria follow the current check result.
        tncItems = TVBID_EUTNCHelper.getEUTOS(getActivity(), euCheckResult);
        addTerms(tvbid_tncContainer,tncItems);
    }

    @Override
    public boolean onBackPressedSupport() {
        return true;
    }
}
