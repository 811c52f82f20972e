/*
 * Each get() returns what HuntingGroundInfoEditFragmentSubcomponent() on the held mainFragmentImpl
 * yields, typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class HuntingGroundInfoEditFragmentProvider(
    val mainFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = mainFragmentImpl.HuntingGroundInfoEditFragmentSubcomponent()
}
