/*
 * Last validation check: throws SettingsSsidAlreadyTakenException when the wifi manager reports
 * the entered SSID as a known network.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsSsidAlreadyTakenException

internal object SsidTakenValidation : (Boolean) -> Unit {
    override fun invoke(isSsidTaken: Boolean) {
        if (isSsidTaken) throw SettingsSsidAlreadyTakenException()
    }
}
