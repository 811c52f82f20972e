/*
 * Loads and saves zeroing profile names for a connected product through the connected-product
 * endpoint. Each call creates a fresh ApiService with a null configuration, sends the
 * authorizationHeader inherited from ApiBaseService, and resolves with a
 * ZeroingProfileRowItemDataModel. Loading and saving use different shapes on the way out: loading
 * returns the row model, while saving sends only the names wrapped in a request model.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiZeroingProfilesApiRequestModel
import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiZeroingProfileNamesService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPShanghaiZeroingProfileNamesService @Inject constructor(userProvider: IUserProvider
                                               ) : ApiBaseService(userProvider
                                                                 ), IApiCPShanghaiZeroingProfileNamesService
{
    override fun loadProfileName(productId: Int
                                ): Promise<ZeroingProfileRowItemDataModel, Throwable, Int> =
        ApiService<ApiConnectedProductEndpoint>(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous<ZeroingProfileRowItemDataModel> {
                // The productId argument alone selects which product's profile names are returned.
                it.getShanghaiProfileNames(authorizationHeader, productId)
            }

    override fun saveProfileName(zeroingProfiles: ZeroingProfileRowItemDataModel
                                ): Promise<ZeroingProfileRowItemDataModel, Throwable, Int>
    {
        return ApiService<ApiConnectedProductEndpoint>(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous<ZeroingProfileRowItemDataModel> {
                // Only profileNames goes into the request body, wrapped in
                // ShanghaiZeroingProfilesApiRequestModel. From the rest of the row model, only
                // connectedProductId is used, and it picks the target product.
                it.updateShanghaiProfileNames(authorizationHeader, zeroingProfiles.connectedProductId, ShanghaiZeroingProfilesApiRequestModel(zeroingProfiles.profileNames))
            }
    }
}
