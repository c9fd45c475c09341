/*
 * Links the WebView and submit button of TVBID_TNCView_PICS by id, and routes button clicks to
 * bbcl_btnSubmit.
 */
package com.cydara.bbcmembership.layout.tnc.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_TNCView_PICS_ViewBinding implements Unbinder {
  private TVBID_TNCView_PICS target;

  /**
   * Holds the button so unbind can detach its click listener after the target fields are cleared.
   */
  private View view7cf;

  public TVBID_TNCView_PICS_ViewBinding(TVBID_TNCView_PICS target) {
    this(target, target);
  }

  public TVBID_TNCView_PICS_ViewBinding(final TVBID_TNCView_PICS target, View source) {
    this.target = target;

    View view;
    target.tvbid_webView = Utils.findRequiredViewAsType(source, R.id.tvbid_webView, "field 'tvbid_webView'", WebView.class);
    // The description string names both the field and the method, so a missing id reports both in
    // the thrown error.
    view = Utils.findRequiredView(source, R.id.tvbid_submitButton, "field 'tvbid_submitButton' and method 'bbcl_btnSubmit'");
    target.tvbid_submitButton = Utils.castView(view, R.id.tvbid_submitButton, "field 'tvbid_submitButton'", Button.class);
    view7cf = view;
    // A debouncing listener collapses rapid repeated taps, so the callback is not resolved several
    // times from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bbcl_btnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    TVBID_TNCView_PICS target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_webView = null;
    target.tvbid_submitButton = null;

    view7cf.setOnClickListener(null);
    view7cf = null;
  }
}
