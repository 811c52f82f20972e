/*
 * Builds a Wi-Fi connection model from the typed SSID and a preset connection, returning null when
 * encryption is refused.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.exceptions.UnauthorizedException
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import javax.inject.Inject

class ConnectivityManualDialogViewModel @Inject constructor(
	encryptionHelper: CPEncryptionHelper
) {

	/**
	 * The concrete helper is held only through its interface.
	 */
	private val encryptionHelper: IEncryptionHelper = encryptionHelper

	val ssid = ObservableField<String>()
	/**
	 * Must be set before createConnectionModel; null counts as a missing SSID.
	 */
	var wifiConnection: CPWifiConnectionModel? = null

	fun isSsidMissing() = wifiConnection?.ssid == null

	fun getSsidOrEmpty() = wifiConnection?.ssid ?: ""

	fun createConnectionModel(): CPWifiConnectionModel? {
		val ssid = this.ssid.getFieldValue() ?: ""

		// Without a preset SSID the typed SSID is used and the password stays null.
		if (isSsidMissing()) {
			return CPWifiConnectionModel(ssid, null)
		}

		return try {
			val password = encryptionHelper.encrypt(ssid)
			// The SSID here comes from wifiConnection, not from the typed field.
			CPWifiConnectionModel(ssid = getSsidOrEmpty(), password = password)
		} catch (ex: UnauthorizedException) {
			null
		}
	}
}
