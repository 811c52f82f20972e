/*
 * A javax.inject Provider bound to the entry-tabs subcomponent; each get() calls parent's
 * HuntingGroundDetailsPoiFragmentSubcomponentFactory and returns the result typed only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class HuntingGroundDetailsPoiProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl.HGI_HGETF_HuntingGroundEntryTabsFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HuntingGroundDetailsPoiFragmentSubcomponentFactory()
    }
}
