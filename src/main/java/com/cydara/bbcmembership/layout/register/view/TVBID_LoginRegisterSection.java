/*
 * Lays out a register row with an info button and a register control that is shown either as a
 * button or as an underlined text link. Each constructor calls initView, which inflates the layout
 * into this view, binds the children and applies the current style. It then hands the buttons
 * frame to TVBID_ViewUtils.applyThrottle with a callback to registerOnClick, and posts a width
 * calculation. Info-button clicks reach infoButtonOnClick through the binding class. Both handlers
 * forward to listeners that the host sets through the two setters, and they do nothing while those
 * listeners are null.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.layout.common.TVBID_ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

public class TVBID_LoginRegisterSection extends RelativeLayout {
    public enum RegisterButtonStyle {
        BUTTON,
        LINK
    }

    private RegisterButtonStyle style = RegisterButtonStyle.BUTTON;
    @BindView(R.id.tvbid_registerSection)
    RelativeLayout tvbid_registerSection;
    @BindView(R.id.tvbid_btnRegister)
    Button tvbid_btnRegister;
    @BindView(R.id.tvbid_registerTextView)
    TextView tvbid_registerTextView;
    @BindView(R.id.tvbid_infoButton)
    ImageButton tvbid_infoButton;
    @BindView(R.id.tvbid_registerButtonsFrame)
    RelativeLayout tvbid_registerButtonsFrame;
    private View.OnClickListener infoButtonOnClick;
    private View.OnClickListener registerButtonOnClick;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public TVBID_LoginRegisterSection(Context context) {
        super(context);
        initView();
    }

    public TVBID_LoginRegisterSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TVBID_LoginRegisterSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TVBID_LoginRegisterSection(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    void registerOnClick(View view) {
        if (registerButtonOnClick != null) {
            registerButtonOnClick.onClick(view);
        }
    }

    @OnClick(R.id.tvbid_infoButton)
    void infoButtonOnClick(View view) {
        if (infoButtonOnClick != null) {
            infoButtonOnClick.onClick(view);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.tvbid_view_login_register_section, this);
        // Binding must come before setRegisterButtonStyle and the code below, because all of them
        // use the bound child views.
        ButterKnife.bind(this);
        setRegisterButtonStyle(style);
        TVBID_ViewUtils.applyThrottle(tvbid_registerButtonsFrame,
                it -> registerOnClick(tvbid_registerButtonsFrame),
                compositeDisposable);
        // Posted so that the widths are read after the views have been measured; read during
        // construction they would still be 0. Example: a parent 1080 px wide, an info button 100
        // px wide and dp2px returning 30 give (100 + 30) * 2 = 260, so the frame becomes 820 px
        // wide.
        tvbid_registerSection.post(() -> {
            final int availableWidth = ((View) tvbid_registerButtonsFrame.getParent()).getWidth();
            final int infoButtonWidth = (tvbid_infoButton.getWidth() + TVBID_Utils.dp2px(getContext(), 10)) * 2;
            final int registerButtonFinalWidth = availableWidth - infoButtonWidth;
            ViewGroup.LayoutParams layoutParams = tvbid_registerButtonsFrame.getLayoutParams();
            layoutParams.width = registerButtonFinalWidth;
            tvbid_registerButtonsFrame.setLayoutParams(layoutParams);
        });
    }

    public void setRegisterButtonOnClick(View.OnClickListener registerButtonOnClick) {
        this.registerButtonOnClick = registerButtonOnClick;
    }

    public void setInfoButtonOnClick(View.OnClickListener infoButtonOnClick) {
        this.infoButtonOnClick = infoButtonOnClick;
    }

    /**
     * Shows exactly one of the button and the link. The underline flag is ORed in and never
     * cleared, so switching back to BUTTON only hides the link.
     */
    public void setRegisterButtonStyle(RegisterButtonStyle style) {
        this.style = style;
        if (this.style == RegisterButtonStyle.BUTTON) {
            tvbid_registerTextView.setVisibility(View.GONE);
            tvbid_btnRegister.setVisibility(View.VISIBLE);
        } else {
            tvbid_registerTextView.setVisibility(View.VISIBLE);
            tvbid_registerTextView.setPaintFlags(tvbid_registerTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvbid_btnRegister.setVisibility(View.GONE);
        }
    }
}
