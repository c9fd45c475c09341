/*
 * Presents an agreement screen with a required first checkbox row, a text-only notice row and two
 * optional checkbox rows. onCreateView binds the views, loads the background and turns named
 * phrases in the first two rows into bold or tappable spans that open notices or websites. Submit
 * sends the session token and one flag per optional row to MembershipPrivate.userUpdateTOS_BOTH.
 * On success it resolves the optional callback and pops the fragment; on failure it shows the
 * returned message.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

import java.util.Map;

public class TVBID_TNCCheckboxFragment_TOS_NONEU_BOTH extends TVBID_MembershipFragment {

    private ResolveCallback<Map> resolveCallback;

    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_registerTNC)
    TVBID_RegisterTNC tvbid_registerTNC;
    /**
     * This row is a plain TextView rather than a checkbox row, so it carries text and links only
     * and adds no value to the submit request.
     */
    @BindView(R2.id.tvbid_registerTNC2)
    TextView tvbid_registerTNC2;
    @BindView(R2.id.tvbid_registerTNC3)
    TVBID_RegisterTNC tvbid_registerTNC3;
    @BindView(R2.id.tvbid_registerTNC4)
    TVBID_RegisterTNC tvbid_registerTNC4;

    /**
     * resolveCallback is held only in this field, set here. It is null in an instance the
     * system recreates, so it is only resolved when set.
     */
    public static TVBID_TNCCheckboxFragment_TOS_NONEU_BOTH newInstance(ResolveCallback<Map> resolveCallback) {
        TVBID_TNCCheckboxFragment_TOS_NONEU_BOTH fragment = new TVBID_TNCCheckboxFragment_TOS_NONEU_BOTH();
        fragment.resolveCallback = resolveCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tvbid_tnc_checkbox_fragment_tos_noneu_both, container, false);
        ButterKnife.bind(this, view);
        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);

        tvbid_registerTNC.tvbid_registerTNCTextView.setText(getActivity.getString(R.string.bbcl_register_label_agree_terms8));
        // Passing null as the bold list leaves this row with no bolded phrases. The five listeners
        // are written in the same order as the five clickable phrases, so edit the two arrays
        // together to keep each phrase with its action.
        TVBID_Utils.addBoldAndClickableSpan(tvbid_registerTNC.tvbid_registerTNCTextView,
                getString(R.string.tvbid_tvbid_anywhere_terms_check_pic),
                null,
                new String[] { getString(R.string.tvbid_clickable_tvb_member_toc)
                    , getString(R.string.tvbid_clickable_tvb_member_pic)
                    , getString(R.string.tvbid_clickable_tvb_anywhere_pic)
                    , getString(R.string.tvbid_clickable_tvb_dot_com)
                    , getString(R.string.tvbid_clickable_tvbanywhere_dot_com) },
                new View.OnClickListener[] {
                    v -> showTVBMembershipTNC()
                    , v -> showTVBPN(false)
                    , v -> showLocalAppPN(false)
                    , v -> TVBID_Utils.goToWebsite(getActivity, "https://www.station.example")
                    , v -> TVBID_Utils.goToWebsite(getActivity, "https://promo.channel.example")
                });
        // The notice row uses the same helper with one bolded phrase and two tappable phrases, and
        // its listeners are again listed in matching order.
        TVBID_Utils.addBoldAndClickableSpan(tvbid_registerTNC2,
                getString(R.string.tvbid_tvbid_anywhere_terms_check_mc),
                new String[] { getString(R.string.tvbid_bold_tvb_member_anywhere_mc) },
                new String[] { getString(R.string.tvbid_clickable_tvb_member_pic)
                        , getString(R.string.tvbid_clickable_tvb_anywhere_pic) },
                new View.OnClickListener[] {
                    v -> showTVBPN(false)
                    , v -> showLocalAppPN(false)
                });
        tvbid_registerTNC3.tvbid_registerTNCTextView.setText(getString(R.string.tvbid_tvbid_mc_checkbox));
        tvbid_registerTNC4.tvbid_registerTNCTextView.setText(getString(R.string.tvbid_anywhere_mc_checkbox));
        // Logs a screen-open event once per view creation, so a recreated view logs it again.
        Tracker.screen(getActivity, "scnOpen", "tvbidtosNpicsNmcAndawpicsNmc");
        return view;
    }

    @Override
    public boolean onBackPressedSupport() {
        return true;
    }

    @OnClick(R2.id.tvbid_submitButton)
    void tvbid_submitButton () {
      // The check runs before any request is sent; an unticked first box only shows an alert.
      if (!tvbid_registerTNC.tvbid_registerTNCCheckbox.isChecked()) {
        showAlert(
            getActivity.getString(R.string.bbcl_register_error_agree_terms_message));
        return;
      }

        MembershipPrivate membershipPrivate = new MembershipPrivate(getActivity);
        // Rows 3 and 4 are sent as flags, "0" when ticked and "1" when not, so with both ticked
        // the call gets "0", "0". The text-only row 2 sends nothing.
        membershipPrivate.userUpdateTOS_BOTH(response ->{
            if (resolveCallback != null) {
                resolveCallback.resolve(null);
            }
            pop();
        }, (response, message, error) -> {
            showAlert(message);
        }, new Membership(getActivity).getSessionToken(), tvbid_registerTNC3.tvbid_registerTNCCheckbox.isChecked() ? "0" : "1", tvbid_registerTNC4.tvbid_registerTNCCheckbox.isChecked() ? "0" : "1");
    }
}
