/*
 * Looks up six child views of a source view by resource id and stores them in a
 * TVBID_RegisterEditTextWithHint's fields, including the hint line that the field sets from its
 * attributes. unbind sets them back to null. The one-argument constructor uses the target as the
 * view to search. unbind works once, because it clears its own reference before the fields, so a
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

public class TVBID_RegisterEditTextWithHint_ViewBinding implements Unbinder {
  private TVBID_RegisterEditTextWithHint target;

  public TVBID_RegisterEditTextWithHint_ViewBinding(TVBID_RegisterEditTextWithHint target) {
    // Searching the target itself only finds children that have already been added under it.
    this(target, target);
  }

  public TVBID_RegisterEditTextWithHint_ViewBinding(TVBID_RegisterEditTextWithHint target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a mismatched view class throws, with the quoted field name
    // in the message.
    target.tvbid_titleTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_titleTextView, "field 'tvbid_titleTextView'", TextView.class);
    target.tvbid_contentLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_contentLayout, "field 'tvbid_contentLayout'", RelativeLayout.class);
    target.tvbid_contentEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_contentEditText, "field 'tvbid_contentEditText'", EditText.class);
    target.tvbid_hintTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_hintTextView, "field 'tvbid_hintTextView'", TextView.class);
    target.tvbid_errorTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_errorTextView, "field 'tvbid_errorTextView'", TextView.class);
    target.tvbid_hideButton = Utils.findRequiredViewAsType(source, R.id.tvbid_hideButton, "field 'tvbid_hideButton'", Button.class);
  }

  @Override
  public void unbind() {
    TVBID_RegisterEditTextWithHint target = this.target;
    // Because the reference was cleared on the first call, any later call stops here.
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
