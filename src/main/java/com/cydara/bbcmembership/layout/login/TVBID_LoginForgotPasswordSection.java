/*
 * Compound view that shows "forgot password" either as an underlined link or as plain text, and
 * forwards taps on either view to an optional listener. initView inflates the layout into this
 * view and binds both TextViews. Callers choose the form with showForgotPasswordLink or
 * showForgotPasswordText; each call shows one view and hides the other. Until either call,
 * visibility is whatever the layout declares.
 */
package com.cydara.bbcmembership.layout.login;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;

/********************************************************
 * - Include Forgot password Link or just TextView
 * ******************************************************
 */
public class TVBID_LoginForgotPasswordSection extends RelativeLayout {

    @BindView(R2.id.tvbid_forgotTextView)
    TextView tvbid_forgotTextView;
    @BindView(R2.id.tvbid_forgotLink)
    TextView tvbid_forgotLink;

    private View.OnClickListener forgotClickListener;

    /**
     * Both views share this handler. The tapped view is passed on, and a tap is ignored while no
     * listener is set.
     */
    @OnClick({R2.id.tvbid_forgotTextView, R2.id.tvbid_forgotLink})
    void forgotOnClick(View view) {
        if (forgotClickListener != null) {
            forgotClickListener.onClick(view);
        }
    }

    public TVBID_LoginForgotPasswordSection(Context context) {
        super(context);
        initView();
    }

    public TVBID_LoginForgotPasswordSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TVBID_LoginForgotPasswordSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TVBID_LoginForgotPasswordSection(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.tvbid_view_login_forgot_password, this);
        // Binding must follow inflation because it looks up the children that were just added.
        ButterKnife.bind(this);
    }

    public void showForgotPasswordLink() {
        tvbid_forgotLink.setVisibility(View.VISIBLE);
        tvbid_forgotTextView.setVisibility(View.GONE);
        // underline
        tvbid_forgotLink.setPaintFlags(tvbid_forgotLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void showForgotPasswordText() {
        tvbid_forgotLink.setVisibility(View.GONE);
        // The link keeps its underline flag while hidden, so switching back needs no extra work.
        tvbid_forgotTextView.setVisibility(View.VISIBLE);
    }

    public OnClickListener getForgotClickListener() {
        return forgotClickListener;
    }

    /**
     * Passing null stops taps from being forwarded.
     */
    public void setForgotClickListener(OnClickListener forgotClickListener) {
        this.forgotClickListener = forgotClickListener;
    }

}
