/*
 * A javax.inject Provider over parent: each get() returns, typed as Any, parent's
 * HGI_DECF_DiaryEntryCreateFragmentSubcomponentFactory result.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryEntryCreateProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HGI_DECF_DiaryEntryCreateFragmentSubcomponentFactory()
    }
}
