/*
 * Provider over the profile tabs subcomponent that returns its FriendsFragmentSubcomponentFactory
 * as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class FriendsFragmentSubcomponentProvider(val impl: DaggerGlobalComponent.ProfileRootFragmentSubcomponentImpl.ProfileTabsFragmentSubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl throws NullPointerException on get().
        return impl!!.FriendsFragmentSubcomponentFactory()
    }
}
