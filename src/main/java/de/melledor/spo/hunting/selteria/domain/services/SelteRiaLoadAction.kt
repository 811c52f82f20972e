/*
 * A CacheBuffer action that loads the user's hunting ground list from service.api and maps it to
 * HuntingGroundModels; kind chooses whether shared grounds are included. The class is also a
 * DoneFilter that writes each ground passing through it into the cache.
 */
package de.melledor.spo.hunting.selteria.domain.services

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenMergeFilter
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import org.jdeferred.DoneFilter
import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager

internal class SelteRiaLoadAction constructor(
    private val service: SelteRiaService,
    private val kind: Int
) :
    CacheBuffer.Action<List<HuntingGroundModel>>,
    DoneFilter<HuntingGroundApiModel, HuntingGroundApiModel> {

    override fun run(): Promise<List<HuntingGroundModel>, Throwable, *> {

        // kind 0 loads shared and own hunting grounds, any other kind only own ones
        if (kind == 0) {
            // Both requests are combined with AndroidDeferredManager.when, and thenMergeFilter
            // merges their results as HuntingGroundApiModel items before AllSelteRiaMapper maps
            // them.
            return AndroidDeferredManager()
                .`when`(service.api.getSharedSelteRia(), service.api.getMySelteRia())
                .thenMergeFilter<HuntingGroundApiModel>()
                .thenMap(AllSelteRiaMapper(service))
        }

        // Own grounds only, mapped by MySelteRiaMapper instead of the combined mapper.
        return service.api
            .getMySelteRia()
            .thenMap(MySelteRiaMapper(service))
    }

    /**
     * Returns the ground unchanged, so later filters see the same value.
     */
    override fun filterDone(result: HuntingGroundApiModel): HuntingGroundApiModel {
        service.cache.updateGround(result, false)
        return result
    }
}
