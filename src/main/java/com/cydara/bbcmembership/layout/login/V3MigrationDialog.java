/*
 * Shows a custom alert with a migration message, a clickable "know more" phrase and two text
 * buttons, each wired to a listener passed in by the caller through
 * TVBID_Utils.addBoldAndClickableSpan. The host context is held weakly. show proceeds only when
 * the host is still alive, is a BBCL_MebershipActivity, and its fragment back stack holds neither
 * migration fragment. dismiss closes and forgets the last dialog shown, so repeated calls do
 * nothing after the first.
 */
package com.cydara.bbcmembership.layout.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.model.BBCL_MebershipActivity;

import java.lang.ref.WeakReference;

public class V3MigrationDialog {

    private AlertDialog dialog;
    /**
     * A weak reference keeps this holder from pinning the activity; once the activity is
     * collected, get() returns null, which fails every instanceof check below.
     */
    private WeakReference<Context> mContext = null;

    public V3MigrationDialog(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * knowMoreClickLister fires from the link inside the message, negClickLister from the cancel
     * text and posClickLister from the create text; the call does nothing when the host is gone,
     * is another kind of context, or already shows the migration flow.
     */
    public void show(View.OnClickListener knowMoreClickLister, View.OnClickListener negClickLister, View.OnClickListener posClickLister){
        Context c = mContext.get();

        if (c instanceof BBCL_MebershipActivity) {
            if(alreadyShowingV3MigrationFlow()) return;
            LayoutInflater inflater = LayoutInflater.from(c);

            // Inflated with no parent and attachToRoot false because the builder takes ownership
            // of the view through setView.
            View view = inflater.inflate(R.layout.tvbid_alert_v3_migration, null, false);
            TextView messageTextView = view.findViewById(R.id.tvbid_v3_migration_dialog_message);
            // The whole message string becomes the text, and only the "know more" substring is
            // turned into a clickable span.
            TVBID_Utils.addBoldAndClickableSpan(messageTextView, c.getString(R.string.tvbid_v3_migration_dialog_message), null,
                    new String[]{c.getString(R.string.tvbid_clickable_v3_migration_know_more)},
                    new View.OnClickListener[] {knowMoreClickLister});
            TextView createTextView = view.findViewById(R.id.tvbid_button_create);
            TextView cancelTextView = view.findViewById(R.id.tvbid_button_cancel);

            AlertDialog.Builder builder = new AlertDialog.Builder(c, R.style.DialogStyleNoBg);
            builder.setView(view);

            dialog = builder.create();
            // A transparent window background leaves only the layout's own background visible
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // Each button label is passed both as the full text and as its single clickable
            // substring, so the whole label responds to taps.
            TVBID_Utils.addBoldAndClickableSpan(cancelTextView, c.getString(R.string.tvbid_v3_migration_dialog_button_text_negative), null,
                    new String[]{c.getString(R.string.tvbid_v3_migration_dialog_button_text_negative)},
                    new View.OnClickListener[] {negClickLister});
            TVBID_Utils.addBoldAndClickableSpan(createTextView, c.getString(R.string.tvbid_v3_migration_dialog_button_text_positive), null,
                    new String[]{c.getString(R.string.tvbid_v3_migration_dialog_button_text_positive)},
                    new View.OnClickListener[] {posClickLister});
        }
    }

    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
    }

    /**
     * Compares back stack entry names with the two migration fragments' class names, so it detects
     * them only if they were added with their class name as the back stack name.
     */
    private boolean alreadyShowingV3MigrationFlow() {
        Context c = mContext.get();

        if (c instanceof BBCL_MebershipActivity) {
            FragmentManager fm = ((BBCL_MebershipActivity) c).getSupportFragmentManager();
            if(fm != null){
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
                    String fragmentTag = entry.getName();
                    Log.d("CheckingFragment", i + fragmentTag);
                    if (TVBID_V3MigrationTermsCheckingFragment.class.getName().equals(fragmentTag)
                            || TVBID_V3EmailVerificationFragment.class.getName().equals(fragmentTag)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
