/*
 * Assigns NetworkRepository's package-private fields from outside the class; the private
 * constructor keeps this class static-only. Both setters must run before NetworkRepository uses
 * either field, which its constructor's inject call ensures.
 */
package com.cydara.bbcmembership.apiUtil;

import android.content.Context;

import com.cydara.bbcmembership.components.utils.StorerHelper;

/** Sets NetworkRepository's injected fields (the checked-in Dagger code calls these). */
public final class NetworkRepository_MembersInjector {
    private NetworkRepository_MembersInjector() {
    }

    public static void injectStorerHelper(NetworkRepository instance, StorerHelper storerHelper) {
        instance.storerHelper = storerHelper;
    }

    public static void injectContext(NetworkRepository instance, Context context) {
        instance.context = context;
    }
}
