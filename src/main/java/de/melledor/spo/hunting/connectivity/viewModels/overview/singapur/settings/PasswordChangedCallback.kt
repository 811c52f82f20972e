/*
 * On each change to the password field, sets passwordChanged to true and reruns validatePassword,
 * which updates passwordInvalid.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.core.extensions.value

class PasswordChangedCallback(
    private val observedField: ObservableField<String>,
    private val viewModel: CPSingapurSettingsViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val field = observedField.get()

        // Unlike ssidChanged, this flag is never compared against the model and is not set back to
        // false here.
        viewModel.passwordChanged.value = true

        viewModel.validatePassword()
    }
}
