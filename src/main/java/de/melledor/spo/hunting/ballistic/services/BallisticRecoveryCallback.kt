/*
 * Recovers a failed profile request by applying the change to the local caches instead. Apart from
 * mode 2's cached-id case, only IOExceptions are recovered; all other errors are rethrown. Which
 * public constructor is used, told apart only by argument order, fixes the mode that picks the
 * cache operation.
 */
package de.melledor.spo.hunting.ballistic.services

import de.melledor.spo.hunting.ballistic.mappers.BallisticApiMapper
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import org.joda.time.DateTime
import java.io.IOException

internal class BallisticRecoveryCallback private constructor(private val mode : Int, private val service: BallisticService, private val profileModel: IBallisticProfileModel, private val apiModel: BallisticApiModel) : RecoveryCallback<Any, Throwable> {
    /**
     * For example, (service, profileModel, apiModel) gives mode 1, and this (apiModel, service,
     * profileModel) order gives mode 3, which the else branch handles.
     */
    constructor(apiModel: BallisticApiModel, service: BallisticService, profileModel: IBallisticProfileModel) : this(3, service, profileModel, apiModel)
    constructor(service: BallisticService, profileModel: IBallisticProfileModel, apiModel: BallisticApiModel) : this(1, service, profileModel, apiModel)
    constructor(profileModel: IBallisticProfileModel, apiModel: BallisticApiModel, service: BallisticService) : this(0, service, profileModel, apiModel)
    constructor(service: BallisticService, apiModel: BallisticApiModel, profileModel: IBallisticProfileModel) : this(2, service, profileModel, apiModel)

    // Network failures (IOException) are applied to the local cache instead; any other error is rethrown
    override fun recover(e: Throwable): Any {

        when (mode) {
            0 -> {
                if (e !is IOException)
                    throw e
                // Stores the profile with the favorite flag flipped relative to apiModel: true
                // becomes false, while false or null becomes true.
                val model = BallisticApiMapper.toApiModel(BallisticProfileModel(profileModel, profileModel.weather, apiModel.isFavorite != true, profileModel.groups))
                service.ballisticCache.storeBallistic(model)
                return model
            }

            1 -> if (e is IOException) {
                // The profile's owned images are removed and the cached entry is updated from
                // apiModel; the result is true.
                service.imagesCache.removeOwnedImages(profileModel)
                service.ballisticCache.updateEntry(apiModel)
                return true
            } else
                throw e
            2 -> {
                // A non-network error is also absorbed when the cache already holds apiModel's id,
                // so the existing entry is overwritten locally.
                if (service.ballisticCache.getAll().any { it.id == apiModel.id } || e is IOException) {
                    val images = profileModel.images
                    service.attachImages(apiModel.id, images)
                    service.ballisticCache.storeBallistic(apiModel)
                    return apiModel
                } else {
                    throw e
                }
            }
            else -> {
                if (e !is IOException)
                    throw e
                // Temporary negative id until the entry is synced with the server
                apiModel.id = -DateTime.now().millis
                // The id is set before the images are attached so they are keyed to it; a clock
                // reading of 5000 ms gives id -5000.
                service.attachImages(apiModel.id, profileModel.images)
                service.ballisticCache.storeBallistic(apiModel)
                return apiModel
            }
        }
    }
}
