package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurApiDataScreenModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiSingapurDataService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiSingapurDataService @Inject constructor(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiSingapurDataService {

    /**
     * Despite the fetch name, this sends data for productId through updateSingapurDiagnosticData and
     * resolves with the model the endpoint returns. It uses callAnonymous, so userProvider is not
     * handed to ApiService.
     */
    override fun fetchSingapurDataScreen(
        data: SingapurApiDataScreenModel,
        productId: Int
    ): Promise<SingapurApiDataScreenModel, Throwable, Int> =
        ApiService(ApiConnectedProductEndpoint::class.java, null)
            .callAnonymous {
                it.updateSingapurDiagnosticData(authorizationHeader, productId, data)
            }
}
