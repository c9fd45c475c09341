/*
 * Binds the four annotated fields of TVBID_RegisterSelection2 to views found by id in a source
 * tree, and clears them in unbind. ButterKnife.bind uses the two-argument constructor, passing the
 * inflated layout as the source.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_RegisterSelection2_ViewBinding implements Unbinder {
    private TVBID_RegisterSelection2 target;

    public TVBID_RegisterSelection2_ViewBinding(TVBID_RegisterSelection2 target) {
        // With no separate source, the row itself is searched for the ids.
        this(target, target);
    }

    public TVBID_RegisterSelection2_ViewBinding(TVBID_RegisterSelection2 target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type. The quoted
        // field name is used in that error message.
        target.tvbid_titleTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_titleTextView, "field 'tvbid_titleTextView'", TextView.class);
        target.tvbid_contentLayout = Utils.findRequiredViewAsType(source, R.id.tvbid_contentLayout, "field 'tvbid_contentLayout'", RelativeLayout.class);
        target.tvbid_contentEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_contentEditText, "field 'tvbid_contentEditText'", TextView.class);
        target.tvbid_errorTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_errorTextView, "field 'tvbid_errorTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TVBID_RegisterSelection2 target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_titleTextView = null;
        target.tvbid_contentLayout = null;
        target.tvbid_contentEditText = null;
        target.tvbid_errorTextView = null;
    }
}
