/*
 * Emits one Boolean per subscription from a check on the settings view model, chosen by kind: 0
 * claims the validation flag, 1 checks the password and ssid format, 2 reports the absence of
 * changes, and any other kind asks whether the ssid is a known network.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.value

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ValidationSingleOnSubscribe(
    private val viewModel: CPSingapurSettingsViewModel,
    private val kind: Int
) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) = with(viewModel) {
        when (kind) {
            0 -> emitter.onSuccess(validationStarted.compareAndSet(false, true))

            1 -> {
                val passwordValidationErrorOccurred = validatePassword()
                // The ssid must be 1 to 20 letters, digits or underscores: "camp_2" passes, "my
                // net" fails.
                val ssidValidationErrorOccurred = !Regex("^[a-zA-Z\\d_]{1,20}$").matches(ssid.get().toString())
                ssidInvalid.value = ssidValidationErrorOccurred

                emitter.onSuccess(passwordValidationErrorOccurred || ssidValidationErrorOccurred)
            }

            2 -> emitter.onSuccess(!hasChanges())

            else -> {
                val currentSsid = ssid.getFieldValue().toString()
                emitter.onSuccess(huntingWifiManager.isKnownNetwork(currentSsid))
            }
        }
    }
}
