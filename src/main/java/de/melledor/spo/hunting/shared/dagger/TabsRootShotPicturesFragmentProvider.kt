/*
 * Each get() calls BallisticShotPicturesFragmentSubcomponentFactory() on the tabs-root
 * subcomponent nested under the ballistic details tablet subcomponent and returns that result as
 * Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class TabsRootShotPicturesFragmentProvider(private val tabsRootSubcomponent: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticTabsRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = tabsRootSubcomponent.BallisticShotPicturesFragmentSubcomponentFactory()
}
