/*
 * On the first validation pass only, adds another PasswordFieldCallback to the password field,
 * alongside the one registered at construction.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

internal class FieldsValidationStep(private val viewModel: CPTokioSettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(hasValidationNotStarted: Boolean) {
        if (hasValidationNotStarted) {
            viewModel.password.addOnPropertyChangedCallback(
                PasswordFieldCallback(viewModel.password, viewModel)
            )
        }
    }
}
