/*
 * After an API call on the refresh path fails, decides whether to retry it once with a forced
 * token refresh or to reject the caller's deferred. It holds the same state as ApiCallDoneCallback
 * so that it can restart the round through ApiService.refreshAndExecute.
 */
package de.melledor.spo.hunting.api.services;

import de.melledor.spo.hunting.api.ApiRequestCallback;
import de.melledor.spo.hunting.api.exceptions.HttpException;
import de.melledor.spo.hunting.domain.providers.IUserProvider;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;

public final class RetryOnUnauthorizedCallback implements FailCallback<Throwable> {
    public final ApiService service;
    public final boolean allowRetry;
    public final ApiRequestCallback callback;
    public final IUserProvider provider;
    public final Object endpoint;
    public final Deferred deferred;

    public RetryOnUnauthorizedCallback(ApiRequestCallback callback, ApiService service, IUserProvider provider, Object endpoint, Deferred deferred, boolean allowRetry) {

        this.service = service;
        this.allowRetry = allowRetry;
        this.callback = callback;
        this.provider = provider;
        this.endpoint = endpoint;
        this.deferred = deferred;
    }

    @Override
    public final void onFail(Throwable st) {
        ApiRequestCallback callback = this.callback;
        IUserProvider provider = this.provider;
        Object endpoint = this.endpoint;
        Deferred deferred = this.deferred;
        boolean allowRetry = this.allowRetry;
        ApiService apiService = this.service;
        // on 401 refresh the token once and retry the call
        if (!(!(st instanceof HttpException) || ((HttpException) st).getCode() != 401 || !allowRetry)) {
            // Because allowRetry is false on the new round, its own failure comes back here and is
            // rejected.
            apiService.refreshAndExecute(callback, provider, endpoint, deferred, true, false);
        } else {
            deferred.reject(st);
        }
    }
}
