/*
 * Saves and loads a product's Shanghai zeroing-profile backup through ApiConnectedProductEndpoint.
 * Both methods create a new ApiService per call, pass the authorizationHeader from ApiBaseService
 * and return the promise from callAnonymous.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupApiModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPZeroingProfileBackupService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPZeroingProfileBackupService @Inject constructor(
        userProvider: IUserProvider
)
    :
        ApiBaseService(userProvider),
        IApiCPZeroingProfileBackupService {

    /**
     * The whole backup model is sent as the body, and its own connectedProductId picks the target
     * product, so that field must be set before saving.
     */
    override fun saveProfileBackup(backupModel: ZeroingProfileBackupApiModel): Promise<ZeroingProfileBackupApiModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAnonymous { endpoint ->
            endpoint.updateShanghaiZeroingProfiles(authorizationHeader, backupModel.connectedProductId, backupModel)
        }
    }

    /**
     * Loads by plain product id, and the reply has the same model type that saveProfileBackup
     * sends.
     */
    override fun loadProfileBackup(productId: Int): Promise<ZeroingProfileBackupApiModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAnonymous { endpoint ->
            endpoint.getShanghaiZeroingProfiles(authorizationHeader, productId)
        }
    }
}
