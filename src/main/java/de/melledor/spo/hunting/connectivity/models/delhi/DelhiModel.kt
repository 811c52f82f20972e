/*
 * Holds one Delhi connected product's record: identity, firmware, timestamps, Wi-Fi credentials
 * and media files, exposed through the shared product, Wi-Fi and gallery interfaces. Connection
 * type, FTP configuration and a null product number are the same for every instance, and the
 * firmware version changes only by building a new instance.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.IConnectedProductWifiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.toPathName
import org.joda.time.DateTime

data class DelhiModel constructor(
    override val id: Long,
    override val name: String,
    override val serialNumber: String,
    override val modified: DateTime = DateTime.now(),
    override val firmwareVersion: String,
    override val created: DateTime = DateTime.now(),
    override val type: ConnectedProductType = ConnectedProductType.Delhi,
    override val lastSyncTimestamp: DateTime? = null,
    override val lastEditTimestamp: DateTime? = null,
    override val ssid: String,
    override val password: String?,
    var files: List<MediaModel>?
) : ConnectedProductModel, IConnectedProductWifiModel, CPGalleryModel {
    override val connectionType = ConnectedProductDeviceConnectionType.WifiBluetooth

    /**
     * Computed once from name when the instance is built, so a different name needs a new instance
     * to get a matching path name.
     */
    override val pathName = name.toPathName()

    override val productNumber: String? = null

    override val ftpConfig = ConnectedProductFtpConfiguration.Delhi

    /**
     * Copies every field except firmwareVersion and lastEditTimestamp, which is set to now.
     * Passing modified and created through keeps their values instead of letting the defaults
     * reset them, and the new instance shares the same files list reference.
     */
    override fun getWithUpdatedFirmwareVersion(firmwareVersion: String): DelhiModel {
        return DelhiModel(
            id,
            name,
            serialNumber,
            modified,
            firmwareVersion,
            created,
            type,
            lastSyncTimestamp,
            DateTime.now(),
            ssid,
            password,
            files
        )
    }
}
