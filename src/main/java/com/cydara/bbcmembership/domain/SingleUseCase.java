/*
 * Base type for use cases that emit one Response or an error. A subclass builds the Single in
 * buildUseCaseSingle. execute applies the schedulers held by UseCase, subscribes the caller's
 * observer and registers the subscription, so that UseCase.dispose cancels any request still
 * running.
 */
package com.cydara.bbcmembership.domain;

import android.content.Context;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public abstract class SingleUseCase<P extends UseCase.Param, R extends UseCase.Response> extends UseCase {

    public SingleUseCase(Context context,
                           Scheduler subscribeOnSchedular,
                           Scheduler observeOnSchedular) {
        super(context, subscribeOnSchedular, observeOnSchedular);
    }

    /**
     * subscribeWith returns the observer itself. Registering it with addDisposable means a later
     * dispose() call also stops callbacks to that observer.
     */
    public void execute(DisposableSingleObserver observer, P param) {
        Disposable disposable = buildUseCaseSingleWithSchedulers(param).subscribeWith(observer);
        if (disposable instanceof Disposable) {
            addDisposable(disposable);
        }
    }

    /**
     * Package-private, so subclasses must live in com.cydara.bbcmembership.domain.
     */
    abstract Single<R> buildUseCaseSingle(P param);

    /**
     * subscribeOn decides the thread where the subclass's Single does its work. observeOn moves
     * success and error delivery onto observeOnScheduler; for example, network work runs on an IO
     * scheduler while results come back on the main thread.
     */
    private Single<R> buildUseCaseSingleWithSchedulers(P param) {
        return buildUseCaseSingle(param).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler);
    }
}
