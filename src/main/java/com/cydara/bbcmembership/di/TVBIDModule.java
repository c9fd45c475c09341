/*
 * Supplies the two bindings the graph cannot build by itself: the application Context, taken from
 * the Context passed at construction, and the NetworkRepository obtained from its static accessor.
 * Both are @Singleton, so each component keeps one of each.
 */
package com.cydara.bbcmembership.di;

import android.content.Context;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TVBIDModule {
    private Context context;

    public TVBIDModule(Context context) {
        this.context = context;
    }


    @Provides
    @Singleton
    public NetworkRepository provideNetworkRepository(Context context) {
        // Hands back whatever NetworkRepository.getInstance() returns. The scope adds
        // per-component caching on top.
        return NetworkRepository.getInstance();
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // Using the application context keeps a singleton binding from holding on to an Activity
        // passed to init.
        return context.getApplicationContext();
    }
}
