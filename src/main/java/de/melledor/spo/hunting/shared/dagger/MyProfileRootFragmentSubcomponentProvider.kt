/*
 * Provider over the profile tabs subcomponent that returns its
 * MyProfileRootFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class MyProfileRootFragmentSubcomponentProvider(val impl: DaggerGlobalComponent.ProfileRootFragmentSubcomponentImpl.ProfileTabsFragmentSubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl throws NullPointerException here.
        return impl!!.MyProfileRootFragmentSubcomponentFactory()
    }
}
