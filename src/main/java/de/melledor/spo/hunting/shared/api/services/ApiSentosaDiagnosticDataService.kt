package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaApiDiagnosticDataModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDiagnosticDataService

import javax.inject.Inject

import org.jdeferred.Promise

/**
 * Binds IApiCPSentosaDiagnosticDataService to ApiBaseService with the injected provider, and
 * uploads a Sentosa device's stored diagnostic data.
 */
class ApiSentosaDiagnosticDataService @Inject constructor(
    userProvider: IUserProvider
) :
    ApiBaseService(userProvider), IApiCPSentosaDiagnosticDataService {

    /**
     * Resolves with the diagnostic data the server returns for the product.
     */
    fun uploadSentosaAsset(productId: Int, data: SentosaApiDiagnosticDataModel): Promise<SentosaApiDiagnosticDataModel, Throwable, Int> =
        ApiService(ApiConnectedProductEndpoint::class.java, null)
            .callWithProvider({ it.updateSentosaDiagnosticData(authorizationHeader, productId, data) }, userProvider)
}
