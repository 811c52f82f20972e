/*
 * Loads and saves settings for a connected product through the connected-product endpoint. Each
 * call builds a fresh ApiService with a null configuration, passes the authorizationHeader
 * inherited from ApiBaseService, and resolves with the settings model the endpoint returns.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiSettingsService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPShanghaiSettingsService @Inject constructor(userProvider: IUserProvider
                                   ) : ApiBaseService(userProvider
                                                     ), IApiCPShanghaiSettingsService
{
    override fun saveSettings(settings: ShanghaiSettingsDataModel): Promise<ShanghaiSettingsDataModel, Throwable, Int>
    {
        return ApiService<ApiConnectedProductEndpoint>(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous<ShanghaiSettingsDataModel> {
                // The product id in the request comes from settings.connectedProductId, so a model
                // with a wrong id is written to that other product. The full settings model is
                // sent as the body.
                it.updateShanghaiSettings(
                    authorizationHeader,
                    settings.connectedProductId,
                    settings
                )
            }
    }

    override fun loadSettings(id: Int): Promise<ShanghaiSettingsDataModel, Throwable, Int> =
            ApiService<ApiConnectedProductEndpoint>(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous<ShanghaiSettingsDataModel> {
                // Loading needs only the product id; its result has the same model type that
                // saveSettings sends, so a loaded model can be edited and saved back.
                it.getShanghaiSettings(authorizationHeader, id)
            }
}
