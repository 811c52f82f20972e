/*
 * Stops the validation chain with SettingsNoChangesException when the SSID matches the stored one
 * and no password has been typed.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException

internal object NoChangesValidation : (Boolean) -> Unit {
    override fun invoke(hasFieldsNotChanged: Boolean) {
        if (hasFieldsNotChanged) throw SettingsNoChangesException()
    }
}
