/*
 * Decodes a raw response through the service, maps the decoded text to DiagnosisData and emits it
 * as the single's success value.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.DiagnosisData
import io.reactivex.SingleEmitter

/**
 * Handles the [DiagnosisData]
 */
private class DiagnosisDataResponseHandler(
    private val service: TCPService,
    private val emitter: SingleEmitter<DiagnosisData>
): (String) -> Unit {

    override fun invoke(response: String) {
        service.getDecoded(response).let {
            // Mapping works on the decoded text from getDecoded, not on the raw response.
            val status = service.responseMapper.map(response = it, responseType = DiagnosisData::class.java) as DiagnosisData
            emitter.onSuccess(status)
        }
    }
}
