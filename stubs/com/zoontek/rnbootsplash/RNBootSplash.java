package com.zoontek.rnbootsplash;

import android.app.Activity;

/**
 * Stand-in for react-native-bootsplash 3.x (served only as sources for a Gradle build): the splash
 * over the activity is left out, so init does nothing.
 */
public class RNBootSplash {
    public static void init(int drawableResId, Activity activity) {
    }
}
