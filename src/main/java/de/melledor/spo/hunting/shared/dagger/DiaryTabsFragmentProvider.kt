/*
 * Each get() returns what DiaryTabsFragmentSubcomponentFactory() on the held mainFragmentImpl
 * yields, typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryTabsFragmentProvider(
    val mainFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = mainFragmentImpl.DiaryTabsFragmentSubcomponentFactory()
}
