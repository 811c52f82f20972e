/*
 * Throws SettingsSsidAlreadyTakenException when passed true and returns normally on false, so a
 * caller can use it as a guard.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsSsidAlreadyTakenException

object SsidTakenValidationFunction : (Boolean) -> Unit {
    override fun invoke(isSsidTaken: Boolean) {
        if (isSsidTaken) {
            throw SettingsSsidAlreadyTakenException()
        }
    }
}
