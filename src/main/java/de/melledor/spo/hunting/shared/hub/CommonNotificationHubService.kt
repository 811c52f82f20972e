package de.melledor.spo.hunting.shared.hub

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.hub.interfaces.services.registerHandler
import de.melledor.spo.hunting.shared.hub.models.HubGetCurrentState
import de.melledor.spo.hunting.shared.hub.models.HubMarkNoticedResult
import de.melledor.spo.hunting.shared.hub.models.HubNotificationMarkAsNoticedRequest
import de.melledor.spo.hunting.shared.hub.models.HubNotificationStateChanged
import de.melledor.spo.hunting.shared.hub.models.HubNotificationsStates
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The user's unnoticed notifications on the common hub. Every state the hub reports is stored per
 * type in the preferences the screens read (friend requests as a count, hunting grounds as the ids
 * of the grounds concerned, shared news items as a count) and then announced to observers.
 */
class CommonNotificationHubService(private val preferenceHelper: PreferenceHelper)
    : ICommonNotificationHubService {

    val subscriptions = ArrayList<Subscription>()

    /**
     * Must be set through initialize before register or any hub call, or the lateinit access
     * throws.
     */
    lateinit var connection: HubConnection

    private val statesSubject: PublishSubject<HubNotificationsStates> = PublishSubject.create()

    /**
     * Asks the hub for the current state on each subscription, stores it and yields the total
     * count of unnoticed notifications.
     */
    override val notificationCount: Single<Int>
        get() = getCurrentState().map { states -> states.notificationStates.sumOf { it.count } }

    override fun observeNotifications(): Observable<HubNotificationsStates> =
            statesSubject.observeOn(AndroidSchedulers.mainThread())

    override fun markAsNoticed(request: HubNotificationMarkAsNoticedRequest): Single<HubMarkNoticedResult> =
            connection.invoke(HubMarkNoticedResult::class.java, MARK_AS_NOTICED, request).observeOn(AndroidSchedulers.mainThread())

    fun getCurrentState(): Single<HubNotificationsStates> =
            Single.defer { connection.invoke(HubNotificationsStates::class.java, GET_CURRENT_STATE, HubGetCurrentState()) }
                    .doOnSuccess(::storeState)

    override fun register() {
        subscriptions.add(connection.on(
                NOTIFICATION_STATE_CHANGED,
                registerHandler<HubNotificationStateChanged>(NOTIFICATION_STATE_CHANGED) { onStateChanged(this, it) },
                HubNotificationStateChanged::class.java))
    }

    override fun unregister() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    private fun storeState(states: HubNotificationsStates) {
        fun ofType(type: HubNotificationType) = states.notificationStates.filter { it.type == type }
        fun count(vararg types: HubNotificationType) = types.sumOf { type -> ofType(type).sumOf { it.count } }
        fun groundIds(type: HubNotificationType) =
                ofType(type).flatMap { it.relatedObjects }.mapNotNull { it.id.toLongOrNull() }.distinct()

        preferenceHelper.putInt(count(HubNotificationType.FriendRequest), UNREAD_FRIEND_REQUESTS)
        preferenceHelper.putList(UNREAD_GROUND_MESSAGES, groundIds(HubNotificationType.HuntingGroundMessageBoard))
        preferenceHelper.putList(UNREAD_GROUND_MEMBER, groundIds(HubNotificationType.HuntingGroundShared))
        preferenceHelper.putList(UNREAD_GROUND_TRANSFER, groundIds(HubNotificationType.HuntingGroundOwnershipChanged))
        preferenceHelper.putInt(count(HubNotificationType.UserProductShared, HubNotificationType.BallisticProfileShared,
                HubNotificationType.DiaryEntryShared), UNREAD_NEWS)
        statesSubject.onNext(states)
    }

    companion object {
        const val GET_CURRENT_STATE = "getCurrentState"
        const val MARK_AS_NOTICED = "markAsNoticed"
        const val NOTIFICATION_STATE_CHANGED = "notificationStateChanged"

        const val UNREAD_FRIEND_REQUESTS = "huntingapp:common.unread_friends_requests"
        const val UNREAD_GROUND_MEMBER = "huntingapp:common.unread_hunting_ground_member"
        const val UNREAD_GROUND_MESSAGES = "huntingapp:common.unread_hunting_ground_messages"
        const val UNREAD_GROUND_TRANSFER = "huntingapp:common.unread_hunting_ground_transfer"
        const val UNREAD_NEWS = "huntingapp:common.unread_news"

        /**
         * The hub pushes only the new total; the per-type state is fetched and stored again. A
         * failed fetch keeps the stored state.
         */
        @JvmStatic
        fun onStateChanged(service: CommonNotificationHubService, state: HubNotificationStateChanged) {
            Timber.d("unnoticed notifications: %d", state.data)
            service.getCurrentState().subscribe({ }, { Timber.e(it, "hub state not loaded") })
        }
    }
}
