/*
 * A javax.inject Provider under DiaryMainFragmentSubcomponentImpl rather than the root
 * subcomponent; each get() returns parent's HuntingGroundCreateMessageFragmentSubcomponentFactory
 * result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryMainMessageBoardCreateMessageProvider(val parent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.HuntingGroundMessageBoardRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HuntingGroundCreateMessageFragmentSubcomponentFactory()
    }
}
