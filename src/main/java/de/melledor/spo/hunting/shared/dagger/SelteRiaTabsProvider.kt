/*
 * A javax.inject Provider over the root subcomponent: each get() returns parent's
 * SelteRiaTabsFragmentSubcomponentFactory result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SelteRiaTabsProvider(val parent: DaggerGlobalComponent.SelteRiaRootFragmentSubcomponentImpl) :
    Provider<Any> {
    override fun get(): Any {
        return parent.SelteRiaTabsFragmentSubcomponentFactory()
    }
}
