/*
 * A javax.inject Provider bound to the entry-tabs subcomponent under the root; each get() returns
 * parent's HuntingGroundDetailsInfoFragmentSubcomponentFactory result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class HuntingGroundDetailsInfoProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_HGETF_HuntingGroundEntryTabsFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HuntingGroundDetailsInfoFragmentSubcomponentFactory()
    }
}
