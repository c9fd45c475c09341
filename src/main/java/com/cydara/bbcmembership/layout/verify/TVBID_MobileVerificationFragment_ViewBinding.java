/*
 * Binds the mobile verification fragment to its inflated layout with ButterKnife. The constructor
 * looks up each view by id, stores it in the fragment's field and attaches debounced click
 * listeners that call the fragment's handlers. unbind undoes both steps. The seven View fields
 * hold the clickable views so their listeners can still be detached after the fragment's fields
 * are nulled. unbind must follow the constructor and may run only once.
 */
package com.cydara.bbcmembership.layout.verify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.bbcmembership.R;

public class TVBID_MobileVerificationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private TVBID_MobileVerificationFragment target;

  /**
   * Holds the close button apart from target's field so unbind can remove its listener after that
   * field is cleared. The six View fields below do the same for the other clickable views.
   */
  private View view_tvbid_closeButton;

  private View view_tvbid_whatsappTab;

  private View view_tvbid_smsTab;

  private View view_tvbid_whatsappVerifyButton;

  private View view_tvbid_startSmsButton;

  private View view_tvbid_smsVerifyButton;

  private View view_tvbid_mobileVerResultButton;

  /**
   * Each findRequired call throws if the layout lacks that id or the view has the wrong type.
   * Every listed view must therefore exist in tvbid_mobile_verification_fragment.
   */
  public TVBID_MobileVerificationFragment_ViewBinding(final TVBID_MobileVerificationFragment target,
      View source) {
    // Kept for unbind. The final parameter is also captured by every anonymous listener below, so
    // clicks reach the fragment without going through this field.
    this.target = target;

    // Scratch variable reused for each clickable view. Each one is needed both as a raw View, for
    // the listener and for unbind, and as a typed field.
    View view;
    // Clickable views are first found as a plain View and then cast. The error text therefore
    // names both the field and the handler that depend on this id, so removing the id from the
    // layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tvbid_closeButton, "field 'tvbid_closeButton' and method 'closeButtonClicked'");
    target.tvbid_closeButton = Utils.castView(view, R.id.tvbid_closeButton, "field 'tvbid_closeButton'", ImageView.class);
    view_tvbid_closeButton = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one, so a fast double tap calls closeButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
    // Views without a handler are found and type-checked in one call. A view of another class
    // under the same id throws here instead of failing later in the fragment.
    target.tvbid_verifyTitle = Utils.findRequiredViewAsType(source, R.id.tvbid_verifyTitle, "field 'tvbid_verifyTitle'", TextView.class);
    target.tvbid_verificationNumber = Utils.findRequiredViewAsType(source, R.id.tvbid_verificationNumber, "field 'tvbid_verificationNumber'", TextView.class);
    target.tvbid_tabControl = Utils.findRequiredViewAsType(source, R.id.tvbid_tabControl, "field 'tvbid_tabControl'", RelativeLayout.class);
    // The WhatsApp tab is bound as a RelativeLayout and clicks on it call whatsappTabOnClicked.
    // The handler name in the message must match the method called below.
    view = Utils.findRequiredView(source, R.id.tvbid_whatsappTab, "field 'tvbid_whatsappTab' and method 'whatsappTabOnClicked'");
    target.tvbid_whatsappTab = Utils.castView(view, R.id.tvbid_whatsappTab, "field 'tvbid_whatsappTab'", RelativeLayout.class);
    view_tvbid_whatsappTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsappTabOnClicked();
      }
    });
    target.tvbid_whatsappTabContent = Utils.findRequiredViewAsType(source, R.id.tvbid_whatsappTabContent, "field 'tvbid_whatsappTabContent'", RelativeLayout.class);
    target.tvbid_whatsappLabel = Utils.findRequiredViewAsType(source, R.id.tvbid_whatsappLabel, "field 'tvbid_whatsappLabel'", TextView.class);
    // The tab bars are bound as plain View, so the layout may use any view class for these ids.
    target.tvbid_whatsappTabBar = Utils.findRequiredView(source, R.id.tvbid_whatsappTabBar, "field 'tvbid_whatsappTabBar'");
    // Same pattern for the SMS tab, whose clicks call smsTabOnClicked.
    view = Utils.findRequiredView(source, R.id.tvbid_smsTab, "field 'tvbid_smsTab' and method 'smsTabOnClicked'");
    target.tvbid_smsTab = Utils.castView(view, R.id.tvbid_smsTab, "field 'tvbid_smsTab'", RelativeLayout.class);
    view_tvbid_smsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsTabOnClicked();
      }
    });
    target.tvbid_smsTabContent = Utils.findRequiredViewAsType(source, R.id.tvbid_smsTabContent, "field 'tvbid_smsTabContent'", RelativeLayout.class);
    target.tvbid_smsLabel = Utils.findRequiredViewAsType(source, R.id.tvbid_smsLabel, "field 'tvbid_smsLabel'", TextView.class);
    target.tvbid_smsTabBar = Utils.findRequiredView(source, R.id.tvbid_smsTabBar, "field 'tvbid_smsTabBar'");
    target.tvbid_whatsappFrame = Utils.findRequiredViewAsType(source, R.id.tvbid_whatsappFrame, "field 'tvbid_whatsappFrame'", RelativeLayout.class);
    target.tvbid_tvMobileVerifyHeader = Utils.findRequiredViewAsType(source, R.id.tvbid_tvMobileVerifyHeader, "field 'tvbid_tvMobileVerifyHeader'", TextView.class);
    target.tvbid_layoutWhatsappSteps = Utils.findRequiredViewAsType(source, R.id.tvbid_layoutWhatsappSteps, "field 'tvbid_layoutWhatsappSteps'", LinearLayout.class);
    target.tvbid_whatsappPollCountdown = Utils.findRequiredViewAsType(source, R.id.tvbid_whatsappPollCountdown, "field 'tvbid_whatsappPollCountdown'", TextView.class);
    // The WhatsApp verify button must be a Button in the layout. Its clicks call
    // whatsappVerifyButtonClicked.
    view = Utils.findRequiredView(source, R.id.tvbid_whatsappVerifyButton, "field 'tvbid_whatsappVerifyButton' and method 'whatsappVerifyButtonClicked'");
    target.tvbid_whatsappVerifyButton = Utils.castView(view, R.id.tvbid_whatsappVerifyButton, "field 'tvbid_whatsappVerifyButton'", Button.class);
    view_tvbid_whatsappVerifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsappVerifyButtonClicked();
      }
    });
    target.tvbid_smsFrame = Utils.findRequiredViewAsType(source, R.id.tvbid_smsFrame, "field 'tvbid_smsFrame'", RelativeLayout.class);
    target.tvbid_smsStep1 = Utils.findRequiredViewAsType(source, R.id.tvbid_smsStep1, "field 'tvbid_smsStep1'", RelativeLayout.class);
    target.tvbid_requestSmsError = Utils.findRequiredViewAsType(source, R.id.tvbid_requestSmsError, "field 'tvbid_requestSmsError'", TextView.class);
    // The start button of the first SMS step. Clicks call tvbid_startSmsButtonClicked, and the
    // prefixed name must match the fragment method exactly.
    view = Utils.findRequiredView(source, R.id.tvbid_startSmsButton, "field 'tvbid_startSmsButton' and method 'tvbid_startSmsButtonClicked'");
    target.tvbid_startSmsButton = Utils.castView(view, R.id.tvbid_startSmsButton, "field 'tvbid_startSmsButton'", Button.class);
    view_tvbid_startSmsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvbid_startSmsButtonClicked();
      }
    });
    target.tvbid_smsStep2 = Utils.findRequiredViewAsType(source, R.id.tvbid_smsStep2, "field 'tvbid_smsStep2'", RelativeLayout.class);
    // The only EditText bound here. It is where the SMS code is typed or filled in.
    target.tvbid_smsEditText = Utils.findRequiredViewAsType(source, R.id.tvbid_smsEditText, "field 'tvbid_smsEditText'", EditText.class);
    target.tvbid_smsErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvbid_smsErrorMessage, "field 'tvbid_smsErrorMessage'", TextView.class);
    target.tvbid_smsCountdown = Utils.findRequiredViewAsType(source, R.id.tvbid_smsCountdown, "field 'tvbid_smsCountdown'", TextView.class);
    target.tvbid_smsResend = Utils.findRequiredViewAsType(source, R.id.tvbid_smsResend, "field 'tvbid_smsResend'", TextView.class);
    // The verify button of the second SMS step. Clicks call tvbid_smsVerifyButtonClicked.
    view = Utils.findRequiredView(source, R.id.tvbid_smsVerifyButton, "field 'tvbid_smsVerifyButton' and method 'tvbid_smsVerifyButtonClicked'");
    target.tvbid_smsVerifyButton = Utils.castView(view, R.id.tvbid_smsVerifyButton, "field 'tvbid_smsVerifyButton'", Button.class);
    view_tvbid_smsVerifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvbid_smsVerifyButtonClicked();
      }
    });
    target.tvbid_mobileVerificationsView = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileVerificationsView, "field 'tvbid_mobileVerificationsView'", RelativeLayout.class);
    target.tvbid_mobileVerResultIcon = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileVerResultIcon, "field 'tvbid_mobileVerResultIcon'", ImageView.class);
    target.tvbid_mobileVerResultMessage = Utils.findRequiredViewAsType(source, R.id.tvbid_mobileVerResultMessage, "field 'tvbid_mobileVerResultMessage'", TextView.class);
    // The button of the result view. Clicks call mobileVerResultButtonClicked.
    view = Utils.findRequiredView(source, R.id.tvbid_mobileVerResultButton, "field 'tvbid_mobileVerResultButton' and method 'mobileVerResultButtonClicked'");
    target.tvbid_mobileVerResultButton = Utils.castView(view, R.id.tvbid_mobileVerResultButton, "field 'tvbid_mobileVerResultButton'", Button.class);
    view_tvbid_mobileVerResultButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobileVerResultButtonClicked();
      }
    });
    target.tvbid_resultDialog = Utils.findRequiredViewAsType(source, R.id.tvbid_resultDialog, "field 'tvbid_resultDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the check so the fragment's fields can still be cleared through it
    // after this.target is reset.
    TVBID_MobileVerificationFragment target = this.target;
    // A second unbind finds target null and throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment stops holding views of a discarded layout. This list
    // must match the constructor's assignments one for one, or a field keeps its old view.
    target.tvbid_closeButton = null;
    target.tvbid_verifyTitle = null;
    target.tvbid_verificationNumber = null;
    target.tvbid_tabControl = null;
    target.tvbid_whatsappTab = null;
    target.tvbid_whatsappTabContent = null;
    target.tvbid_whatsappLabel = null;
    target.tvbid_whatsappTabBar = null;
    target.tvbid_smsTab = null;
    target.tvbid_smsTabContent = null;
    target.tvbid_smsLabel = null;
    target.tvbid_smsTabBar = null;
    target.tvbid_whatsappFrame = null;
    target.tvbid_tvMobileVerifyHeader = null;
    target.tvbid_layoutWhatsappSteps = null;
    target.tvbid_whatsappPollCountdown = null;
    target.tvbid_whatsappVerifyButton = null;
    target.tvbid_smsFrame = null;
    target.tvbid_smsStep1 = null;
    target.tvbid_requestSmsError = null;
    target.tvbid_startSmsButton = null;
    target.tvbid_smsStep2 = null;
    target.tvbid_smsEditText = null;
    target.tvbid_smsErrorMessage = null;
    target.tvbid_smsCountdown = null;
    target.tvbid_smsResend = null;
    target.tvbid_smsVerifyButton = null;
    target.tvbid_mobileVerificationsView = null;
    target.tvbid_mobileVerResultIcon = null;
    target.tvbid_mobileVerResultMessage = null;
    target.tvbid_mobileVerResultButton = null;
    target.tvbid_resultDialog = null;

    // Listeners are removed through the kept View references, because the fragment's fields were
    // nulled just above. Each reference is then dropped as well.
    view_tvbid_closeButton.setOnClickListener(null);
    view_tvbid_closeButton = null;
    view_tvbid_whatsappTab.setOnClickListener(null);
    view_tvbid_whatsappTab = null;
    view_tvbid_smsTab.setOnClickListener(null);
    view_tvbid_smsTab = null;
    view_tvbid_whatsappVerifyButton.setOnClickListener(null);
    view_tvbid_whatsappVerifyButton = null;
    view_tvbid_startSmsButton.setOnClickListener(null);
    view_tvbid_startSmsButton = null;
    view_tvbid_smsVerifyButton.setOnClickListener(null);
    view_tvbid_smsVerifyButton = null;
    view_tvbid_mobileVerResultButton.setOnClickListener(null);
    view_tvbid_mobileVerResultButton = null;
  }
}
