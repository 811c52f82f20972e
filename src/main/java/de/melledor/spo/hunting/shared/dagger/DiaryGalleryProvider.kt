/*
 * A javax.inject Provider bound to the details-root subcomponent nested under the diary-entry main
 * one; each get() returns parent's DiaryGalleryFragmentSubcomponentFactory result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryGalleryProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_DEMF_DiaryEntryMainFragmentSubcomponentImpl.DEMI_DEDRF_DiaryEntryDetailsRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.DiaryGalleryFragmentSubcomponentFactory()
    }
}
