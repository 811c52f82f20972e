/*
 * Each get() returns what DiaryEntriesFragmentSubcomponentFactory() on the held tabsFragmentImpl
 * yields, so results depend on that instance.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryEntriesFragmentProvider(
    val tabsFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryTabsFragmentSubcomponentImpl,
) : Provider<Any> {

    override fun get(): Any = tabsFragmentImpl.DiaryEntriesFragmentSubcomponentFactory()
}
