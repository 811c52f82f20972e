/*
 * A javax.inject Provider bound to the entry-tabs subcomponent; each get() calls parent's
 * HuntingGroundDetailsMapFragmentSubcomponentFactory and returns the result typed only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class HuntingGroundDetailsMapProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_HGETF_HuntingGroundEntryTabsFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HuntingGroundDetailsMapFragmentSubcomponentFactory()
    }
}
