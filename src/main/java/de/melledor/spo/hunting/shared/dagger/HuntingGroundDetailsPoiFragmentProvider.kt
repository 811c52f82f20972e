/*
 * Each get() returns what HuntingGroundDetailsPoiFragmentSubcomponent() on
 * huntingGroundEntryTabsSubcomponent yields, so every result shares that one tabs-level instance.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class HuntingGroundDetailsPoiFragmentProvider(
    val huntingGroundEntryTabsSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.HuntingGroundEntryTabsFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = huntingGroundEntryTabsSubcomponent.HuntingGroundDetailsPoiFragmentSubcomponent()
}
