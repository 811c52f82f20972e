/*
 * Declares one operation that updates cached media from a dashboard API model.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.dashboard.models.DashboardApiModel

interface IMediaCacheUpdater {
    fun updateMedia(item: DashboardApiModel)
}
