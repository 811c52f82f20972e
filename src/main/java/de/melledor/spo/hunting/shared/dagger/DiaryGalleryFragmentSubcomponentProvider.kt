/*
 * Adapts the diary entry details root subcomponent into a Provider returning its
 * DiaryGalleryFragmentSubcomponentFactory as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryGalleryFragmentSubcomponentProvider(val fragment: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_DEDRF_DiaryEntryDetailsRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // A null fragment value throws NullPointerException here rather than at construction.
        return fragment!!.DiaryGalleryFragmentSubcomponentFactory()
    }
}
