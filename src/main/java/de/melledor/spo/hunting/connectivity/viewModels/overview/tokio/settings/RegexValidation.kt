/*
 * Stops the validation chain with SettingsValidationException when the SSID or password failed its
 * pattern check.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException

internal object RegexValidation : (Boolean) -> Unit {
    override fun invoke(isInvalidRegex: Boolean) {
        if (isInvalidRegex) throw SettingsValidationException()
    }
}
