/*
 * A javax.inject Provider bound to the details-root subcomponent; each get() calls parent's
 * DiaryPreviewImageFragmentSubcomponentFactory anew and returns the result typed only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryPreviewImageProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_DEMF_DiaryEntryMainFragmentSubcomponentImpl.DEMI_DEDRF_DiaryEntryDetailsRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.DiaryPreviewImageFragmentSubcomponentFactory()
    }
}
