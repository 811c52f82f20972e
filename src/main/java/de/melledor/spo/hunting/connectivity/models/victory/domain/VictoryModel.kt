/*
 * Holds one Victory device as an immutable record that satisfies ConnectedProductModel, joining
 * shared identity and timestamp fields with display, menu, usage and ballistic sub-models. The
 * secondary constructors either build a fresh device with empty sub-models or copy an existing one
 * with new ballistic configurations. getWithUpdatedFirmwareVersion copies it with a new firmware
 * string. Each derived copy is a new instance that keeps id, created and lastSyncTimestamp and
 * sets lastEditTimestamp to the current time.
 */
package de.melledor.spo.hunting.connectivity.models.victory.domain

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import org.joda.time.DateTime

data class VictoryModel(
    override val id: Long,
    override val name: String,
    override val serialNumber: String,
    override val modified: DateTime,
    override val firmwareVersion: String,
    override val created: DateTime,
    override val type: ConnectedProductType,
    override val lastSyncTimestamp: DateTime?,
    override val lastEditTimestamp: DateTime?,
    val displayConfigurations: VictoryDisplayConfigurationsModel,
    val menuSettings: VictoryMenuSettingsModel,
    val usageData: VictoryUsageDataModel,
    val ballisticConfigurations: VictoryBallisticConfigurationModel
) : ConnectedProductModel {

    /**
     * Builds a new device record: created and modified each read the clock separately, no sync or
     * edit time is set yet, and every sub-model starts empty or with its defaults.
     */
    constructor(id: Long, serialNumber: String, name: String, firmwareVersion: String) : this(
        id = id,
        name = name,
        serialNumber = serialNumber,
        modified = DateTime.now(),
        firmwareVersion = firmwareVersion,
        created = DateTime.now(),
        type = ConnectedProductType.VictoryRF,
        lastSyncTimestamp = null,
        lastEditTimestamp = null,
        displayConfigurations = VictoryDisplayConfigurationsModel(emptyList()),
        menuSettings = VictoryMenuSettingsModel(),
        usageData = VictoryUsageDataModel(),
        ballisticConfigurations = VictoryBallisticConfigurationModel(emptyList())
    )

    /**
     * Delegates to the four-argument constructor with an empty firmware version, so every other
     * default matches that constructor.
     */
    constructor(
        id: Long,
        serialNumber: String,
        name: String
    ) : this(
        id = id,
        serialNumber = serialNumber,
        name = name,
        firmwareVersion = ""
    )

    /**
     * Copies product except for its ballistic configurations; modified and lastEditTimestamp
     * become now, while created and lastSyncTimestamp are kept.
     */
    constructor(product: VictoryModel, ballisticConfigurations: VictoryBallisticConfigurationModel) : this(
        id = product.id,
        name = product.name,
        serialNumber = product.serialNumber,
        modified = DateTime.now(),
        firmwareVersion = product.firmwareVersion,
        created = product.created,
        type = product.type,
        lastSyncTimestamp = product.lastSyncTimestamp,
        lastEditTimestamp = DateTime.now(),
        displayConfigurations = product.displayConfigurations,
        menuSettings = product.menuSettings,
        usageData = product.usageData,
        ballisticConfigurations = ballisticConfigurations
    )

    /**
     * Fixed for every instance rather than stored, so no copy can change it; productNumber below
     * is likewise always null.
     */
    override val connectionType: ConnectedProductDeviceConnectionType
        get() = ConnectedProductDeviceConnectionType.Bluetooth

    override val productNumber: String?
        get() = null

    /**
     * Unlike the ballistic-copy constructor, this keeps modified as it was and only refreshes
     * lastEditTimestamp.
     */
    override fun getWithUpdatedFirmwareVersion(firmwareVersion: String): VictoryModel {
        return VictoryModel(
            id = id,
            name = name,
            serialNumber = serialNumber,
            modified = modified,
            firmwareVersion = firmwareVersion,
            created = created,
            type = type,
            lastSyncTimestamp = lastSyncTimestamp,
            lastEditTimestamp = DateTime.now(),
            displayConfigurations = displayConfigurations,
            menuSettings = menuSettings,
            usageData = usageData,
            ballisticConfigurations = ballisticConfigurations
        )
    }
}
