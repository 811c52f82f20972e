package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

/**
 * Each get() repeats the factory call; repeated calls are not deduplicated here.
 */
class WeatherConditionsWindDirectionFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDF_BallisticDetailsRootFragmentSubcomponentImpl
) : Provider<Any> {
    override fun get(): Any =
        subcomponent.WeatherConditionsWindDirectionFragmentSubcomponentFactory()
}
