/*
 * Presents one product's zeroing profile row items as CPSettings, under a document type that
 * differs from the backup model's type.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.api

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import org.joda.time.DateTime
import java.util.UUID

data class ZeroingProfileRowItemDataModel(
    override val connectedProductId: Int,
    val profileNames: List<ZeroingProfileRowItem>,
    val modified: Long = 0L,
    val created: Long = 0L
): CPSettings {
    /**
     * These flags sit outside the constructor, so they are left out of equals and hashCode, and
     * copy resets them to false.
     */
    override var deleted: Boolean = false
    override var offline: Boolean = false

    /**
     * The product id is widened to Long, so product 7 gives id 7L.
     */
    override val id: Long
        get() = connectedProductId.toLong()
    /**
     * A fresh random UUID is made on each access, so syncId is never stable across reads.
     */
    override val syncId: String
        get() = UUID.randomUUID().toString()
    override val date: DateTime
        get() = DateTime.now()
    override val documentType: String
        get() = "connectivity.product.settings.zeroingProfiles"
}
