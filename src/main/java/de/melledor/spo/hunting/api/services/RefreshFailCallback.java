/*
 * Forwards a failure to a shared deferred in one of two modes chosen at construction. Mode 0
 * rejects with the throwable exactly as given. Any other mode treats the failure as a failed token
 * refresh and replaces an HttpException with a RefreshTokenException, which callWithProvider
 * answers with a logout.
 */
package de.melledor.spo.hunting.api.services;

import de.melledor.spo.hunting.api.exceptions.HttpException;
import de.melledor.spo.hunting.data.exceptions.RefreshTokenException;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;

import timber.log.Timber;

public final class RefreshFailCallback implements FailCallback<Throwable> {
    public final int mode;
    public final Deferred deferred;

    public RefreshFailCallback(Deferred deferred, int mode) {
        this.mode = mode;
        this.deferred = deferred;
    }

    @Override
    public final void onFail(Throwable st) {
        switch (this.mode) {
            case 0:
                this.deferred.reject(st);
                return;
            default:
                Timber.d("ApiService.log, ApiService, cannot refresh token");
                Deferred deferred;
                // For example, an HttpException(400) from the refresh becomes a
                // RefreshTokenException, while an IOException is passed on as it is.
                if (st instanceof HttpException) {
                    deferred = this.deferred;
                    st = new RefreshTokenException();
                } else {
                    deferred = this.deferred;
                }
                deferred.reject(st);
                return;
        }
    }
}
