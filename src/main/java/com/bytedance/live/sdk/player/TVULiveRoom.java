package com.bytedance.live.sdk.player;

import android.content.Context;
import android.content.Intent;

import com.bytedance.live.sdk.player.activity.FusionPlayerActivity;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;

/**
 * Entry point of the live-room SDK: opens a room's page.
 */
public class TVULiveRoom {

    /**
     * How the viewer is let into a room: PUBLIC rooms take the room token as it is, CUSTOM rooms
     * authenticate the host app's own user token. value is the 1-based number the pages read.
     */
    public enum TVURoomAuthMode {
        /**
         * value is 1 for PUBLIC and 2 for CUSTOM.
         */
        PUBLIC(1),
        CUSTOM(2);

        public final int value;

        TVURoomAuthMode(int value) {
            this.value = value;
        }
    }

    /**
     * Opens the portrait room page, or the landscape player page, for the room activityId.
     * The context may be any context (the page starts in a new task).
     */
    public static void joinLiveRoom(Context context, long activityId, String token,
                                    TVURoomAuthMode authMode, boolean isPortrait) {
        // Read here so the server address is set before the page makes any call.
        ServiceApi.init(context);
        Intent intent = new Intent(context,
                isPortrait ? PortraitLiveRoomActivity.class : FusionPlayerActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("token", token);
        // Passed both as the enum and as its int value, so a page can read either.
        intent.putExtra("roomAuthMode", authMode);
        intent.putExtra("roomAuthModeValue", authMode.value);
        // Needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
