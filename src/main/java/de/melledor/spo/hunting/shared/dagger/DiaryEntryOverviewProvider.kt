/*
 * A javax.inject Provider bound to the details-root subcomponent, three levels below the root,
 * whose get() returns parent's DiaryEntryOverviewFragmentSubcomponentFactory result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DiaryEntryOverviewProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_DEMF_DiaryEntryMainFragmentSubcomponentImpl.DEMI_DEDRF_DiaryEntryDetailsRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.DiaryEntryOverviewFragmentSubcomponentFactory()
    }
}
