/*
 * Exposes the ballistic profile root subcomponent as a Provider; get() returns its
 * BallisticAddPhotoFragmentSubcomponentFactory typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticAddPhotoFragmentSubcomponentProvider(val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticProfileRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // Callers must cast the Any result; a null subcomponent fails here with
        // NullPointerException.
        return subcomponent!!.BallisticAddPhotoFragmentSubcomponentFactory()
    }
}
