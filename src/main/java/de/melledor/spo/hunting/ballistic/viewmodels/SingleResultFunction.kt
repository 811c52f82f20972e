/*
 * Returns a fixed value per kind and mostly ignores the input. Kinds 0 and 1 give
 * Single.just(Unit), kinds 3 and 12 to 14 give false, and kinds 4 and 5 give the names from
 * ZeroingProfileConstants.names. Kinds 6 to 9 and 11 give Unit, kinds 15 to 17 give zero, and any
 * other kind gives an empty list. Only kinds 2 and 10 pass the input on, wrapped in a Single. So
 * some kinds yield a Single and others a plain value, and a caller must expect whichever its kind
 * gives.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.connectivity.models.shared.constants.ZeroingProfileConstants
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.hub.models.HubNotificationsStates
import io.reactivex.Single
import io.reactivex.functions.Function

class SingleResultFunction(val kind: Int) : Function<Any, Any> {

    override fun apply(any: Any): Any {
        when(kind) {
            0 -> {
                return Single.just(Unit)
            }
            1 -> {
                return Single.just(Unit)
            }
            2 -> {
                // The input must be a String here, as it must be a HuntingGroundModel for kind 10,
                // or the cast throws ClassCastException.
                return Single.just(any as String)
            }
            3 -> {
                return false
            }
            4 -> {
                return ZeroingProfileConstants.names.map { it.name }
            }
            5 -> {
                return ZeroingProfileConstants.names.map { it.name }
            }
            6 -> {
                return Unit
            }
            7 -> {
                return Unit
            }
            8 -> {
                return Unit
            }
            9 -> {
                return Unit
            }
            10 -> {
                return Single.just(any as HuntingGroundModel)
            }
            11 -> {
                // An input that is not a HubNotificationsStates throws here before Unit is
                // returned.
                val hubNotificationState = any as HubNotificationsStates

                return Unit
            }
            12 -> {
                return false
            }
            13 -> {
                return false
            }
            14 -> {
                return false
            }
            15 -> {
                return 0
            }
            16 -> {
                return 0
            }
            17 -> {
                return 0
            }
            else -> {
                return emptyList<Any>()
            }
        }
    }

}
