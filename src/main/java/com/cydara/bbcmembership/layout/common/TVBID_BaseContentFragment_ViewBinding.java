/*
 * Connects the three shared views in the inflated base layout to the fragment's fields, and clears
 * them again. The constructor binds, and unbind releases the references exactly once.
 */
package com.cydara.bbcmembership.layout.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_BaseContentFragment_ViewBinding implements Unbinder {
  private TVBID_BaseContentFragment target;

  public TVBID_BaseContentFragment_ViewBinding(TVBID_BaseContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, and the quoted field name appears in the error.
    target.tvbid_logoImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_logoImageView, "field 'tvbid_logoImageView'", ImageView.class);
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_backButton = Utils.findRequiredViewAsType(source, R.id.tvbid_backButton, "field 'tvbid_backButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TVBID_BaseContentFragment target = this.target;
    // A second unbind call throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that are no longer on screen.
    target.tvbid_logoImageView = null;
    target.tvbid_bgImageView = null;
    target.tvbid_backButton = null;
  }
}
