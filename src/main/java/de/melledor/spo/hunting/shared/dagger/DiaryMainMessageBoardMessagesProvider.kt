/*
 * A javax.inject Provider whose get() returns, as Any, parent's
 * HuntingGroundMessagesFragmentSubcomponentFactory result, reached through the
 * DiaryMainFragmentSubcomponentImpl branch.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryMainMessageBoardMessagesProvider(val parent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.HuntingGroundMessageBoardRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HuntingGroundMessagesFragmentSubcomponentFactory()
    }
}
