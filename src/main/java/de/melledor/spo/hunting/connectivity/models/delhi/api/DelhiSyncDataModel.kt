/*
 * Bundles one connected product's profiles, product settings and display settings as a CPSettings
 * document.
 */
package de.melledor.spo.hunting.connectivity.models.delhi.api

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import org.joda.time.DateTime
import java.util.UUID

data class DelhiSyncDataModel(
    override val connectedProductId: Int = 0,

    val profilesData : DelhiProfilesData = DelhiProfilesData(),

    val productSettingsModel : DelhiProductSettingsModel = DelhiProductSettingsModel(),
    val displaySettingsModel : DelhiDisplaySettingsModel = DelhiDisplaySettingsModel()

) : CPSettings {
    /**
     * These are body properties, so deleted and offline are left out of the data class equals,
     * hashCode, copy and toString.
     */
    override var deleted: Boolean = false
    override var offline: Boolean = false
    /**
     * Recomputed on each read, so two reads give different random ids; date likewise returns the
     * current time.
     */
    override val syncId: String
        get() = UUID.randomUUID().toString()
    override val id: Long
        get() = connectedProductId.toLong()
    override val date: DateTime
        get() = DateTime.now()
    override val documentType: String
        get() = "connectivity.product.settings.lastSyncData"
}
