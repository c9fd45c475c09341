/*
 * Links the three views of TVBID_TNCCheckboxGroup to its fields by id, and clears them again on
 * unbind.
 */
package com.cydara.bbcmembership.layout.tnc.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_TNCCheckboxGroup_ViewBinding implements Unbinder {
  private TVBID_TNCCheckboxGroup target;

  public TVBID_TNCCheckboxGroup_ViewBinding(TVBID_TNCCheckboxGroup target) {
    this(target, target);
  }

  public TVBID_TNCCheckboxGroup_ViewBinding(TVBID_TNCCheckboxGroup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // inflated layout must contain all three ids.
    target.tncTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_tncTextView, "field 'tncTextView'", TextView.class);
    target.tvbid_tncBottom = Utils.findRequiredViewAsType(source, R.id.tvbid_tncBottom, "field 'tvbid_tncBottom'", TextView.class);
    target.checkboxGroupContainer = Utils.findRequiredViewAsType(source, R.id.tvbid_checkbox_group_container, "field 'checkboxGroupContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TVBID_TNCCheckboxGroup target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tncTextView = null;
    target.tvbid_tncBottom = null;
    target.checkboxGroupContainer = null;
  }
}
