/*
 * Supplies a DiaryEntryOverviewViewModel to Dagger from six providers: global settings, diary
 * service, products database, grounds service, profile service and network helper. get resolves
 * each provider and passes the results to a new view model. A later get call repeats the lookups
 * and builds another view model.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.helpers.NetworkHelper

import javax.inject.Provider

/**
 * Three parameters are concrete factories (settings, cached diary, network helper) and three are
 * plain Providers. All six end up held as Provider fields.
 */
class DiaryEntryDetailsRootModule_ViewModelFactory(
  @JvmField val module: DiaryEntryDetailsRootModule,
  globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
  diaryService: DataModule_ProvidesCachedDiaryFactory,
  productsDatabase: Provider<IProductsDatabase>,
  selteRiaService: Provider<ISelteRiaService>,
  profileService: Provider<IMyProfileService>,
  networkHelper: AppModule_ProvideNetworkHelperFactory
) : Factory<DiaryEntryOverviewViewModel> {
  @JvmField val globalSettings: Provider<IGlobalSettings> = globalSettings
  @JvmField val diaryService: Provider<IDiaryService> = diaryService
  @JvmField val productsDatabase: Provider<IProductsDatabase> = productsDatabase
  @JvmField val selteRiaService: Provider<ISelteRiaService> = selteRiaService
  @JvmField val profileService: Provider<IMyProfileService> = profileService
  @JvmField val networkHelper: Provider<NetworkHelper> = networkHelper

  /**
   * Lookups run in field order, but the constructor takes grounds service, profile, diary,
   * settings, database and network. Any change must follow the constructor's parameter order, not
   * the order of the fields.
   */
  public override fun `get`(): DiaryEntryOverviewViewModel {
    val settings = globalSettings.get()
    val diary = diaryService.get()
    val database = productsDatabase.get()
    val groundsService = selteRiaService.get()
    val profile = profileService.get()
    val network = networkHelper.get()
    return DiaryEntryOverviewViewModel(groundsService, profile, diary, settings, database, network)
  }
}
