/*
 * Hosts the mobile verification fragment and turns its outcome into an activity result for the
 * caller. showHomeFragment builds the fragment from the launching intent's extras and registers a
 * local broadcast receiver for ACTION_CLOSE. A fragment success sets RESULT_OK with
 * successful_verification true. A fragment rejection, the close broadcast or a direct dismiss()
 * call sets RESULT_CANCELED with false. Back presses are swallowed, so the screen closes only
 * through those paths, and the receiver is unregistered in onDestroy.
 */
package com.cydara.bbcmembership.layout.verify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;
import com.cydara.bbcmembership.model.TVBID_MobileVerifyType;

public class TVBID_MobileVerificationActivity extends BBCL_MebershipActivity {

    /**
     * Activity close Action
     */
    public static final String ACTION_CLOSE = "TVBID_MobileVerification_Action_Close";

    private BroadcastReceiver receiver;

    /**
     * Left empty on purpose, so the back key cannot close the screen without a result being set.
     */
    @Override
    public void onBackPressedSupport() {
        // close interception
    }

    @Override
    protected void showHomeFragment() {
        // Skips building a second fragment when one is already attached, for example after the
        // activity is recreated. The extras bundle is read without a null check, so the launching
        // intent is expected to carry extras.
        if (null == findFragment(TVBID_MobileVerificationFragment.class)) {
            Bundle bundle = getIntent().getExtras();
            TVBID_MobileVerificationFragment fragment = TVBID_MobileVerificationFragment.newInstance(bundle.getString("area_code", ""),
                    bundle.getString("mobile_number", ""),
                    bundle.getString("language", ""),
                    TVBID_MobileVerifyType.fromString(bundle.getString("mobile_verify_type", TVBID_MobileVerifyType.VERIFY_TYPE_PROFILE.toString())),
                    bundle.getString("device_id", ""),
                    bundle.getString("credentials", ""),
                    bundle.getString("user_token", ""),
                    (result) -> {
                        // The success path and dismiss() both call finishActivity(INTENT_MOBILE_VERIFY) and then
                        // finish(); they differ only in the result code and the flag value.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("successful_verification", true);
                        this.setResult(RESULT_OK, resultIntent);
                        finishActivity(Membership.INTENT_MOBILE_VERIFY);
                        finish();
                    },
                    (code, message, exception) -> dismiss()
            );
            loadRootFragment(R.id.tvbid_fragmentLayout, fragment);
        }

        // Runs even when the fragment already exists, so the close broadcast is always listened
        // for.
        registerFinishReceiver();
    }

    private void registerFinishReceiver() {
        // Reuses an existing receiver instance instead of creating a new one on each call.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    dismiss();
                }
            };
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
                receiver, new IntentFilter(ACTION_CLOSE));
    }

    public void dismiss() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("successful_verification", false);
        this.setResult(RESULT_CANCELED, resultIntent);
        finishActivity(Membership.INTENT_MOBILE_VERIFY);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Nulling the field after unregistering keeps a later onDestroy from unregistering the
            // same receiver twice.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
