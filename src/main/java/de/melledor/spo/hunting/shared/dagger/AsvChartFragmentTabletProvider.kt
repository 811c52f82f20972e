/*
 * Wraps the BallisticDetailsRootTabletFragment subcomponent as a Provider whose get() yields its
 * AsvChart factory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class AsvChartFragmentTabletProvider(
    val owner: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * Each call repeats the factory call; nothing is kept.
     */
    override fun get(): Any =
        owner.AsvChartFragmentSubcomponentFactory()
}
