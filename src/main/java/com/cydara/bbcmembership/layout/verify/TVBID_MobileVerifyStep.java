/*
 * A compound view that inflates tvbid_mobile_verify_step into itself and shows one numbered
 * instruction step. Every constructor ends in initView, which binds the two TextViews through
 * ButterKnife. setStep then fills them, showing the number as, for example, "3)" and making links
 * in the content tappable.
 */
package com.cydara.bbcmembership.layout.verify;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;

public class TVBID_MobileVerifyStep extends LinearLayout {

    @BindView(R2.id.tvbid_mobileVerifyStepNumber)
    TextView tvbid_mobileVerifyStepNumber;

    @BindView(R2.id.tvbid_mobileVerifyStepContent)
    TextView tvbid_mobileVerifyStepContent;

    public TVBID_MobileVerifyStep(Context context) {
        super(context);
        initView();
    }


    public TVBID_MobileVerifyStep(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public TVBID_MobileVerifyStep(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public TVBID_MobileVerifyStep(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // With this as root, inflate attaches the layout and returns this view, so binding against
        // it finds the child TextViews.
        View view = inflate(getContext(), R.layout.tvbid_mobile_verify_step, this);
        // Binding a View resolves to the single-argument TVBID_MobileVerifyStep_ViewBinding
        // constructor.
        ButterKnife.bind(view);
    }

    public void setStep(int stepNumber, CharSequence content) {
        // For stepNumber 2 this shows "2)".
        tvbid_mobileVerifyStepNumber.setText(String.format("%d)", stepNumber));
        tvbid_mobileVerifyStepContent.setText(content);
        // Without a movement method, ClickableSpans in the content would not respond to taps.
        tvbid_mobileVerifyStepContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
