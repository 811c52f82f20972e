/*
 * Each get() calls BallisticListFragmentSubcomponentFactory() on the tabs subcomponent nested
 * under the ballistic root subcomponent and returns the result to the caller as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class TabsListFragmentProvider(private val tabsSubcomponentImpl: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BallisticTabsFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = tabsSubcomponentImpl.BallisticListFragmentSubcomponentFactory()
}
