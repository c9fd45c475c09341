/*
 * Looks up five child views of a source view by resource id and stores them in the target's
 * fields, and unbind later sets those fields back to null. The one-argument constructor uses the
 * target itself as the view to search. unbind works once: it drops its own reference first, so a
 * second call throws IllegalStateException.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_RegisterEditText2_ViewBinding implements Unbinder {
  private TVBID_RegisterEditText2 target;

  public TVBID_RegisterEditText2_ViewBinding(TVBID_RegisterEditText2 target) {
    // Searching the target itself only works when the child views already sit under it in the
    // hierarchy.
    this(target, target);
  }

  public TVBID_RegisterEditText2_ViewBinding(TVBID_RegisterEditText2 target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from source, or a view of another class, makes the
    // lookup throw, and the quoted field name is used in that message.
    target.tvbid_titleTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_titleTextView, "field 'tvbid_titleTextView'", TextView.class);
    target.tvbid_contentLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_contentLayout, "field 'tvbid_contentLayout'", RelativeLayout.class);
    target.tvbid_contentEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_contentEditText, "field 'tvbid_contentEditText'", EditText.class);
    target.tvbid_errorTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_errorTextView, "field 'tvbid_errorTextView'", TextView.class);
    target.tvbid_hideButton = Utils.findRequiredViewAsType(source, R.id.tvbid_hideButton, "field 'tvbid_hideButton'", Button.class);
  }

  @Override
  public void unbind() {
    TVBID_RegisterEditText2 target = this.target;
    // The reference is read into a local and then cleared before the fields are touched, which is
    // what makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_titleTextView = null;
    target.tvbid_contentLayout = null;
    target.tvbid_contentEditText = null;
    target.tvbid_errorTextView = null;
    target.tvbid_hideButton = null;
  }
}
