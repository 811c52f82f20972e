/*
 * Returns quietly for false and throws SettingsValidationException for true, which fails the
 * enclosing Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException

object RegexValidationCallback : (Boolean) -> Unit {
    override fun invoke(isInvalidRegex: Boolean) {
        if (isInvalidRegex) throw SettingsValidationException()
    }
}
