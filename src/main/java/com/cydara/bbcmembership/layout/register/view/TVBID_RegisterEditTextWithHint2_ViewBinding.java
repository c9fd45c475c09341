/*
 * Looks up six child views of a source view by resource id, including the hint line, and stores
 * them in a TVBID_RegisterEditTextWithHint2's fields. unbind sets them back to null. The
 * one-argument constructor searches the target itself. unbind works once: it clears its own
 * reference first, so a repeat call throws IllegalStateException.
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

public class TVBID_RegisterEditTextWithHint2_ViewBinding implements Unbinder {
  private TVBID_RegisterEditTextWithHint2 target;

  public TVBID_RegisterEditTextWithHint2_ViewBinding(TVBID_RegisterEditTextWithHint2 target) {
    // Passing the target as the source view requires its children to be attached under it already.
    this(target, target);
  }

  public TVBID_RegisterEditTextWithHint2_ViewBinding(TVBID_RegisterEditTextWithHint2 target,
      View source) {
    this.target = target;

    // Each lookup is required and throws if the id is absent from source or the view is of another
    // class, naming the quoted field in the message.
    target.tvbid_titleTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_titleTextView, "field 'tvbid_titleTextView'", TextView.class);
    target.tvbid_contentLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_contentLayout, "field 'tvbid_contentLayout'", RelativeLayout.class);
    target.tvbid_contentEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_contentEditText, "field 'tvbid_contentEditText'", EditText.class);
    target.tvbid_hintTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_hintTextView, "field 'tvbid_hintTextView'", TextView.class);
    target.tvbid_errorTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_errorTextView, "field 'tvbid_errorTextView'", TextView.class);
    target.tvbid_hideButton = Utils.findRequiredViewAsType(source, R.id.tvbid_hideButton, "field 'tvbid_hideButton'", Button.class);
  }

  @Override
  public void unbind() {
    TVBID_RegisterEditTextWithHint2 target = this.target;
    // The reference is cleared before the fields, so calling this twice always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_titleTextView = null;
    target.tvbid_contentLayout = null;
    target.tvbid_contentEditText = null;
    target.tvbid_hintTextView = null;
    target.tvbid_errorTextView = null;
    target.tvbid_hideButton = null;
  }
}
