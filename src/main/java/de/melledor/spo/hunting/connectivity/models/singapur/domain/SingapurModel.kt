/*
 * Holds the data for one Wi-Fi connected product of type Singapur and serves it through the shared
 * connected-product, Wi-Fi and gallery interfaces. The primary constructor takes every field. The
 * secondary constructor is for a newly created device: it stamps both created and modified with
 * the current time, leaves the sync and edit timestamps null and starts with an empty file list.
 * Changes go through data-class copies, so each update yields a new instance.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.IConnectedProductWifiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel
import de.melledor.spo.hunting.shared.extensions.toPathName
import org.joda.time.DateTime

/**
 * ssid is the only var property and can be reassigned in place; every other field changes only
 * through copy.
 */
data class SingapurModel(
    override val id: Long,
    override val name: String,
    val productName: String,
    override val serialNumber: String,
    override val modified: DateTime,
    override val firmwareVersion: String,
    override val created: DateTime,
    override val type: ConnectedProductType,
    override val lastSyncTimestamp: DateTime?,
    override val lastEditTimestamp: DateTime?,
    override var ssid: String,
    override val password: String?,
    override val productNumber: String,
    val focalLength: Int,
    val files: List<MediaModel>?,
    val productVersionModel: SingapurVersionModel?
) : ConnectedProductModel, IConnectedProductWifiModel, CPGalleryModel {

    // The focal length is always derived from the product name; the passed value is ignored.
    constructor(
        id: Long,
        serialNumber: String,
        name: String,
        productName: String,
        firmwareVersion: String,
        ssid: String,
        focalLength: Int,
        password: String?,
        productVersionModel: SingapurVersionModel?,
        productNumber: String
    ) : this(
        id = id,
        serialNumber = serialNumber,
        name = name,
        productName = productName,
        focalLength = extractFocalLength(productName),
        firmwareVersion = firmwareVersion,
        ssid = ssid,
        modified = DateTime.now(),
        created = DateTime.now(),
        type = ConnectedProductType.Singapur,
        lastSyncTimestamp = null,
        lastEditTimestamp = null,
        password = password,
        productVersionModel = productVersionModel,
        files = listOf(),
        productNumber = productNumber
    )

    companion object {
        // Reads the two characters after the first '/' as an integer, for example "ABC/35mm" gives
        // "35mm", then "35", then 35. Any failure returns 0, such as a name shorter than two
        // characters after the slash, or non-digits as in "ABC/8mm", where "8m" fails to parse.
        fun extractFocalLength(productName: String): Int {
            var focalLength = 0
            try {
                // If there is no '/', substringAfter returns the whole name, so the number is read
                // from the name's first two characters.
                focalLength = productName.substringAfter('/').substring(0, 2).toInt()
            } catch (e: Exception) {
            }
            return focalLength
        }
    }


    override val connectionType: ConnectedProductDeviceConnectionType
        get() = ConnectedProductDeviceConnectionType.WiFi
    /**
     * This is computed in the constructor, so each copy recomputes it from that copy's name.
     */
    override val pathName: String = name.toPathName()
    /**
     * It is fixed for this type and is not a constructor parameter, so copies cannot change it.
     */
    override val ftpConfig: ConnectedProductFtpConfiguration = ConnectedProductFtpConfiguration.Singapur

    /**
     * Returns a new instance and leaves this one unchanged. Only the firmware and the edit
     * timestamp change; modified and lastSyncTimestamp keep their old values.
     */
    override fun getWithUpdatedFirmwareVersion(firmwareVersion: String): ConnectedProductModel {
        return copy(firmwareVersion = firmwareVersion, lastEditTimestamp = DateTime.now())
    }
}
