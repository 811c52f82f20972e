/*
 * Supplies a DiaryEntryOverviewViewModel for the news feature's diary entry details screen. Six
 * dependencies feed it: global settings, the cached diary, the products database, the SelteRia
 * service, the profile service and the network helper. get() pulls each one once and constructs
 * the view model. Settings, diary and network helper arrive through concrete factory classes from
 * shared modules, and the other three through interface Providers.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import javax.inject.Provider

class NewsDiaryEntryDetailsRootModule_ViewModelFactory(
  val module: NewsDiaryEntryDetailsRootModule,
  val settingsProvider: SettingsModule_ProvideGlobalSettingsFactory,
  val diaryServiceProvider: DataModule_ProvidesCachedDiaryFactory,
  val productsDatabaseProvider: Provider<IProductsDatabase>,
  val selteRiaServiceProvider: Provider<ISelteRiaService>,
  val profileServiceProvider: Provider<IMyProfileService>,
  val networkHelperProvider: AppModule_ProvideNetworkHelperFactory
) : Factory<DiaryEntryOverviewViewModel> {
  override fun get(): DiaryEntryOverviewViewModel {
    val settings = settingsProvider.get()
    val diaryService = diaryServiceProvider.get()
    val productsDatabase = productsDatabaseProvider.get()
    val selteRiaService = selteRiaServiceProvider.get()
    val profileService = profileServiceProvider.get()
    val networkHelper = networkHelperProvider.get()
    // The constructor takes the SelteRia service, profile service, diary service, settings,
    // products database and network helper in that order. This differs from the order the values
    // are fetched above, and the fetch order does not affect which parameter each value fills.
    return DiaryEntryOverviewViewModel(selteRiaService, profileService, diaryService,
        settings, productsDatabase, networkHelper)
  }
}
