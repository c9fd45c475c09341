/*
 * Connects TVBID_MobileForgotFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's matching field, and wires click views to the fragment's
 * handler methods. The five views that get click listeners are also kept here so that unbind can
 * detach them. unbind then nulls every bound field. The layout must contain every id looked up
 * here, and unbind may run only once.
 */
package com.cydara.bbcmembership.layout.forgot;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_EmailMobileInputField;

public class TVBID_MobileForgotFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TVBID_MobileForgotFragment target;

  /**
   * This field and the next four hold the views given click listeners, kept only so unbind can
   * remove those listeners.
   */
  private View view2039;

  private View view2048;

  private View view2019;

  private View view2085;

  private View view75;

  public TVBID_MobileForgotFragment_ViewBinding(final TVBID_MobileForgotFragment target,
      View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found untyped, cast for
    // the field, then stored for unbind.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong type, so the layout and the fragment's fields must stay in step.
    target.tvbid_bgImageView = Utils.findRequiredViewAsType(source, R.id.tvbid_bgImageView, "field 'tvbid_bgImageView'", ImageView.class);
    target.tvbid_imageViewLogo = Utils.findRequiredViewAsType(source, R.id.tvbid_imageViewLogo, "field 'tvbid_imageViewLogo'", ImageView.class);
    target.tvbid_mobileInputField = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileInputField, "field 'tvbid_mobileInputField'", TVBID_EmailMobileInputField.class);
    view = Utils.findRequiredView(source, R.id.tvbid_smsTab, "field 'tvbid_smsTab' and method 'smsTabOnClick'");
    target.tvbid_smsTab = Utils.castView(view, R.id.tvbid_smsTab, "field 'tvbid_smsTab'", RelativeLayout.class);
    view2039 = view;
    // DebouncingOnClickListener ignores taps that follow too closely, so a double tap calls the
    // handler only once; the same holds for both send buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsTabOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbid_whatsappTab, "field 'tvbid_whatsappTab' and method 'whatsappTabOnClick'");
    target.tvbid_whatsappTab = Utils.castView(view, R.id.tvbid_whatsappTab, "field 'tvbid_whatsappTab'", RelativeLayout.class);
    view2048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsappTabOnClick();
      }
    });
    target.tvbid_whatsappFrame = Utils.findRequiredViewAsType(source, R.id.tvbid_whatsappFrame, "field 'tvbid_whatsappFrame'", RelativeLayout.class);
    target.tvbid_smsFrame = Utils.findRequiredViewAsType(source, R.id.tvbid_smsFrame, "field 'tvbid_smsFrame'", RelativeLayout.class);
    target.tvbid_tvMobileVerifyHeader = Utils.findRequiredViewAsType(source, R.id.tvbid_tvMobileVerifyHeader, "field 'tvbid_tvMobileVerifyHeader'", TextView.class);
    target.tvbid_layoutWhatsappSteps = Utils.findRequiredViewAsType(source, R.id.tvbid_layoutWhatsappSteps, "field 'tvbid_layoutWhatsappSteps'", LinearLayout.class);
    target.tvbid_tvWhatsappTab = Utils.findRequiredViewAsType(source, R.id.tvbid_tvWhatsappTab, "field 'tvbid_tvWhatsappTab'", TextView.class);
    target.tvbid_tvSmsTab = Utils.findRequiredViewAsType(source, R.id.tvbid_tvSmsTab, "field 'tvbid_tvSmsTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvbid_btnSendSms, "field 'tvbid_btnSendSms' and method 'smsVerifyOnClick'");
    target.tvbid_btnSendSms = Utils.castView(view, R.id.tvbid_btnSendSms, "field 'tvbid_btnSendSms'", Button.class);
    view2019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsVerifyOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbid_whatsappVerifyButton, "field 'tvbid_whatsappVerifyButton' and method 'whatsappVerifyOnClick'");
    target.tvbid_whatsappVerifyButton = Utils.castView(view, R.id.tvbid_whatsappVerifyButton, "field 'tvbid_whatsappVerifyButton'", Button.class);
    view2085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsappVerifyOnClick();
      }
    });
    target.tvbid_smsBar = Utils.findRequiredView(source, R.id.tvbid_smsBar, "field 'tvbid_smsBar'");
    target.tvbid_whatsappBar = Utils.findRequiredView(source, R.id.tvbid_whatsappBar, "field 'tvbid_whatsappBar'");
    // The back button has no field on the fragment; it is looked up only to attach the
    // onBackClicked listener.
    view = Utils.findRequiredView(source, R.id.tvbid_buttonBack, "method 'onBackClicked'");
    view75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Throws if already cleared. It nulls target first, then the fragment's view fields, then
   * detaches the listeners, so the views no longer hold the fragment through them.
   */
  @Override
  public void unbind() {
    TVBID_MobileForgotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbid_bgImageView = null;
    target.tvbid_imageViewLogo = null;
    target.tvbid_mobileInputField = null;
    target.tvbid_smsTab = null;
    target.tvbid_whatsappTab = null;
    target.tvbid_whatsappFrame = null;
    target.tvbid_smsFrame = null;
    target.tvbid_tvMobileVerifyHeader = null;
    target.tvbid_layoutWhatsappSteps = null;
    target.tvbid_tvWhatsappTab = null;
    target.tvbid_tvSmsTab = null;
    target.tvbid_btnSendSms = null;
    target.tvbid_whatsappVerifyButton = null;
    target.tvbid_smsBar = null;
    target.tvbid_whatsappBar = null;

    view2039.setOnClickListener(null);
    view2039 = null;
    view2048.setOnClickListener(null);
    view2048 = null;
    view2019.setOnClickListener(null);
    view2019 = null;
    view2085.setOnClickListener(null);
    view2085 = null;
    view75.setOnClickListener(null);
    view75 = null;
  }
}
