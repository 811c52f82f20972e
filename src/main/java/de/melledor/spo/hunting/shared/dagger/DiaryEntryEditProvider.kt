/*
 * A javax.inject Provider whose get() calls parent's DiaryEntryEditFragmentSubcomponentFactory on
 * every call and returns the result typed only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryEntryEditProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_DEMF_DiaryEntryMainFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.DiaryEntryEditFragmentSubcomponentFactory()
    }
}
