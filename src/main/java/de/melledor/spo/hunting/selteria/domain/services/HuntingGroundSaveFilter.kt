/*
 * Post-processes the result of a hunting ground save request as a jdeferred DoneFilter, keeping
 * the local cache in step. Creates and updates write the returned ground into the cache with the
 * images of the locally held model. Removals and deletes drop the local model from the cache. Only
 * create and delete publish a HuntingGroundEvent.
 */
package de.melledor.spo.hunting.selteria.domain.services

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import org.jdeferred.DoneFilter

// kind selects the operation: 0 = create, 1 = update, 2 = removal, other = delete
internal class HuntingGroundSaveFilter constructor(
    private val service: SelteRiaService,
    private val groundApiModel: HuntingGroundApiModel,
    private val kind: Int
) : DoneFilter<Any, Any> {

    override fun filterDone(result: Any): Any {
        when (kind) {
            0 -> {
                // For kinds 0 and 1 the result must be a HuntingGroundApiModel, otherwise this
                // cast throws ClassCastException.
                val ground = result as HuntingGroundApiModel
                service.eventPublisher.publish(HuntingGroundEvent.EntryCreate)

                // copy images
                val id = ground.id
                // Images come from the constructor's model and are attached under the id taken
                // from the result.
                val images = groundApiModel.images
                service.cache.attachImages(id, images)

                // update cache
                service.cache.updateGround(ground, false)
                // return response
                return ground
            }
            1 -> {
                val ground = result as HuntingGroundApiModel

                // copy images
                service.cache.attachImages(ground.id, groundApiModel.images)

                // update cache
                service.cache.updateGround(ground, false)
                return ground
            }
            2 -> {
                service.cache.removeGround(groundApiModel)
                return Unit
            }
            else -> {
                service.eventPublisher.publish(HuntingGroundEvent.EntryDelete)
                service.cache.removeGround(groundApiModel)
                return Unit
            }
        }
    }
}
