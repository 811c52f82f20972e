/*
 * Runs after the password save succeeds and stores true in the preferences under the serial number
 * of the current model, not of the saved one.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.core.extensions.getFieldValue

internal class PasswordSavedStep(private val viewModel: CPTokioSettingsViewModel) : (TokioModel) -> Unit {
    override fun invoke(savedModel: TokioModel) {
        viewModel.tokioPreferences.putBooleanForKey(viewModel.tokioModel.getFieldValue()?.serialNumber.orEmpty(), true)
    }
}
