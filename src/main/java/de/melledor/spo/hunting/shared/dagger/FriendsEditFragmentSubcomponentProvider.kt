/*
 * Provider over the profile root subcomponent that returns its
 * FriendsEditFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class FriendsEditFragmentSubcomponentProvider(val impl: DaggerGlobalComponent.ProfileRootFragmentSubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl throws NullPointerException here.
        return impl!!.FriendsEditFragmentSubcomponentFactory()
    }
}
