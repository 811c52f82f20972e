/*
 * Base class for a SignalR hub. createConnection builds the connection with a token provider,
 * installs the close handler and registers the subclass's services. It must run before start, stop
 * or the close handler touch the lateinit connection. start and stop return Completables that emit
 * on startedSubject or stoppedSubject only after the connection operation completes, and
 * subscribers see these through events and stoppedEvents. The starting flag is set here and
 * cleared by ConnectionStateAction, and it keeps two starts from overlapping.
 */
package de.melledor.spo.hunting.shared.hub

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.hub.consts.HubServicesState
import de.melledor.spo.hunting.shared.hub.interfaces.hubs.IHub
import de.melledor.spo.hunting.shared.hub.interfaces.services.IHubService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import timber.log.Timber

abstract class Hub(private val userProvider: IUserProvider) : IHub {
    lateinit var connection: HubConnection
    var servicesState: HubServicesState = HubServicesState.Unregistered
    val startedSubject = PublishSubject.create<Unit>()
    val stoppedSubject = PublishSubject.create<Unit>()
    override val events: Observable<Unit> = startedSubject.hide()
    val stoppedEvents: Observable<Unit> = stoppedSubject.hide()
    val starting = AtomicBoolean(false)

    fun createConnection() {
        connection = HubConnectionBuilder.create(ApiClient.backendUrl("https://api.hunting.example$hubPath"))
                .withAccessTokenProvider(Single.fromCallable { runBlocking { userProvider.getAccessToken() } })
                .build()
        connection.onClosed(ConnectionClosedHandler(this))

        registerServices()
    }

    override fun start(): Completable {
        // A hub that is already connected, or already starting, gets a Completable that completes
        // at once without emitting on startedSubject.
        if (connection.connectionState != HubConnectionState.CONNECTED && starting.compareAndSet(false, true)) {
            Timber.d("hub ${this.javaClass.simpleName}" + " starting")
            return connection.start()
                    .doFinally(ConnectionStateAction(1, this))
                    .andThen(HubSubjectNotifier(1, this))
        } else {
            return Completable.fromSingle(UnitSingleSource())
        }
    }

    override fun stop(): Completable {
        return connection.stop().andThen(HubSubjectNotifier(0, this))
    }

    fun unregisterServices() {
        // Locks on the hub so that unregister and register sequences from the reconnect path
        // cannot interleave.
        synchronized(this) {
            getServices().forEach {
                it.unregister()
            }

            servicesState = HubServicesState.Unregistered
        }
    }

    fun registerServices() {
        synchronized(this) {
            getServices().forEach {
                it.initialize(connection)
                it.register()
            }

            servicesState = HubServicesState.Registered
        }
    }

    protected abstract fun getServices(): List<IHubService>
    protected abstract val hubPath: String
}
