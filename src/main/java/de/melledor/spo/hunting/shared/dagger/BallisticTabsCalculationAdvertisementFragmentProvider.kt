/*
 * Exposes, through Provider<Any>, the CalculationAdvertisement factory of the
 * BallisticTabsRootFragment subcomponent nested under NI_BDF.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticTabsCalculationAdvertisementFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDF_BallisticDetailsRootFragmentSubcomponentImpl.BallisticTabsRootFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * The factory call runs again on every get(); callers must cast the Any result themselves.
     */
    override fun get(): Any =
        subcomponent.CalculationAdvertisementFragmentSubcomponentFactory()
}
