/*
 * Gson form of the profile, which is also stored as a cache entry through ICacheEntry. The JSON
 * key "id" maps to entryId, and birth and created are converted by GsonUnixDateAdapter. Country
 * and passion stay as raw codes for MyProfileMapper to resolve.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.models.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel
import org.joda.time.DateTime
import java.util.UUID

data class MyProfileApiModel(@SerializedName("id") val entryId: String,
                        val email: String?,
                        val firstName: String,
                        val lastName: String,
                        val isProfileComplete: Boolean,
                        val country: String?,
                        @JsonAdapter(GsonUnixDateAdapter::class)
                        val birth: DateTime?,
                        val passion: Int?,
                        @JsonAdapter(GsonUnixDateAdapter::class)
                        val created: DateTime? = null,
                             val photo: ProfileImageModel?)
            : ICacheEntry {

    /**
     * Each new instance generates its own random syncId, so two instances built from the same
     * profile data get different values.
     */
    override val syncId: String = UUID.randomUUID().toString()
    /**
     * Fixed at -1 for every instance instead of being a stored value.
     */
    override val id: Long
        get() = -1L
    /**
     * deleted and offline are declared outside the constructor, so the data class's equals,
     * hashCode, copy and toString ignore them.
     */
    override var deleted: Boolean = false
    override var offline: Boolean = false
    override val documentType: String
        get() = "myprofile.entry"

    // Falls back to the current time when no creation date is known
    override val date: DateTime
        get() = created ?: DateTime.now()

}
