/*
 * Base type for use cases whose result is only completion or an error. Subclasses return a
 * Completable from buildUseCaseCompletable for a given Param. The subscribe and observe
 * schedulers, the injected repository and the disposal tracking all come from UseCase.
 */
package com.cydara.bbcmembership.domain;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

public abstract class CompletableUseCase<P extends UseCase.Param> extends UseCase {
    public CompletableUseCase(Context context,
                              Scheduler subscribeOnScheduler,
                              Scheduler observeScheduler) {
        super(context, subscribeOnScheduler, observeScheduler);
    }

    /**
     * Subclasses return the unscheduled Completable. Schedulers are not applied here.
     */
    public abstract Completable buildUseCaseCompletable(P param);

    private Completable buildUseCaseCompletableWithSchedulers(P param){
        return buildUseCaseCompletable(param).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler);
    }
}
