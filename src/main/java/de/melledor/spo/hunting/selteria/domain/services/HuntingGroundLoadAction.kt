/*
 * A CacheBuffer action that fetches one hunting ground by id from service.api and maps the
 * response to a HuntingGroundModel, choosing the shared or own endpoint and its mapper by kind.
 */
package de.melledor.spo.hunting.selteria.domain.services

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import org.jdeferred.Promise

internal class HuntingGroundLoadAction constructor(
    private val service: SelteRiaService,
    private val groundId: Long,
    private val kind: Int
) : CacheBuffer.Action<HuntingGroundModel> {

    /**
     * Each call to run calls the API again and returns that promise chained through the mapper
     * with thenMap.
     */
    override fun run(): Promise<HuntingGroundModel, Throwable, *> {

        // kind 0 loads a shared hunting ground, any other kind an own one
        if (kind == 0) {
            return service.api
                .getSharedHuntingGround(groundId)
                .thenMap(SharedHuntingGroundMapper(service))
        }

        return service.api
            .getHuntingGround(groundId)
            .thenMap(HuntingGroundMapper(service))
    }
}
