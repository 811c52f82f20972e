package de.melledor.spo.hunting.data.promise;

import androidx.annotation.Nullable;

import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

/**
 * A recovery creates a new promise based on an existing promise when that promise had failed.
 * The resulting promise resolves its result when the original resolves its result and calls the recovery when the initial promise failed.
 * The recovery itself may return a new value that will be passed to the promise that is returned by the recovery function.
 */
public class DeferredRecover<D, F, P> extends DeferredObject<D, F, P> {

    /**
     * Source promise. This object settles through the done and fail callbacks registered on it
     * below.
     */
    public final Promise<D, F, P> promise;
    @Nullable
    public final RecoveryCallback<D, F> recoveryCallback;

    /**
     * Creates a new recovery promise.
     * @param promise the original promise that may fail
     * @param recoveryCallback the recovery that takes care of failed promises (may be null to just pass on the original failure)
     */
    public DeferredRecover(Promise<D, F, P> promise, @Nullable RecoveryCallback<D, F> recoveryCallback) {
        this.promise = promise;
        this.recoveryCallback = recoveryCallback;
        // A successful source passes its value through unchanged.
        promise.then(new UiThreadDoneCallback<D>() {
            @Override
            public final void handleDone(D result) {
                resolve(result);
            }
        });
        // With a callback, the recovered value resolves this promise, so it does not reject.
        // Without one, the original reason is rejected as is.
        promise.fail(reason -> {
            if (recoveryCallback != null) {
                // a recovery that throws passes its exception on as this promise's failure
                D recovered;
                try {
                    recovered = recoveryCallback.recover(reason);
                } catch (RuntimeException e) {
                    reject((F) e);
                    return;
                }
                resolve(recovered);
            } else {
                reject(reason);
            }
        });
    }

}
