/*
 * Cache entry type that also carries a connected product id.
 */
package de.melledor.spo.hunting.connectivity.models.shared

import de.melledor.spo.hunting.data.models.cache.ICacheEntry

interface CPSettings : ICacheEntry {
    val connectedProductId: Int
}
