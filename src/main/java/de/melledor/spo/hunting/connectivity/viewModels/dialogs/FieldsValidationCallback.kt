/*
 * When passed true, adds a property-changed listener to the password field, so every later change
 * re-runs validatePassword and updates passwordError. When passed false it does nothing; validate
 * passes true only on its first run.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.Observable

class FieldsValidationCallback(private val viewModel: CPDti4ChangePasswordDialogViewModel) : (Boolean) -> Unit {
    override fun invoke(hasValidationNotStarted: Boolean) {
        if (hasValidationNotStarted) {
            // Re-validate the password on every change of the field
            viewModel.password.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewModel.validatePassword()
                }
            })
        }
    }
}
