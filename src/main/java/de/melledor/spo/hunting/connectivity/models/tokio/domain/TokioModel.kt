/*
 * Holds one Wi-Fi connected product record and serves it through the product, Wi-Fi and gallery
 * interfaces it implements. The FTP setting and connection type are fixed values, and the path
 * name is built from the display name. Updating the firmware version yields a new record rather
 * than changing this one. The secondary constructor fills in timestamps and defaults and takes the
 * focal length from the product name.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.IConnectedProductWifiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioVersionModel
import de.melledor.spo.hunting.shared.extensions.toPathName
import org.joda.time.DateTime

/**
 * Created and modified default to the moment of construction; files is the only var, so the media
 * list can be replaced after creation.
 */
data class TokioModel(
    override val id: Long,
    override val name: String,
    val productName: String,
    override val serialNumber: String,
    override val modified: DateTime = DateTime.now(),
    override val firmwareVersion: String,
    override val created: DateTime = DateTime.now(),
    override val type: ConnectedProductType = ConnectedProductType.Tokio,
    override val lastSyncTimestamp: DateTime? = null,
    override val lastEditTimestamp: DateTime? = null,
    override val ssid: String,
    override val password: String?,
    override val productNumber: String,
    val focalLength: Int,
    var files: List<MediaModel>?,
    val productVersionModel: TokioVersionModel?
): ConnectedProductModel, IConnectedProductWifiModel, CPGalleryModel {

    /**
     * Computed once from name when the object is built, so each new instance, including one from
     * copy, gets its own value.
     */
    override val pathName = name.toPathName()
    override val ftpConfig: ConnectedProductFtpConfiguration
        get() = ConnectedProductFtpConfiguration.Tokio

    override val connectionType: ConnectedProductDeviceConnectionType
        get() = ConnectedProductDeviceConnectionType.WiFi

    /**
     * Keeps every field except firmwareVersion and lastEditTimestamp, which becomes now; the new
     * instance holds the same files list reference.
     */
    override fun getWithUpdatedFirmwareVersion(firmwareVersion: String): ConnectedProductModel =
        TokioModel(
            id,
            name,
            productName,
            serialNumber,
            modified,
            firmwareVersion,
            created,
            type,
            lastSyncTimestamp,
            DateTime.now(),
            ssid,
            password,
            productNumber,
            focalLength,
            files,
            productVersionModel
        )

    companion object {
        // For "X/35mm" the text after '/' is "35mm", giving 35; without a '/' the whole string is
        // used, so "50mm" gives 50.
        fun extractFocalLength(productName: String): Int = try {
            // The first two characters after '/' are read as the focal length; 0 if that fails
            productName.substringAfter('/').substring(0, 2).toInt()
        } catch (ex: Exception) {
            // A name shorter than two characters after '/' or with non-digits there lands here.
            0
        }
    }

    /**
     * The argument order differs from the primary constructor (serialNumber comes before name);
     * sync and edit timestamps and files start as null.
     */
    constructor(
        id: Long,
        serialNumber: String,
        name: String,
        productName: String,
        firmwareVersion: String,
        ssid : String,
        focalLength: Int,
        password: String?,
        productVersionModel: TokioVersionModel?,
        productNumber: String
    ): this(
        id,
        name,
        productName,
        serialNumber,
        DateTime.now(),
        firmwareVersion,
        DateTime.now(),
        ConnectedProductType.Tokio,
        null,
        null,
        ssid,
        password,
        productNumber,
        extractFocalLength(productName),
        null,
        productVersionModel
    )
}
