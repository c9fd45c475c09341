/*
 * Shows a full-screen agreement step with three checkbox rows and sends the user's choices to the
 * membership service. onCreateView binds the views, loads the background and sets each row's text,
 * with part of the first row opening a popup that ticks or unticks that row. Submit requires the
 * first box, then calls MembershipPrivate.userUpdateTOS with the session token and one flag per
 * remaining box. Success resolves the optional callback and pops the fragment; failure shows the
 * returned message.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNCPopupFragment;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

import java.util.Map;

public class TVBID_TNCCheckboxFragment_TOS_NONEU extends TVBID_MembershipFragment {

    private ResolveCallback<Map> resolveCallback;

    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_registerTNC)
    TVBID_RegisterTNC tvbid_registerTNC;
    @BindView(R2.id.tvbid_registerTNC2)
    TVBID_RegisterTNC tvbid_registerTNC2;
    @BindView(R2.id.tvbid_registerTNC3)
    TVBID_RegisterTNC tvbid_registerTNC3;

    /**
     * resolveCallback is held only in this field, set here and not in the fragment arguments. It
     * is null after the system recreates the fragment, and is then skipped on success.
     */
    public static TVBID_TNCCheckboxFragment_TOS_NONEU newInstance(ResolveCallback<Map> resolveCallback) {
        TVBID_TNCCheckboxFragment_TOS_NONEU fragment = new TVBID_TNCCheckboxFragment_TOS_NONEU();
        fragment.resolveCallback = resolveCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tvbid_tnc_checkbox_fragment_tos_noneu, container, false);
        // This must run before any bound field is used; the three rows and the image view stay
        // null until this call fills them.
        ButterKnife.bind(this, view);
        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);

        tvbid_registerTNC.tvbid_registerTNCTextView.setText(getActivity.getString(R.string.bbcl_register_label_agree_terms7));
        // The listener opens a popup for the terms page, whose address is the web host, then the
        // device language, then a fixed path. The popup's first callback ticks the first row's box
        // and its second clears it, so the popup's choice replaces whatever the user had set.
        TVBID_Utils.popupSpan(tvbid_registerTNC.tvbid_registerTNCTextView,
                getActivity.getString(R.string.bbcl_register_label_agree_terms2),
                v -> {
                    new TVBID_RegisterTNCPopupFragment(
                            getActivity,
                            getActivity.getString(R.string.bbcl_register_label_tnc_title),
                            TVBID_Utils.getWebHost(getActivity) + TVBID_Utils.getDeviceLanguageToWeb(getActivity) + "/webview/tnc",
                            v1 -> {
                                tvbid_registerTNC.tvbid_registerTNCCheckbox.setChecked(true);
                            },
                            v1 -> {
                                tvbid_registerTNC.tvbid_registerTNCCheckbox.setChecked(false);
                            }
                    ).show();
                });
        tvbid_registerTNC2.tvbid_registerTNCTextView.setText(getActivity.getString(R.string.tvbid_tvbid_mc_checkbox));
        tvbid_registerTNC3.tvbid_registerTNCTextView.setText(getActivity.getString(R.string.tvbid_anywhere_mc_checkbox));
        Tracker.screen(getActivity, "scnOpen", "tvbidtosNmc");
        return view;
    }

    @Override
    public boolean onBackPressedSupport() {
        return true;
    }

    @OnClick(R2.id.tvbid_submitButton)
    void tvbid_submitButton () {
      // If the first box is not ticked, an alert is shown and no request is made.
      if (!tvbid_registerTNC.tvbid_registerTNCCheckbox.isChecked()) {
        showAlert(
            getActivity.getString(R.string.bbcl_register_error_agree_terms_message));
        return;
      }

        MembershipPrivate membershipPrivate = new MembershipPrivate(getActivity);
        // Each remaining box becomes a string flag: "0" when it is ticked and "1" when it is not.
        // With row 2 ticked and row 3 unticked, the call gets "0", "1". The callback, when set, is
        // passed null before pop() runs.
        membershipPrivate.userUpdateTOS(response ->{
            if (resolveCallback != null) {
                resolveCallback.resolve(null);
            }
            pop();
        }, (response, message, error) -> {
            showAlert(message);
        }, new Membership(getActivity).getSessionToken(), tvbid_registerTNC2.tvbid_registerTNCCheckbox.isChecked() ? "0" : "1", tvbid_registerTNC3.tvbid_registerTNCCheckbox.isChecked() ? "0" : "1");
    }
}
