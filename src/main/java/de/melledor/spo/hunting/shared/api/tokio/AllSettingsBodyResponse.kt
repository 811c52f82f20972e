/*
 * Turns the all-settings body reply, a hex string, into bytes through the service, parses them
 * into the settings model and completes the Single with it.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioAllSettingsApiModel
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioAllSettings
import io.reactivex.SingleEmitter

internal class AllSettingsBodyResponse(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<TokioAllSettingsApiModel>
) : ((String) -> Unit) {
    override fun invoke(bodyResponse: String) {
        emitter.onSuccess(
            service.responseToBytes(bodyResponse).parseToTokioAllSettings()
        )
    }
}
