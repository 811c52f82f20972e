/*
 * Nothing is built when this is constructed; each get() asks the diary-entry main subcomponent
 * parent for DEMI_DEDRF_DiaryEntryDetailsRootFragmentSubcomponentFactory and returns it as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryEntryDetailsRootProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_DEMF_DiaryEntryMainFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.DEMI_DEDRF_DiaryEntryDetailsRootFragmentSubcomponentFactory()
    }
}
