/*
 * Each get() returns what HuntingGroundMessageBoardRootFragmentSubcomponent() on the held
 * mainFragmentImpl yields, typed as Any for its consumer.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class HuntingGroundMessageBoardRootFragmentProvider(
    val mainFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl,
) : Provider<Any> {
    override fun get(): Any = mainFragmentImpl.HuntingGroundMessageBoardRootFragmentSubcomponent()
}
