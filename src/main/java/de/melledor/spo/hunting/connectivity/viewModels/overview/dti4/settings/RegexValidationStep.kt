/*
 * Throws SettingsValidationException when passed true and does nothing for false, so it fits a
 * check that returns true for invalid input.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException

object RegexValidationStep : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            throw SettingsValidationException()
        }
    }
}
