/*
 * A javax.inject Provider over the root subcomponent: each get() returns parent's
 * HGI_DEMF_DiaryEntryMainFragmentSubcomponentFactory result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryEntryMainProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HGI_DEMF_DiaryEntryMainFragmentSubcomponentFactory()
    }
}
