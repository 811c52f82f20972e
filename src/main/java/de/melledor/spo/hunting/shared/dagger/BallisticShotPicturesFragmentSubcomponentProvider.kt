/*
 * Exposes the ballistic tabs root subcomponent as a Provider whose get() returns its
 * BallisticShotPicturesFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticShotPicturesFragmentSubcomponentProvider(val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticTabsRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // A null subcomponent is accepted by the constructor but throws NullPointerException on
        // every get().
        return subcomponent!!.BallisticShotPicturesFragmentSubcomponentFactory()
    }
}
