/*
 * Declares a cache contract for ballistic group API models. It covers reading and replacing the
 * whole list, changing single groups and clearing.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface IBallisticGroupCache {

    fun addGroup(list: BallisticGroupApiModel)

    fun getGroups(): List<BallisticGroupApiModel>

    fun storeAll(item: List<BallisticGroupApiModel>)

    fun clear()

    val buffer: CacheBuffer<List<BallisticGroupApiModel>>

    /**
     * Takes a nullable group, while addGroup and removeGroup require a non-null one.
     */
    fun storeBallisticGroup(group: BallisticGroupApiModel?)

    fun removeBallisticGroup(group: BallisticGroupApiModel?)

    fun removeGroup(ballisticGroup: BallisticGroupApiModel)
}
