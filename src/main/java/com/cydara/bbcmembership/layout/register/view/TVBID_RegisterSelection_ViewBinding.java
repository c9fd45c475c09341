/*
 * Binds the five annotated fields of TVBID_RegisterSelection, including the selection indicator,
 * to views found by id in a source tree. unbind nulls the same fields. ButterKnife.bind uses the
 * two-argument constructor with the inflated layout as the source. R ids are used here, while the
 * annotations use the matching R2 constants.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_RegisterSelection_ViewBinding implements Unbinder {
    private TVBID_RegisterSelection target;

    public TVBID_RegisterSelection_ViewBinding(TVBID_RegisterSelection target) {
        // With no separate source, the row itself is searched.
        this(target, target);
    }

    public TVBID_RegisterSelection_ViewBinding(TVBID_RegisterSelection target, View source) {
        this.target = target;

        // A lookup throws, naming the quoted field, if the id is absent from the source or holds a
        // view of a different type.
        target.tvbid_titleTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_titleTextView, "field 'tvbid_titleTextView'", TextView.class);
        target.tvbid_contentLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_contentLayout, "field 'tvbid_contentLayout'", RelativeLayout.class);
        target.tvbid_contentEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_contentEditText, "field 'tvbid_contentEditText'", TextView.class);
        target.tvbid_errorTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_errorTextView, "field 'tvbid_errorTextView'", TextView.class);
        // The indicator is required too, so the inflated layout must contain it.
        target.tvbid_selectionIndicator = Utils.findRequiredViewAsType(source, R.id.tvbid_selectionIndicator, "field 'tvbid_selectionIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        TVBID_RegisterSelection target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same set that the constructor assigned.
        target.tvbid_titleTextView = null;
        target.tvbid_contentLayout = null;
        target.tvbid_contentEditText = null;
        target.tvbid_errorTextView = null;
        target.tvbid_selectionIndicator = null;
    }
}
