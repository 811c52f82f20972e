/*
 * Builds a WeatherConditionsViewModel from seven dependencies: the parent
 * BallisticDetailsViewModel, a location provider, a location API service, global settings,
 * calculator constants, a calculator service and a legacy Bluetooth transmitter. Four of them
 * arrive as concrete module factory classes, and the two calculator sources arrive as generic
 * Providers. All six are copied into Provider fields in init, while the root view model is kept as
 * a constructor property. The create companion function forwards its arguments unchanged, and
 * get() resolves every provider once per call.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService
import dagger.internal.Factory
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.dagger.modules.ApiModule_ProvideLocationApiFactory
import de.melledor.spo.hunting.shared.dagger.modules.LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory
import de.melledor.spo.hunting.shared.dagger.modules.LocationModule_ProvideDiaryFilterSettingsFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import javax.inject.Provider

/**
 * Creates WeatherConditionsViewModel from the provided dependencies.
 */
class BallisticWeatherConditionsModule_ProvideViewModelFactory(
  val module: BallisticWeatherConditionsModule,
  val rootViewModelProvider: Provider<BallisticDetailsViewModel>,
  locationService: LocationModule_ProvideDiaryFilterSettingsFactory,
  apiLocationService: ApiModule_ProvideLocationApiFactory,
  globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
  calculatorConstantsProvider: Provider<IBallisticCalculatorConstants>,
  calculatorServiceProvider: Provider<IBallisticCalculatorService>,
  btManager: LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory
) : Factory<Any> {

  /**
   * Filled from LocationModule_ProvideDiaryFilterSettingsFactory; get() passes its result on as an
   * ILocationProvider.
   */
  val locationService: Provider<ILocationProvider>

  val apiLocationService: Provider<IApiLocationService>

  val globalSettings: Provider<IGlobalSettings>

  val calculatorConstantsProvider: Provider<IBallisticCalculatorConstants>

  val calculatorServiceProvider: Provider<IBallisticCalculatorService>

  /**
   * Filled from the legacy Bluetooth module factory and passed as the last constructor argument of
   * the view model.
   */
  val btManager: Provider<ILegacyBluetoothTransmiter>

  /**
   * Each field here is a val declared without an initializer, so it must be assigned exactly once
   * in this block; leaving one out fails compilation.
   */
  init {
    this.locationService = locationService
    this.apiLocationService = apiLocationService
    this.globalSettings = globalSettings
    this.calculatorConstantsProvider = calculatorConstantsProvider
    this.calculatorServiceProvider = calculatorServiceProvider
    this.btManager = btManager
  }

  /**
   * Arguments are resolved left to right in the constructor's order, root view model first and
   * Bluetooth transmitter last. A new view model is returned on each call, typed as Any.
   */
  override fun get(): Any {
    return WeatherConditionsViewModel(rootViewModelProvider.get(),
        locationService.get(), apiLocationService.get(), globalSettings.get(),
        calculatorConstantsProvider.get(), calculatorServiceProvider.get(), btManager.get())
  }

  companion object {
    /**
     * Takes the same eight arguments as the constructor in the same order, so building through
     * create or directly gives identical wiring.
     */
    fun create(
      module: BallisticWeatherConditionsModule,
      rootViewModelProvider: Provider<BallisticDetailsViewModel>,
      locationService: LocationModule_ProvideDiaryFilterSettingsFactory,
      apiLocationService: ApiModule_ProvideLocationApiFactory,
      globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
      calculatorConstantsProvider: Provider<IBallisticCalculatorConstants>,
      calculatorServiceProvider: Provider<IBallisticCalculatorService>,
      btManager: LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory
    ): BallisticWeatherConditionsModule_ProvideViewModelFactory {
      return BallisticWeatherConditionsModule_ProvideViewModelFactory(module,
          rootViewModelProvider, locationService, apiLocationService, globalSettings,
          calculatorConstantsProvider, calculatorServiceProvider, btManager)
    }
  }

}
