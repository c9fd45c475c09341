/*
 * Connects the abstract EU base fragment to its layout. The constructor finds the background image
 * and container in the source view, stores them in the target's fields, and attaches a debouncing
 * click listener on the submit button that calls the target's submit handler. unbind reverses this
 * by clearing the fields and the listener, and it throws if bindings are already cleared.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_TNCCheckboxFragment_EU_BASE_ViewBinding implements Unbinder {
  private TVBID_TNCCheckboxFragment_EU_BASE target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view1999;

  public TVBID_TNCCheckboxFragment_EU_BASE_ViewBinding(TVBID_TNCCheckboxFragment_EU_BASE target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent or the view has another
    // type.
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_tncContainer = Utils.findRequiredViewAsType(source, R.id.tvbid_tncContainer, "field 'tvbid_tncContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvbid_submitButton, "method 'tvbid_submitButton'");
    view1999 = view;
    // A debouncing listener drops clicks that arrive before the previous one is handled, so a
    // quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvbid_submitButton();
      }
    });
  }

  @Override
  public void unbind() {
    TVBID_TNCCheckboxFragment_EU_BASE target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_bgImageView = null;
    target.tvbid_tncContainer = null;

    // Removing the listener stops the button from calling a fragment whose views are cleared.
    view1999.setOnClickListener(null);
    view1999 = null;
  }
}
