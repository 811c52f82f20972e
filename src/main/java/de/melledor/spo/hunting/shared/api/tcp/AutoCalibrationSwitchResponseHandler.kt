package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

/**
 * Emits the auto calibration switch state parsed from the response
 */
private class AutoCalibrationSwitchResponseHandler(
    private val emitter: SingleEmitter<Boolean>
): (String?) -> Unit {

    override fun invoke(response: String?) {
        // Only a case-insensitive "true" gives true. Null, "1" or "on" give false.
        emitter.onSuccess(response.toBoolean())
    }
}
