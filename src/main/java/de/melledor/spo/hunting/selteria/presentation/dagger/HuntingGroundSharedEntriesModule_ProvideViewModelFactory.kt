/*
 * Dagger factory that creates a new HuntingGroundSharedEntriesViewModel on every get() call. Its
 * five providers are resolved in the view model's constructor order.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper_Factory
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundSharedEntriesViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import javax.inject.Provider

class HuntingGroundSharedEntriesModule_ProvideViewModelFactory(
  @JvmField val module: HuntingGroundSharedEntriesModule,
  @JvmField val tabsViewModel: Provider<SelteRiaTabsViewModel>,
  @JvmField val huntingGroundService: Provider<ISelteRiaService>,
  diaryService: DataModule_ProvidesCachedDiaryFactory,
  mapper: SelteRiaMapper_Factory,
  @JvmField val commonNotificationHubService: Provider<ICommonNotificationHubService>
) : Factory<Any> {
  /**
   * The diary dependency comes from DataModule_ProvidesCachedDiaryFactory, stored as a
   * Provider<IDiaryService>. The view model gets whatever that factory returns.
   */
  @JvmField val diaryService: Provider<IDiaryService> = diaryService
  @JvmField val mapper: Provider<SelteRiaMapper> = mapper

  /**
   * tabsViewModel is fetched again on every call. Whether this view model shares a tabs view model
   * with other screens therefore depends on how that provider is scoped.
   */
  override fun get(): Any = HuntingGroundSharedEntriesViewModel(
      tabsViewModel.get(), huntingGroundService.get(), diaryService.get(), mapper.get(), commonNotificationHubService.get())
}
