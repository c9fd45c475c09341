/*
 * The ButterKnife binding for TVBID_MobileVerifyStep. The constructors look up the two step
 * TextViews by id under source and store them in the target's fields, and unbind sets them to null
 * again.
 */
package com.cydara.bbcmembership.layout.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_MobileVerifyStep_ViewBinding implements Unbinder {
    private TVBID_MobileVerifyStep target;

    public TVBID_MobileVerifyStep_ViewBinding(TVBID_MobileVerifyStep target) {
        // Used when the view is its own source, as in ButterKnife.bind(view).
        this(target, target);
    }

    public TVBID_MobileVerifyStep_ViewBinding(TVBID_MobileVerifyStep target, View source) {
        this.target = target;

        // Throws if the id is missing or is not a TextView, and the message names the field.
        target.tvbid_mobileVerifyStepNumber = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileVerifyStepNumber, "field 'tvbid_mobileVerifyStepNumber'", TextView.class);
        target.tvbid_mobileVerifyStepContent = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileVerifyStepContent, "field 'tvbid_mobileVerifyStepContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TVBID_MobileVerifyStep target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_mobileVerifyStepNumber = null;
        target.tvbid_mobileVerifyStepContent = null;
    }
}
