/*
 * Wraps one Retrofit endpoint interface and runs calls on it, returning promises that settle with
 * the response or its body. executeCall first points the shared ApiClient at this service's
 * configuration and takes the endpoint from the client's cache. It then either enqueues the call
 * directly or goes through refreshAndExecute, which refreshes the access token first and, after a
 * 401, retries once via ApiCallDoneCallback and RetryOnUnauthorizedCallback. callAndUnwrap maps
 * the response to its body, callAnonymous runs with no provider and no refresh, and
 * callWithProvider ends the session on a refresh-token failure.
 */
package de.melledor.spo.hunting.api.services;

import de.melledor.spo.hunting.api.ApiClient;
import de.melledor.spo.hunting.api.ApiRequestCallback;
import de.melledor.spo.hunting.api.exceptions.HttpException;
import de.melledor.spo.hunting.data.exceptions.RefreshTokenException;
import de.melledor.spo.hunting.domain.providers.IUserProvider;

import java.util.HashMap;

import org.jdeferred.Deferred;
import org.jdeferred.DoneFilter;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiService<TApiEndpoint> {

    /**
     * The interface handed to Retrofit; its canonical name is also the endpoint cache key.
     */
    public final Class<TApiEndpoint> endpointClass;

    /**
     * Fixed at construction; executeCall installs it on the shared client whenever a different
     * configuration is current.
     */
    public final ApiClient.Configuration configuration;

    public ApiService() {
        throw null;
    }

    /**
     * A null config falls back to whatever a fresh Configuration.Builder holds.
     */
    public ApiService(Class<TApiEndpoint> endpointClass, ApiClient.Configuration config) {
        this.endpointClass = endpointClass;

        if (config == null) {
            // use a default config
            ApiClient.Configuration.Builder builder = new ApiClient.Configuration.Builder();

            this.configuration = builder.configuration;
        } else {
            // use the given one
            this.configuration = config;
        }
    }

    public final <TModel> Promise<Response<TModel>, Throwable, Integer> executeCall(ApiRequestCallback<? super TApiEndpoint, TModel> callback, IUserProvider provider, boolean allowRefresh) {
        ApiClient.Configuration config = this.configuration;
        if (config == null) {
            throw new IllegalArgumentException("config may not be null");
        }
        TApiEndpoint endpoint;
        // One service at a time swaps the shared client and takes its endpoint from it, so that no
        // other service's configuration comes in between (a device endpoint bound to the backend).
        synchronized (ApiClient.class) {
            // reconfigure the client only when the configuration changed
            ApiClient.Configuration currentConfiguration = ApiClient.currentConfiguration;
            // Because the check uses equals, services with equal configurations reuse the current
            // Retrofit instance instead of rebuilding it.
            if (currentConfiguration == null || !currentConfiguration.equals(config)) {
                ApiClient.currentConfiguration = config;
                // The new config is installed before the endpoint lookup below, so an endpoint
                // created in this pass is built from it.
                ApiClient.createRetrofit(config);
            }
            // the one shared ApiClient is created by the first call (under the same lock)
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }
            ApiClient apiClient = ApiClient.instance;
            // endpoints are cached by their canonical class name
            HashMap endpointCache = apiClient.endpointCache;
            // Keyed by canonical name, so all services for the same interface receive the same
            // endpoint object from this cache.
            Object cached = endpointCache.get(this.endpointClass.getCanonicalName());
            if (cached == null) {
                cached = ApiClient.retrofit.create(this.endpointClass);
                endpointCache.put(this.endpointClass.getCanonicalName(), cached);
            }
            // Unchecked cast; the cached value was created from a class with this same canonical
            // name.
            endpoint = (TApiEndpoint) cached;
        }

        // The caller sees only this deferred's promise, and the chained callbacks resolve or
        // reject it.
        Deferred<Response<TModel>, Throwable, Integer> deferred = new DeferredObject<>();

        if (allowRefresh) {
            // forceRefresh is false on this first round, and allowRetry is true so that a 401 can
            // trigger one forced refresh and retry.
            refreshAndExecute(callback, provider, endpoint, deferred, false, true);
        } else {
            Deferred<Response<TModel>, Throwable, Integer> doExecute = new DeferredObject<>();

            Promise<Response<TModel>, Throwable, Integer> deferredPromise = doExecute.promise();

            Call<TModel> call = callback.createCall(endpoint);
            call.enqueue(new Callback<TModel>() {
                @Override
                public void onResponse(Call<TModel> call, Response<TModel> response) {
                    // raw() is the underlying OkHttp response, and isSuccessful holds only for
                    // codes 200 to 299, so a 304 or a 404 is rejected as an HttpException.
                    if (response.raw().isSuccessful()) {
                        doExecute.resolve(response);
                    } else {
                        HttpException httpException = new HttpException(response.raw().code());

                        doExecute.reject(httpException);
                    }
                }

                @Override
                public void onFailure(Call<TModel> call, Throwable t) {
                    doExecute.reject(t);
                }
            });

            // Mode 0 of both callbacks passes the failure or the response to the caller's deferred
            // unchanged, with no retry and no RefreshTokenException mapping.
            deferredPromise.fail(new RefreshFailCallback(deferred, 0)).then(new ResolveDoneCallback(deferred, 0));
        }

        // Returned before the enqueued call completes; the outcome arrives later through the
        // Retrofit callback.
        return deferred.promise();
    }

    /**
     * Refreshes the token through the provider, then runs the call in ApiCallDoneCallback. If the
     * refresh fails with an HttpException, mode 1 rejects the deferred with a
     * RefreshTokenException, and other refresh failures pass through unchanged.
     * RetryOnUnauthorizedCallback calls this again with forceRefresh true and allowRetry false,
     * which limits each executeCall to two attempts.
     */
    public final <TModel> void refreshAndExecute(final ApiRequestCallback<? super TApiEndpoint, TModel> callback, final IUserProvider provider, final TApiEndpoint endpoint, final Deferred<Response<TModel>, Throwable, Integer> deferred, final boolean forceRefresh, final boolean allowRetry) {
        ((Promise<Boolean, Throwable, Integer>) provider.refreshAccessToken(forceRefresh))
                .fail(new RefreshFailCallback(deferred, 1))
                .then(new ApiCallDoneCallback(callback, this, provider, endpoint, deferred, allowRetry));
    }

    /**
     * With a null provider and refresh off, executeCall takes the direct path, which never touches
     * the provider.
     */
    public final <TModel> Promise<TModel, Throwable, Integer> callAnonymous(ApiRequestCallback<? super TApiEndpoint, TModel> callback) {
        return callAndUnwrap(callback, null, false);
    }

    public final <TModel> Promise<TModel, Throwable, Integer> callWithProvider(ApiRequestCallback<? super TApiEndpoint, TModel> callback, IUserProvider provider) {
        // Failures also reach the provider after they pass through callAndUnwrap.
        return callAndUnwrap(callback, provider, true).fail(throwable -> {
            // a refresh token the server no longer accepts ends the session
            if (throwable instanceof RefreshTokenException) {
                // logout runs before notifyRefreshTokenError, and the rejection still reaches the
                // caller's own fail handlers.
                provider.logout();
                provider.notifyRefreshTokenError();
            }
        });
    }

    public final <TModel> Promise<TModel, Throwable, Integer> callAndUnwrap(ApiRequestCallback<? super TApiEndpoint, TModel> callback, IUserProvider provider, boolean allowRefresh) {
        // the body of a successful response is what the caller gets
        return executeCall(callback, provider, allowRefresh).then((DoneFilter<Response<TModel>, TModel>) Response::body);
    }
}
