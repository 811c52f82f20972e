/*
 * Builds the Retrofit Call for one request from an endpoint service of type TApiEndpoint.
 */
package de.melledor.spo.hunting.api;

import retrofit2.Call;

public interface ApiRequestCallback<TApiEndpoint, TModel> {
	Call<TModel> createCall(TApiEndpoint service);
}
