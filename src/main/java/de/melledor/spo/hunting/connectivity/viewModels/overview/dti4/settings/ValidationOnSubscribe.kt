package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Emits one validation step selected by [kind]: 0 marks the validation as started,
 * 1 checks the fields and the SSID format, 2 reports missing changes and any other
 * kind checks whether the SSID is already taken.
 */
class ValidationOnSubscribe(val viewModel: CPDti4SettingsViewModel, val kind: Int) :
    SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        when (kind) {
            // Emits true only when validationStarted was still false. The flag stays true
            // afterwards, so later runs emit false.
            0 -> emitter.onSuccess(viewModel.validationStarted.compareAndSet(false, true))
            1 -> {
                val fieldsInvalid = viewModel.validatePassword()
                // The pattern allows 1 to 20 ASCII letters, digits or underscores. A null SSID is
                // checked as the text "null".
                val ssidInvalid = !Regex("^[a-zA-Z\\d_]{1,20}\$").matches(viewModel.ssid.get().toString())
                // isSsidInvalid is updated on every run, before the combined result is emitted.
                viewModel.isSsidInvalid.set(ssidInvalid)
                emitter.onSuccess(fieldsInvalid || ssidInvalid)
            }
            // True means nothing has changed.
            2 -> emitter.onSuccess(!viewModel.hasChanges())
            else -> {
                val ssid = viewModel.ssid.getFieldValue().toString()
                emitter.onSuccess(viewModel.huntingWifiManager.isKnownNetwork(ssid))
            }
        }
    }
}
