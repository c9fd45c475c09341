/*
 * Runs a shorter agreement screen: a required first row and a text-only notice row, both built
 * with bold or tappable phrases, plus one optional checkbox row. onCreateView binds and fills the
 * views and logs the screen. Submit requires the first box, then calls
 * MembershipPrivate.userUpdateTOS_LOCAL_BOTH with the session token and a single flag from the
 * optional row. Success resolves the optional callback and pops the fragment; failure shows the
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

public class TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2 extends TVBID_MembershipFragment {

    private ResolveCallback<Map> resolveCallback;

    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_registerTNC)
    TVBID_RegisterTNC tvbid_registerTNC;
    @BindView(R2.id.tvbid_registerTNC2)
    TextView tvbid_registerTNC2;
    @BindView(R2.id.tvbid_registerTNC3)
    TVBID_RegisterTNC tvbid_registerTNC3;

  /**
   * resolveCallback is held only in this field, set here. It is null in an instance the system
   * recreates, so it is only resolved when set.
   */
  public static TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2 newInstance(
      ResolveCallback<Map> resolveCallback) {
    TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2 fragment = new TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2();
        fragment.resolveCallback = resolveCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tvbid_tnc_checkbox_fragment_tos_noneu_local2, container, false);
        ButterKnife.bind(this, view);
        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);

        // This row has no bold phrases (null). Its three tappable phrases map in order to the
        // three listeners: one notice and two websites. Keep both arrays the same length and order
        // when editing them.
        TVBID_Utils.addBoldAndClickableSpan(
            tvbid_registerTNC.tvbid_registerTNCTextView,
            getString(R.string.tvbid_tvbid_anywhere_terms_check_pic),
            null,
            new String[] { getString(R.string.tvbid_clickable_tvb_anywhere_pic)
                , getString(R.string.tvbid_clickable_tvb_dot_com)
                , getString(R.string.tvbid_clickable_tvbanywhere_dot_com) },
            new View.OnClickListener[] {
                v -> showLocalAppPN(false)
                , v -> TVBID_Utils.goToWebsite(getActivity, "https://www.station.example")
                , v -> TVBID_Utils.goToWebsite(getActivity, "https://promo.channel.example")
            });
        // The notice row bolds one phrase and makes one phrase tappable, which opens the same
        // notice as the first row's first link.
        TVBID_Utils.addBoldAndClickableSpan(
            tvbid_registerTNC2,
            getString(R.string.tvbid_anywhere_terms_check_mc),
            new String[] { getString(R.string.tvbid_bold_tvb_anywhere_mc) },
            new String[] { getString(R.string.tvbid_clickable_tvb_anywhere_pic) },
            new View.OnClickListener[] {
                v -> showLocalAppPN(false)
            });
        tvbid_registerTNC3.tvbid_registerTNCTextView.setText(getString(R.string.tvbid_anywhere_mc_checkbox));
        trackScreen();
        return view;
    }

  /**
   * Records a scnOpen event for this screen; onCreateView calls it each time the view is created.
   */
  private void trackScreen() {
    Tracker.screen(
        getActivity,
        "scnOpen",
        "tvbawpicsNmc"
    );
  }

  private void trackAccept() {
    Tracker.screen(
        getActivity,
        "scnOpen",
        "tvbglobalpicsNmcs"
    );
  }

    @Override
    public boolean onBackPressedSupport() {
        return true;
    }

    @OnClick(R2.id.tvbid_submitButton)
    void tvbid_submitButton () {
      // Returns after the alert, so no request is sent while the first box is unticked.
      if (!tvbid_registerTNC.tvbid_registerTNCCheckbox.isChecked()) {
        showAlert(
            getActivity.getString(R.string.bbcl_register_error_agree_terms_message));
        return;
      }

        MembershipPrivate membershipPrivate = new MembershipPrivate(getActivity);
      // Only row 3 supplies a flag: "0" if it is ticked and "1" if it is not. Row 2 is a TextView
      // with no checkbox, so it adds nothing to the request.
      membershipPrivate
          .userUpdateTOS_LOCAL_BOTH(response -> {
            // The callback, when set, receives null. pop() runs after it.
            if (resolveCallback != null) {
              resolveCallback.resolve(null);
            }
            pop();
          }, (response, message, error) -> {
            // The failure handler shows the message that came with the error, and the screen stays
            // open for another try.
            showAlert(message);
          }, new Membership(getActivity).getSessionToken(),
              tvbid_registerTNC3.tvbid_registerTNCCheckbox.isChecked() ? "0" : "1");
    }
}
