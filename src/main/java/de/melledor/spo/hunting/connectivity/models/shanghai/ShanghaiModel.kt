/*
 * Holds one Bluetooth-connected Shanghai device as an immutable ConnectedProductModel; a firmware
 * update yields a new copy rather than changing this one.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.connectivity.models.shared.extensions.extractFocalLength
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

import org.joda.time.DateTime

/**
 * modified and created default to the moment of construction; type defaults to
 * ConnectedProductType.Shanghai.
 */
data class ShanghaiModel(
    override val id: Long,
    override val name: String,
    override val serialNumber: String,
    override val modified: DateTime = DateTime.now(),
    override val firmwareVersion: String,
    override val created: DateTime = DateTime.now(),
    override val type: ConnectedProductType = ConnectedProductType.Shanghai,
    override val lastSyncTimestamp: DateTime? = null,
    override val lastEditTimestamp: DateTime? = null,
    val productName: String,
    val focalLength: Int,
    override val productNumber: String
) : ConnectedProductModel {
    override val connectionType: ConnectedProductDeviceConnectionType
        get() = ConnectedProductDeviceConnectionType.Bluetooth

    /**
     * Returns a copy with the new firmware version, lastEditTimestamp set to now, and focalLength
     * re-derived from productName; modified and all other fields carry over unchanged.
     */
    override fun getWithUpdatedFirmwareVersion(firmwareVersion: String) =
        copy(
            firmwareVersion = firmwareVersion,
            lastEditTimestamp = DateTime.now(),
            focalLength = productName.extractFocalLength()
        )

    /**
     * Lists all twelve constructor properties in declaration order; connectionType, being a body
     * property, is left out.
     */
    override fun toString() =
        """ShanghaiModel(id=$id, name=$name, serialNumber=$serialNumber, modified=$modified, firmwareVersion=$firmwareVersion, created=$created, type=$type, lastSyncTimestamp=$lastSyncTimestamp, lastEditTimestamp=$lastEditTimestamp, productName=$productName, focalLength=$focalLength, productNumber=$productNumber)"""
}
