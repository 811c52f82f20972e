/*
 * Wraps one BallisticDetailsRootFragment subcomponent as a Provider whose get() yields its
 * AsvChart factory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class AsvChartFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDF_BallisticDetailsRootFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * This class caches nothing between calls.
     */
    override fun get(): Any =
        subcomponent.AsvChartFragmentSubcomponentFactory()
}
