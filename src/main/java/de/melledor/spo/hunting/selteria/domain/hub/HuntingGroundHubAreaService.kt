/*
 * Keeps a hunting ground's areas in step with a SignalR hub. addArea, updateArea and deleteArea
 * invoke hub methods, write the hub's reply into the cache and deliver the result on the Android
 * main thread. register subscribes to hub broadcasts, which update the cache and push domain areas
 * into subjects exposed as onAreaAdded, onAreaUpdated and onAreaDeleted. initialize must supply
 * the connection before register or any edit, and huntingGround must be set before the three edit
 * methods, which otherwise throw.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription

import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.domain.hub.exceptions.HuntingGroundIsNotInitializedException
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IAreaHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaAdd
import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaAdded
import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaDelete
import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaUpdate
import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaUpdated
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.selteria.presentation.helpers.IMapAreaComputeUtil
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.toTimestamp

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.joda.time.DateTime

import timber.log.Timber

class HuntingGroundHubAreaService(
    val cache: ISelteRiaServiceCache,
    val mapper: SelteRiaMapper,
    private val computeUtil: IMapAreaComputeUtil
) : IAreaHubService {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, including
     * inside getHuntingGroundApi and the register handlers, which use huntingGround.id without the
     * isInitialized check the edit methods make.
     */
    override lateinit var huntingGround: HuntingGroundModel

    /**
     * Set only by initialize; every invoke and register reads it, so calling them earlier throws.
     */
    private lateinit var connection: HubConnection

    private val areaUpdates = PublishSubject.create<HuntingGroundAreaModel>()
    private val deletedAreaIds = PublishSubject.create<Int>()
    /**
     * Public, unlike the other two subjects, so code outside this class can also emit into it.
     */
    val addedAreas = PublishSubject.create<HuntingGroundAreaModel>()

    /**
     * hide() stops consumers from casting the stream back to the subject, and observeOn moves
     * delivery of each broadcast to the main thread.
     */
    private val areaUpdatesStream = areaUpdates.hide().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private val deletedAreaIdsStream = deletedAreaIds.hide().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private val addedAreasStream = addedAreas.hide().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override val onAreaAdded
        get() = addedAreasStream

    override val onAreaDeleted
        get() = deletedAreaIdsStream

    override val onAreaUpdated
        get() = areaUpdatesStream

    /**
     * Filled by register; unregister unsubscribes each entry but does not empty the list.
     */
    private val subscriptions = mutableListOf<Subscription>()

    /**
     * Only stores the connection; it neither starts it nor registers handlers.
     */
    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    override fun unregister() =
        subscriptions.forEach { subscription ->
            subscription.unsubscribe()
        }

    // Falls back to mapping the in-memory ground when the cache has no entry for it
    private fun getHuntingGroundApi(): HuntingGroundApiModel =
        cache.getGround(huntingGround.id) ?: mapper.toApiGround(huntingGround)

    /**
     * Sends the ground id, the ground's modified time as an Int timestamp (current time if none),
     * the radius and the index. The hub's reply body is ignored: deleting index 3 yields a Single
     * that emits 3 once the cache entry is removed.
     */
    override fun deleteArea(radius: Double, index: Int): Single<Int> {
        if (!::huntingGround.isInitialized)
            throw HuntingGroundIsNotInitializedException()
        return connection.invoke(
            HubAreaDeleted::class.java, "areaDelete", HubAreaDelete(
                huntingGround.id,
                (getHuntingGroundApi().modified ?: DateTime.now()).toTimestamp().toInt(),
                radius,
                index
            )
        ).map {

            // getHuntingGroundApi is called again after the reply, so it reads the cache as it is
            // at that moment, not the object that was sent.
            cache.removeArea(getHuntingGroundApi(), index)

            index
        }.doOnError { error -> error.printStackTrace() }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The hub's returned area (result.data), not the local argument, is cached and returned, so
     * server-side changes to the area reach the caller.
     */
    override fun updateArea(
        area: HuntingGroundAreaModel, radius: Double
    ): Single<HuntingGroundAreaModel> {

        if (!::huntingGround.isInitialized)
            throw HuntingGroundIsNotInitializedException()

        val areaApiModel = mapper.toApiArea(area)

        return connection.invoke(
            HubAreaUpdated::class.java, "areaUpdate", HubAreaUpdate(
                huntingGround.id,
                (getHuntingGroundApi().modified ?: DateTime.now()).toTimestamp().toInt(),
                radius,
                areaApiModel
            )
        ).map { result ->

            cache.upsertArea(getHuntingGroundApi(), result.data)

            // Errors from the invoke or the mapping pass through untouched to the subscriber.
            mapper.toDomainArea(result.data)
        }.doOnError {
            // errors are left to the subscriber
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same flow as updateArea with "areaAdd"; fields the hub assigns to the new area appear only
     * in the returned model.
     */
    override fun addArea(
        area: HuntingGroundAreaModel, radius: Double
    ): Single<HuntingGroundAreaModel> {

        if (!::huntingGround.isInitialized)
            throw HuntingGroundIsNotInitializedException()

        val areaApiModel = mapper.toApiArea(area)

        return connection.invoke(
            HubAreaAdded::class.java, "areaAdd", HubAreaAdd(
                huntingGround.id,
                (getHuntingGroundApi().modified ?: DateTime.now()).toTimestamp().toInt(),
                radius,
                areaApiModel
            )
        ).map { result ->

            cache.upsertArea(getHuntingGroundApi(), result.data)

            // Mapped from the hub reply so the caller gets the stored form of the area.
            mapper.toDomainArea(result.data)
        }.doOnError {
            // errors are left to the subscriber
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each call adds three more handlers, so calling it twice without unregister delivers every
     * broadcast twice. Handlers log the payload as JSON before acting.
     */
    override fun register() {
        subscriptions.add(connection.on(
            "areaAdded", Action1<HubAreaAdded> { areaAdd ->
                Timber.d("areaAdded; " + GsonFactory.gson.toJson(areaAdd, HubAreaAdded::class.java))

                // The cache is updated before emitting, so a subscriber that reads the cache on
                // receipt already sees the new area.
                cache.upsertArea(getHuntingGroundApi(), areaAdd.data)

                addedAreas.onNext(mapper.toDomainArea(areaAdd.data))
            }, HubAreaAdded::class.java
        ))

        subscriptions.add(connection.on(
            "areaUpdated", Action1<HubAreaUpdated> { result ->
                Timber.d("areaUpdated; " + GsonFactory.gson.toJson(result, HubAreaUpdated::class.java))

                cache.upsertArea(getHuntingGroundApi(), result.data)

                areaUpdates.onNext(mapper.toDomainArea(result.data))
            }, HubAreaUpdated::class.java
        ))

        subscriptions.add(connection.on(
            "areaDeleted", Action1<HubAreaDeleted> { position ->
                Timber.d("areaDeleted; " + GsonFactory.gson.toJson(position, HubAreaDeleted::class.java))

                // Emits the received id as-is and leaves the cache unchanged; cache removal
                // happens only in deleteArea's success path.
                deletedAreaIds.onNext(position.data)
            }, HubAreaDeleted::class.java
        ))
    }
}
