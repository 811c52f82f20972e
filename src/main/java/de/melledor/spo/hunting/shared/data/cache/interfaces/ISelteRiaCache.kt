/*
 * Declares a cache contract for hunting ground API models. It offers whole-list reads and
 * replacement, lookup by Long id, batch saves, and single-ground store and remove. It also has a
 * clear call and a buffer over the full list.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface ISelteRiaCache {
    fun getGrounds(): List<HuntingGroundApiModel>

    fun storeAll(item: List<HuntingGroundApiModel>)

    fun getGroundById(id: Long): HuntingGroundApiModel?

    fun saveBatch(list: List<HuntingGroundApiModel>, cacheAll: Boolean)

    fun clear()

    val buffer: CacheBuffer<List<HuntingGroundApiModel>>

    fun storeHuntingGroundFlagged(hg: HuntingGroundApiModel?, override: Boolean)

    fun removeHuntingGround(itemToRemove: HuntingGroundApiModel?)
}
