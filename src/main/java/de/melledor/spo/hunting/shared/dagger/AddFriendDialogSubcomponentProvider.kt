/*
 * Wraps the friends-fragment subcomponent as a Provider whose get() returns its
 * AddFriendDialogSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class AddFriendDialogSubcomponentProvider(val impl: DaggerGlobalComponent.ProfileRootFragmentSubcomponentImpl.ProfileTabsFragmentSubcomponentImpl.FriendsFragmentSubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl passes construction and only throws NullPointerException here.
        return impl!!.AddFriendDialogSubcomponentFactory()
    }
}
