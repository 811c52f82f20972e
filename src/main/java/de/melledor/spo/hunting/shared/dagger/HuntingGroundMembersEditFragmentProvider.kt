/*
 * Each get() returns what HuntingGroundMembersEditFragmentSubcomponent() on the held
 * mainFragmentImpl yields, exposed to callers only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class HuntingGroundMembersEditFragmentProvider(
    val mainFragmentImpl: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = mainFragmentImpl.HuntingGroundMembersEditFragmentSubcomponent()
}
