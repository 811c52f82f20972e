/*
 * Provider over the my-profile root subcomponent, nested under profile tabs, returning its
 * MyProfileFirstTimeFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class MyProfileFirstTimeFragmentSubcomponentProvider(val impl: DaggerGlobalComponent.ProfileRootFragmentSubcomponentImpl.ProfileTabsFragmentSubcomponentImpl.MyProfileRootFragmentSubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl throws NullPointerException on get().
        return impl!!.MyProfileFirstTimeFragmentSubcomponentFactory()
    }
}
