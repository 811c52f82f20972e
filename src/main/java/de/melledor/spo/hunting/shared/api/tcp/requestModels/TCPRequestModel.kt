/*
 * Sealed hierarchy of request models; FirmwareUpdateStart can also be built from its value alone.
 */
package de.melledor.spo.hunting.shared.api.tcp.requestModels

import de.melledor.spo.hunting.shared.api.tcp.TCPEndpoints

sealed class TCPRequestModel {
    data class FirmwareUpdateStart(
        val path: String,
        val value: String,
        val upgradeType: String
    ) : TCPRequestModel() {
        /**
         * Takes the path from TCPEndpoints and always sets upgradeType to "compVersion".
         */
        constructor(
            value: String
        ) : this(
            path = TCPEndpoints.RequestFirmwareUpdateStart.path,
            value=  value,
            upgradeType = "compVersion"
        )
    }
}
