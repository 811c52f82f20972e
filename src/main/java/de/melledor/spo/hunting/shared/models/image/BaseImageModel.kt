/*
 * Abstract base for image records that are cached and serializable, holding the cache id, remote
 * url, sync id, offline and deleted flags.
 */
package de.melledor.spo.hunting.shared.models.image

import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import org.joda.time.DateTime
import java.io.Serializable
import java.util.UUID

abstract class BaseImageModel : IImageModel, ICacheEntry, Serializable {

    /**
     * Gson writes this cache id as "cacheID", leaving the "id" key for modelID.
     */
    @SerializedName("cacheID")
    override var id: Long = 0
    override var url: String? = null
    override var offline: Boolean = false
    /**
     * Each new instance gets a fresh random UUID.
     */
    override var syncId: String = UUID.randomUUID().toString()
    override var deleted: Boolean = false

    /**
     * Returns the current time on every read.
     */
    override val date: DateTime get() = DateTime.now()

    override fun isOnlineOnly(): Boolean {
        // Any non-null url makes the image online-only.
        return (url != null);
    }

    @SerializedName("id")
    var modelID: String? = ""
    var entryId: Long? = 0L

}
