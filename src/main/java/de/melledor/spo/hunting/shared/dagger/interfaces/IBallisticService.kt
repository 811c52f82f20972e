package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import io.reactivex.Single
import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

/**
 * Mixes two async styles. Profile calls use jdeferred Promises, while group and link calls use
 * RxJava Single, so callers must handle both.
 */
interface IBallisticService {
    fun saveProfile(profile: IBallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int>
    fun fetchProfiles(): Promise<List<IBallisticProfileModel>, Throwable, Int>
    fun updateProfile(profile: IBallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int>
    fun fetchGroups(): Single<List<BallisticGroupModel>>
    fun saveGroupEntries(group: BallisticGroupEntriesModel): Single<BallisticGroupEntriesModel>
    fun createGroup(group: BallisticGroupModel): Single<BallisticGroupModel>
    fun deleteGroup(id: BallisticGroupModel): Single<Unit>
    fun createSharedLink(id: Long): Single<SharedLinkModel>
    /**
     * Returns the DeferredObject itself, so holders can resolve or reject it as well as observe
     * it.
     */
    fun uploadBallisticProfiles(profilesWithMedia: List<Any?>): DeferredObject<Any?, Any?, Any>
    fun requestProfileSync(profile: IBallisticProfileModel): Deferred<Any?, Any?, Any>
    fun updateProfileEntries(
        group: IBallisticProfileModel,
        uploadMedia: ArrayList<Any?>
    ): Single<Any?>

    fun addProfileToGroup(
        ballisticProfile: IBallisticProfileModel,
        group: BallisticGroupModel
    ): Single<Any?>

    fun updateGroup(group: BallisticGroupModel): Single<BallisticGroupModel>
}
