package com.bytedance.live.sdk.player.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Asks the viewer to allow drawing over other apps, which the floating player needs. Confirming
 * opens the system's overlay-permission page for this app.
 */
public abstract class OverlayPermissionDialog extends AlertDialog {

    protected OverlayPermissionDialog(Activity activity) {
        super(activity);
        setMessage("开启悬浮窗权限后，离开直播间时可继续以小窗观看");
        setButton(DialogInterface.BUTTON_POSITIVE, "去开启", (dialog, which) -> {
            // The "package:" URI opens this app's own entry.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            // Runs as soon as settings open, before the viewer decides, so the permission may not
            // be granted yet.
            onConfirmRequestPermission();
        });
        // Declining only calls back; nothing is opened.
        setButton(DialogInterface.BUTTON_NEGATIVE, "暂不开启", (dialog, which) -> onCancelRequestPermission());
    }

    protected abstract void onConfirmRequestPermission();

    protected abstract void onCancelRequestPermission();
}
