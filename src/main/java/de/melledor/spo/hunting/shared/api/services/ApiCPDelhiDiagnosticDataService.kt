/*
 * Forwards diagnostic data read from a connected product's device to the server through
 * ApiConnectedProductEndpoint. The promise resolves with the model the server sends back.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPDelhiDiagnosticDataService @Inject constructor(userProvider: IUserProvider) : ApiBaseService(userProvider), IApiCPDelhiDiagnosticDataService {
    /**
     * Goes through callAnonymous rather than callWithProvider, so no userProvider is passed along,
     * though the request still carries authorizationHeader.
     */
    override fun sendDiagnosticData(productId: Int, data: DelhiDiagnosticFromDeviceDataModel): Promise<DelhiDiagnosticFromDeviceDataModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAnonymous { endpoint ->
            endpoint.updateDelhiDiagnosticData(authorizationHeader, productId, data)
        }
    }
}
