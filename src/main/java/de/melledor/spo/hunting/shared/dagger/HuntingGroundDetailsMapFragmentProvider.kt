/*
 * Each get() returns what HuntingGroundDetailsMapFragmentSubcomponent() on
 * huntingGroundEntryTabsSubcomponent yields; that holder is nested directly under
 * DiaryMainFragmentSubcomponentImpl.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class HuntingGroundDetailsMapFragmentProvider(
    val huntingGroundEntryTabsSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.HuntingGroundEntryTabsFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = huntingGroundEntryTabsSubcomponent.HuntingGroundDetailsMapFragmentSubcomponent()
}
