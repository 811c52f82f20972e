/*
 * A javax.inject Provider whose get() returns parent's
 * HuntingGroundMessagesFragmentSubcomponentFactory result as Any, reached through the
 * SelteRiaRootFragmentSubcomponentImpl branch, not the diary one.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class HuntingGroundBoardMessagesProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HuntingGroundMessageBoardRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HuntingGroundMessagesFragmentSubcomponentFactory()
    }
}
