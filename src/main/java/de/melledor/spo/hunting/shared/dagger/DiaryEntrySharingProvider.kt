/*
 * A javax.inject Provider whose get() asks the diary-entry main subcomponent parent for
 * DiaryEntrySharingFragmentSubcomponentFactory on each call and returns it as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryEntrySharingProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_DEMF_DiaryEntryMainFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.DiaryEntrySharingFragmentSubcomponentFactory()
    }
}
