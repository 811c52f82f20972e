/*
 * Adapts the diary entry details root subcomponent into a Provider returning its
 * DiaryPreviewImageFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryPreviewImageFragmentSubcomponentProvider(val fragment: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_DEDRF_DiaryEntryDetailsRootFragmentSubcomponentImpl?) : Provider<Any>{
    override fun get(): Any {
        // Result is typed Any; a null fragment throws NullPointerException on get().
        return fragment!!.DiaryPreviewImageFragmentSubcomponentFactory()
    }
}
