/*
 * Brings a stored SingapurModel in line with a version reading and ssid held from construction:
 * when the firmware version, the version model's firmware or the ssid differ, it saves a copy
 * carrying the new values.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel

class ConnectedProductsServiceCheckAndUpdateSingapurVersionSaveIfChanged(private val singapurVersion: SingapurVersionModel,
                                                             private val ssid: String,
                                                             private val service: ConnectedProductsService): (SingapurModel) -> Unit {
    override fun invoke(currentSingapur: SingapurModel) {
        if (singapurVersion.getVersion() != currentSingapur.firmwareVersion || singapurVersion.firmware != currentSingapur.productVersionModel?.firmware || ssid != currentSingapur.ssid) {
            // The copy keeps every other field of currentSingapur, and the save goes through the
            // service passed in at construction.
            val model = currentSingapur.copy(
                    firmwareVersion = singapurVersion.getVersion(),
                    productVersionModel = singapurVersion,
                    ssid = ssid
            )
            service.saveConnectedProduct(model)
        }
    }
}
