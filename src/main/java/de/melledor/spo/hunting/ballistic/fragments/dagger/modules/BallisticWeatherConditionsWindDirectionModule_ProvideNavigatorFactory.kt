/*
 * Creates a WeatherConditionsWindDirectionNavigator that depends only on the details navigator;
 * unlike the weather conditions navigator factory, no fragment is injected.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.ballistic.navigation.IBallisticDetailsNavigator
import de.melledor.spo.hunting.ballistic.navigation.WeatherConditionsWindDirectionNavigator
import javax.inject.Provider

/**
 * Creates WeatherConditionsWindDirectionNavigator with the provided details navigator.
 */
class BallisticWeatherConditionsWindDirectionModule_ProvideNavigatorFactory(
  val module: BallisticWeatherConditionsWindDirectionModule,
  detailsNavigatorProvider: Provider<IBallisticDetailsNavigator>
) : Factory<Any> {

  val detailsNavigatorProvider: Provider<IBallisticDetailsNavigator>

  init {
    this.detailsNavigatorProvider = detailsNavigatorProvider
  }

  /**
   * Each call resolves the details navigator again and wraps it in a new navigator instance.
   */
  override fun get(): Any {
    return WeatherConditionsWindDirectionNavigator(
        detailsNavigatorProvider.get())
  }

}
