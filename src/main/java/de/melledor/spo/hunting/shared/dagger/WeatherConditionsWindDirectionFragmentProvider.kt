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
