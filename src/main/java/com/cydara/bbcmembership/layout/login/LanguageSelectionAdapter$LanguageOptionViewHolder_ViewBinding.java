/*
 * Wires a LanguageOptionViewHolder's frame and label fields to views found under a source view,
 * and nulls them again in unbind. The constructor must run before the holder reads either field.
 * Because unbind clears target first, it works only once: a second call throws
 * IllegalStateException.
 */
package com.cydara.bbcmembership.layout.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class LanguageSelectionAdapter$LanguageOptionViewHolder_ViewBinding implements Unbinder {
    private LanguageSelectionAdapter.LanguageOptionViewHolder target;

    public LanguageSelectionAdapter$LanguageOptionViewHolder_ViewBinding(LanguageSelectionAdapter.LanguageOptionViewHolder target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails at bind time if the id is absent or the view has
        // another type, rather than leaving a null field.
        target.tvbid_languageOptionFrame = Utils.findRequiredViewAsType(source, R.id.tvbid_languageOptionFrame, "field 'tvbid_languageOptionFrame'", RelativeLayout.class);
        target.tvbid_languageOptionTextView = Utils.findRequiredViewAsType(source, R.id.tvbid_languageOptionTextView, "field 'tvbid_languageOptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LanguageSelectionAdapter.LanguageOptionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbid_languageOptionFrame = null;
        target.tvbid_languageOptionTextView = null;
    }
}
