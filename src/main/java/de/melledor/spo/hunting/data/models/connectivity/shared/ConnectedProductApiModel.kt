/*
 * Shared base for connected-device API models, combining the ICacheEntry bookkeeping fields with
 * common device metadata that subclasses extend. Gson fills the public vars and converts the four
 * timestamp fields through GsonUnixDateAdapter, while documentType and date are computed rather
 * than stored.
 */
package de.melledor.spo.hunting.data.models.connectivity.shared

import com.google.gson.annotations.JsonAdapter
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import org.joda.time.DateTime
import java.util.UUID

/**
 * The base class for all connected product models.
 */
abstract class ConnectedProductApiModel : ICacheEntry {
    
    override var id: Long = 0
    /**
     * A fresh random UUID string is generated for every instance constructed.
     */
    override val syncId: String = UUID.randomUUID().toString()
    override val documentType: String
        get() = "connectivity.entry"
    /**
     * The getter returns the current time on each read, so it never records when the entry was
     * created or edited.
     */
    override val date: DateTime
        get() = DateTime.now()
    
    override var offline: Boolean = false
    override var deleted: Boolean = false
    
    var type: Int? = null
    
    var serialNumber: String? = null
    
    var name: String? = null
    
    var firmwareVersion: String? = null
    
    @JsonAdapter(GsonUnixDateAdapter::class)
    var created: DateTime? = null
    
    @JsonAdapter(GsonUnixDateAdapter::class)
    var lastEditTimestamp: DateTime? = null
    
    @JsonAdapter(GsonUnixDateAdapter::class)
    var modified: DateTime? = null
    
    @JsonAdapter(GsonUnixDateAdapter::class)
    var lastSyncTimestamp: DateTime? = null
}
