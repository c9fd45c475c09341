/*
 * Binds the checkbox and text fields of TVBID_RegisterTNC to views found by id, and nulls them in
 * unbind. ButterKnife.bind calls the two-argument constructor, passing the inflated consent layout
 * as the source.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_RegisterTNC_ViewBinding implements Unbinder {
    private TVBID_RegisterTNC target;

    public TVBID_RegisterTNC_ViewBinding(TVBID_RegisterTNC target) {
        // With no separate source, the row itself is searched for the ids.
        this(target, target);
    }

    public TVBID_RegisterTNC_ViewBinding(TVBID_RegisterTNC target, View source) {
        this.target = target;

        // Either lookup throws if its id is missing or has the wrong view type, naming the quoted
        // field.
        target.tvbid_registerTNCCheckbox = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTNCCheckbox, "field 'tvbid_registerTNCCheckbox'", CheckBox.class);
        target.tvbid_registerTNCTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_registerTNCTextView, "field 'tvbid_registerTNCTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TVBID_RegisterTNC target = this.target;
        // A second unbind throws, since the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_registerTNCCheckbox = null;
        target.tvbid_registerTNCTextView = null;
    }
}
