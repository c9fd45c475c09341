/*
 * Binds the login register section's child views into its fields by id, and each lookup fails if
 * the view is missing or has the wrong type. It also routes info-button clicks to
 * infoButtonOnClick. unbind reverses this by clearing the fields and detaching the click listener,
 * and it may be called only once.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_LoginRegisterSection_ViewBinding implements Unbinder {
  private TVBID_LoginRegisterSection target;

  private View view2131231883;

  @UiThread
  public TVBID_LoginRegisterSection_ViewBinding(TVBID_LoginRegisterSection target) {
    // The section inflates its layout into itself, so it serves as both the target and the view
    // tree that is searched.
    this(target, target);
  }

  @UiThread
  public TVBID_LoginRegisterSection_ViewBinding(final TVBID_LoginRegisterSection target,
      View source) {
    this.target = target;

    View view;
    target.tvbid_registerSection = Utils.findRequiredViewAsType(source, R.id.tvbid_registerSection, "field 'tvbid_registerSection'", RelativeLayout.class);
    target.tvbid_btnRegister = Utils.findRequiredViewAsType(source, R.id.tvbid_btnRegister, "field 'tvbid_btnRegister'", Button.class);
    target.tvbid_registerTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTextView, "field 'tvbid_registerTextView'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.tvbid_infoButton, "field 'tvbid_infoButton' and method 'infoButtonOnClick'");
    target.tvbid_infoButton = Utils.castView(view, R.id.tvbid_infoButton, "field 'tvbid_infoButton'", ImageButton.class);
    view2131231883 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before doClick
    // forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoButtonOnClick(p0);
      }
    });
    target.tvbid_registerButtonsFrame = Utils.findRequiredViewAsType(source, R.id.tvbid_registerButtonsFrame, "field 'tvbid_registerButtonsFrame'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fields reachable after this.target is cleared, and clearing
    // this.target makes a second unbind throw.
    TVBID_LoginRegisterSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_registerSection = null;
    target.tvbid_btnRegister = null;
    target.tvbid_registerTextView = null;
    target.tvbid_infoButton = null;
    target.tvbid_registerButtonsFrame = null;

    view2131231883.setOnClickListener(null);
    view2131231883 = null;
  }
}
