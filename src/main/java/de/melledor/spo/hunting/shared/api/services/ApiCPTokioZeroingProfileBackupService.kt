/*
 * Loads and saves the zeroing profile backup of a connected product through the connected-product
 * endpoint. Both methods build a fresh ApiService with a null configuration and send the
 * authorizationHeader inherited from ApiBaseService. Each resolves with the backup model the
 * endpoint returns.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupApiModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPTokioZeroingProfileBackupService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPTokioZeroingProfileBackupService @Inject constructor(userProvider: IUserProvider) : ApiBaseService(userProvider),
                                                                 IApiCPTokioZeroingProfileBackupService
{
    override fun loadProfileBackup(productId: Int): Promise<TokioZeroingProfileBackupApiModel, Throwable, Int> =
        ApiService<ApiConnectedProductEndpoint>(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous<TokioZeroingProfileBackupApiModel> {
                // The productId argument alone selects which product's backup is fetched.
                it.getTokioZeroingProfiles(authorizationHeader, productId)
            }

    override fun saveProfileBackup(backupModel: TokioZeroingProfileBackupApiModel
                              ): Promise<TokioZeroingProfileBackupApiModel, Throwable, Int>
    {
        return ApiService<ApiConnectedProductEndpoint>(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous<TokioZeroingProfileBackupApiModel> {
                // The product id comes from backupModel.connectedProductId, and the whole backup
                // model is sent as the body, so the model must hold the intended product's id
                // before it is saved.
                it.updateTokioZeroingProfiles(authorizationHeader, backupModel.connectedProductId, backupModel)
            }
    }
}
