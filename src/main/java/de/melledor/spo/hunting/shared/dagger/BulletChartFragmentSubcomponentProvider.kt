/*
 * Adapts the product overview root subcomponent into a Provider that returns its
 * BulletChartFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BulletChartFragmentSubcomponentProvider(val fragment: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_MPOERF_MPProductOverviewRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // Despite its name, fragment holds a subcomponent; a null value throws
        // NullPointerException here.
        return fragment!!.BulletChartFragmentSubcomponentFactory()
    }
}
