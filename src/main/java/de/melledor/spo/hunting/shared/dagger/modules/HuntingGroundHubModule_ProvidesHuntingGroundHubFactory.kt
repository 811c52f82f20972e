/*
 * Assembles a HuntingGroundHub from a user provider and six feature services, all constructed
 * inside get(). Each call draws the user provider, cache, mapper and compute util from their
 * providers once. It then builds new service objects that share that single cache and mapper, so
 * every get() returns a distinct hub with its own service instances.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper_Factory
import de.melledor.spo.hunting.selteria.domain.hub.HuntingGroundDiaryHubService
import de.melledor.spo.hunting.selteria.domain.hub.HuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.HuntingGroundHubAreaService
import de.melledor.spo.hunting.selteria.domain.hub.HuntingGroundHubInfoService
import de.melledor.spo.hunting.selteria.domain.hub.HuntingGroundHubMessageService
import de.melledor.spo.hunting.selteria.domain.hub.HuntingGroundHubPoiService
import de.melledor.spo.hunting.selteria.domain.hub.HuntingGroundMembersHubService
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.selteria.presentation.helpers.IMapAreaComputeUtil

import javax.inject.Provider

class HuntingGroundHubModule_ProvidesHuntingGroundHubFactory(
  val module: HuntingGroundHubModule,
  val userProvider: Provider<IUserProvider>,
  val cacheProvider: Provider<ISelteRiaServiceCache>,
  mapperProvider: SelteRiaMapper_Factory,
  val computeUtilProvider: Provider<IMapAreaComputeUtil>
) : Factory<HuntingGroundHub> {
  /**
   * The concrete mapper factory is held under the Provider type, so get() calls it the same way as
   * the other dependencies.
   */
  val mapperProvider: Provider<SelteRiaMapper> = mapperProvider

  override fun get(): HuntingGroundHub {
    val provider = userProvider.get()
    val cache = cacheProvider.get()
    val mapper = mapperProvider.get()
    val computeUtil = computeUtilProvider.get()
    val poiService = HuntingGroundHubPoiService(cache, mapper)
    val infoService = HuntingGroundHubInfoService(cache, mapper)
    // Only the area service also needs the map-area compute helper; the other five take just cache
    // and mapper.
    val areaService = HuntingGroundHubAreaService(cache, mapper, computeUtil)
    val messageService = HuntingGroundHubMessageService(cache, mapper)
    val diaryService = HuntingGroundDiaryHubService(cache, mapper)
    val membersService = HuntingGroundMembersHubService(cache, mapper)
    // The arguments are positional, and area comes before info here, unlike the construction order
    // above. Any change must follow the parameter order of the HuntingGroundHub constructor.
    return HuntingGroundHub(provider, poiService, areaService, infoService, messageService,
        diaryService, membersService)
  }
}
