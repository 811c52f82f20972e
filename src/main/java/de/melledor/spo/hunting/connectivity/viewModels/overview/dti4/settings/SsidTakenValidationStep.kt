/*
 * Throws SettingsSsidAlreadyTakenException when passed true; false does nothing, so the caller
 * continues.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsSsidAlreadyTakenException

object SsidTakenValidationStep : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            throw SettingsSsidAlreadyTakenException()
        }
    }
}
