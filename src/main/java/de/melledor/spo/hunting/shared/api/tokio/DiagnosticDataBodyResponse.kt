/*
 * Turns the diagnostic-data body reply, a hex string, into bytes without stripping it first,
 * parses them into the diagnostic model and completes the Single with it.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioDiagnosticDataModel
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioDiagnosticData
import io.reactivex.SingleEmitter

internal class DiagnosticDataBodyResponse(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<TokioDiagnosticDataModel>
) : ((String) -> Unit) {
    override fun invoke(bodyResponse: String) {
        emitter.onSuccess(
            service.responseToBytes(bodyResponse).parseToTokioDiagnosticData()
        )
    }
}
