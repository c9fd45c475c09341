/*
 * Links the dialog fragment's close button to closeButtonClicked and undoes that link on unbind.
 * The constructor looks up the required view in source and keeps it, so that unbind can detach the
 * listener.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_AccessCardNumberDialogFragment_ViewBinding implements Unbinder {
  private TVBID_AccessCardNumberDialogFragment target;

  private View view2131231879;

  @UiThread
  public TVBID_AccessCardNumberDialogFragment_ViewBinding(final TVBID_AccessCardNumberDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvbid_ib_close, "method 'closeButtonClicked'");
    view2131231879 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;


    view2131231879.setOnClickListener(null);
    view2131231879 = null;
  }
}
