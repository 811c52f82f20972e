/*
 * Builds a HuntingGroundEntriesViewModel for dagger. get() pulls one instance from each of six
 * providers and passes them by position to the view model's constructor. Three of the provider
 * fields are concrete generated factories that are upcast to Provider when stored, so get() treats
 * all six the same way and resolves each dependency again on every call.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory

import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper_Factory
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntriesViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService

import javax.inject.Provider

class HuntingGroundEntriesModule_ProvideViewModelFactory(
  val module: HuntingGroundEntriesModule,
  val tabsViewModelProvider: Provider<SelteRiaTabsViewModel>,
  val selteRiaServiceProvider: Provider<ISelteRiaService>,
  diaryServiceFactory: DataModule_ProvidesCachedDiaryFactory,
  mapperFactory: SelteRiaMapper_Factory,
  preferenceHelperFactory: AppModule_ProvidePreferHelperFactory,
  val notificationHubServiceProvider: Provider<ICommonNotificationHubService>
) : Factory<Any> {
  /**
   * These three assignments compile only because each generated factory type is a Provider of the
   * declared dependency. A replacement factory class must provide the same type.
   */
  val diaryServiceProvider: Provider<IDiaryService> = diaryServiceFactory
  val mapperProvider: Provider<SelteRiaMapper> = mapperFactory
  val preferenceHelperProvider: Provider<PreferenceHelper> = preferenceHelperFactory

  override fun get(): Any {
    // Arguments are evaluated left to right, so the tabs view model provider is asked first and
    // the notification hub provider last. A new view model is constructed on every call.
    return HuntingGroundEntriesViewModel(tabsViewModelProvider.get(),
        selteRiaServiceProvider.get(), diaryServiceProvider.get(), mapperProvider.get(),
        preferenceHelperProvider.get(), notificationHubServiceProvider.get())
  }
}
