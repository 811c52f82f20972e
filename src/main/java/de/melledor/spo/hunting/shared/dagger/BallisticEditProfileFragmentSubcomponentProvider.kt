/*
 * Exposes the ballistic profile root subcomponent as a Provider whose get() returns its
 * BallisticEditProfileFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticEditProfileFragmentSubcomponentProvider(val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticProfileRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // The !! defers the null check to each get() call, which throws NullPointerException.
        return subcomponent!!.BallisticEditProfileFragmentSubcomponentFactory()
    }
}
