/*
 * Resolves a shared deferred with the result it receives, cast to a Retrofit Response; every mode
 * value takes the same branch.
 */
package de.melledor.spo.hunting.api.services;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

import retrofit2.Response;

public final class ResolveDoneCallback implements DoneCallback {
    public final int mode;
    public final Deferred deferred;

    public ResolveDoneCallback(Deferred deferred, int mode) {
        this.mode = mode;
        this.deferred = deferred;
    }

    @Override
    public final void onDone(Object result) {
        switch (this.mode) {
            default:
                // A result that is not a Response throws ClassCastException here instead of
                // resolving the deferred.
                this.deferred.resolve((Response) result);
                return;
        }
    }
}
