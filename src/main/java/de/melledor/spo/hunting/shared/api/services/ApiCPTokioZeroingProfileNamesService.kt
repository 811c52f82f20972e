/*
 * Wraps the connected-product endpoint's Tokio profile-name calls in promises for the injected
 * service interface. Each method builds a fresh ApiService for ApiConnectedProductEndpoint and
 * runs one endpoint call through callAnonymous. Each call sends the authorizationHeader inherited
 * from ApiBaseService, which is built from the injected IUserProvider.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiZeroingProfilesApiRequestModel
import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPTokioZeroingProfileNamesService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPTokioZeroingProfileNamesService @Inject constructor(
    userProvider: IUserProvider
) :
    ApiBaseService(userProvider), IApiCPTokioZeroingProfileNamesService {

    override fun loadProfileName(productId: Int): Promise<ZeroingProfileRowItemDataModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAnonymous { endpoint ->
            endpoint.getTokioProfileNames(authorizationHeader, productId)
        }
    }

    /**
     * Only profileNames goes into the request body, and connectedProductId is passed as its own
     * argument to pick the product, so no other field of the model is sent.
     */
    override fun saveProfileName(zeroingProfiles: ZeroingProfileRowItemDataModel): Promise<ZeroingProfileRowItemDataModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAnonymous { endpoint ->
            endpoint.updateTokioProfileNames(authorizationHeader, zeroingProfiles.connectedProductId, ShanghaiZeroingProfilesApiRequestModel(zeroingProfiles.profileNames))
        }
    }
}
