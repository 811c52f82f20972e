/*
 * Runs one settings check per subscription and emits a Boolean, which TokioSettingsFunction then
 * maps to Unit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import java.util.regex.Pattern
import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Emits the outcome of one settings check, selected by [caseIndex]. */
class ValidationOnSubscribe(
    private val model: CPTokioSettingsViewModel,
    private val caseIndex: Int
) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        when (caseIndex) {
            // Emits true only for the subscriber that flips the flag from false to true. While the
            // flag stays true, later runs emit false.
            0 -> emitter.onSuccess(model.validationStarted.compareAndSet(false, true))
            1 -> {
                val passwordValid = model.validatePassword()
                // Example: "Camp_1" matches, while "my wifi" or 21 characters fails. A null SSID
                // becomes the text "null", which matches.
                val ssidInvalid = !Pattern.matches("^[a-zA-Z\\d_]{1,20}$", "${model.ssid.get()}")
                model.ssidInvalid.set(ssidInvalid)
                emitter.onSuccess(passwordValid or ssidInvalid)
            }
            2 -> emitter.onSuccess(!model.hasChanges())
            else -> {
                // A null value also becomes "null" here.
                val ssid = "${model.ssid.getFieldValue()}"
                emitter.onSuccess(model.huntingWifiManager.isKnownNetwork(ssid))
            }
        }
    }
}
