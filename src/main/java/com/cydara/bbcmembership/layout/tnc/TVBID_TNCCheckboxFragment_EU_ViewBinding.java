/*
 * Connects the EU terms fragment to its layout. The constructor finds the background image and
 * container, stores them in the fragment's fields, and attaches a debouncing click listener on the
 * submit button that calls the fragment's submit method. unbind clears those fields and the
 * listener, and it throws if called after bindings are already cleared.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_TNCCheckboxFragment_EU_ViewBinding implements Unbinder {
  private TVBID_TNCCheckboxFragment_EU target;

  /**
   * Keeps the submit button so unbind can detach its listener.
   */
  private View view1999;

  public TVBID_TNCCheckboxFragment_EU_ViewBinding(TVBID_TNCCheckboxFragment_EU target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the source view or has another type.
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_tncContainer = Utils.findRequiredViewAsType(source, R.id.tvbid_tncContainer, "field 'tvbid_tncContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvbid_submitButton, "method 'tvbid_submitButton'");
    view1999 = view;
    // Debouncing drops rapid repeat taps, so one tap leads to at most one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvbid_submitButton();
      }
    });
  }

  @Override
  public void unbind() {
    TVBID_TNCCheckboxFragment_EU target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_bgImageView = null;
    target.tvbid_tncContainer = null;

    // Detaching the listener stops clicks from reaching a fragment whose view fields are now null.
    view1999.setOnClickListener(null);
    view1999 = null;
  }
}
