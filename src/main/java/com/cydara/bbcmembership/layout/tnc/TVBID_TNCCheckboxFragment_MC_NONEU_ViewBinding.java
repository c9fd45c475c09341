/*
 * Wires a TVBID_TNCCheckboxFragment_MC_NONEU to its layout by id. The background image and the
 * container are written into the fragment's fields, and taps on the submit button call its
 * tvbid_submitButton method. unbind reverses those steps and throws if it is called a second time.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_TNCCheckboxFragment_MC_NONEU_ViewBinding implements Unbinder {
  private TVBID_TNCCheckboxFragment_MC_NONEU target;

  private View submitButtonView;

  public TVBID_TNCCheckboxFragment_MC_NONEU_ViewBinding(final TVBID_TNCCheckboxFragment_MC_NONEU target,
                                                        View source) {
    this.target = target;

    View view;
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_tncContainer = Utils.findRequiredViewAsType(source, R.id.tvbid_tncContainer, "field 'tvbid_tncContainer'", LinearLayout.class);
    // findRequiredView throws with the given description if the layout has no view with this id,
    // so a layout without a submit button fails when it is bound rather than when it is tapped.
    view = Utils.findRequiredView(source, R.id.tvbid_submitButton, "method 'tvbid_submitButton'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvbid_submitButton();
      }
    });
  }

  @Override
  public void unbind() {
    TVBID_TNCCheckboxFragment_MC_NONEU target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_bgImageView = null;
    target.tvbid_tncContainer = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
