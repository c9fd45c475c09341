/*
 * Shows a password-reset screen for a phone number, where the user picks an SMS tab or a WhatsApp
 * tab, each with its own send button. A tap on either send button passes the input field's current
 * number and area code to the presenter. The presenter validates them, calls the network, and
 * reports back through the View methods here: loading, field errors, error alerts or a done
 * dialog. newInstance is the only place the presenter and country list are set, and that must
 * happen before onCreateView binds views, fills the country list and selects the SMS tab.
 */
package com.cydara.bbcmembership.layout.forgot;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.noober.background.drawable.DrawableCreator;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerifyStep;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;
import com.cydara.bbcmembership.model.apis.TVBID_Country;

import java.util.ArrayList;
import java.util.List;

public class TVBID_MobileForgotFragment extends TVBID_MembershipFragment implements
        TVBID_MobileForgotPresenter.View {
    /**
     * Set in newInstance with this fragment as its view; onDestroy checks it for null because an
     * instance created any other way has none.
     */
    private TVBID_MobileForgotPresenter presenter;

    /**
     * Handed to the input field in initViews; it starts empty, so an instance not made by
     * newInstance gets an empty list.
     */
    List<TVBID_Country> countryList = new ArrayList<>();

    String areaCode = "";

    String mobileNumber = "";

    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView; // 背景图片

    @BindView(R2.id.tvbid_imageViewLogo)
    ImageView tvbid_imageViewLogo; // chiness logo

    @BindView(R2.id.tvbid_mobileInputField)
    TVBID_EmailMobileInputField tvbid_mobileInputField; // 输入框

    @BindView(R2.id.tvbid_smsTab)
    RelativeLayout tvbid_smsTab; // 短信接收框

    @BindView(R2.id.tvbid_whatsappTab)
    RelativeLayout tvbid_whatsappTab; // whatsapp 接收框

    @BindView(R2.id.tvbid_whatsappFrame)
    RelativeLayout tvbid_whatsappFrame; // whatsapp 接收框

    @BindView(R2.id.tvbid_smsFrame)
    RelativeLayout tvbid_smsFrame; // 短信接收框

    @BindView(R2.id.tvbid_tvMobileVerifyHeader)
    TextView tvbid_tvMobileVerifyHeader; // whatsapp verify 标题

    @BindView(R2.id.tvbid_layoutWhatsappSteps)
    LinearLayout tvbid_layoutWhatsappSteps; // whatsapp 步骤

    @BindView(R2.id.tvbid_tvWhatsappTab)
    TextView tvbid_tvWhatsappTab; // whatsapp 接收框标题

    @BindView(R2.id.tvbid_tvSmsTab)
    TextView tvbid_tvSmsTab; // 短信接收框标题

    @BindView(R2.id.tvbid_btnSendSms)
    Button tvbid_btnSendSms; // 发送短信button

    @BindView(R2.id.tvbid_whatsappVerifyButton)
    Button tvbid_whatsappVerifyButton; // whatsapp button

    @BindView(R2.id.tvbid_smsBar)
    View tvbid_smsBar;

    @BindView(R2.id.tvbid_whatsappBar)
    View tvbid_whatsappBar;

    /**
     * Selects the SMS tab: it restyles both tabs, hides the WhatsApp frame and shows the SMS
     * frame; onCreateView also calls it, which makes SMS the starting tab.
     */
    @OnClick(R2.id.tvbid_smsTab)
    void smsTabOnClick() {
        updateTabs(false);
        tvbid_whatsappFrame.setVisibility(View.GONE);
        tvbid_smsFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of smsTabOnClick: it restyles both tabs with WhatsApp selected and swaps which frame
     * is visible.
     */
    @OnClick(R2.id.tvbid_whatsappTab)
    void whatsappTabOnClick() {
        updateTabs(true);
        tvbid_whatsappFrame.setVisibility(View.VISIBLE);
        tvbid_smsFrame.setVisibility(View.GONE);
    }

    @OnClick(R2.id.tvbid_buttonBack)
    void onBackClicked() {
        pop();
    }

    /**
     * 获取区号
     */
    private String getAreaCode() {
        return tvbid_mobileInputField.getPhoneAreaCode();
    }

    /**
     * Reads the number and area code from the field at tap time; validation and any field error
     * are left to the presenter.
     */
    @OnClick(R2.id.tvbid_btnSendSms)
    void smsVerifyOnClick() {
        presenter.forgotPasswordBySms(tvbid_mobileInputField.getMobileNumber(), getAreaCode());
    }

    @OnClick(R2.id.tvbid_whatsappVerifyButton)
    void whatsappVerifyOnClick() {
        presenter.forgotPasswordByWhatsapp(tvbid_mobileInputField.getMobileNumber(), getAreaCode());
    }

    /**
     * Binding must come before initViews and smsTabOnClick, since both touch bound views and would
     * fail on unbound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tvbid_mobile_forgot_fragment, container, false);
        ButterKnife.bind(this, view);
        initViews();
        smsTabOnClick();
        return view;
    }

    /**
     * The presenter receives the fragment before any view exists; it only calls back into it
     * later, once the user taps a send button.
     */
    public static TVBID_MobileForgotFragment newInstance(List<TVBID_Country> countryList, String areaCode, String mobileNumber) {
        TVBID_MobileForgotFragment fragment = new TVBID_MobileForgotFragment();

        TVBID_MobileForgotPresenter presenter = new TVBID_MobileForgotPresenter(fragment);
        fragment.countryList = countryList;
        fragment.presenter = presenter;
        fragment.areaCode = areaCode;
        fragment.mobileNumber = mobileNumber;

        return fragment;
    }

    /**
     * The presenter uses this context for string resources and to open WhatsApp; it is null while
     * the fragment is detached.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showLoading(boolean disableTouch) {
        checkActivityAndShowLoading(disableTouch);
    }

    /**
     * Validation messages from the presenter go onto the input field itself rather than into a
     * dialog.
     */
    @Override
    public void showMobileNumberError(String message) {
        tvbid_mobileInputField.setError(message);
    }

    /**
     * An alert is shown only when there is a code or a reason and the host is
     * BBCL_MebershipActivity; otherwise the error is dropped. Posting through runOnUiThread lets
     * this be called from any thread.
     */
    @Override
    public void showErrorDialog(String code, String reason) {
        if ((!TextUtils.isEmpty(code) || !TextUtils.isEmpty(reason))
                && getActivity() instanceof BBCL_MebershipActivity) {
            // 去通知用户
            getActivity().runOnUiThread(() -> showErrorAlert(code, reason));
        }
    }

    /**
     * Nothing is shown when the fragment has no activity. The OK button returns to the mobile
     * login page with whatever area code and number the field holds when OK is pressed, so the
     * user need not retype them.
     */
    @Override
    public void showDoneDialog(String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                new AlertDialog.Builder(getActivity())
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.bbcl_label_ok),
                                (dialog, which) -> backToMobileLoginPage(tvbid_mobileInputField.getPhoneAreaCode(),
                                        tvbid_mobileInputField.getMobileNumber()))
                        .show();
            });
        }
    }

    /**
     * Runs from onCreateView, while the fragment is attached, so getActivity is non-null for the
     * image loads, resources and window change below.
     */
    private void initViews() {
        Glide.with(getActivity()).load(TVBID_Utils.getBackground(getActivity())).into(tvbid_bgImageView); // 背景图片
        Glide.with(getActivity()).load(TVBID_Utils.getIcon2(getActivity())).into(tvbid_imageViewLogo); // chiness logo

        tvbid_mobileInputField.setCountryList(countryList);

        // The header and numbered steps appear only when isMyTVB is true; otherwise both are
        // hidden and the step container stays empty.
        if (TVBID_Utils.isMyTVB(getActivity())) {
            tvbid_tvMobileVerifyHeader.setVisibility(View.VISIBLE);
            tvbid_layoutWhatsappSteps.setVisibility(View.VISIBLE);

            TVBID_Utils.addBoldAndClickableSpan(tvbid_tvMobileVerifyHeader,
                    getString(R.string.tvbid_mobile_verification_whatsapp_header),
                    new String[]{getString(R.string.tvbid_bold_mobile_verification_whatsapp_header)}, null, null
            );
            String[] strings = getActivity().getResources().getStringArray(R.array.whatsapp_verify_steps);
            // Steps are numbered from 1 in array order: an array of three strings gives steps 1, 2
            // and 3, appended in that order. In each step, the text matching
            // tvbid_clickable_tvb_info becomes a link that opens an email.
            int no = 0;
            for (String string : strings) {
                no++;
                TVBID_MobileVerifyStep step = new TVBID_MobileVerifyStep(getActivity());
                step.setStep(no,
                        TVBID_Utils.createBoldAndClickableSpan(
                                string, null, new String[]{getString(R.string.tvbid_clickable_tvb_info)}, new View.OnClickListener[]{
                                        v -> {
                                            TVBID_Utils.sendEmail(getActivity(), "info@studio.example");
                                        }
                                }
                        )
                );
                //将步骤添加至父容器
                tvbid_layoutWhatsappSteps.addView(step);
            }
        } else {
            tvbid_tvMobileVerifyHeader.setVisibility(View.GONE);
            tvbid_layoutWhatsappSteps.setVisibility(View.GONE);
        }
        // Set in code on both branches, so the WhatsApp button label is the same whatever isMyTVB
        // returns.
        tvbid_whatsappVerifyButton.setText(getString(R.string.tvbid_mobile_reset_whatsapp_button));
        // This changes the host activity's window, so the setting stays in effect after this
        // fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //activity 弹出软件盘的时候不压缩屏幕
    }

    /**
     * Builds fresh tab backgrounds on every call. The selected tab gets a white fill, a grey
     * stroke, a black title and a white bar. The other tab is filled and stroked in the inactive
     * colour, with a white title and a grey bar. The two tabs swap the 20dp and 10dp corner radii.
     * The SMS stroke is a fixed 1dp, while the WhatsApp stroke comes from a dimension resource.
     */
    private void updateTabs(boolean showWhatsapp) {
        int tvbid_mobile_forget_password_inactive_tab = getResources().getColor(R.color.tvbid_mobile_forget_password_inactive_tab);

        int border_grey = getResources().getColor(R.color.border_grey);
        int border20 = TVBID_Utils.dp2px(getActivity(), 20);
        int border10 = TVBID_Utils.dp2px(getActivity(), 10);
        DrawableCreator.Builder smsTabDrawable = new DrawableCreator.Builder().setCornersRadius(0, 0, border20, border10)
                .setStrokeWidth(TVBID_Utils.dp2px(getActivity(), 1));
        DrawableCreator.Builder whatsappTabDrawable = new DrawableCreator.Builder().setCornersRadius(0, 0, border10, border20)
                .setStrokeWidth(getResources().getDimension(R.dimen.tvbid_register_confirm_button_border));

        if (showWhatsapp) {
            whatsappTabDrawable.setStrokeColor(border_grey).setSolidColor(Color.WHITE);
            smsTabDrawable.setStrokeColor(tvbid_mobile_forget_password_inactive_tab).setSolidColor(tvbid_mobile_forget_password_inactive_tab);
            tvbid_tvWhatsappTab.setTextColor(Color.BLACK);
            tvbid_tvSmsTab.setTextColor(Color.WHITE);
            tvbid_whatsappBar.setBackgroundColor(Color.WHITE);
            tvbid_smsBar.setBackgroundColor(border_grey);
        } else {
            smsTabDrawable.setStrokeColor(border_grey).setSolidColor(Color.WHITE);
            whatsappTabDrawable.setStrokeColor(tvbid_mobile_forget_password_inactive_tab).setSolidColor(tvbid_mobile_forget_password_inactive_tab);
            tvbid_tvSmsTab.setTextColor(Color.BLACK);
            tvbid_tvWhatsappTab.setTextColor(Color.WHITE);
            tvbid_whatsappBar.setBackgroundColor(border_grey);
            tvbid_smsBar.setBackgroundColor(Color.WHITE);
        }
        tvbid_whatsappTab.setBackground(whatsappTabDrawable.build());
        tvbid_smsTab.setBackground(smsTabDrawable.build());
    }

    /**
     * Clearing the presenter disposes any request still running, so its callbacks no longer reach
     * this fragment; the base class is then left to finish.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clearUp();
        }
        super.onDestroy();
    }
}
