/*
 * Runs the API call once an access-token refresh has succeeded, as the done step of
 * ApiService.refreshAndExecute. onDone enqueues the call that the request callback builds and
 * turns its outcome into a local promise. It then sends that promise's failure to
 * RetryOnUnauthorizedCallback and its success to ResolveDoneCallback, and both of these settle the
 * caller's shared deferred. The fields carry everything needed to start a second round through
 * refreshAndExecute.
 */
package de.melledor.spo.hunting.api.services;

import de.melledor.spo.hunting.api.ApiRequestCallback;
import de.melledor.spo.hunting.api.exceptions.HttpException;
import de.melledor.spo.hunting.domain.providers.IUserProvider;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class ApiCallDoneCallback implements DoneCallback<Boolean> {
    public final ApiService service;
    public final ApiRequestCallback callback;
    /**
     * The endpoint instance resolved by ApiService.executeCall, handed back unchanged if a retry
     * round is started.
     */
    public final Object endpoint;
    /**
     * True on the first round and false on the retry round, so a second 401 is rejected instead of
     * retried.
     */
    public final boolean allowRetry;
    public final IUserProvider provider;
    public final Deferred deferred;

    public ApiCallDoneCallback(ApiRequestCallback callback, ApiService service, IUserProvider provider, Object endpoint, Deferred deferred, boolean allowRetry) {
        this.service = service;
        this.callback = callback;
        this.endpoint = endpoint;
        this.allowRetry = allowRetry;
        this.provider = provider;
        this.deferred = deferred;
    }

    @Override
    public final void onDone(Boolean result) {
        Object endpoint = this.endpoint;
        boolean allowRetry = this.allowRetry;
        IUserProvider provider = this.provider;
        Deferred deferred = this.deferred;
        ApiService toBeChecked = this.service;
        Timber.d("ApiService.log, ApiService, call to api " + toBeChecked.endpointClass.getName());

        // A fresh local deferred for each attempt; the caller's deferred is settled only after
        // this outcome has passed the retry check.
        Deferred doExecute = new DeferredObject();
        Promise deferredPromise = doExecute.promise();
        Call toBeMade = this.callback.createCall(endpoint);
        toBeMade.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Any status outside 200 to 299 counts as a failure; for example a 401 becomes
                // HttpException(401), which RetryOnUnauthorizedCallback may turn into a retry.
                if (response.raw().isSuccessful()) {
                    doExecute.resolve(response);
                } else {
                    int statusCode = response.raw().code();
                    HttpException httpException = new HttpException(statusCode);
                    doExecute.reject(httpException);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network and conversion errors take the same fail path, but since they are not
                // HttpException they are never retried.
                doExecute.reject(t);
            }
        });
        Promise deferredPromise1 = deferredPromise.fail(new RetryOnUnauthorizedCallback(this.callback, service, provider, endpoint, deferred, allowRetry));
        DoneCallback resolveDoneCallback = new ResolveDoneCallback(deferred, 1);
        deferredPromise1.then(resolveDoneCallback);
    }
}
