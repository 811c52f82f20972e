package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioApiDataScreenModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiTokioDataService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiTokioDataService @Inject constructor(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiTokioDataService {

    /**
     * Despite the fetch name, this sends data for productId through updateTokioDiagnosticData and
     * resolves with the model the endpoint returns. It uses callAnonymous, so userProvider is not
     * handed to ApiService.
     */
    override fun fetchTokioDataScreen(
        data: TokioApiDataScreenModel,
        productId: Int
    ): Promise<TokioApiDataScreenModel, Throwable, Int> =
        ApiService(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous {
                it.updateTokioDiagnosticData(authorizationHeader, productId, data)
            }
}
