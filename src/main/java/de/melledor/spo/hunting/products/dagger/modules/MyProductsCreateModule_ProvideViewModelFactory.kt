/*
 * Dagger factory that assembles an MPProductCreateViewModel from nine dependencies. Three of them,
 * the cached products service, the preference helper and the global settings, arrive as concrete
 * module factories and are stored under their Provider interfaces. The other six arrive as
 * Providers directly. Each get() call resolves every provider exactly once and returns a fresh
 * view model.
 */
package de.melledor.spo.hunting.products.dagger.modules

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService
import com.patloew.rxlocation.RxLocation
import dagger.internal.Factory
import de.melledor.spo.hunting.products.viewModels.detail.create.MPProductCreateViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedMyProductsFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.providers.ImageProvider
import javax.inject.Provider

class MyProductsCreateModule_ProvideViewModelFactory(
  val module: MyProductsCreateModule,
  val databaseProvider: Provider<IProductsDatabase>,
  myProductsServiceFactory: DataModule_ProvidesCachedMyProductsFactory,
  val imageProviderProvider: Provider<ImageProvider>,
  preferenceHelperFactory: AppModule_ProvidePreferHelperFactory,
  globalSettingsFactory: SettingsModule_ProvideGlobalSettingsFactory,
  val constantsProvider: Provider<IBallisticCalculatorConstants>,
  val ballisticServiceProvider: Provider<IBallisticDataProvider>,
  val calculatorServiceProvider: Provider<IBallisticCalculatorService>,
  val rxLocationProvider: Provider<RxLocation>
) : Factory<MPProductCreateViewModel> {
  /**
   * Exposing the concrete factories as Providers means every dependency is read the same way in
   * get().
   */
  val myProductsServiceProvider: Provider<IMyProductsService> = myProductsServiceFactory
  val preferenceHelperProvider: Provider<PreferenceHelper> = preferenceHelperFactory
  val globalSettingsProvider: Provider<IGlobalSettings> = globalSettingsFactory

  /**
   * Values are resolved in one order but passed by position in another. Any change must follow the
   * view model's parameter order: constants, calculator service, location, ballistic data,
   * settings, products service, database, preferences, images. Swapping two arguments of the same
   * type would still compile.
   */
  override fun get(): MPProductCreateViewModel {
    val db = databaseProvider.get()
    val service = myProductsServiceProvider.get()
    val imageProvider = imageProviderProvider.get()
    val preferHelper = preferenceHelperProvider.get()
    val globalSettings = globalSettingsProvider.get()
    val constants = constantsProvider.get()
    val ballisticsService = ballisticServiceProvider.get()
    val calculatorService = calculatorServiceProvider.get()
    val rxLocation = rxLocationProvider.get()
    return MPProductCreateViewModel(constants, calculatorService, rxLocation, ballisticsService,
        globalSettings, service, db, preferHelper, imageProvider)
  }
}
