package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel
import org.jdeferred.Promise

/**
 * Service interface for sending Connected Product Delhi diagnostic data to backend.
 *
 */
interface IApiCPDelhiDiagnosticDataService {

    /**
     * Sends diagnostic data of a Delhi Connected Product to the backend.
     */
    fun sendDiagnosticData(deviceId: Int, diagnosticData: DelhiDiagnosticFromDeviceDataModel): Promise<DelhiDiagnosticFromDeviceDataModel, Throwable, Int>

}
