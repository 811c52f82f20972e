/*
 * Models a Sentosa product that connects over WiFi. All fields are read-only except the files
 * list. Creation and modification times default to construction time, and the type defaults to
 * Sentosa. The secondary constructor builds a model with no files and default timestamps. A
 * firmware update returns a copy instead of changing the instance.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.domain

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.IConnectedProductWifiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.toPathName
import org.joda.time.DateTime

data class SentosaModel(
    override val id: Long,
    override val name: String,
    val productName: String,
    override val serialNumber: String,
    override val modified: DateTime = DateTime.now(),
    override val firmwareVersion: String,
    override val created: DateTime = DateTime.now(),
    override val type: ConnectedProductType = ConnectedProductType.Sentosa,
    override val lastSyncTimestamp: DateTime? = null,
    override val lastEditTimestamp: DateTime? = null,
    override val ssid: String?,
    override val password: String?,
    var files: List<MediaModel>?,
    override val productNumber: String
) : ConnectedProductModel, IConnectedProductWifiModel {

    /**
     * This is computed on each read rather than stored, so it is always WiFi and is left out of
     * copy, equals and hashCode.
     */
    override val connectionType: ConnectedProductDeviceConnectionType
        get() = ConnectedProductDeviceConnectionType.WiFi

    /**
     * This is derived once from name at construction, and copy derives it again from the copied
     * name; it is not part of equals or hashCode.
     */
    val pathName = name.toPathName()

    constructor(
        id: Long,
        serialNumber: String,
        name: String,
        productName: String,
        firmwareVersion: String,
        ssid: String,
        password: String?,
        productNumber: String
    ) : this(
        id = id,
        name = name,
        productName = productName,
        serialNumber = serialNumber,
        firmwareVersion = firmwareVersion,
        ssid = ssid,
        password = password,
        files = null,
        productNumber = productNumber
    )

    override fun getWithUpdatedFirmwareVersion(firmwareVersion: String): ConnectedProductModel {
        // The copy keeps the original modified time and sets only lastEditTimestamp to now.
        return copy(firmwareVersion = firmwareVersion, lastEditTimestamp = DateTime.now())
    }

    fun hasWiFiCredentials(): Boolean {
        // Both values only need to be non-null, so an empty password still counts as present.
        return ssid != null && password != null
    }
}
