/*
 * Read-only contract for a connected product: identity, type, connection kind, firmware version
 * and timestamps.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import org.joda.time.DateTime

interface ConnectedProductModel {
    /**
     * Firmware changes go through this method, which returns a model carrying the given version;
     * the interface fixes only the return type.
     */
    fun getWithUpdatedFirmwareVersion(firmwareVersion: String) : ConnectedProductModel

    val id: Long
    val type: ConnectedProductType
    val connectionType: ConnectedProductDeviceConnectionType
    val name: String
    val serialNumber: String
    val productNumber: String?
    val firmwareVersion: String
    val created: DateTime
    val modified: DateTime
    val lastSyncTimestamp: DateTime?
    val lastEditTimestamp: DateTime?
}
