/*
 * Coordinates ballistic profiles and profile groups between a remote API service and local caches,
 * and returns the results either as JDeferred promises or, through promiseToSingle, as RxJava
 * Singles. Most write operations send the change to the API first and store the server's answer in
 * the matching cache. They then wrap the promise in DeferredRecover with a recovery callback that
 * receives the same local data. Reads go through each cache's buffer, with a BallisticServiceTask
 * as the fetch action. Mapper objects convert between UI-side models and API models at both ends
 * of each chain.
 */
package de.melledor.spo.hunting.ballistic.services

import de.melledor.spo.hunting.ballistic.mappers.BallisticApiMapper
import de.melledor.spo.hunting.ballistic.mappers.BallisticGroupMapper
import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModelSimple
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupEntriesApiModel
import de.melledor.spo.hunting.ballistic.models.api.SimpleBallisticGroupApiModel
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.data.promise.DeferredRecover
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticGroupCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticImageCache
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.helpers.QueuedListTask
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.mappers.SharedLinkMapper
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.api.SharingMemberApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberUpdateModel
import de.melledor.spo.hunting.shared.services.interfaces.IApiBallisticService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException

import org.jdeferred.DoneCallback
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

import timber.log.Timber

/**
 * Holds the data provider that is passed to every toProfileModel call, together with the profile,
 * group and image caches and the API service. The caches and the API service are public vals, so
 * any object handed this instance can reach them.
 */
class BallisticService(
    private val ballisticDataService: IBallisticDataProvider,
    val ballisticCache: IBallisticCache,
    val ballisticGroupCache: IBallisticGroupCache,
    val apiService: IApiBallisticService,
    val imagesCache: IBallisticImageCache,
    private val userMapper : UserInfoMapper,
    private val sharedLinkMapper: SharedLinkMapper
) : IBallisticService {
    override fun createSharedLink(id: Long): Single<SharedLinkModel> {
        // The API's link response is mapped through sharedLinkMapper; no cache is touched and no
        // recovery callback is attached.
        val promise = apiService.createSharedLink(id).thenMap { sharedLinkMapper.toSharedLinkModel(it) }
        return promise.promiseToSingle()
    }

    override fun deleteGroup(model: BallisticGroupModel): Single<Unit> {
        val apiModel = BallisticGroupMapper.toApiModel(model)
        // DispatchingDoneCallback handles the API's answer about whether the group id has a
        // ballistic, and the recovery callback gets the same API model. The Boolean result is
        // dropped, so the Single only emits Unit.
        val promise = apiService.hasBallistic(apiModel.id).then(DispatchingDoneCallback(0, this, apiModel) as DoneCallback<Boolean>)

        return  DeferredRecover(promise, GroupRecoveryCallback(this, apiModel, 1) as RecoveryCallback<Boolean, Throwable>).thenMap { Unit  }.promiseToSingle()
    }

    /**
     * Replaces the friend list a profile is shared with. The request sent to the server carries
     * only the friend ids, while the cached copy gets full member info built by userMapper. A
     * profile without an id makes no API call and yields a Single error holding a
     * NullPointerException.
     */
    override fun updateProfileEntries(entry: IBallisticProfileModel, friends: ArrayList<UserInfoModel>): Single<IBallisticProfileModel> {
        val apiModel = BallisticApiMapper.toApiModel(entry)
        val sharingMembers = friends.map { SharingMemberUpdateModel(it.id)}
        val friendSharingModel = FriendsSharingUpdateModel(sharingMembers)
        return entry.id?.let { id ->
            apiService.updateFriendsSharing(id.toLong(), friendSharingModel)
                .thenMap {

                    // isShared follows the list, so an empty friend list marks the profile as
                    // unshared and clears its members.
                    apiModel.isShared = friends.isNotEmpty()

                    apiModel.members = friends.map { fui ->
                        val userinfomodel = userMapper.toUserInfoApiModel(fui)
                        SharingMemberApiModel(userinfomodel)
                    }

                    // The cache is written only inside this success step, so a failed call leaves
                    // the cached profile as it was.
                    ballisticCache.storeBallistic(apiModel)
                    apiModel
                }.thenMap {
                    // The result is observed on the Android main thread; the other Singles in this
                    // class add no observeOn.
                    BallisticApiMapper.toProfileModel(ballisticDataService, it) as IBallisticProfileModel
                }.promiseToSingle().observeOn(AndroidSchedulers.mainThread())
        } ?: Single.error(NullPointerException())
    }

    override fun setGroupEntries(model: BallisticGroupEntriesModel): Single<BallisticGroupEntriesModel> {
        val ids = ArrayList<Long>()
        model.entries.forEach {
            // Entries without an id are left out of the id list sent to the server, but they are
            // still mapped into entriesApi and stored below.
            it.id?.let { ids += it.toLong() }
        }
        val simpleModel = BallisticGroupEntriesModelSimple(model.groupId ,ids )
        val entriesApi = BallisticGroupEntriesApiModel(
            model.groupId,
            model.name,
            model.entries.map { BallisticApiMapper.toApiModel(it) },
            model.removedEntries?.map { BallisticApiMapper.toApiModel(it) }
            )

        val groupModel = BallisticGroupApiModel()
        // A null groupId becomes 0 here, so the equality and id checks below compare against 0.
        groupModel.id = model.groupId ?: 0L
        groupModel.name = model.name

        // Keep each entry's group list in line with the new group membership
        val badGroups = entriesApi.entries.filter {
            // indexOf depends on how BallisticGroupApiModel defines equals. An entry with no
            // groups object gets -1 and is counted as bad, but the update below skips it because
            // groups is null.
            val indexOf = it.groups?.items
                ?.indexOf(groupModel) ?: -1
            indexOf < 0
        }

        badGroups.forEach {
            // Example: an entry whose groups are [3] and that is added to group 7 ends with [3,
            // 7]. An entry whose list already holds an equal group is left as is.
            it.groups?.let { groups -> groups.items = groups.items + groupModel }
        }

        entriesApi.removedEntries?.forEach {
            it.groups?.let { groups ->
                val new = groups.items.filter {
                    // Removed entries lose every group whose id matches, so [3, 7] becomes [3]
                    // when the entry leaves group 7. This step matches by id, unlike the equality
                    // check above.
                    it.id != groupModel.id
                }

                groups.items = new
            }
        }

        // On success, the server's group answer replaces the cached group, and both the added and
        // the removed entries are stored with their adjusted group lists. The chain then continues
        // with the locally built entriesApi, not a server copy of the entries.
        val promise = apiService.addGroupEntries(model.groupId, simpleModel).thenMap {
            ballisticGroupCache.storeBallisticGroup(it)
            ballisticCache.storeAll(entriesApi.entries)
            entriesApi.removedEntries?.let {
                ballisticCache.storeAll(it)
            }

            entriesApi
        }

        // Offline, the entries are kept in the local cache with their new group lists.
        val recovery = RecoveryCallback<BallisticGroupEntriesApiModel, Throwable> { e ->
            if (e !is IOException) throw e
            // Only an IOException is treated as offline, and any other error is rethrown. The
            // group cache is left untouched on this path.
            ballisticCache.storeAll(entriesApi.entries)
            entriesApi.removedEntries?.let { ballisticCache.storeAll(it) }
            entriesApi
        }
        // The success path and the offline path both end here, where the entries are mapped back
        // to profile models with the data provider.
        return DeferredRecover(promise, recovery).thenMap {
            BallisticGroupEntriesModel(
                it.groupId,
                it.name,
                it.entries.map { BallisticApiMapper.toProfileModel(ballisticDataService, it) },
                it.removedEntries?.map { BallisticApiMapper.toProfileModel(ballisticDataService, it) }
            )
        }.promiseToSingle()
    }

    override fun updateGroup(model: BallisticGroupModel): Single<BallisticGroupModel> {
        var simpleApiModel: SimpleBallisticGroupApiModel
        val apiModel = BallisticGroupMapper.toApiModel(model)
        val id = model.id

        // Only the name is sent, with a null name replaced by an empty string, and the id goes as
        // a separate argument.
        simpleApiModel = SimpleBallisticGroupApiModel(apiModel.name ?: "")

        val promise = apiService.updateBallisticGroup(id, simpleApiModel).then(GroupDoneCallback(this, 1) as DoneCallback<BallisticGroupApiModel>)
        return DeferredRecover(promise, GroupRecoveryCallback(this, apiModel, 2) as RecoveryCallback<BallisticGroupApiModel, Throwable>)
            .thenMap { BallisticGroupMapper.toModel(it) }
            .promiseToSingle()
    }

    override fun fetchGroups(): Single<List<BallisticGroupModel>> {
        // Groups are read through the group cache's buffer, with true as the first fetch argument
        // and BallisticServiceTask as the fetch action. The casts fix the generic types that the
        // buffer returns.
        val dataProvider = ballisticGroupCache.buffer.fetch(true, BallisticServiceTask(this, 1) as CacheBuffer.Action<List<BallisticGroupApiModel>>)
                as Promise<List<BallisticGroupApiModel>, Throwable, Int>

        return dataProvider
            .thenMap { it.map { BallisticGroupMapper.toModel(it) } }.promiseToSingle()
    }

    override fun saveGroup(model: BallisticGroupModel): Single<BallisticGroupModel> {
        val apiModel = BallisticGroupMapper.toApiModel(model)
        val simpleApiModel = SimpleBallisticGroupApiModel(apiModel.name ?: "")
        // Unlike updateGroup, no id is sent and only the name goes to createBallisticGroup, while
        // the callbacks get different numbers.
        val promise = apiService.createBallisticGroup(simpleApiModel).then(GroupDoneCallback(this, 0) as DoneCallback<BallisticGroupApiModel>)

        return DeferredRecover(promise, GroupRecoveryCallback(this, apiModel, 0) as RecoveryCallback<BallisticGroupApiModel, Throwable>)
            .thenMap { BallisticGroupMapper.toModel(it) }
            .promiseToSingle()
    }

    override fun saveProfile(item: IBallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int> {

        // An id of null or 0 counts as a new profile and goes to saveBallistic, and any other id
        // goes to updateBallistic. In both branches, the server's id is written into pending
        // upload images before the profile is cached, so images added before the first save get
        // the server id.
        return if (item.id == null || item.id == 0L) {

            val apiModel = BallisticApiMapper.toApiModel(item)
            val promise = apiService
                .saveBallistic(apiModel)
                .thenMap {
                    attachImages(it.id, item.images)

                    ballisticCache.storeBallistic(it)
                    it
                }

            // The two branches pass their arguments to BallisticRecoveryCallback in different
            // orders. Since the argument types differ, each order selects a different constructor,
            // so the order must be kept when editing.
            DeferredRecover(
                promise,
                BallisticRecoveryCallback(
                    apiModel,
                    this,
                    item
                ) as RecoveryCallback<BallisticApiModel, Throwable>
            ).thenMap { BallisticApiMapper.toProfileModel(ballisticDataService, it) }

        } else {

            val apiModel = BallisticApiMapper.toApiModel(item)
            val promise = apiService
                .updateBallistic(apiModel)
                .thenMap {
                    attachImages(it.id, item.images)

                    ballisticCache.storeBallistic(it)
                    it
                }

            DeferredRecover(
                promise,
                BallisticRecoveryCallback(
                    this,
                    apiModel,
                    item
                ) as RecoveryCallback<BallisticApiModel, Throwable>
            ).thenMap { BallisticApiMapper.toProfileModel(ballisticDataService, it) }

        }
    }

    override fun addProfileToGroup(profile: IBallisticProfileModel, model: BallisticGroupModel): Single<Unit> {
        // Replaces the group whose id matches model.id with the given model. The work is done on a
        // copy, so the live list is swapped in one clear and addAll step. The profile's list
        // changes only when the Single is subscribed, while the index lookup runs at call time.
        val groups = profile.groups.toMutableList()
        val index = profile.groups.indexOfFirst { it.id == model.id }
        groups[index] = model

        return Single.create<Unit> { emitter ->
            profile.groups.clear()
            profile.groups.addAll(groups)

            emitter.onSuccess(Unit)
        }
    }

    override fun fetchProfiles(): Promise<List<IBallisticProfileModel>, Throwable, Int> {

        // Profiles are read through the profile cache's buffer, in the same way fetchGroups reads
        // groups.
        val dataProvider = ballisticCache.buffer.fetch(true, BallisticServiceTask(this, 0) as CacheBuffer.Action<List<BallisticApiModel>>)
                as Promise<List<BallisticApiModel>, Throwable, Int>

        return dataProvider.thenMap {
            val result = arrayListOf<IBallisticProfileModel>()
            for (profile in it) {
                // A profile that fails to map is logged and skipped, so one bad record does not
                // fail the whole list, and the result can be shorter than the input.
                try {
                    result += BallisticApiMapper.toProfileModel(ballisticDataService, profile)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
            result
        }
    }

    override fun uploadBallisticProfiles(models: List<IBallisticProfileModel>): DeferredObject<TaskResult<IBallisticProfileModel>, Throwable, Int> {
        // The list is handed to a QueuedListTask driven by a BallisticServiceTask, and the
        // returned DeferredObject carries a TaskResult of profiles.
        return QueuedListTask(
        BallisticServiceTask(
            this,
            2
        )
    ).execute(models)
    }

    override fun requestProfileSync(model: IBallisticProfileModel) = BallisticApiMapper.toApiModel(model).let {
        // Only a positive id goes to the API, and its callbacks get both the profile and its API
        // model. An id of 0 or less is handled locally: owned images are dropped from the image
        // cache, the cache entry is updated and an already resolved promise is returned.
        if (it.id > 0) {
            DeferredRecover(
                apiService.removeBallisticGroup(it.id).then(ServiceDoneCallback(0, this, model, it) as DoneCallback<Boolean>),
                BallisticRecoveryCallback(this, model, it) as RecoveryCallback<Boolean, Throwable>
            )
        } else {
            imagesCache.removeOwnedImages(model)
            ballisticCache.updateEntry(it)
            DeferredObject<Boolean, Throwable, Int>().resolve(null)
        }
    }


    override fun updateProfile(item: IBallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int> {

        val apiModel = BallisticApiMapper.toApiModel(item)

        // Favorite profiles are fetched with getBallisticByKey and all others with
        // getBallisticById, both using the same id. A null isFavorite counts as not favorite.
        val promise = if (true == apiModel.isFavorite) {
            apiService.getBallisticByKey(apiModel.id)
        } else {
            apiService.getBallisticById(apiModel.id)
        }

        promise.thenMap {
            ballisticCache.storeBallistic(it)
            it
        }

        // This recovery callback gets a third argument order (profile, API model, service), which
        // selects yet another constructor.
        return DeferredRecover(
            promise,
            BallisticRecoveryCallback(
                item,
                apiModel,
                this
            ) as RecoveryCallback<BallisticApiModel, Throwable>
        ).thenMap { BallisticApiMapper.toProfileModel(ballisticDataService, it) }
    }

    // The fetched groups replace the cached ones, which answer when the server cannot.
    fun mapGroups(groups: List<BallisticGroupApiModel>): List<BallisticGroupApiModel> {
        ballisticGroupCache.storeAll(groups)
        // Returning the input unchanged lets a caller use this as a mapping step.
        return groups
    }

    // Links the images still waiting for upload to the saved entry
    fun attachImages(entryId: Long, images: List<BallisticImageModel>?) {

        // Only BallisticUploadImageModel items are changed, and other image types are left out of
        // the stored list. The entryId is set on the original objects, so the caller's image list
        // sees the new id too.
        images?.let { list ->
            val temp = list.mapNotNull {
                (it as? BallisticUploadImageModel)?.let { model ->
                    model.entryId = entryId
                    model
                }
            }.toList()

            // An empty result skips the cache write.
            if (temp.isNotEmpty()) {
                imagesCache.storeAll(temp)
            }
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
