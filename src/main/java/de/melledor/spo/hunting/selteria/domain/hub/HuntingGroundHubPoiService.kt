/*
 * Keeps the POIs of one hunting ground in step between the app, its local cache and a SignalR hub.
 * A caller sets huntingGround and passes a HubConnection to initialize before anything else.
 * addPoi, updatePoi and deletePoi invoke hub methods, write the result into the cache and deliver
 * it on the main thread. register attaches handlers for the hub's broadcast events; each handler
 * updates the same cache and pushes the change into one of three subjects that callers observe,
 * and unregister detaches those handlers. Every cache write goes through currentGround, so both
 * paths need huntingGround to be set.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription

import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.domain.hub.exceptions.HuntingGroundIsNotInitializedException
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiAdd
import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiAdded
import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiDelete
import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiUpdate
import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiUpdated
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class HuntingGroundHubPoiService(
    val cache: ISelteRiaServiceCache,
    val mapper: SelteRiaMapper,
) : IPoiHubService {

    /**
     * Must be assigned by the caller before addPoi, updatePoi, deletePoi or any registered hub
     * event runs, since all of them read its id.
     */
    override lateinit var huntingGround: HuntingGroundModel
    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var connection: HubConnection

    /**
     * A PublishSubject replays nothing, so observers only see events that arrive after they
     * subscribe.
     */
    private val poiAddedSubject = PublishSubject.create<HuntingGroundPoiModel>()

    override fun onPoiAdded(): Observable<HuntingGroundPoiModel> = addedObservable

    private val poiRemovedSubject = PublishSubject.create<Long>()

    override fun onPoiRemoved(): Observable<Long> = removedObservable

    private val poisChangedSubject = PublishSubject.create<HuntingGroundPoiModel>()

    override fun onPoisChanged(): Observable<HuntingGroundPoiModel> = changedObservable

    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    override fun addPoi(poi: HuntingGroundPoiModel): Single<HuntingGroundPoiModel> {
        // Checked synchronously, so the exception comes out of addPoi itself rather than through
        // the returned Single.
        if (!this::huntingGround.isInitialized) throw HuntingGroundIsNotInitializedException()

        val apiModel = mapper.toApiPoi(poi)
        // The Single is cold: nothing is sent to the hub until it is subscribed. The call then
        // runs on the io scheduler, and the result is delivered on the main thread.
        return connection.invoke(
            HubPoiAdded::class.java,
            "poiAdd",
            HubPoiAdd(huntingGround.id, apiModel),
        )
            .map {
                // The cache stores the POI returned by the hub, which the subscriber also
                // receives.
                cache.upsertPoi(currentGround, it.data)
                mapper.toDomainPoi(it.data)
            }
            .doOnError {
                // Errors are passed on to the subscriber unchanged.
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deletePoi(poiId: Long): Single<Long> {
        if (!this::huntingGround.isInitialized) throw HuntingGroundIsNotInitializedException()

        return connection.invoke(
            HubPoiDeleted::class.java,
            "poiDelete",
            HubPoiDelete(huntingGround.id, poiId),
        )
            .map {
                // The cache entry is removed by the requested id, while the Single emits the id
                // that the hub returns in data.
                cache.removePoi(poiId, currentGround)
                it.data
            }
            .doOnError {
                // Errors are passed on to the subscriber unchanged.
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updatePoi(poi: HuntingGroundPoiModel): Single<HuntingGroundPoiModel> {
        if (!this::huntingGround.isInitialized) throw HuntingGroundIsNotInitializedException()

        val apiModel = mapper.toApiPoi(poi)
        return connection.invoke(
            HubPoiAdded::class.java,
            "poiUpdate",
            HubPoiUpdate(huntingGround.id, apiModel),
        ).map {
            // The cache receives the model built from the caller's poi, while the subscriber gets
            // the hub's returned data mapped to a domain model.
            cache.upsertPoi(currentGround, apiModel)
            mapper.toDomainPoi(it.data)
        }
            .doOnError {
                // Errors are passed on to the subscriber unchanged.
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * hide() stops callers from casting back to the subject and emitting into it. observeOn moves
     * each emission onto the main thread.
     */
    private val addedObservable = poiAddedSubject.hide().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private val removedObservable = poiRemovedSubject.hide().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private val changedObservable = poisChangedSubject.hide().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    // Cached API model of the current hunting ground, or one mapped from the domain model.
    private val currentGround: HuntingGroundApiModel
        get() = cache.getGround(huntingGround.id) ?: mapper.toApiGround(huntingGround)

    /**
     * Holds the handles returned by connection.on in register, so unregister can detach them.
     */
    private val subscriptions = ArrayList<Subscription>()

    /**
     * Detaches every hub handler that register added.
     */
    override fun unregister() {
        subscriptions.forEach(Subscription::unsubscribe)
    }

    // Each hub event is logged as JSON before it is handled.
    override fun register() {
        // Each call to register attaches three more handlers. In each handler the cache is updated
        // before the subject emits, so observers that read the cache already see the change.
        connection.on(
            "poiAdded",
            Action1<HubPoiAdded> { param1 ->
                Timber.d("poiAdded; " + GsonFactory.gson.toJson(param1, HubPoiAdded::class.java))
                cache.upsertPoi(currentGround, param1.data)
                poiAddedSubject.onNext(mapper.toDomainPoi(param1.data))
            },
            HubPoiAdded::class.java,
        ).let(subscriptions::add)
        connection.on(
            "poiUpdated",
            Action1<HubPoiUpdated> { param1 ->
                Timber.d("poiUpdated; " + GsonFactory.gson.toJson(param1, HubPoiUpdated::class.java))
                cache.upsertPoi(currentGround, param1.data)
                poisChangedSubject.onNext(mapper.toDomainPoi(param1.data))
            },
            HubPoiUpdated::class.java,
        ).let(subscriptions::add)
        connection.on(
            "poiDeleted",
            Action1<HubPoiDeleted> { param1 ->
                Timber.d("poiDeleted; " + GsonFactory.gson.toJson(param1, HubPoiDeleted::class.java))
                // The deleted id is removed from the cache and emitted as is, with no mapping.
                cache.removePoi(param1.data, currentGround)
                poiRemovedSubject.onNext(param1.data)
            },
            HubPoiDeleted::class.java,
        ).let(subscriptions::add)
    }
}
