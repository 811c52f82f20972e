/*
 * Wraps the tabs-root subcomponent under the ballistic details tablet subcomponent; every get()
 * calls CalculationAdvertisementFragmentSubcomponentFactory() on it and returns the result, typed
 * only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class TabsRootCalculationAdvertisementFragmentProvider(private val tabsRootSubcomponent: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticTabsRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = tabsRootSubcomponent.CalculationAdvertisementFragmentSubcomponentFactory()
}
