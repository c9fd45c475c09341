/*
 * Looks up six child views of a source view by resource id and stores them in a
 * TVBID_RegisterEditText's fields; besides the title, box, input, error and toggle views, this
 * includes an outer LinearLayout. unbind sets them back to null. The one-argument constructor uses
 * the target as the view to search. unbind works once: its own reference is cleared first, so a
 * repeated call throws IllegalStateException.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_RegisterEditText_ViewBinding implements Unbinder {
  private TVBID_RegisterEditText target;

  public TVBID_RegisterEditText_ViewBinding(TVBID_RegisterEditText target) {
    // With the target as source, its children must already be under it when this runs.
    this(target, target);
  }

  public TVBID_RegisterEditText_ViewBinding(TVBID_RegisterEditText target, View source) {
    this.target = target;

    // Each lookup is required and throws when the id is missing from source or the view has
    // another class, naming the quoted field in the message.
    target.tvbid_titleTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_titleTextView, "field 'tvbid_titleTextView'", TextView.class);
    target.tvbid_contentLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_contentLayout, "field 'tvbid_contentLayout'", RelativeLayout.class);
    target.tvbid_contentEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_contentEditText, "field 'tvbid_contentEditText'", EditText.class);
    target.tvbid_errorTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_errorTextView, "field 'tvbid_errorTextView'", TextView.class);
    target.tvbid_hideButton = Utils.findRequiredViewAsType(source, R.id.tvbid_hideButton, "field 'tvbid_hideButton'", Button.class);
    // The extra LinearLayout is bound the same way and must exist in the layout, or construction
    // fails here.
    target.tvbid_registerEditTextLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_registerEditTextLayout, "field 'tvbid_registerEditTextLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TVBID_RegisterEditText target = this.target;
    // The reference is cleared before the fields are, so only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_titleTextView = null;
    target.tvbid_contentLayout = null;
    target.tvbid_contentEditText = null;
    target.tvbid_errorTextView = null;
    target.tvbid_hideButton = null;
    target.tvbid_registerEditTextLayout = null;
  }
}
