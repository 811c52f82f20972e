/*
 * Throws SettingsNoChangesException when passed true and returns normally on false, so a caller
 * can use it as a guard.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException

object NoChangesValidationFunction : (Boolean) -> Unit {
    override fun invoke(hasFieldsNotChanged: Boolean) {
        if (hasFieldsNotChanged) {
            throw SettingsNoChangesException()
        }
    }
}
