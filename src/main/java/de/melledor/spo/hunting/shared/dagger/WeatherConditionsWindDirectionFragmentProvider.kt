package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

/**
 * Holds one details-tablet subcomponent; every get() goes through that instance, so the result
 * belongs to it.
 */
class WeatherConditionsWindDirectionFragmentProvider(
    private val detailsFragmentSubcomponent: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl
)
    : Provider<Any> {
    /**
     * Typed as Any, so callers must cast; nothing is cached and each call delegates again.
     */
    override fun get(): Any = detailsFragmentSubcomponent.WeatherConditionsWindDirectionFragmentSubcomponentFactory()
}

/**
 * Each get() repeats the factory call; repeated calls are not deduplicated here. This one holds the
 * details subcomponent under the news root, so it cannot share the name of the one above.
 */
class NewsWeatherConditionsWindDirectionFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDF_BallisticDetailsRootFragmentSubcomponentImpl
) : Provider<Any> {
    override fun get(): Any =
        subcomponent.WeatherConditionsWindDirectionFragmentSubcomponentFactory()
}
