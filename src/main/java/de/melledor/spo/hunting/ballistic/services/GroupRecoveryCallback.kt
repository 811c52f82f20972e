/*
 * Recovers a failed group request when the error is an IOException by changing the local group
 * cache instead; any other error is rethrown. Mode 1 removes the group and returns true. Mode 0
 * and every other mode add the group and return the group model itself.
 */
package de.melledor.spo.hunting.ballistic.services

import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import java.io.IOException

internal class GroupRecoveryCallback(private val service: BallisticService, private val groupApiModel: BallisticGroupApiModel, private val mode : Int) : RecoveryCallback<Any?, Throwable> {
    // Network failures (IOException) are applied to the local group cache instead; any other error is rethrown
    override fun recover(e: Throwable): Any? {

        when (mode) {
            0 -> if (e is IOException) {
                service.ballisticGroupCache.addGroup(groupApiModel)
                return groupApiModel
            } else
                throw e
            1 -> if (e is IOException) {
                // A removal reports true rather than a model, so callers of mode 1 receive a
                // Boolean result.
                service.ballisticGroupCache.removeGroup(groupApiModel)
                return true
            } else
                throw e
            else -> if (e is IOException) {
                service.ballisticGroupCache.addGroup(groupApiModel)
                return groupApiModel
            } else
                throw e
        }
    }
}
