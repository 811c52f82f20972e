package de.melledor.spo.hunting.shared.hub.interfaces.services

import de.melledor.spo.hunting.shared.hub.models.HubMarkNoticedResult
import de.melledor.spo.hunting.shared.hub.models.HubNotificationMarkAsNoticedRequest

import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.single.SingleMap

interface ICommonNotificationHubService : IHubService {
    /**
     * As a Single, each subscription yields exactly one count or an error.
     */
    val notificationCount: SingleMap<*, *>
    fun observeNotifications(): ObservableObserveOn<*>
    fun markAsNoticed(request: HubNotificationMarkAsNoticedRequest): Single<HubMarkNoticedResult>
}
