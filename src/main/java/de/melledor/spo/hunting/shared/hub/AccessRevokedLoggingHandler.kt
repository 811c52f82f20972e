/*
 * Wraps a SignalR Action1 so each groundAccessRevoked event is logged at debug level as JSON of
 * HubHuntingGroundAccessRevoked before the wrapped action runs with the same argument.
 */
package de.melledor.spo.hunting.shared.hub

import com.microsoft.signalr.Action1
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.hub.models.HubHuntingGroundAccessRevoked
import timber.log.Timber

class AccessRevokedLoggingHandler<T1>(val action: Action1<T1>) : Action1<T1> {
    private val eventName = "groundAccessRevoked"

    override fun invoke(p1: T1) {
        Timber.d("$eventName; ${GsonFactory.gson.toJson(p1, HubHuntingGroundAccessRevoked::class.java)}")

        action.invoke(p1)
    }
}
