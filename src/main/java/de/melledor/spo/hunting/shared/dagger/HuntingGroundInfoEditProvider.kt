/*
 * A javax.inject Provider over the root subcomponent: each get() returns parent's
 * HuntingGroundInfoEditFragmentSubcomponentFactory result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class HuntingGroundInfoEditProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.HuntingGroundInfoEditFragmentSubcomponentFactory()
    }
}
