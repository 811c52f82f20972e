/*
 * Loads and saves diagnostic data for a connected product through the connected-product endpoint.
 * Both methods create a fresh ApiService with a null configuration and pass the
 * authorizationHeader inherited from ApiBaseService with each request. Each one resolves with the
 * diagnostic model the endpoint returns.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiDiagnosticDataService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPShanghaiDiagnosticDataService @Inject constructor(userProvider: IUserProvider) : ApiBaseService(userProvider),
                                                                                            IApiCPShanghaiDiagnosticDataService
{
    override fun loadDiagnosticData(productId: Int): Promise<ShanghaiDiagnosticDataModel, Throwable, Int> =
        ApiService<ApiConnectedProductEndpoint>(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous<ShanghaiDiagnosticDataModel> {
                // The productId argument alone picks which product's diagnostic data is fetched.
                it.getShanghaiDiagnosticData(authorizationHeader, productId)
            }

    override fun saveDiagnosticData(data: ShanghaiDiagnosticDataModel): Promise<ShanghaiDiagnosticDataModel, Throwable, Int>
    {
        return ApiService<ApiConnectedProductEndpoint>(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous<ShanghaiDiagnosticDataModel> {
                // The target product id is read from the model itself, so data must carry the
                // right connectedProductId; the same model is then sent whole as the request body.
                it.updateShanghaiDiagnosticData(authorizationHeader, data.connectedProductId, data)
            }

    }
}
