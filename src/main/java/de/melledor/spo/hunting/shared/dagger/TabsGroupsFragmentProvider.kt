/*
 * Holds the tabs subcomponent nested directly under BallisticRootFragmentSubcomponentImpl; every
 * get() calls BallisticGroupsFragmentSubcomponentFactory() on it and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class TabsGroupsFragmentProvider(private val tabsSubcomponentImpl: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BallisticTabsFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = tabsSubcomponentImpl.BallisticGroupsFragmentSubcomponentFactory()
}
