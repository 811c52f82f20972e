/*
 * Wraps one product's zeroing-profile backup as a CPSettings cache document keyed by
 * connectedProductId.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.api

import de.melledor.spo.hunting.connectivity.models.shanghai.api.TokioZeroingProfileBackup
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings

import java.util.UUID

import org.joda.time.DateTime

data class TokioZeroingProfileBackupCacheModel(
    override val connectedProductId: Int,
    val profiles: List<TokioZeroingProfileBackup>,
    val modified: Long = 0L,
    val created: Long = 0L,
) : CPSettings {

    /**
     * Recomputed as the current time on every read rather than stored.
     */
    override val date: DateTime get() = DateTime.now()

    override val documentType: String
        get() = "connectivity.product.settings.tokio.zeroingProfiles.backup"

    /**
     * Equals connectedProductId, so two backups for the same product share an id.
     */
    override val id: Long
        get() = connectedProductId.toLong()

    // A new id is generated on every access
    override val syncId: String
        get() = UUID.randomUUID().toString()

    /**
     * Declared in the body, so these flags are excluded from equals, hashCode and copy.
     */
    override var deleted: Boolean = false
    override var offline: Boolean = false

}
