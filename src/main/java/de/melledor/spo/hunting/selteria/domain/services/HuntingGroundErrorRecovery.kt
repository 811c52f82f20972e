package de.melledor.spo.hunting.selteria.domain.services

import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import java.io.IOException

// kind selects how an offline error is recovered: 0/1 = add ground, 2/4 = mark visible,
// 3/5 = mark not visible, other = remove ground
internal class HuntingGroundErrorRecovery constructor(
    private val service: SelteRiaService,
    private val groundApiModel: HuntingGroundApiModel,
    private val kind: Int
) : RecoveryCallback<Throwable, Any> {

    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(groundApiModel: HuntingGroundApiModel, service: SelteRiaService, kind: Int) :
        this(service, groundApiModel, kind)

    /**
     * Only an IOException becomes a local result. Any other error is rethrown unchanged and stays
     * a failure.
     */
    override fun recover(error: Throwable): Any {
        if (error is IOException) {
            when (kind) {
                0, 1 -> {
                    // mark ground as offline => needs to be created
                    service.cache.addGround(groundApiModel)

                    // return original ground
                    return groundApiModel
                }
                // Kinds 2 and 4 both set visible, and 3 and 5 clear it. The copy is cached with
                // true and returned as if the call had succeeded.
                2, 4 -> {
                    val model = groundApiModel.copy(visible = true)
                    service.cache.updateGround(model, true)
                    return model
                }
                3, 5 -> {
                    val model = groundApiModel.copy(visible = false)
                    service.cache.updateGround(model, true)
                    return model
                }
                else -> {
                    // Returns Unit, the same success value the save filter gives for removal and
                    // delete.
                    service.cache.removeGround(groundApiModel)
                    return Unit
                }
            }
        } else {
            // re-throw all other error types
            throw error
        }
    }
}
