/*
 * Relays three hunting-ground hub events to one Long subject each: groundMemberListUpdated to
 * membershipSubject, groundMessageAdded to messageSubject and groundAccessRevoked to
 * accessRevokedSubject. initialize must store the connection before register reads it. register
 * wraps each private callback in its logging handler and keeps the returned subscriptions.
 * unregister cancels and drops them. The callbacks emit each payload's data value directly, on
 * whichever thread invokes the handler.
 */
package de.melledor.spo.hunting.shared.hub

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonSelteRiaHubService
import de.melledor.spo.hunting.shared.hub.models.HubHuntingGroundAccessRevoked
import de.melledor.spo.hunting.shared.hub.models.HubHuntingGroundMembershipReceived
import de.melledor.spo.hunting.shared.hub.models.HubHuntingGroundMessageReceived
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class CommonSelteRiaHubService(preferenceHelper: PreferenceHelper)
    : ICommonSelteRiaHubService {

    /**
     * Holds the handles from register so unregister can cancel them together; each register call
     * adds three.
     */
    val subscriptions = ArrayList<Subscription>()

    lateinit var connection: HubConnection
    val membershipSubject: PublishSubject<Long> = PublishSubject.create<Long>()
    val messageSubject: PublishSubject<Long> = PublishSubject.create<Long>()
    val accessRevokedSubject: PublishSubject<Long> = PublishSubject.create<Long>()

    init {
        // Observable chains over the subjects; their results are not kept
        membershipSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        messageSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        accessRevokedSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    override fun register() {
        // The class argument names the type the payload is read into, and the generic ties it to
        // the parameter type of the wrapped callback.
        subscriptions.add(connection.on(
                "groundMemberListUpdated",
                MembershipLoggingHandler(this::onGroundMembershipUpdated), HubHuntingGroundMembershipReceived::class.java))

        subscriptions.add(connection.on(
                "groundMessageAdded",
                MessageLoggingHandler(this::onGroundMessageUpdated), HubHuntingGroundMessageReceived::class.java))

        subscriptions.add(connection.on(
                "groundAccessRevoked",
                AccessRevokedLoggingHandler(this::onGroundAccessRevoked), HubHuntingGroundAccessRevoked::class.java))
    }

    override fun unregister() {
        // Handles are removed from the list after unsubscribing, so another register starts fresh.
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    /**
     * No scheduler hop happens here, unlike in the friends service, so subscribers receive data on
     * the thread that called the handler.
     */
    private fun onGroundMembershipUpdated(membership: HubHuntingGroundMembershipReceived) {
        membershipSubject.onNext(membership.data)
    }

    private fun onGroundMessageUpdated(message: HubHuntingGroundMessageReceived) {
        messageSubject.onNext(message.data)
    }

    private fun onGroundAccessRevoked(accessRevoked: HubHuntingGroundAccessRevoked) {
        accessRevokedSubject.onNext(accessRevoked.data)
    }
}
