/*
 * Abstract base for EU terms screens. onCreateView inflates the EU layout, binds the background
 * image, container and submit button, loads the background, then calls the subclass's updateView
 * to fill the container. Subclasses build their content with the protected helpers, which pass the
 * bound container to TVBID_TermsViewUtils. They also implement the submit handler and can read the
 * container state through getSubmitParam. The order matters: the helpers use the container, so
 * they work only once binding has run, which is why updateView is called after bind.
 */
package com.cydara.bbcmembership.layout.tnc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.layout.common.TVBID_TermsViewUtils;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

import java.util.Map;

import org.json.JSONObject;

public abstract class TVBID_TNCCheckboxFragment_EU_BASE extends TVBID_MembershipFragment {

    private ResolveCallback<Map> resolveCallback;

    @BindView(R2.id.tvbid_bgImageView) ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_tncContainer) LinearLayout tvbid_tncContainer;

    /**
     * Called once per onCreateView, after binding and the background load, so the container is
     * ready for the add helpers.
     */
    protected abstract void updateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tvbid_tnc_checkbox_fragment_eu, container, false);
        ButterKnife.bind(this, rootView);

        Glide.with(getActivity).load(TVBID_Utils.getBackground(getActivity)).into(tvbid_bgImageView);
        updateView();

        return rootView;
    }

    /**
     * The click binding calls this abstract method on the target, so each subclass's own submit
     * logic runs.
     */
    @OnClick(R2.id.tvbid_submitButton)
    protected abstract void tvbid_submitButton();

    /**
     * Builds the parameters from the checkboxes currently in the container. It needs the view to
     * be bound.
     */
    protected JSONObject getSubmitParam() {
        return TVBID_TermsViewUtils.getSubmitParam(tvbid_tncContainer);
    }

    /**
     * In the shown callers, each clickable phrase is paired by index with the listener at the same
     * position.
     */
    protected void addTNCCheckbox(String content,
                                  String[] boldContent,
                                  String[] clickContent,
                                  View.OnClickListener[] clickListener,
                                  String[] checkBoxText) {
        TVBID_TermsViewUtils.addTNCCheckbox(tvbid_tncContainer,content,boldContent,clickContent,clickListener,checkBoxText);
    }

    /**
     * In the shown callers, the checkbox title, criteria and mandatory arrays each have one entry
     * per checkbox, matched by index. The header bold and click arrays may be null.
     */
    protected void addTNCCheckboxGroup(boolean allowUncheck,
                                       CharSequence headerTitle,
                                       String[] boldHeaderContent,
                                       String[] clickableHeaderContent,
                                       View.OnClickListener[] clickableHeaderListener,
                                       String[] checkBoxTitle,
                                       String[] criteria,
                                       Boolean[] mandatory) {
        TVBID_TermsViewUtils.addTNCCheckboxGroup(tvbid_tncContainer,allowUncheck,headerTitle,boldHeaderContent,clickableHeaderContent,clickableHeaderListener,checkBoxTitle,criteria,mandatory);
    }

    /**
     * Adds a non-checkbox text block to the container, with bold and clickable phrases paired with
     * listeners by index.
     */
    protected void addTNCTextView(CharSequence content,
                                  String[] boldContent,
                                  String[] clickableContent,
                                  View.OnClickListener[] clickableListener) {
        TVBID_TermsViewUtils.addTNCTextView(tvbid_tncContainer,content,boldContent,clickableContent,clickableListener);
    }

    private void addTNCItem(View tncItem) {
        TVBID_TermsViewUtils.addTNCItem(tvbid_tncContainer,tncItem);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns false for every back press, while the concrete terms screens return true.
        return false;
    }
}
