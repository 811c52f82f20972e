/*
 * Presents one product's zeroing profile backups as CPSettings, under the backup document type, so
 * they can be stored with other product settings.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.api

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import org.joda.time.DateTime
import java.util.UUID

data class ZeroingProfileBackupCacheModel(
    override val connectedProductId: Int,
    val profiles: List<ZeroingProfileBackup>,
    val modified: Long = 0L,
    val created: Long = 0L
): CPSettings {
    /**
     * These flags are declared in the class body, so data-class equals, hashCode and copy ignore
     * them, and a copy starts with both set to false.
     */
    override var deleted: Boolean = false
    override var offline: Boolean = false

    override val id: Long
        get() = connectedProductId.toLong()
    /**
     * A new random UUID is generated on every read, so two reads on the same object never match.
     */
    override val syncId: String
        get() = UUID.randomUUID().toString()
    /**
     * Gives the current time at each read, not the created or modified fields.
     */
    override val date: DateTime
        get() = DateTime.now()
    override val documentType: String
        get() = "connectivity.product.settings.zeroingProfiles.backup"
}
