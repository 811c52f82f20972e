/*
 * On each SSID edit, sets ssidChanged by comparing the field with the stored SSID and, once a
 * validation has run, re-checks the SSID pattern.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import java.util.regex.Pattern
import de.melledor.spo.hunting.core.extensions.setBooleanValue

internal class SsidFieldCallback(
    private val observedField: ObservableField<String?>,
    private val viewModel: CPTokioSettingsViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
        val currentValue = observedField.get()
        // Example: with stored SSID Hut_1, typing Hut_12 sets the flag true, and deleting back to
        // Hut_1 sets it false again.
        viewModel.ssidChanged.setBooleanValue(currentValue != viewModel.tokioModel.get()?.ssid)

        // SSID is re-checked only once a validation has been run
        if (viewModel.validationStarted.get()) {
            viewModel.ssidInvalid.set(!Pattern.matches("^[a-zA-Z\\d_]{1,20}$", "${viewModel.ssid.get()}"))
        }
    }
}
