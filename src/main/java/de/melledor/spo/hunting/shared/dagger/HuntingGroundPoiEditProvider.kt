/*
 * A javax.inject Provider over the root subcomponent: each get() returns parent's
 * HuntingGroundPoiEditFragmentSubcomponentFactory result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class HuntingGroundPoiEditProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HuntingGroundPoiEditFragmentSubcomponentFactory()
    }
}
