/*
 * Fills the four view fields of TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2 from its layout and
 * links its submit button to tvbid_submitButton through a debouncing listener. unbind nulls those
 * fields and detaches the listener, and it may be called only once.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;

public class TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2_ViewBinding implements Unbinder {
  private TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2 target;

  /**
   * Kept only so that unbind can detach the listener it set.
   */
  private View submitButtonView;

  public TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2_ViewBinding(
      final TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2 target, View source) {
    this.target = target;

    View view;
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_registerTNC = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTNC, "field 'tvbid_registerTNC'", TVBID_RegisterTNC.class);
    // This row is checked against TextView, while the other rows are checked against
    // TVBID_RegisterTNC. The fragment's field types and this class must change together, or
    // binding throws.
    target.tvbid_registerTNC2 = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTNC2, "field 'tvbid_registerTNC2'", TextView.class);
    target.tvbid_registerTNC3 = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTNC3, "field 'tvbid_registerTNC3'", TVBID_RegisterTNC.class);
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
    TVBID_TNCCheckboxFragment_TOS_NONEU_LOCAL2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_bgImageView = null;
    target.tvbid_registerTNC = null;
    target.tvbid_registerTNC2 = null;
    target.tvbid_registerTNC3 = null;

    // Without this step, the button would keep the listener and, through it, the fragment.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
