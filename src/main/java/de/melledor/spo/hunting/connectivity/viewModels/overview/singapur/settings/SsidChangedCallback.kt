/*
 * On each ssid change, recomputes whether the ssid differs from the model's and, once validation
 * has started, whether it is invalid.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.core.extensions.value

class SsidChangedCallback(
    private val observedField: ObservableField<String>,
    private val viewModel: CPSingapurSettingsViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

        val field = observedField.get()

        // Compared with the current model each time, so typing the original value back clears the
        // flag.
        viewModel.ssidChanged.value = field != viewModel.productModel.get()?.ssid

        if (viewModel.validationStarted.get()) {
            viewModel.ssidInvalid
                .let {
                    // Valid means 1 to 20 ASCII letters, digits or underscores: "Hunt_01" passes,
                    // "my wifi" fails on the space, and 21 characters fail on length.
                    val invalidSsid = Regex("^[a-zA-Z\\d_]{1,20}$").matches(viewModel.ssid.get().toString()).not()
                    it.set(invalidSsid)
                }
        }
    }
}
