/*
 * Provider over the profile root subcomponent that returns its
 * ProfileTabsFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class ProfileTabsFragmentSubcomponentProvider(val impl: DaggerGlobalComponent.ProfileRootFragmentSubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl throws NullPointerException here.
        return impl!!.ProfileTabsFragmentSubcomponentFactory()
    }
}
