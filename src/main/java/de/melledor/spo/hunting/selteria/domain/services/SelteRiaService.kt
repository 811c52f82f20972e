/*
 * Turns hunting-ground operations from the app into calls on IApiSelteRiaService, mirrors the
 * server's answers into ISelteRiaServiceCache, and returns results as RxJava Singles made from
 * jdeferred promises by promiseToSingle with the io and main-thread schedulers. Reads go through
 * selteRiaCache.buffer via fetchCached or fetchCachedLimited. Their loader refreshes the service
 * cache, then returns the whole cached ground list, which the caller filters or searches by id.
 * Most writes map the domain model to its API form, send it, store the returned ground with
 * updateGround, and give DeferredRecover a lambda that either returns the local API model or
 * rethrows. POI edits and saves of existing grounds go through the private update, while the
 * companion subjects announce changed grounds to subscribers.
 */
package de.melledor.spo.hunting.selteria.domain.services

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.data.promise.DeferredRecover
import de.melledor.spo.hunting.diary.mappers.DiaryMapper
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMemberUpdateModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMembersUpdateModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundTransferApiModel
import de.melledor.spo.hunting.selteria.api.models.mapToApi
import de.melledor.spo.hunting.selteria.api.services.IApiSelteRiaService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.eventName
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.selteria.storage.IHuntingGroundHeatMapTimeStampProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.data.cache.HeatMapPointModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaCache
import de.melledor.spo.hunting.shared.data.database.interfaces.IUserLocationCache
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.extensions.millisSince

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.jdeferred.Promise
import org.joda.time.DateTime

/**
 * Keeps no mutable state of its own. All caching lives in the injected caches and the heat-map
 * timestamp provider, and the only shared state is the companion's subjects.
 */
class SelteRiaService (
    private val analyticsProvider: IAnalyticsProvider,
    private val mapper: SelteRiaMapper,
    private val apiService: IApiSelteRiaService,
    private val selteRiaServiceCache: ISelteRiaServiceCache,
    internal val timeStampProvider: IHuntingGroundHeatMapTimeStampProvider,
    private val selteRiaCache: ISelteRiaCache,
    val userLocationCache: IUserLocationCache,
) : ISelteRiaService {
    /**
     * The server's diary payload is converted by DiaryMapper and widened to IDiaryEntryModel, so
     * callers see only the interface. This call neither reads nor writes the ground cache.
     */
    override fun fetchDiaryEntry(groundId: Long, diaryId: Long): Single<IDiaryEntryModel> {
        return apiService.getDiary(groundId, diaryId).thenMap {
            DiaryMapper.toEntryModel(it) as IDiaryEntryModel
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    // ---------------Huntingground Creation-------------------------------------------------------
    override fun createHuntingGround(huntingGround: HuntingGroundModel): Single<HuntingGroundModel> {
        // The API model is built before branching, so both the update and the create path send the
        // same mapped data.
        val model = mapper.toApiGround(huntingGround)

        // A positive id marks a ground the server already knows and routes it to update. An id of
        // 0 or a negative id goes to createHuntingGround instead. For example, id 42 is updated,
        // while id 0 is created.
        return if (huntingGround.id > 0 ){
            update(model)
        }else{
            val promise = apiService.createHuntingGround(model).thenMap {
                // The ground returned by the server is cached so later cached reads include it;
                // pictures still to upload are kept for the upload service under its id.
                selteRiaServiceCache.attachImages(it.id, model.images)
                selteRiaServiceCache.updateGround(it, false)
                it
            }
            // The recovery lambda returns the locally mapped model, so the domain model produced
            // below can come from the local model rather than the server's ground.
            DeferredRecover(promise) { model }.thenMap {
                mapper.toDomainGround(it)
            }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
        }
    }

    override fun uploadHeatMap(groundId: Long, pointsToSync: List<HeatMapPointModel>): Single<HeatMapApiModel> {
        // The timestamp stored for this ground is sent together with the converted points, so the
        // server gets the last recorded sync time alongside the new points.
        val model = HeatMapApiModel(timeStampProvider.getTimeStamp(groundId), pointsToSync.mapToApi())
        val promise = apiService.uploadHeatMap(model, groundId).thenMap {
            // The new time is written only inside the success mapping of the upload. The next
            // upload for the same ground then sends this value.
            timeStampProvider.putTimeStamp(groundId, DateTime.now().millis)
            model
        }
        // The recovery lambda hands back the request model that was built, so the Single can end
        // with the same HeatMapApiModel object that was sent.
        return DeferredRecover(promise) {
            model
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    // ---------------Mark Huntingground as Favourite---------------------------------------------
    override fun updateHuntingGround(huntingGround: HuntingGroundModel): Single<HuntingGroundModel> {
        val model = mapper.toApiGround(huntingGround)

        // Although the method is called updateHuntingGround, the request it sends is
        // leaveHuntingGround for the ground's id. The ground returned by that call replaces the
        // cached copy.
        val promise = apiService.leaveHuntingGround(huntingGround.id)
            .thenMap {
                selteRiaServiceCache.updateGround(it, false)
                it
            }
        return DeferredRecover(promise) { model }
            .thenMap {
                mapper.toDomainGround(it)
            }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    }

    // ---------------Get ONE Huntingground-------------------------------------------------------
    override fun updateSharedState(
        groundId: Long,
        isShared: Boolean
    ): Single<HuntingGroundModel> {
        // isShared is passed as the useBuffer flag, so its value decides whether the buffer may
        // answer instead of a fresh getHuntingGround request.
        return selteRiaCache.buffer.fetchCached(isShared) {
            apiService.getHuntingGround(groundId).thenMap {
                // Only this one ground is written, but the whole cached list is returned. The
                // buffer therefore holds every ground, not just the fetched one.
                selteRiaServiceCache.updateGround(it, false)
                selteRiaServiceCache.getAllGrounds()
            }
        }.thenMap {
            // The ground is looked up by id in the list. If it is absent, !! throws a
            // NullPointerException and the Single fails instead of emitting.
            it.firstOrNull { it.id == groundId }?.let { found ->
                mapper.toDomainGround(found)
            }!!
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun getSelteRiaOverview(): Single<List<HuntingGroundModel>> {
        return selteRiaCache.buffer.fetchCached(true) {
            apiService.getOwnedSelteRia().thenMap {
                // Cached grounds are cleared with removeByOwnership(true) before the owned list is
                // stored. The full cache is then returned and filtered below.
                selteRiaServiceCache.removeByOwnership(true)
                selteRiaServiceCache.storeGrounds(it, false)
                selteRiaServiceCache.getAllGrounds()
            }
        }.thenMap {
            it.asSequence().filter {
                // A ground whose isOwnGround is null counts as owned and is kept. Only an explicit
                // false removes it from the overview.
                it.isOwnGround ?: true
            }.map {
                mapper.toDomainGround(it)
            }.toList()
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    // ---------------Save Members----------------------------------------------------------------
    override fun addMembers(
        huntingGround: HuntingGroundModel,
        members: List<HuntingGroundMemberModel>
    ): Single<HuntingGroundModel> {
        // These local extensions convert a member in two ways: into the id-and-permission update
        // sent to the server, and into the full member model written to the cache.
        fun HuntingGroundMemberModel.toApiUpdate() = HuntingGroundMemberUpdateModel(member.id, permission)
        fun HuntingGroundMemberModel.toAdd() = de.melledor.spo.hunting.selteria.api.models.HuntingGroundMemberApiModel(UserInfoMapper.toUserInfoApiModel(this.member), permission )

        val model = HuntingGroundMembersUpdateModel(members.map(HuntingGroundMemberModel::toApiUpdate))
        val memberIds = members.map { it.member.id }

        // keep diary entries without owner or owned by a remaining member or by the ground's owner
        val byIdAllowed = huntingGround.diaryFeed.filter { it.owner == null || memberIds.contains(it.owner.id) || it.owner.id == huntingGround.owner?.id }
        // The cached ground is built from the caller's model and the new member list rather than
        // from the server's reply. The reply value is not used here.
        val class1 = apiService.updateMembers(huntingGround.id, model).thenMap {
            val updated = mapper.toApiGround(huntingGround)
            val add = members.map(HuntingGroundMemberModel::toAdd)

            // isShared follows the member list: an empty list gives isShared false and no members,
            // and one or more members gives true. Diary entries are narrowed to those filtered
            // above.
            val final = updated.copy(members = add, isShared = members.isNotEmpty(), diaryEntries = mapper.toApiDiaryEntries(byIdAllowed))

            selteRiaServiceCache.updateGround(final, false)
            val mapped = mapper.toDomainGround(final)
            // Both subjects receive the same mapped ground, so subscribers to either groundCreated
            // or groundUpdated see the member change.
            groundCreatedSubject.onNext(mapped)
            groundUpdatedSubject.onNext(mapped)
            mapped

        }

        // The recovery lambda rethrows the error it receives, so a failed member update reaches
        // the subscriber as an error and no local fallback is produced.
        return DeferredRecover(class1) { throw it }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    // ---------------Get All Huntingground--------------------------------------------------------
    override fun getSelteRia(followAllUrls: Boolean): Single<List<HuntingGroundModel>> {

        // followAllUrls is passed as useBuffer, and the limit of 1000 is passed as expiryMs to
        // fetchWithExpiry.
        return selteRiaCache.buffer.fetchCachedLimited(followAllUrls, 1000) {
            apiService.getSelteRia().thenMap {
                // removeByOwnership gets null here, whereas the owned-only overview passes true.
                // The fresh full list is stored before all grounds are returned.
                selteRiaServiceCache.removeByOwnership(null)
                selteRiaServiceCache.storeGrounds(it, false)
                selteRiaServiceCache.getAllGrounds()
            }
        }.thenMap {
            it.map(mapper::toDomainGround)
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    // ---------------Mark shared Huntingground as Favourite--------------------------------------
    override fun saveHuntingGround(
        huntingGround: HuntingGroundModel
    ): Single<HuntingGroundModel> {
        val model = mapper.toApiGround(huntingGround)

        // The request sent is getHuntingGroundSummary for the ground's id. Its result replaces the
        // cached ground, and the recovery lambda returns the local model.
        val promise = apiService.getHuntingGroundSummary(huntingGround.id).thenMap {
            selteRiaServiceCache.updateGround(it, false)
            it
        }
        return DeferredRecover(promise) { model }.thenMap {
            mapper.toDomainGround(it)
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    // ---------------Delete Huntingground---------------------------------------------------------
    override fun deleteHuntingGround(huntingGround: HuntingGroundModel): Single<Unit> {
        val model = mapper.toApiGround(huntingGround)

        // The call sent is hasHuntingGroundAccess, and its value is dropped by mapping to Unit.
        // The cache is not changed.
        val promise = apiService.hasHuntingGroundAccess(huntingGround.id).thenMap { Unit }
        return DeferredRecover(promise) { Unit }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    //----------------- Leave Huntingground----------------------------------------------------------
    override fun leaveHuntingGround(huntingGround: HuntingGroundModel): Single<Unit> {
        val model = mapper.toApiGround(huntingGround)

        // The request sent is resetHuntingGround, and its result is reduced to Unit without
        // touching the cache.
        val promise = apiService.resetHuntingGround(huntingGround.id)
            .thenMap { Unit }
        return DeferredRecover(promise) { Unit }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    //----------------- Delete Huntingground---------------------------------------------------------
    override fun removeSelteRia(list: List<HuntingGroundModel>) = Single.merge(list.map {
        // Each ground gets its own deleteHuntingGround Single, and Single.merge subscribes to them
        // all. collect ignores every item and emits one Unit once the merged stream completes. An
        // empty list completes at once and yields Unit.
        deleteHuntingGround(it)
    }).collect({ Unit }, { _, _ -> }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    //----------------- Get ONE shared Huntingground--------------------------------------------------
    override fun setHuntingGroundVisibility(
        groundId: Long,
        isVisible: Boolean
    ): Single<HuntingGroundModel> {
        // isVisible is passed as useBuffer, and the loader sends followHuntingGround. The id
        // lookup below throws through !! when the ground is missing.
        return selteRiaCache.buffer.fetchCached(isVisible) {
            apiService.followHuntingGround(groundId).thenMap {
                selteRiaServiceCache.updateGround(it, false)
                selteRiaServiceCache.getAllGrounds()
            }
        }.thenMap {
            it.firstOrNull { it.id == groundId }?.let { found ->
                mapper.toDomainGround(found)
            }!!
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    // ---------------Unmark Huntingground as Favourite-------------------------------------------
    override fun refreshHuntingGround(huntingGround: HuntingGroundModel): Single<HuntingGroundModel> {
        val model = mapper.toApiGround(huntingGround)
        // getHuntingGroundDetails is fetched and cached, and the recovery lambda returns the model
        // mapped from the caller's ground.
        val promise = apiService.getHuntingGroundDetails(huntingGround.id).thenMap {
            selteRiaServiceCache.updateGround(it, false)
            it
        }
        return DeferredRecover(promise) { model }.thenMap(mapper::toDomainGround).promiseToSingle(
            Schedulers.io(), AndroidSchedulers.mainThread())
    }

    //----------------- Transfer Huntingground-------------------------------------------------------
    override fun removeMember(
        huntingGround: HuntingGroundModel,
        newOwner: HuntingGroundMemberModel
    ): Single<HuntingGroundModel> {
        // The transfer request carries only the new owner's member id. The returned ground is
        // cached, mapped, and announced on groundCreatedSubject only, not on groundUpdatedSubject.
        val promise = apiService.transferHuntingGround(huntingGround.id, HuntingGroundTransferApiModel(newOwner.member.id)).thenMap {
            selteRiaServiceCache.updateGround(it, false)
            val mapped = mapper.toDomainGround(it)
            groundCreatedSubject.onNext(mapped)
            mapped

        }
        // The recovery lambda rethrows, so a failed transfer reaches the subscriber as an error.
        return DeferredRecover(promise) { throw it }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }


    //----------------- Unmark shared Huntingground as Favourite-------------------------------------
    override fun syncHuntingGround(huntingGround: HuntingGroundModel): Single<HuntingGroundModel> {
        val model = mapper.toApiGround(huntingGround)

        // The request sent is deleteHuntingGround, and the ground it returns is written back into
        // the cache with updateGround.
        val promise = apiService.deleteHuntingGround(huntingGround.id)
            .thenMap {
                selteRiaServiceCache.updateGround(it, false)
                it
            }
        return DeferredRecover(promise) { model }
            .thenMap(mapper::toDomainGround).promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    //-------------------Common shared grounds interaction update-------------------------------------------
    private fun update(model: HuntingGroundApiModel): Single<HuntingGroundModel>{
        // Every path that sends updateHuntingGround goes through here: saving an existing ground,
        // adding a POI and removing a POI.
        val promise = apiService.updateHuntingGround(model).thenMap {
            // pictures still to upload are kept for the upload service under the saved ground
            selteRiaServiceCache.attachImages(it.id, model.images)
            selteRiaServiceCache.updateGround(it, false)
            it
        }
        // The subject is fed in a map after DeferredRecover, so groundCreatedSubject also receives
        // the model produced from the recovery lambda's value.
        return DeferredRecover(promise) { model }.thenMap {
            mapper.toDomainGround(it)
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()).map { mapped ->
            groundCreatedSubject.onNext(mapped)
            mapped
        }
    }

    //----------------- Remove Diary Entry -----------------------------------------------------------
    override fun getHuntingGroundImages(
        groundId: Long,
        diaryId: Long
    ): Single<Unit> {
        // The ground is read through updateSharedState with useBuffer true, turned back into its
        // API form, and handed to removeDiaryEntry together with the diary id.
        return updateSharedState(groundId, true).map { model ->
            val updated = mapper.toApiGround(model)
            selteRiaServiceCache.removeDiaryEntry(diaryId, updated)
        }
    }

    //----------------- Save POI ---------------------------------------------------------------------
    override fun addPoi(huntingGround: HuntingGroundModel, poi: HuntingGroundPoiModel): Single<HuntingGroundModel> {
        val asApi = mapper.toApiGround(huntingGround)
        val toApi = mapper.toApiPoi(poi)
        val mutable = asApi.pois.orEmpty().toMutableList()

        // indexOfFirst returns -1 when no id matches. With POI ids [3, 7], an incoming id 7 gives
        // index 1 and replaces that entry in place, while an incoming id 9 gives -1 and is
        // appended.
        val indexOfFirst = mutable.indexOfFirst {
            it.id ==  toApi.id
        }

        if (indexOfFirst < 0) {
            // a POI not yet in the ground is added with a negative id taken from the current time
            val copy = toApi.copy(id = -DateTime.now().millisSince())
            mutable.add(copy)
        } else {
            mutable[indexOfFirst] = toApi
        }

        // The analytics event is sent only after the update's Single succeeds, and only when the
        // POI has a category.
        return update(asApi.copy(pois = mutable)).doOnSuccess {
            poi.category?.let {
                analyticsProvider.trackEventWithParams(HuntingGroundEvent.PoiCreate(it.eventName))
            }
        }
    }

    //----------------- Add Diary Entry --------------------------------------------------------------
    override fun addDiaryEntry(groundId: Long, diary: HuntingGroundDiaryModel): Single<Unit> {
        return updateSharedState(groundId, true).map { model ->
            val updated = mapper.toApiGround(model)
            // A diary entry without an owner takes the ground's owner before it is converted and
            // upserted into the cached ground.
            val diaryModel = diary.copy(owner = diary.owner ?: model.owner)
            val diaryApiEntry = mapper.toApiDiaryEntry(diaryModel)
            selteRiaServiceCache.upsertDiaryEntry(updated, diaryApiEntry)
        }
    }

    //----------------- Remove Poi -------------------------------------------------------------------
    override fun removePoi(huntingGround: HuntingGroundModel, poiId: Long): Single<HuntingGroundModel> {
        val asApi = mapper.toApiGround(huntingGround)
        // The POI is looked up before it is removed, so its category is still available for the
        // delete analytics event.
        val maybePoi = asApi.pois?.find {
            it.id == poiId
        }

        // removeAll drops every POI with a matching id, duplicates included. When the ground has
        // no POI list, the chain yields null and orEmpty turns it into an empty list.
        val newPois = asApi.pois?.toMutableList()?.apply {
            this.removeAll {
                it.id == poiId
            }
        }.orEmpty()

        return update(asApi.copy(pois = newPois)).doOnSuccess {
            maybePoi?.category?.let {
                analyticsProvider.trackEventWithParams(HuntingGroundEvent.PoiDelete(it.eventName))
            }
        }
    }

    /**
     * Runs the request through the ground cache's buffer; while the buffer is fresh the cached
     * grounds come back without a request.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> CacheBuffer<T>.fetchCached(useBuffer: Boolean, action: () -> Promise<*, Throwable, Int>) =
        fetch(useBuffer) { action() as Promise<T, Throwable, Int> } as Promise<List<HuntingGroundApiModel>, Throwable, Int>

    /**
     * Works like fetchCached but calls fetchWithExpiry with the given expiry. The casts are
     * unchecked because generic types are erased, so the list type is not verified at this point.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> CacheBuffer<T>.fetchCachedLimited(useBuffer: Boolean, expiryMs: Int, action: () -> Promise<*, Throwable, Int>) =
        fetchWithExpiry(useBuffer, expiryMs) { action() as Promise<T, Throwable, Int> } as Promise<List<HuntingGroundApiModel>, Throwable, Int>

    /**
     * The subjects live in the companion and are shared by every instance. hide() exposes them as
     * plain Observables without onNext. A PublishSubject does not replay, so subscribers get only
     * grounds emitted after they subscribe.
     */
    companion object Events {
        val groundCreatedSubject = PublishSubject.create<HuntingGroundModel>()
        val groundCreated = groundCreatedSubject.hide()
        val groundUpdatedSubject = PublishSubject.create<HuntingGroundModel>()
        val groundUpdated = groundUpdatedSubject.hide()
    }
}
