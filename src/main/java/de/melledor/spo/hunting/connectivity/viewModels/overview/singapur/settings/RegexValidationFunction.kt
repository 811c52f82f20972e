/*
 * Throws SettingsValidationException when passed true and returns normally on false, so a caller
 * can use it as a guard.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException

object RegexValidationFunction : (Boolean) -> Unit {
    override fun invoke(isInvalidRegex: Boolean) {
        if (isInvalidRegex) {
            throw SettingsValidationException()
        }
    }
}
