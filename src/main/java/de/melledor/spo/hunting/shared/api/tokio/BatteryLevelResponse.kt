/*
 * Converts the battery-level hex reply to bytes without stripping it first, reads them as one
 * integer with bytesToIntUnpadded, and emits that integer as the level.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.bytesToIntUnpadded
import io.reactivex.SingleEmitter

internal class BatteryLevelResponse(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Int>
) : ((String) -> Unit) {
    override fun invoke(response: String) {
        emitter.onSuccess(
            service.responseToBytes(
                hexString = response)
                .bytesToIntUnpadded()
        )
    }
}
