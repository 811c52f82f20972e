/*
 * Adapts the product overview root subcomponent into a Provider returning its
 * MyProductsGalleryFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class MyProductsGalleryFragmentSubcomponentProvider(val fragment: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_MPOERF_MPProductOverviewRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // Callers must cast the result; a null fragment throws NullPointerException.
        return fragment!!.MyProductsGalleryFragmentSubcomponentFactory()
    }
}
