/*
 * Wraps one connected product's profiles, product settings and display settings as a CPSettings
 * document, and converts it into a sync model with the same four values. Sync metadata is computed
 * on each read rather than stored, and id is derived from connectedProductId.
 */
package de.melledor.spo.hunting.connectivity.models.delhi.api

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import org.joda.time.DateTime
import java.util.UUID

data class DelhiSettingsDataModel(
    override val connectedProductId: Int = 0,
    val profilesData: DelhiProfilesData = DelhiProfilesData(),
    val productSettingsModel: DelhiProductSettingsModel = DelhiProductSettingsModel(),
    val displaySettingsModel: DelhiDisplaySettingsModel = DelhiDisplaySettingsModel()
) : CPSettings {
    /**
     * These flags are declared in the body, so data-class equals, hashCode and copy ignore them,
     * and copy() resets both to false.
     */
    override var deleted: Boolean = false
    override var offline: Boolean = false

    // A new random id on every access
    override val syncId: String
        get() = UUID.randomUUID().toString()
    /**
     * Each read returns the current time, not the time the object was created.
     */
    override val date: DateTime
        get() = DateTime.now()
    override val documentType: String
        get() = "connectivity.product.settings.delhi"
    /**
     * connectedProductId widened to Long, so the default 0 gives id 0.
     */
    override val id: Long
        get() = connectedProductId.toLong()
}

/**
 * Only the four constructor values are passed on, as the same references, and the deleted and
 * offline flags are not carried over.
 */
fun DelhiSettingsDataModel.toDelhiSyncDataModel() : DelhiSyncDataModel {
    return DelhiSyncDataModel(
        connectedProductId = this.connectedProductId,
        profilesData = this.profilesData,
        productSettingsModel = this.productSettingsModel,
        displaySettingsModel = this.displaySettingsModel
    )
}
