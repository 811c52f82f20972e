/*
 * Links one hunting ground to a SignalR hub. updatePoints and updateInfo send local edits to the
 * hub and write the edited ground into the cache once the hub answers. register binds six hub
 * messages to PublishSubjects, which callers read as hidden observables delivered on the Android
 * main thread, and unregister detaches those bindings. The connection and huntingGround are shared
 * lateinit state, so initialize must run and huntingGround must be set before register or either
 * update call.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.hub.exceptions.HuntingGroundIsNotInitializedException
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfo
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfoUpdate
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfoUpdated
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundPointsUpdate
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundPointsUpdated
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundRevoked
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundTransferred
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundUpdated
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.toEpochSeconds
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import timber.log.Timber

class HuntingGroundHubInfoService(
    private val cache: ISelteRiaServiceCache,
    val mapper: SelteRiaMapper
) : IHuntingGroundInfoHubService {

    /**
     * Sends the outline under "pointsUpdate", stamped with the last known modified time. That time
     * is the cached ground's value, else the value mapped from huntingGround, else now. For
     * example, a cached modified time of 1700000000 seconds is sent as that Int. The
     * missing-ground check throws when this method is called, not inside the returned Single.
     */
    override fun updatePoints(points: ArrayList<HuntingGroundAreaPoint>, size: Double): Single<List<HuntingGroundAreaPoint>> {
        if (!::huntingGround.isInitialized) throw HuntingGroundIsNotInitializedException()

        return connection.invoke(
            HubGroundPointsUpdated::class.java,
            "pointsUpdate",
            HubGroundPointsUpdate(
                huntingGround.id,
                ((cache.getGround(huntingGround.id) ?: mapper.toApiGround(huntingGround)).modified ?: DateTime.now()).toEpochSeconds().toInt(),
                size,
                points
            )
        ).map {
            // Runs only after the hub replies. The cache receives a copy of huntingGround with the
            // new points, while the huntingGround field itself keeps its old points.
            cache.putGround(mapper.toApiGround(huntingGround.copy(points = points)), false)
            it.data
        }
            // errors reach the subscriber unchanged
            .doOnError { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike updatePoints, this always stamps the request with the current time rather than the
     * cached modified value.
     */
    override fun updateInfo(info: HubGroundInfo): Single<HubGroundInfo> {
        if (!::huntingGround.isInitialized) throw HuntingGroundIsNotInitializedException()

        return connection.invoke(
            HubGroundInfoUpdated::class.java,
            "infoUpdate",
            HubGroundInfoUpdate(
                huntingGround.id,
                DateTime.now().toEpochSeconds().toInt(),
                info
            )
        ).map {
            // Only the name and notes from info are copied into the cached ground; the
            // huntingGround field is not changed.
            cache.putGround(mapper.toApiGround(huntingGround.copy(name = info.name, notes = info.notes)), false)
            it.data
        }
            // errors reach the subscriber unchanged
            .doOnError { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A PublishSubject relays only events that arrive after subscription, so a late subscriber
     * misses earlier pointsUpdated messages. hide() stops callers from casting the observable back
     * to the subject and pushing into it.
     */
    val pointsSubject = PublishSubject.create<List<HuntingGroundAreaPoint>>()
    private val pointsObservable = pointsSubject.hide()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    /**
     * Emits the points carried by each pointsUpdated message.
     */
    override fun onGroundLocked() = pointsObservable

    val infoSubject = PublishSubject.create<HubGroundInfo>()
    private val infoObservable = infoSubject.hide()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    /**
     * Emits the info carried by each infoUpdated message.
     */
    override fun onGroundInfoChanged() = infoObservable

    private val groundSubject = PublishSubject.create<HuntingGroundModel>()
    private val groundObservable = groundSubject.hide()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    val deletedSubject = PublishSubject.create<Long>()
    private val deletedObservable = deletedSubject.hide()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    /**
     * Emits the id of each deleted ground.
     */
    override fun observeGroundInfo() = deletedObservable

    val revokedSubject = PublishSubject.create<Long>()
    private val revokedObservable = revokedSubject.hide()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    /**
     * Emits the id of each revoked ground.
     */
    override fun observeGroundStatus() = revokedObservable

    /**
     * Emits the ground from each groundUpdated message.
     */
    override fun onGroundStatsChanged() = groundObservable

    /**
     * Fed only by groundTransferred messages and read through onGroundTransferred.
     */
    private val changedSubject = PublishSubject.create<HuntingGroundModel>()
    private val changedObservable = changedSubject.hide()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Set only by initialize; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var connection: HubConnection

    /**
     * Must be assigned before updatePoints or updateInfo, which check it and throw
     * HuntingGroundIsNotInitializedException when it is unset.
     */
    override lateinit var huntingGround: HuntingGroundModel

    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    /**
     * Holds the handles returned by register so that unregister can detach them.
     */
    private val subscriptions = arrayListOf<Subscription>()

    /**
     * The handlers run on the SignalR client's thread. Each one logs the message as JSON and
     * forwards its payload to a subject, and that subject's observeOn moves delivery to the main
     * thread. Payloads from groundUpdated and groundTransferred are mapped to domain grounds
     * first.
     */
    override fun register() {
        val pointsUpdated = connection.on("pointsUpdated", Action1<HubGroundPointsUpdated> {
            Timber.d("pointsUpdated; ${GsonFactory.gson.toJson(it, HubGroundPointsUpdated::class.java)}")
            pointsSubject.onNext(it.data)
        }, HubGroundPointsUpdated::class.java)
        subscriptions.add(pointsUpdated)

        val infoUpdated = connection.on("infoUpdated", Action1<HubGroundInfoUpdated> {
            Timber.d("infoUpdated; ${GsonFactory.gson.toJson(it, HubGroundInfoUpdated::class.java)}")
            infoSubject.onNext(it.data)
        }, HubGroundInfoUpdated::class.java)
        subscriptions.add(infoUpdated)

        val updated = connection.on("groundUpdated", Action1<HubGroundUpdated> {
            Timber.d("groundUpdated; ${GsonFactory.gson.toJson(it, HubGroundUpdated::class.java)}")
            groundSubject.onNext(mapper.toDomainGround(it.data))
        }, HubGroundUpdated::class.java)
        subscriptions.add(updated)

        val deleted = connection.on("groundDeleted", Action1<HubGroundDeleted> {
            Timber.d("groundDeleted; ${GsonFactory.gson.toJson(it, HubGroundDeleted::class.java)}")
            deletedSubject.onNext(it.id)
        }, HubGroundDeleted::class.java)
        subscriptions.add(deleted)

        val revoked = connection.on("groundRevoked", Action1<HubGroundRevoked> {
            Timber.d("groundRevoked; ${GsonFactory.gson.toJson(it, HubGroundRevoked::class.java)}")
            revokedSubject.onNext(it.id)
        }, HubGroundRevoked::class.java)
        subscriptions.add(revoked)

        val transferred = connection.on("groundTransferred", Action1<HubGroundTransferred> {
            Timber.d("groundTransferred; ${GsonFactory.gson.toJson(it, HubGroundTransferred::class.java)}")
            changedSubject.onNext(mapper.toDomainGround(it.data))
        }, HubGroundTransferred::class.java)
        subscriptions.add(transferred)
    }

    /**
     * Unsubscribes every handler registered so far. The list keeps its entries, so a later
     * register appends new handles alongside them.
     */
    override fun unregister() {
        subscriptions.forEach { it.unsubscribe() }
    }

    /**
     * Emits the mapped ground from each groundTransferred message.
     */
    override fun onGroundTransferred() = changedObservable
}
