/*
 * Adapts the product overview root subcomponent into a Provider returning its
 * MPProductOverviewFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class MPProductOverviewFragmentSubcomponentProvider(val fragment: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_MPOERF_MPProductOverviewRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // A null fragment passes construction but throws NullPointerException on get().
        return fragment!!.MPProductOverviewFragmentSubcomponentFactory()
    }
}
