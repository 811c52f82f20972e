/*
 * When passed true, attaches another PasswordChangedCallback to the password field; false does
 * nothing.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

class FieldsValidationFunction(
    private val viewModel: CPSingapurSettingsViewModel
) : (Boolean) -> Unit {

    override fun invoke(hasValidationNotStarted: Boolean) {
        // Each true call adds a new callback next to the one the constructor added, so one
        // password edit then runs validatePassword once per attached callback.
        if (hasValidationNotStarted) {
            viewModel.password
                .also { obs ->
                    obs.addOnPropertyChangedCallback(
                        PasswordChangedCallback(
                            obs,
                            viewModel
                        )
                    )
                }
        }
    }
}
