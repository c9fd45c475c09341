/*
 * Binds the login-mobile fragment's five views, including the custom mobile input field and the
 * password text field, from the inflated layout, and releases them on unbind. The base fragment's
 * bindings are created first through super and released last, so the subclass fields are bound
 * inside the base binding's lifetime.
 */
package com.cydara.bbcmembership.layout.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_BaseContentFragment_ViewBinding;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterEditTextWithHint2;

public class TVBID_LoginMobileFragment_ViewBinding extends TVBID_BaseContentFragment_ViewBinding {
    private TVBID_LoginMobileFragment target;

    /**
     * Each lookup is both required and typed. An id absent from the layout, or a view of another
     * class, fails during binding rather than leaving a null field for bindView to hit later.
     */
    public TVBID_LoginMobileFragment_ViewBinding(TVBID_LoginMobileFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvbid_emailTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_emailTextView, "field 'tvbid_emailTextView'", TextView.class);
        target.tvbid_mobileInputField = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileInputField, "field 'tvbid_mobileInputField'", TVBID_EmailMobileInputField.class);
        target.tvbid_passwordEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_passwordEditText, "field 'tvbid_passwordEditText'", TVBID_RegisterEditTextWithHint2.class);
        target.tvbid_verifyEmailButton = Utils.findRequiredViewAsType(source, R.id.tvbid_verifyEmailButton, "field 'tvbid_verifyEmailButton'", Button.class);
        target.tvbid_secondAuthMobileTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_secondAuthMobileTextView, "field 'tvbid_secondAuthMobileTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taking target and nulling it first means a repeated unbind throws "Bindings already
        // cleared." instead of running twice.
        TVBID_LoginMobileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to these views once unbind is called.
        target.tvbid_emailTextView = null;
        target.tvbid_mobileInputField = null;
        target.tvbid_passwordEditText = null;
        target.tvbid_verifyEmailButton = null;
        target.tvbid_secondAuthMobileTextView = null;

        // super.unbind comes last, mirroring the constructor, which binds the base views before
        // these five.
        super.unbind();
    }
}
