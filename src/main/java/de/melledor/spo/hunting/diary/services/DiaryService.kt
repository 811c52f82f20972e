/*
 * Carries out the diary feature's data operations against a remote API and local caches,
 * converting between UI models and API models with DiaryMapper and DiaryGroupMapper. Many writes
 * call the API first and write the server's result to the cache on success. When such a call fails
 * with an IOException, a DeferredRecover handler writes the locally built model to the cache
 * instead and returns it, so the change still shows up offline. Lists load through the caches'
 * buffer.fetch, whose loader stores the API result with DiaryListCacheRefresh or
 * DiaryGroupListCacheRefresh. Promises returned as Singles get the io and Android main-thread
 * schedulers, and the hunting-ground methods at the end only edit cached entries.
 */
package de.melledor.spo.hunting.diary.services

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.shared.extensions.subscribeQuietly
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.data.promise.DeferredRecover
import de.melledor.spo.hunting.diary.mappers.DiaryGroupMapper
import de.melledor.spo.hunting.diary.mappers.DiaryMapper
import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModelSimple
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupEntriesApiModel
import de.melledor.spo.hunting.diary.models.api.SimpleDiaryGroupApiModel
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryGroupCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IImagesCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsFeedCache
import de.melledor.spo.hunting.shared.helpers.QueuedListTask
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.mappers.SharedLinkMapper
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.api.SharingMemberApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberUpdateModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.jdeferred.DoneCallback
import org.jdeferred.DoneFilter
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

/**
 * DiaryListCacheRefresh and DiaryGroupListCacheRefresh read diaryCache and diaryGroupsCache
 * through these public properties, so they write to the same caches this service reads from.
 */
class DiaryService(
    val apiDiaryService: IApiDiaryService,
    val diaryCache: IDiaryCache,
    val newsFeedCache: INewsFeedCache,
    val imagesCache: IImagesCache,
    val diaryGroupsCache: IDiaryGroupCache,
    val analyticsProvider: IAnalyticsProvider,
    val userMapper: UserInfoMapper,
    val sharedLinkMapper: SharedLinkMapper
) : IDiaryService {

    /**
     * The server receives only the group id and the entry ids. A fuller API copy of the entries,
     * with their group lists already adjusted, is what gets cached and returned.
     */
    override fun saveGroupEntries(diaryGroupEntries: DiaryGroupEntriesModel): Single<DiaryGroupEntriesModel> {
        val diaryGroupEntriesSimple = DiaryGroupEntriesModelSimple(
            diaryGroupEntries.group?.id,
            diaryGroupEntries.entries.map { it.id }
        )

        // A null group leaves groupId and groupName null, so the result built at the end has a
        // null group.
        val groupId = diaryGroupEntries.group?.id
        val groupName = diaryGroupEntries.group?.name
        val diaryGroupEntriesApi = DiaryGroupEntriesApiModel(
            groupId,
            groupName,
            diaryGroupEntries.entries.map { DiaryMapper.toApiModel(it) },
            diaryGroupEntries.removedEntries?.map { DiaryMapper.toApiModel(it) }
        )
        // With no group, a default-constructed DiaryGroupApiModel stands in, and its id is what
        // the adjustments below match against.
        val groupApiModel = diaryGroupEntries.group?.let { DiaryGroupMapper.toApiModel(it) }
            ?: DiaryGroupApiModel()

        // Add the group to entries that do not reference it yet, drop it from removed entries
        diaryGroupEntriesApi.entries.forEach { entry ->
            if (entry.groups?.items?.any { group -> group.id == groupApiModel.id } != true) {
                // Entries whose groups wrapper is null are left unchanged, and a null items list
                // stays null because plus is only reached through a safe call. Example: items
                // [group 3] with target group 5 become [group 3, group 5].
                entry.groups?.also { g ->
                    g.items = g.items?.plus(groupApiModel)
                }
            }
        }
        // Removed entries lose every group item carrying the target id; entries that never had it
        // are unaffected.
        diaryGroupEntriesApi.removedEntries?.forEach { entry ->
            entry.groups?.also { g ->
                g.items = g.items?.filter { group -> group.id != groupApiModel.id }
            }
        }

        // Cache writes wait for the server call to succeed. The resolved value is the locally
        // adjusted API model, not the server's response.
        val promise =
            apiDiaryService.addEntriesToGroup(diaryGroupEntries.group?.id, diaryGroupEntriesSimple)
                .thenMap { _ ->
                    diaryGroupEntriesApi.entries.forEach { diaryCache.updateDiary(it) }
                    diaryGroupEntriesApi.removedEntries?.forEach { diaryCache.updateDiary(it) }
                    diaryGroupEntriesApi
                }

        // On an IOException the same cache writes run and the locally adjusted model is returned.
        // Any other error is thrown again from the handler, so the promise still fails.
        val recovered = DeferredRecover(promise) { error ->
            if (error !is IOException) throw error
            diaryGroupEntriesApi.entries.forEach { diaryCache.updateDiary(it) }
            diaryGroupEntriesApi.removedEntries?.forEach { diaryCache.updateDiary(it) }
            diaryGroupEntriesApi
        }

        return (recovered.thenMap { groupEntries ->
            val group =
                if (groupEntries.groupId != null && groupEntries.name != null) {
                    // The group is rebuilt only when both the id and the name are non-null; a
                    // missing name gives a null group even if the id is present.
                    DiaryGroupModel(
                        groupEntries.groupId, groupEntries.name
                    )
                } else {
                    null
                }
            val entries = groupEntries.entries.map { entry -> DiaryMapper.toEntryModel(entry) }

            DiaryGroupEntriesModel(
                group,
                entries,
                groupEntries.removedEntries?.map { entry -> DiaryMapper.toEntryModel(entry) })
        }).promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Each entry goes through deleteDiaryEntry, so entries with a positive id reach the API while
     * the rest are only removed locally; each entry's outcome comes back as a TaskResult.
     */
    override fun uploadDiaryEntries(entries: List<IDiaryEntryModel>): DeferredObject<TaskResult<IDiaryEntryModel>, Throwable, Int> {
        // Entries are deleted one after another through QueuedListTask.
        return QueuedListTask(QueuedListTask.Task<Unit, Throwable, Int, IDiaryEntryModel> { entry ->
            deleteDiaryEntry(entry)
        }).execute(entries)
    }

    override fun fetchDiaryEntries(forceRefresh: Boolean): Promise<List<IDiaryEntryModel>, Throwable, Int> {
        // The cast is unchecked because buffer.fetch yields a promise of unknown type, and it
        // holds only while the loader resolves to a list of DiaryApiModel. The flag passed is the
        // inverse of forceRefresh. The loader stores the API result through DiaryListCacheRefresh
        // and resolves with the cache's whole list.
        @Suppress("UNCHECKED_CAST")
        val promise = diaryCache.buffer.fetch(!forceRefresh) {
            apiDiaryService.get().thenMap(DiaryListCacheRefresh(this))
        } as Promise<List<DiaryApiModel>, Throwable, Int>
        return promise.thenMap { diaries -> diaries.map { item -> DiaryMapper.toEntryModel(item) } }
    }

    /**
     * Stamps each media item with the entry id, changing the caller's objects, then stores them in
     * the images cache. A null list returns at once and an empty list stores nothing.
     */
    fun attachMediaToEntry(entryId: Long, media: List<DiaryUploadMediaModel>?) {
        if (media == null) {
            return
        }
        val imagesToStore = mutableListOf<DiaryUploadMediaModel>()
        for (m in media) {
            m.entryId = entryId
            imagesToStore.add(m)
        }

        if (imagesToStore.size > 0) {
            imagesCache.storeAll(imagesToStore)
        }
    }

    /**
     * Looks the id up as a feed id in the news feed cache, not in the diary cache, and makes no
     * API call.
     */
    override fun fetchDiaryEntry(entryId: Long): Single<IDiaryEntryModel?> {
        val cachedEntry = newsFeedCache.getDiaryByFeedId(entryId)?.let { DiaryMapper.toEntryModel(it) }

        return cachedEntry.createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Reads only the diary cache by entry id; the hunting-ground methods at the end build on this
     * lookup.
     */
    fun getCachedEntry(entryId: Long): Single<IDiaryEntryModel?> {
        val cachedEntry = diaryCache.getDiaryById(entryId)?.let { DiaryMapper.toEntryModel(it) }

        return cachedEntry.createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same buffered fetch as fetchDiaryEntries, with the flag inverted from forceRefresh.
     * The loader stores groups through DiaryGroupListCacheRefresh, and the cast is unchecked for
     * the same reason.
     */
    override fun fetchDiaryGroups(forceRefresh: Boolean): Single<List<DiaryGroupModel>> {
        @Suppress("UNCHECKED_CAST")
        val promise = (diaryGroupsCache.buffer.fetch(!forceRefresh) {
            apiDiaryService.getGroups().thenMap(DiaryGroupListCacheRefresh(this))
        } as Promise<List<DiaryGroupApiModel>, Throwable, Int>).thenMap { it.map { g -> DiaryGroupMapper.toModel(g) } }

        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun submitDiaryEntry(diaryEntryModel: DiaryEntryModel): Promise<DiaryEntryModel, Throwable, Int> {
        // A positive id sends an update for an existing entry; zero or a negative id creates the
        // entry with saveDiary.
        return if (diaryEntryModel.id > 0) {
            val apiModel = DiaryMapper.toApiModel(diaryEntryModel)
            // A null update result skips media attachment and caching, and the final mapping turns
            // it into an empty DiaryEntryModel.
            val promise = apiDiaryService.updateDiary(apiModel)
                .thenMap { result ->
                    result?.let {
                        // Only images of type DiaryUploadMediaModel are attached, keyed by the id
                        // the server returned.
                        attachMediaToEntry(it.id, diaryEntryModel.images.filterIsInstance<DiaryUploadMediaModel>())
                        diaryCache.updateDiary(it)
                    }
                    result
                }
            // Offline, the locally built API model is cached and returned instead; errors other
            // than IOException are thrown again and fail the promise.
            DeferredRecover(promise) { error ->
                if (error !is IOException) throw error
                diaryCache.updateDiary(apiModel)
                apiModel
            }.thenMap { it?.let { DiaryMapper.toEntryModel(it) } ?: DiaryEntryModel() }
        } else {
            val apiModel = DiaryMapper.toApiModel(diaryEntryModel)
            // In the create branch, media is keyed by the server-assigned id from the response, so
            // it can only be attached after saveDiary succeeds.
            val promise = apiDiaryService.saveDiary(apiModel)
                .thenMap { result ->
                    attachMediaToEntry(result.id, diaryEntryModel.images.filterIsInstance<DiaryUploadMediaModel>())
                    diaryCache.updateDiary(result)
                    result
                }
            // Offline creation caches the local model as mapped from the input, so its id is
            // whatever the mapper carried over from the unsaved entry.
            DeferredRecover(promise) { error ->
                if (error !is IOException) throw error
                diaryCache.updateDiary(apiModel)
                apiModel
            }.thenMap { DiaryMapper.toEntryModel(it) }
        }
    }

    override fun deleteDiaryGroup(diaryGroup: DiaryGroupModel): Single<Unit> {
        val apiModel = DiaryGroupMapper.toApiModel(diaryGroup)
        // Groups with a positive id go through the server call. The cache removal runs in its done
        // callback or, after an IOException, in the recovery handler.
        val promise = if (apiModel.id > 0) {
            val deletePromise = apiDiaryService.checkDiaryExists(apiModel.id)
                .then(DoneCallback<Boolean> { diaryGroupsCache.removeDiaryGroup(apiModel) })
            DeferredRecover(deletePromise) { error ->
                if (error !is IOException) throw error
                diaryGroupsCache.removeDiaryGroup(apiModel)
                true
            }
        } else {
            // A group never saved to the server (id zero or negative) is only removed from the
            // cache. The early return skips the promise mapping below.
            diaryGroupsCache.removeDiaryGroup(apiModel)

            return Unit.createSingleWithSchedulers(null, null)
        }

        val response = promise.thenMap { _ -> Unit }
        return response.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun setEntryVisibility(
        entryId: Long,
        shared: Boolean
    ): Single<IDiaryEntryModel> {

        // When shared is true, the cached entry is preferred and the API is used only if the cache
        // holds no entry with that id.
        val promiseResult: Promise<IDiaryEntryModel, Throwable, Int> = if (shared) {
            (diaryCache.getDiaryById(entryId)?.toDeferred() ?: apiDiaryService.loadDiary(entryId))
                .thenMap { apiEntry -> DiaryMapper.toEntryModel(apiEntry) }
        } else {
            // Otherwise the buffered list from fetchDiaryEntries(false) is searched, and thenPipe
            // falls back to loadDiary when no entry matches the id.
            fetchDiaryEntries(false)
                .thenMap { entries -> entries.find { it.id == entryId } }
                .thenPipe { foundEntry ->
                    foundEntry?.toDeferred()
                        ?: apiDiaryService.loadDiary(entryId)
                            .thenMap { entry -> DiaryMapper.toEntryModel(entry) }
                }
        }

        // doOnError only observes the error. A non-IO error is thrown again from the callback, and
        // even for an IOException the original error still reaches the subscriber after the
        // background reload starts.
        return promiseResult.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            .doOnError { ex ->
                // On network errors the entry is reloaded from the server in the background
                if (ex !is IOException) {
                    throw ex
                }
                apiDiaryService.loadDiary(entryId)
                    .thenMap { entry -> DiaryMapper.toEntryModel(entry) }.promiseToSingle().subscribeQuietly()
            }
    }

    override fun updateDiaryEntry(diaryEntryModel: IDiaryEntryModel): Promise<IDiaryEntryModel, Throwable, Int> {
        val apiModel = DiaryMapper.toApiModel(diaryEntryModel)
        // The isFavorite flag, not isShared, chooses between fetchDiaryById and fetchDiary.
        val isSharing = apiModel.isFavorite == true

        val promise = if (isSharing) {
            apiDiaryService.fetchDiaryById(apiModel.id)
        } else {
            apiDiaryService.fetchDiary(apiModel.id)
        }

        // This done callback is attached to the raw promise, so the server result is cached
        // separately from the recovery chain returned below.
        promise.then(DoneCallback { result -> diaryCache.updateDiary(result) })

        // On an IOException, a fresh API model built from the input is cached and returned; other
        // errors propagate.
        return DeferredRecover(promise) { error ->
            if (error !is IOException) throw error
            val localModel = DiaryMapper.toApiModel(diaryEntryModel)
            diaryCache.updateDiary(localModel)
            localModel
        }
            .thenMap { DiaryMapper.toEntryModel(it) }
    }

    override fun updateDiaryGroup(diaryGroup: DiaryGroupModel): Single<DiaryGroupModel> {
        val apiModel = DiaryGroupMapper.toApiModel(diaryGroup)
        // A null name is sent as an empty string; the group id comes from the input model.
        val promise = apiDiaryService.updateDiaryGroup(
            diaryGroup.id,
            SimpleDiaryGroupApiModel(apiModel.name ?: "")
        )
            .then(DoneCallback<DiaryGroupApiModel> { result -> diaryGroupsCache.saveGroup(result) })

        // Offline, the mapped input model is saved to the group cache and returned as if the
        // server had accepted it.
        val response = DeferredRecover(promise) { error ->
            if (error !is IOException) throw error
            diaryGroupsCache.saveGroup(apiModel)
            apiModel
        }
            .thenMap { DiaryGroupMapper.toModel(it) }

        return response.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun deleteDiaryEntry(diaryEntryModel: IDiaryEntryModel): Promise<Unit, Throwable, Int> {
        val apiModel = DiaryMapper.toApiModel(diaryEntryModel)
        // Every path calls imagesCache.saveMedia before removing the diary from the cache, whether
        // the delete succeeded, failed with an IOException, or was never sent.
        val promise = if (apiModel.id > 0) {
            val deletePromise = apiDiaryService.deleteDiary(apiModel.id)
                .then(DoneCallback<Boolean> {
                    imagesCache.saveMedia(apiModel)
                    diaryCache.removeDiary(apiModel)
                })
            DeferredRecover(deletePromise) { error ->
                if (error !is IOException) throw error
                imagesCache.saveMedia(apiModel)
                diaryCache.removeDiary(apiModel)
                true
            }
        } else {
            // Entries never saved to the server (id zero or negative) are removed locally and
            // resolve at once with Unit.
            imagesCache.saveMedia(apiModel)
            diaryCache.removeDiary(apiModel)

            return Unit.toDeferred()
        }

        return promise.thenMap { _ -> Unit }
    }

    override fun addEntryToGroup(diaryEntry: IDiaryEntryModel, group: DiaryGroupModel): Single<Unit> {
        // Replaces the entry's group that has the same id with the given model, or adds it when
        // missing. Only the cache is written, with no server call.
        val updatedGroups = diaryEntry.groups.toMutableList()
        // Example: groups [id 1, id 2] with a group of id 2 become [id 1, new id 2]; with a group
        // of id 7 they become [id 1, id 2, id 7].
        val groupModelIndex = updatedGroups.indexOfFirst { it.id == group.id }
        if (groupModelIndex >= 0) updatedGroups[groupModelIndex] = group else updatedGroups.add(group)

        // The cache write runs inside Single.create, so it happens on subscription, not when this
        // method is called.
        return Single.create<Unit> { emitter ->
            val apiModel = DiaryMapper.toApiModel(diaryEntry)
            // If the mapped entry has no groups wrapper, the updated list is dropped and the entry
            // is cached with its groups unchanged.
            apiModel.groups?.items = updatedGroups.map { DiaryGroupMapper.toApiModel(it) }
            diaryCache.updateDiary(apiModel)
            emitter.onSuccess(Unit)
        }
    }

    override fun createSharedLink(entryId: Long): Single<SharedLinkModel> {
        return (apiDiaryService.createSharedLink(entryId).thenMap { sharedLinkMapper.toSharedLinkModel(it) }).promiseToSingle(Schedulers.io(),
            AndroidSchedulers.mainThread())
    }

    /**
     * The server receives only the friends' ids; the cached model gets full member records built
     * with userMapper.
     */
    override fun saveEntryMedia(entry: IDiaryEntryModel, friends: ArrayList<UserInfoModel>): Single<DiaryEntryModel> {
        val apiModel = DiaryMapper.toApiModel(entry)
        val sharingUpdate = FriendsSharingUpdateModel(friends.map { SharingMemberUpdateModel(it.id) })

        // There is no IOException recovery here, so any failure of the sharing update reaches the
        // Single and the cache is left as it was.
        val promise = apiDiaryService.updateFriendsSharing(entry.id, sharingUpdate)
            .thenMap { _ ->
                apiModel.isShared = friends.isNotEmpty()
                // An empty friends list marks the entry as not shared and clears its members.
                apiModel.members = friends.map { friend -> SharingMemberApiModel(userMapper.toUserInfoApiModel(friend)) }
                diaryCache.updateDiary(apiModel)
                apiModel
            }
            .thenMap { result -> DiaryMapper.toEntryModel(result) }

        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun createDiaryGroup(diaryGroup: DiaryGroupModel): Single<DiaryGroupModel> {
        val apiModel = DiaryGroupMapper.toApiModel(diaryGroup)
        // The server creates the group from its name alone, with a null name sent as an empty
        // string; the group it returns is saved to the cache.
        val promise = apiDiaryService.createDiaryGroup(SimpleDiaryGroupApiModel(apiModel.name ?: ""))
            .then(DoneCallback<DiaryGroupApiModel> { result -> diaryGroupsCache.saveGroup(result) })

        // Offline, the input model is saved to the cache with its own id and returned in place of
        // a server-created group.
        val response = DeferredRecover(promise) { error ->
            if (error !is IOException) throw error
            diaryGroupsCache.saveGroup(apiModel)
            apiModel
        }
            .thenMap { DiaryGroupMapper.toModel(it) }

        return response.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun linkHuntingGroundPoi(entryId: Long, poi: HuntingGroundPoiModel): Single<Unit> {
        // Entries that are null or not a DiaryEntryModel are ignored, and the Single still emits
        // Unit.
        return getCachedEntry(entryId).map { entry ->
            (entry as? DiaryEntryModel)?.let { diaryEntry ->
                // Only replace a POI that is already attached to the entry
                diaryEntry.huntingGroundPois.find { it.id == poi.id }?.let {
                    // Example: POIs [Oak, Pine] with Pine updated and renamed Ash become [Ash,
                    // Oak]. The old copy is dropped, the new one appended, and the list sorted by
                    // name.
                    val pois = diaryEntry.huntingGroundPois
                        .filter { it.id != poi.id }
                        .plus(poi)
                        .sortedBy { it.name }
                    diaryCache.updateDiary(DiaryMapper.toApiModel(diaryEntry.copy(huntingGroundPois = pois)))
                }
            }
            Unit
        }
    }

    override fun fetchDiaryRange(entryId: Long, poiId: Long): Single<Unit> {
        // Drops every POI whose id equals poiId from the cached entry; nothing is written when the
        // entry is missing or not a DiaryEntryModel.
        return getCachedEntry(entryId).map { entry ->
            (entry as? DiaryEntryModel)?.let { diaryEntry ->
                val pois = diaryEntry.huntingGroundPois.filter { it.id != poiId }
                diaryCache.updateDiary(DiaryMapper.toApiModel(diaryEntry.copy(huntingGroundPois = pois)))
            }
            Unit
        }
    }

    override fun fetchDiaryStats(entryId: Long): Single<Unit> {
        // Clears both the hunting ground and all POIs of the cached entry, then writes it back.
        return getCachedEntry(entryId).map { entry ->
            (entry as? DiaryEntryModel)?.let { diaryEntry ->
                diaryCache.updateDiary(
                    DiaryMapper.toApiModel(
                        diaryEntry.copy(huntingGround = null, huntingGroundPois = emptyList())
                    )
                )
            }
            Unit
        }
    }

    override fun assignHuntingGround(entryId: Long, ground: DiaryHuntingGroundModel): Single<Unit> {
        // Sets the hunting ground on the cached entry and leaves its POIs as they are.
        return getCachedEntry(entryId).map { entry ->
            (entry as? DiaryEntryModel)?.let { diaryEntry ->
                diaryCache.updateDiary(DiaryMapper.toApiModel(diaryEntry.copy(huntingGround = ground)))
            }
            Unit
        }
    }
}
