/*
 * Keeps a hunting ground's member list in step with a SignalR hub. initialize stores the
 * connection, register subscribes to the membersUpdated event, and each event updates the cache
 * and emits the mapped members to observers of onMembersChanged. Both huntingGround and the
 * connection are lateinit, so initialize must be called and huntingGround set before register runs
 * or an event arrives. unregister cancels the hub subscriptions that register collected.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription

import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundMembersHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMembersUpdated
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class HuntingGroundMembersHubService(
    val cache: ISelteRiaServiceCache,
    val mapper: SelteRiaMapper
) : IHuntingGroundMembersHubService {
    val membersSubject = PublishSubject.create<List<HuntingGroundMemberModel>>()
    /**
     * Consumers get a hidden view of the subject, so they cannot push into it, and they receive
     * items on the Android main thread.
     */
    private val membersObservable =
        membersSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    private val subscriptions = mutableListOf<Subscription>()
    override lateinit var huntingGround: HuntingGroundModel
    private lateinit var connection: HubConnection

    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    override fun register() {
        val handler = Action1<HubMembersUpdated> { hubModel ->
            if (huntingGround.id == 0L)
                return@Action1

            val newMembers = mapper.toDomainMembers(hubModel.data)
            val newMembers2 = mapper.toDomainMembers(hubModel.data)
            // The cache is written before the emit, so a subscriber that reads the cache on
            // notification finds the new members already there.
            cache.updateMembers(mapper.toApiGround(huntingGround), hubModel.data)

            membersSubject.onNext(newMembers2)
        }
        // Gson serializes the payload only for the debug log. The Subscription returned by on is
        // kept so that unregister can cancel it.
        subscriptions += connection.on("membersUpdated", Action1<HubMembersUpdated> { param1 ->
            // Log the hub event together with its JSON payload before handling it
            Timber.d("membersUpdated; " + GsonFactory.gson.toJson(param1, HubMembersUpdated::class.java))
            handler.invoke(param1)
        }, HubMembersUpdated::class.java)
    }

    override fun unregister() {
        subscriptions.forEach { it.unsubscribe() }
    }

    override fun onMembersChanged(): Observable<List<HuntingGroundMemberModel>> {
        return membersObservable
    }
}
