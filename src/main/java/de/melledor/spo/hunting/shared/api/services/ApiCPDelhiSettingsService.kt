/*
 * Saves and loads per-product settings for connected products through ApiConnectedProductEndpoint
 * using callAnonymous. Each method turns the endpoint's profiles response into a
 * DelhiSettingsDataModel with mapResult. The product id in that result comes from the caller's
 * input, not from the response. Each call builds its own ApiService, and the class keeps no state
 * between calls.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiProfilesData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPDelhiSettingsService
import de.melledor.spo.hunting.shared.extensions.mapResult

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPDelhiSettingsService @Inject constructor(userProvider: IUserProvider) : ApiBaseService(userProvider),
    IApiCPDelhiSettingsService {
    override fun saveSettings(settings: DelhiSettingsDataModel): Promise<DelhiSettingsDataModel, Throwable, Int> {
        // Only connectedProductId and profilesData of the settings are sent. Any other data in the
        // model is left out of the request.
        val apiService = ApiService(ApiConnectedProductEndpoint::class.java, null)
        val promise = apiService.callAnonymous { endpoint ->
            endpoint.updateDelhiSettings(
                authorizationHeader,
                settings.connectedProductId,
                settings.profilesData
            )
        }

        // The endpoint answers with the profiles only; wrap them back into a settings model.
        return promise.mapResult {
            DelhiSettingsDataModel(
                settings.connectedProductId,
                DelhiProfilesData(it.profiles)
            )
        }
    }

    /**
     * The id is used both as the path parameter and as the connectedProductId of the result. For
     * example, loadSettings(7) yields DelhiSettingsDataModel(7, profiles from the response).
     */
    override fun loadSettings(id: Int): Promise<DelhiSettingsDataModel, Throwable, Int> {
        val apiService = ApiService(ApiConnectedProductEndpoint::class.java, null)
        val promise = apiService.callAnonymous { endpoint ->
            endpoint.getDelhiSettings(authorizationHeader, id)
        }

        return promise.mapResult {
            DelhiSettingsDataModel(
                id,
                DelhiProfilesData(it.profiles)
            )
        }
    }
}
