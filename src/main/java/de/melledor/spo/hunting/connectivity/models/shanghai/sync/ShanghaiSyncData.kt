/*
 * Holds the selected profile index, settings, source flag and modification time as a cache entry
 * for the last settings sync.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.sync

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import org.joda.time.DateTime
import java.util.UUID

data class ShanghaiSyncData(
    override val id: Long = 0,
    val indexOfSelectedProfile: Int = 0,
    val settings: ShanghaiSettingsDataModel = ShanghaiSettingsDataModel(),
    val isFromShanghai: Boolean = false,
    val modifiedDate: Long = 0L
) : ICacheEntry {
    override val documentType = "connectivity.product.settings.lastSyncData"
    override var deleted: Boolean = false
    /**
     * Declared in the body, so every construction, including copy(), gets a fresh random syncId,
     * and equals ignores it.
     */
    override val syncId: String = UUID.randomUUID().toString()
    override var offline: Boolean = false
    /**
     * Returns the current time on each read, not modifiedDate.
     */
    override val date: DateTime
        get() = DateTime.now()
}
