/*
 * Each get() returns what HuntingGroundEntryTabsFragmentSubcomponent() on the held
 * mainFragmentImpl yields, typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class HuntingGroundEntryTabsFragmentProvider(
    val mainFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = mainFragmentImpl.HuntingGroundEntryTabsFragmentSubcomponent()
}
