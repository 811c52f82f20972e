/*
 * Adapts the diary entry details root subcomponent into a Provider returning its
 * DiaryEntryOverviewFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryEntryOverviewFragmentSubcomponentProvider(val fragment: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_DEDRF_DiaryEntryDetailsRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // The fragment field holds a subcomponent; null throws NullPointerException on get().
        return fragment!!.DiaryEntryOverviewFragmentSubcomponentFactory()
    }
}
