/*
 * Declares a cache for one profile API model, with a buffer typed over a single profile rather
 * than a list. getCachedProfile may return null, while getProfile returns a non-null model. Store,
 * update and clear complete the set.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface IMyProfileCache {
    fun getCachedProfile(): MyProfileApiModel?

    fun getProfile(): MyProfileApiModel

    fun storeMyProfile(profile: MyProfileApiModel?)

    fun updateProfile(updated: MyProfileApiModel)

    fun clear()

    val buffer: CacheBuffer<MyProfileApiModel>
}
