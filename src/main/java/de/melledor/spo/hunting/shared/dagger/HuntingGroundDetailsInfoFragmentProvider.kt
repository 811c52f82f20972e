/*
 * Each get() returns what HuntingGroundDetailsInfoFragmentSubcomponent() on the held
 * huntingGroundEntryTabsSubcomponent yields, typed as Any for the caller.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class HuntingGroundDetailsInfoFragmentProvider(
    val huntingGroundEntryTabsSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.HuntingGroundEntryTabsFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = huntingGroundEntryTabsSubcomponent.HuntingGroundDetailsInfoFragmentSubcomponent()
}
