/*
 * Contract for reading the cached profile, updating it, fetching it and syncing the offline
 * profile. The first three emit on Singles, while sync returns a jdeferred Promise.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.services

import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import io.reactivex.Single
import org.jdeferred.Promise

interface IMyProfileService {
    fun getCachedProfile(): Single<MyProfileModel>
    fun updateProfile(myProfile: MyProfileModel): Single<MyProfileModel>
    fun fetchProfile(forceRefresh: Boolean = false): Single<MyProfileModel>
    fun syncOfflineProfile(): Promise<Unit, Throwable, Int>
}
