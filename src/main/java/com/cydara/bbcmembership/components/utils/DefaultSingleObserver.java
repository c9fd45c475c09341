/*
 * Connects a single-result RxJava call to a pair of callbacks. Success values are converted to a
 * map by TVBID_NetworkUtils before resolve is called. Errors are logged and turned into a code, a
 * message and an exception for reject. The subscription handle saved in onSubscribe is disposed
 * after either outcome.
 */
package com.cydara.bbcmembership.components.utils;

import android.content.Context;

import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.model.apis.TVBID_ErrorResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DefaultSingleObserver<E> implements SingleObserver<E> {
    protected Disposable disposable;
    protected ResolveCallback resolveCallback;
    protected RejectCallback rejectCallback;
    protected Context context;

    /**
     * The null check covers onSuccess or onError arriving before onSubscribe, and the isDisposed
     * check avoids disposing twice.
     */
    protected void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public DefaultSingleObserver(Context context, ResolveCallback resolveCallback, RejectCallback rejectCallback) {
        this.context = context;
        this.resolveCallback = resolveCallback;
        this.rejectCallback = rejectCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(E value) {
        if (resolveCallback != null) {
            resolveCallback.resolve(TVBID_NetworkUtils.parcelableToMap(value));
        }

        dispose();
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogWrapper.log(e);

        // A null reject callback is skipped, but the error is still logged and the subscription
        // still disposed.
        if (rejectCallback != null) {
            TVBID_ErrorResponse errorResponse = TVBID_NetworkUtils.throwable2TVBIDErrorResponse(context, e);
            rejectCallback.reject(errorResponse.getCode(), errorResponse.getMessage(), errorResponse.getException());
        }

        dispose();
    }
}
