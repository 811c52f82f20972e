/*
 * When passed true, registers one more PasswordValidationCallback on the view model's password
 * field, so later edits mark and validate the password; false changes nothing.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

class ValidateFieldsStep(
    private val viewModel: CPDti4SettingsViewModel
) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        if (p1) {
            viewModel.password.addOnPropertyChangedCallback(
                PasswordValidationCallback(
                    viewModel.password,
                    viewModel
                )
            )
        }
    }
}
