/*
 * Listens to the password field. Every change, even to an empty value, sets isPasswordChanged and
 * reruns validatePassword, which updates isPasswordInvalid.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.core.extensions.value

class PasswordValidationCallback(
    private val field: ObservableField<String>,
    private val viewModel: CPDti4SettingsViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        field.get()
        // any edit marks the password as changed
        viewModel.isPasswordChanged.value = true
        viewModel.validatePassword()
    }
}
