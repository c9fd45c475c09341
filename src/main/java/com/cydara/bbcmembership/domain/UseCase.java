/*
 * Shared base for the domain use cases. It keeps the two schedulers, gets NetworkRepository and
 * StorerHelper injected from the global component while it is being constructed, and collects
 * subscriptions in one CompositeDisposable so dispose() cancels them together. Subclasses add the
 * Rx-type-specific build and execute methods.
 */
package com.cydara.bbcmembership.domain;

import android.content.Context;

import com.cydara.bbcmembership.apiUtil.NetworkRepository;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.di.TVBIDDIHelper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class UseCase {
    /**
     * Once dispose() has run, this container disposes anything added to it right away. A use case
     * therefore cannot run new work after being disposed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    protected Scheduler subscribeOnScheduler;
    protected Scheduler observeOnScheduler;
    /**
     * Set during the constructor by TVBIDComponent.inject(UseCase), before any subclass
     * constructor body runs.
     */
    @Inject
    protected NetworkRepository networkRepository;
    @Inject
    StorerHelper storerHelper;

    /**
     * Marker type for request inputs; it adds no members, so subclasses define their own fields.
     */
    public interface Param {

    }

    public interface Response {

    }

    public UseCase(Context context,
                   Scheduler subscribeOnSchedular,
                   Scheduler observeOnSchedular) {
        this.subscribeOnScheduler = subscribeOnSchedular;
        this.observeOnScheduler = observeOnSchedular;
        // Requires TVBIDDIHelper.init to have run already, otherwise getInstance() is null and
        // construction throws.
        TVBIDDIHelper.getInstance().inject(this);
    }

    public void dispose() {
        // Guarding on isDisposed makes repeated dispose() calls harmless.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    protected void addDisposable(Disposable disposable) {
        // A null subscription is skipped instead of being added to the container.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }
}
