/*
 * Exposes the ballistic tabs root subcomponent as a Provider whose get() returns its
 * CalculationAdvertisementFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CalculationAdvertisementFragmentSubcomponentProvider(val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticTabsRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // Construction accepts null, so a missing subcomponent only surfaces here as
        // NullPointerException.
        return subcomponent!!.CalculationAdvertisementFragmentSubcomponentFactory()
    }
}
