/*
 * Each get() returns what DiaryGroupsFragmentSubcomponentFactory() on the held tabsFragmentImpl
 * yields, typed as Any for callers.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryGroupsFragmentProvider(
    val tabsFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryTabsFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = tabsFragmentImpl.DiaryGroupsFragmentSubcomponentFactory()
}
