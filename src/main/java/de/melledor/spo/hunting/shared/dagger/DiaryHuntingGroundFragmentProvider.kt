/*
 * Each get() returns what DiaryHuntingGroundFragmentSubcomponent() on tabsFragmentImpl yields, so
 * results follow that tabs-level instance.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryHuntingGroundFragmentProvider(
    val tabsFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryTabsFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = tabsFragmentImpl.DiaryHuntingGroundFragmentSubcomponent()
}
