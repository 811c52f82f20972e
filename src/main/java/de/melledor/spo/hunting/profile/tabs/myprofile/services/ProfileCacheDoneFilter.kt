/*
 * Stores each successful API profile result in the service's profile cache before passing it down
 * the promise chain. Type 0 passes the response itself on; any other type passes on the cache's
 * getProfile result instead.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.services

import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import org.jdeferred.DoneFilter

class ProfileCacheDoneFilter(val service: MyProfileService, val type: Int) : DoneFilter<MyProfileApiModel, MyProfileApiModel> {

    override fun filterDone(result: MyProfileApiModel): MyProfileApiModel {
        return when (type) {
            0 -> {
                service.myProfileCache.storeMyProfile(result)
                result
            }

            else -> {
                service.myProfileCache.storeMyProfile(result)
                service.myProfileCache.getProfile()
            }
        }
    }

}
