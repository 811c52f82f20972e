/*
 * Builds a WeatherConditionsWindDirectionViewModel on top of the parent BallisticDetailsViewModel,
 * read directly from a Provider property with no init step.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsWindDirectionViewModel
import javax.inject.Provider

/**
 * Creates WeatherConditionsWindDirectionViewModel with the provided root view model.
 */
class BallisticWeatherConditionsWindDirectionModule_ProvideViewModelFactory(
  val module: BallisticWeatherConditionsWindDirectionModule,
  val rootViewModelProvider: Provider<BallisticDetailsViewModel>
) : Factory<Any> {

  /**
   * A new view model is built on each call; whether it sees the same parent depends on the
   * provider's scoping.
   */
  override fun get(): Any {
    return WeatherConditionsWindDirectionViewModel(
        rootViewModelProvider.get())
  }

}
