/*
 * Relays friendRequestSent hub events to friendRequestSubject. initialize must set the connection
 * before register, because register reads the lateinit connection. register subscribes a logging
 * handler that forwards to onFriendRequestReceived, and unregister cancels those subscriptions.
 * Each payload's data string is emitted on the Android main thread.
 */
package de.melledor.spo.hunting.shared.hub

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonFriendsHubService
import de.melledor.spo.hunting.shared.hub.models.HubFriendRequestReceived
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class CommonFriendsHubService(preferenceHelper: PreferenceHelper)
    : ICommonFriendsHubService {

    val subscriptions = ArrayList<Subscription>()

    lateinit var connection: HubConnection

    val friendRequestSubject: PublishSubject<String> = PublishSubject.create<String>()

    init {
        // Observable chain over the subject; its result is not kept
        friendRequestSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun register() {
        // Each call to register adds another subscription handle to the list, and only unregister
        // removes them.
        subscriptions.add(connection.on(
                "friendRequestSent",
                FriendRequestLoggingHandler(this::onFriendRequestReceived), HubFriendRequestReceived::class.java))
    }

    override fun unregister() {
        // Handles are removed from the list after unsubscribing, so another register starts fresh.
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    private fun onFriendRequestReceived(model: HubFriendRequestReceived) {
        val data = model.data
        // scheduleDirect posts the emission to the main thread, so subscribers receive it there
        // rather than on the thread that invoked the hub handler.
        AndroidSchedulers.mainThread().scheduleDirect { friendRequestSubject.onNext(data) }
    }
}
