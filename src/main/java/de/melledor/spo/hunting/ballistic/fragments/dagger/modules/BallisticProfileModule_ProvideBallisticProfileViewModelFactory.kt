/*
 * Builds a BallisticProfileViewModel from four injected dependencies: a ballistic data provider,
 * global settings, calculator constants and a calculator service. The create companion function
 * and the constructor take the same arguments. Each get() call resolves every provider once and
 * then constructs a new view model.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService
import dagger.internal.Factory
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import javax.inject.Provider

class BallisticProfileModule_ProvideBallisticProfileViewModelFactory(
  val module: BallisticProfileModule,
  val dataProvider: Provider<IBallisticDataProvider>,
  globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
  val calculatorConstants: Provider<IBallisticCalculatorConstants>,
  val calculatorService: Provider<IBallisticCalculatorService>
) : Factory<Any> {

  /**
   * Held as the Provider interface although the constructor accepts the concrete
   * SettingsModule_ProvideGlobalSettingsFactory, so get() depends only on Provider.get().
   */
  val globalSettings: Provider<IGlobalSettings>

  init {
    this.globalSettings = globalSettings
  }

  override fun get(): Any {
    // Providers are resolved in the order data, settings, constants, service. That differs from
    // the constructor's argument order, so any side effects of resolution happen in this order
    // rather than in argument order.
    val dataService = dataProvider.get()
    val settings = globalSettings.get()
    val calcConst = calculatorConstants.get()
    val service = calculatorService.get()
    return BallisticProfileViewModel(calcConst, service, dataService, settings)
  }

  companion object {
    /**
     * Forwards its five arguments unchanged and in the same order to the constructor, so callers
     * can use either path.
     */
    fun create(
      module: BallisticProfileModule,
      dataProvider: Provider<IBallisticDataProvider>,
      globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
      calculatorConstants: Provider<IBallisticCalculatorConstants>,
      calculatorService: Provider<IBallisticCalculatorService>
    ): BallisticProfileModule_ProvideBallisticProfileViewModelFactory {
      return BallisticProfileModule_ProvideBallisticProfileViewModelFactory(module,
          dataProvider, globalSettings, calculatorConstants, calculatorService)
    }
  }

}
