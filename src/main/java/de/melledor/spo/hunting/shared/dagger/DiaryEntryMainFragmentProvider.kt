/*
 * Each get() returns what DiaryEntryMainFragmentSubcomponent() on the held mainFragmentImpl
 * yields, typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryEntryMainFragmentProvider(
    val mainFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl,
) : Provider<Any> {

    override fun get(): Any = mainFragmentImpl.DiaryEntryMainFragmentSubcomponent()
}
