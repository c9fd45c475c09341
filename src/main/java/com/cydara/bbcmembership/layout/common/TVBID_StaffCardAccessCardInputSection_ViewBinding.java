/*
 * Connects the section's annotated fields to the child views found by id, sends info icon taps to
 * infoOnClick, and undoes all of this in unbind. Each id is looked up in the source view, and
 * binding fails if a view is missing or has the wrong type. unbind clears the fields and the click
 * listener and may be called only once.
 */
package com.cydara.bbcmembership.layout.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditText;

public class TVBID_StaffCardAccessCardInputSection_ViewBinding implements Unbinder {
  private TVBID_StaffCardAccessCardInputSection target;

  /**
   * Kept so that unbind can detach the click listener from the info icon.
   */
  private View view75c;

  public TVBID_StaffCardAccessCardInputSection_ViewBinding(
      TVBID_StaffCardAccessCardInputSection target) {
    // With no separate source view, the section itself is searched for its child views.
    this(target, target);
  }

  public TVBID_StaffCardAccessCardInputSection_ViewBinding(
      final TVBID_StaffCardAccessCardInputSection target, View source) {
    this.target = target;

    View view;
    target.tvbid_staffsectionTitle = Utils.findRequiredViewAsType(source, R.id.tvbid_staffSectionTitle, "field 'tvbid_staffsectionTitle'", TextView.class);
    target.tvbid_staffCardEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_staffCardEditText, "field 'tvbid_staffCardEditText'", TVBID_RegisterEditText.class);
    view = Utils.findRequiredView(source, R.id.tvbid_infoButtonImageView, "field 'tvbid_infoButtonImageView' and method 'infoOnClick'");
    target.tvbid_infoButtonImageView = Utils.castView(view, R.id.tvbid_infoButtonImageView, "field 'tvbid_infoButtonImageView'", ImageView.class);
    view75c = view;
    // A debouncing listener is used, so closely repeated taps do not each reach infoOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.infoOnClick(clicked);
      }
    });
    target.tvbid_accessCardEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_accessCardEditText, "field 'tvbid_accessCardEditText'", TVBID_RegisterEditText.class);
  }

  @Override
  public void unbind() {
    TVBID_StaffCardAccessCardInputSection target = this.target;
    // A second call finds target already cleared and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_staffsectionTitle = null;
    target.tvbid_staffCardEditText = null;
    target.tvbid_infoButtonImageView = null;
    target.tvbid_accessCardEditText = null;

    view75c.setOnClickListener(null);
    view75c = null;
  }
}
