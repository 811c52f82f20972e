/*
 * Dagger factory that builds a new AsvChartViewModel on every get() call. It reads the global
 * settings from the settings factory at call time, not at construction.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.ballistic.viewmodels.AsvChartViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import javax.inject.Provider

class BulletChartModule_ProvideBulletChartViewModelFactory(
  val module: BulletChartModule,
  globalSettingsFactory: SettingsModule_ProvideGlobalSettingsFactory
) : Factory<AsvChartViewModel> {
  /**
   * Holding the concrete settings factory as a Provider lets get() rely only on the Provider
   * contract.
   */
  val globalSettingsProvider: Provider<IGlobalSettings> = globalSettingsFactory

  override fun get(): AsvChartViewModel {
    val globalSettings = globalSettingsProvider.get()
    return AsvChartViewModel(globalSettings)
  }
}
