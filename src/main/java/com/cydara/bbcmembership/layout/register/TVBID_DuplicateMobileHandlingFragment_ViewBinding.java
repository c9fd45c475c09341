/*
 * Wires this fragment's four views from the inflated layout using ButterKnife's required-view
 * lookup and clears them again on unbind. The base binding is set up first through super and
 * released last.
 */
package com.cydara.bbcmembership.layout.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment_ViewBinding;

public class TVBID_DuplicateMobileHandlingFragment_ViewBinding extends TVBID_BaseContentFragment_ViewBinding {
    private TVBID_DuplicateMobileHandlingFragment target;

    /**
     * findRequiredViewAsType fails at bind time if an id is missing from the layout or has another
     * type. Layout changes therefore surface here rather than later as null views.
     */
    public TVBID_DuplicateMobileHandlingFragment_ViewBinding(TVBID_DuplicateMobileHandlingFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvbid_verifyMobileButton = Utils.findRequiredViewAsType(source, R.id.tvbid_verifyMobileButton, "field 'tvbid_verifyMobileButton'", Button.class);
        target.tvbid_changeMobileButton = Utils.findRequiredViewAsType(source, R.id.tvbid_changeMobileButton, "field 'tvbid_changeMobileButton'", Button.class);
        target.tvbid_changeMobileDescTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_changeMobileDescTextView, "field 'tvbid_changeMobileDescTextView'", TextView.class);
        target.tvbid_verifyDescTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_verifyDescTextView, "field 'tvbid_verifyDescTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields means a second unbind throws instead of repeating.
        TVBID_DuplicateMobileHandlingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_verifyMobileButton = null;
        target.tvbid_changeMobileButton = null;
        target.tvbid_changeMobileDescTextView = null;
        target.tvbid_verifyDescTextView = null;

        // Base bindings are released only after this class's own fields, the reverse of the
        // constructor's order.
        super.unbind();
    }
}
