/*
 * Declares operations on ballistic profiles and their groups. Profile save, fetch, update and sync
 * calls return jdeferred Promises, while group, sharing and profile-entry calls return RxJava
 * Singles, so callers must handle both styles. The bulk upload returns a DeferredObject instead of
 * a read-only Promise, so the caller receives an object that can also be resolved or rejected.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import io.reactivex.Single
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

interface IBallisticService {
    fun saveProfile(profile: IBallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int>
    fun fetchProfiles(): Promise<List<IBallisticProfileModel>, Throwable, Int>
    fun updateProfile(profile: IBallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int>
    fun fetchGroups(): Single<List<BallisticGroupModel>>
    fun setGroupEntries(group: BallisticGroupEntriesModel): Single<BallisticGroupEntriesModel>
    fun saveGroup(group: BallisticGroupModel): Single<BallisticGroupModel>
    /**
     * Takes the whole group model rather than an id, and emits Unit on success.
     */
    fun deleteGroup(id: BallisticGroupModel): Single<Unit>
    fun createSharedLink(id: Long): Single<SharedLinkModel>
    /**
     * Resolves to a TaskResult over the given profiles rather than to a list of saved profiles.
     */
    fun uploadBallisticProfiles(profilesWithMedia: List<IBallisticProfileModel>): DeferredObject<TaskResult<IBallisticProfileModel>, Throwable, Int>
    fun requestProfileSync(profile: IBallisticProfileModel): Promise<Boolean, Throwable, Int>
    fun updateProfileEntries(
        group: IBallisticProfileModel,
        friends: ArrayList<UserInfoModel>
    ): Single<IBallisticProfileModel>

    fun addProfileToGroup(
        ballisticProfile: IBallisticProfileModel,
        group: BallisticGroupModel
    ): Single<Unit>

    fun updateGroup(group: BallisticGroupModel): Single<BallisticGroupModel>
}
