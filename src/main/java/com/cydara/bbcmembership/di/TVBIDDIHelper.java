/*
 * Holds one process-wide TVBIDComponent in a static field. init builds it from a TVBIDModule
 * wrapping the given Context, getInstance hands it out, and setTestComponent lets tests replace
 * it. init must run before anything calls getInstance().inject(...), such as a UseCase
 * constructor.
 */
package com.cydara.bbcmembership.di;

import android.content.Context;

public class TVBIDDIHelper {
    private static TVBIDComponent tvbidComponent;

    /**
     * Get the component
     * @return component instance
     */
    public static TVBIDComponent getInstance() {
        // Returns null until init or setTestComponent has run, so callers that inject straight
        // away fail with a NullPointerException.
        return tvbidComponent;
    }

    /**
     * Init the component
     * @param context context
     */
    public static void init(Context context) {
        // Only the first init call builds the graph. Later calls with another Context are ignored,
        // so the first caller's application context is the one every object receives.
        if (tvbidComponent == null) {
            synchronized (TVBIDDIHelper.class) {
                if (tvbidComponent == null) {
                    tvbidComponent = DaggerTVBIDComponent.builder()
                            .tVBIDModule(new TVBIDModule(context))
                            .build();
                }
            }
        }
    }

    /**
     * For testing only
     * @param tvbidComponent TVBIDComponent
     */
    public static void setTestComponent(TVBIDComponent tvbidComponent) {
        // Overwrites the field unconditionally, even after init. A later init then sees a non-null
        // field and leaves the test component in place.
        TVBIDDIHelper.tvbidComponent = tvbidComponent;
    }
}
