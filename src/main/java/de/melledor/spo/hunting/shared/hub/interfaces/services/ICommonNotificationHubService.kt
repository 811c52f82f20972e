/*
 * A notification hub service that offers a one-shot count, a stream of notification states and
 * marking as noticed, which returns a result.
 */
package de.melledor.spo.hunting.shared.hub.interfaces.services

import de.melledor.spo.hunting.shared.hub.models.HubMarkNoticedResult
import de.melledor.spo.hunting.shared.hub.models.HubNotificationMarkAsNoticedRequest
import de.melledor.spo.hunting.shared.hub.models.HubNotificationsStates

import io.reactivex.Observable
import io.reactivex.Single

interface ICommonNotificationHubService : IHubService {
    val notificationCount: Single<Int>
    fun observeNotifications(): Observable<HubNotificationsStates>
    /**
     * Takes the abstract request type, so a subclass such as HubMarkMessageNotificationAsRead can
     * be passed.
     */
    fun markAsNoticed(request: HubNotificationMarkAsNoticedRequest): Single<HubMarkNoticedResult>
}
