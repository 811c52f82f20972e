/*
 * Provider over the my-profile root subcomponent that returns its
 * MyProfileFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class MyProfileFragmentSubcomponentProvider(val impl: DaggerGlobalComponent.ProfileRootFragmentSubcomponentImpl.ProfileTabsFragmentSubcomponentImpl.MyProfileRootFragmentSubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl throws NullPointerException on get().
        return impl!!.MyProfileFragmentSubcomponentFactory()
    }
}
