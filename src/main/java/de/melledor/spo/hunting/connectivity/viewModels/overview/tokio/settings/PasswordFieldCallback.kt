/*
 * Reacts to each password edit by marking the password changed and re-validating it at once, so
 * passwordInvalid follows typing without waiting for a confirm.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.core.extensions.setBooleanValue

internal class PasswordFieldCallback(
    private val observedField: ObservableField<String?>,
    private val viewModel: CPTokioSettingsViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
        viewModel.passwordChanged.setBooleanValue(true)
        // Forces a notification even when the flag was already true, so observers hear about every
        // edit.
        viewModel.passwordChanged.notifyChange()

        viewModel.validatePassword()
    }
}
