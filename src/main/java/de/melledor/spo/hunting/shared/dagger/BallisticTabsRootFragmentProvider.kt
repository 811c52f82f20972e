/*
 * Wraps the NI_BDTF BallisticDetailsRootTabletFragment subcomponent as a Provider yielding its
 * BallisticTabsRoot factory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticTabsRootFragmentProvider(
    val owner: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * Each get() repeats the call.
     */
    override fun get(): Any =
        owner.BallisticTabsRootFragmentSubcomponentFactory()
}
