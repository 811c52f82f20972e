/*
 * Describes a WiFi-connected product of type Dti4 as an immutable data class that plugs into the
 * shared connected-product, WiFi and gallery interfaces. The secondary constructor builds a fresh
 * record from device-reported values, stamps times with now and derives focal length from the
 * product name through the companion parser. Firmware changes go through
 * getWithUpdatedFirmwareVersion, which returns a new instance instead of changing this one; ssid
 * is the only mutable property.
 */
package de.melledor.spo.hunting.connectivity.models.dti4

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
 * Equality, hashCode and copy use only these constructor fields, so pathName, connectionType and
 * ftpConfig never affect comparison, while two records that differ only in a timestamp are
 * unequal.
 */
data class Dti4Model(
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
    val focalLength: Int,
    val files: List<MediaModel>?,
    val productVersionModel: SingapurVersionModel?,
    override val productNumber: String
) : ConnectedProductModel, IConnectedProductWifiModel, CPGalleryModel {
    /**
     * Computed once per instance from name, and computed again whenever a copy builds a new
     * instance through the primary constructor.
     */
    override val pathName: String = name.toPathName()
    override val connectionType: ConnectedProductDeviceConnectionType
        get() = ConnectedProductDeviceConnectionType.WiFi
    override val ftpConfig: ConnectedProductFtpConfiguration = ConnectedProductFtpConfiguration.Dti4

    /**
     * Builds a newly registered device: created and modified both get the current time, the sync
     * and edit timestamps start null, the media list starts empty, and focalLength is derived from
     * productName via extractFocalLength.
     */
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
    ) :
            this(
                id = id,
                name = name,
                productName = productName,
                serialNumber = serialNumber,
                modified = DateTime.now(),
                firmwareVersion = firmwareVersion,
                created = DateTime.now(),
                type = ConnectedProductType.Dti4,
                lastSyncTimestamp = null,
                lastEditTimestamp = null,
                ssid = ssid,
                password = password,
                focalLength = extractFocalLength(productName),
                files = listOf(),
                productVersionModel = productVersionModel,
                productNumber = productNumber
            )


    companion object {
        // Focal length is parsed from the part of the product name split at '/'; 0 if it cannot be parsed.
        fun extractFocalLength(productName: String): Int {
            var focalLength: Int = 0
            try {
                // substringAfter returns the whole string when there is no '/', so "abc/35" gives
                // 35, while "abc" or "abc/35mm" throw NumberFormatException and the catch leaves
                // 0.
                focalLength = Integer.parseInt(productName.substringAfter('/'))
            } catch (ex: Exception) {
            }
            return focalLength
        }
    }

    /**
     * Copies every field unchanged except firmwareVersion, and sets lastEditTimestamp to now;
     * modified and lastSyncTimestamp keep their old values.
     */
    override fun getWithUpdatedFirmwareVersion(firmwareVersion: String): ConnectedProductModel {
        return Dti4Model(
            id = id,
            name = name,
            productName = productName,
            serialNumber = serialNumber,
            modified = modified,
            firmwareVersion = firmwareVersion,
            created = created,
            type = type,
            lastSyncTimestamp = lastSyncTimestamp,
            lastEditTimestamp = DateTime.now(),
            ssid = ssid,
            password = password,
            focalLength = focalLength,
            files = files,
            productVersionModel = productVersionModel,
            productNumber = productNumber
        )
    }
}
