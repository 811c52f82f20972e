/*
 * Compares a stored Dti4Model with a version reading and ssid fixed at construction, and saves an
 * updated copy through ConnectedProductsService only when something differs.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel

class ConnectedProductsServiceCheckAndUpdateDti4VersionSaveIfChanged(private val singapurVersion: SingapurVersionModel,
                                                            private val ssid: String,
                                                            private val service: ConnectedProductsService): (Dti4Model) -> Unit {
    override fun invoke(currentDti4: Dti4Model) {


        // One difference is enough, such as a changed ssid alone; a null productVersionModel makes
        // the right side null, so any non-null singapurVersion.firmware counts as changed.
        if (singapurVersion.getVersion() != currentDti4.firmwareVersion || singapurVersion.firmware != currentDti4.productVersionModel?.firmware || ssid != currentDti4.ssid) {
            val model = currentDti4.copy(
                    firmwareVersion = singapurVersion.getVersion(),
                    productVersionModel = singapurVersion,
                    ssid = ssid
            )
            service.saveConnectedProduct(model)
        }
    }
}
