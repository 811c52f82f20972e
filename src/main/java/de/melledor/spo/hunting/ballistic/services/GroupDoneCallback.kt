/*
 * Stores a group returned by a successful request in the group cache. Both mode branches do the
 * same thing, and a result that is not a BallisticGroupApiModel throws ClassCastException at the
 * cast.
 */
package de.melledor.spo.hunting.ballistic.services

import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import org.jdeferred.DoneCallback

internal class GroupDoneCallback(private val service : BallisticService, private val mode:Int) : DoneCallback<Any?> {
    override fun onDone(result: Any?) {
        when (mode) {
            0 -> service.ballisticGroupCache.storeBallisticGroup(result as BallisticGroupApiModel)
            else -> service.ballisticGroupCache.storeBallisticGroup(result as BallisticGroupApiModel)
        }
    }
}
