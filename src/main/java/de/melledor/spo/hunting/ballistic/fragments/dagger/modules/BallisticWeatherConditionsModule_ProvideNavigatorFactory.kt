/*
 * Pairs the WeatherConditionsFragment from an InstanceFactory with a details navigator resolved
 * from a separately supplied provider. Both are stored as Provider fields in init.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.ballistic.navigation.IBallisticDetailsNavigator
import de.melledor.spo.hunting.ballistic.navigation.WeatherConditionsNavigator
import javax.inject.Provider

/**
 * Creates WeatherConditionsNavigator with the provided weather conditions fragment and details navigator.
 */
class BallisticWeatherConditionsModule_ProvideNavigatorFactory(
  val module: BallisticWeatherConditionsModule,
  fragmentProvider: InstanceFactory<WeatherConditionsFragment>,
  detailsNavigatorProvider: Provider<IBallisticDetailsNavigator>
) : Factory<Any> {

  val fragmentProvider: Provider<WeatherConditionsFragment>

  val detailsNavigatorProvider: Provider<IBallisticDetailsNavigator>

  init {
    this.fragmentProvider = fragmentProvider
    this.detailsNavigatorProvider = detailsNavigatorProvider
  }

  /**
   * The fragment is resolved before the details navigator. Through InstanceFactory the fragment is
   * the same instance on every call, while the details navigator depends on how its provider is
   * scoped.
   */
  override fun get(): Any {
    return WeatherConditionsNavigator(fragmentProvider.get(),
        detailsNavigatorProvider.get())
  }

}
