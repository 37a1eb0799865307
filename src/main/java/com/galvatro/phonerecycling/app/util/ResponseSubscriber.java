/*
 * Gives request observers empty onSubscribe and onComplete, so a subclass writes only onNext.
 * Errors go to the host's showMessage.
 */
package com.galvatro.phonerecycling.app.util;

import io.github.berial.ui.BaseViewModel;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a request: the caller writes onNext; a failed request shows its message through the
 * host.
 */
public abstract class ResponseSubscriber<T> implements Observer<T> {

    private final BaseViewModel host;

    public ResponseSubscriber(BaseViewModel host) {
        this.host = host;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        // A null error message falls back to a fixed text, so showMessage never receives null from
        // here.
        host.showMessage(error.getMessage() != null ? error.getMessage() : "网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
