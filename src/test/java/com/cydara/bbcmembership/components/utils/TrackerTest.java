/*
 * Sends one click and one screen event through Tracker and catches them with a
 * LocalBroadcastManager receiver registered for the "bbcl_membershipTracking" action. Each
 * broadcast carries its values as a serializable HashMap in the "data" extra, which the receiver
 * collects in arrival order.
 */
package com.cydara.bbcmembership.components.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Tracking events reach a receiver of the membership tracking action with their values. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    @Test
    public void clickAndScreenEventsReachTheTrackingReceiver() {
        // A set-up Activity gives Tracker a Context and a main looper for the local broadcasts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HashMap<?, ?>> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The cast to HashMap throws inside onReceive if the extra holds another type.
                received.add((HashMap<?, ?>) intent.getSerializableExtra("data"));
            }
        }, new IntentFilter("bbcl_membershipTracking"));

        Tracker.click(activity, "login", "button", "email");
        Tracker.screen(activity, "view", "register");
        // Local broadcasts are delivered through a handler on the main looper, so the list stays
        // empty until this idle runs the pending messages.
        shadowOf(activity.getMainLooper()).idle();

        // Two entries show one broadcast per call; index 0 is the click and index 1 the screen, in
        // call order.
        assertEquals(2, received.size());
        // The click's last argument arrives as resType and its third as resCategory; the screen's
        // last argument arrives as scnName.
        assertEquals("email", received.get(0).get("resType"));
        assertEquals("button", received.get(0).get("resCategory"));
        assertEquals("register", received.get(1).get("scnName"));
    }
}
