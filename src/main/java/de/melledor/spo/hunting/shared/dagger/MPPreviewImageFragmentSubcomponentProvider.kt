/*
 * Adapts the product overview root subcomponent into a Provider returning its
 * MPPreviewImageFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class MPPreviewImageFragmentSubcomponentProvider(val fragment: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_MPOERF_MPProductOverviewRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // The fragment field holds a subcomponent; null throws NullPointerException here.
        return fragment!!.MPPreviewImageFragmentSubcomponentFactory()
    }
}
