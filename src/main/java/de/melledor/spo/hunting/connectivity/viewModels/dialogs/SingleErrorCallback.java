/*
 * A jdeferred fail callback that passes each failure to an RxJava SingleEmitter as an error.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import io.reactivex.SingleEmitter;

import org.jdeferred.FailCallback;

public final class SingleErrorCallback implements FailCallback {
    public final int kind;
    public final SingleEmitter emitter;

    @Override
    public final void onFail(Object throwable) {
        // Every kind value takes the default branch, so kind has no effect; an argument that is
        // not a Throwable throws ClassCastException.
        switch (kind) {
            default:
                this.emitter.onError((Throwable)throwable);
                return;
        }
    }

    public SingleErrorCallback(SingleEmitter e, int kind) {
        this.kind = kind;
        this.emitter = e;
    }
}
