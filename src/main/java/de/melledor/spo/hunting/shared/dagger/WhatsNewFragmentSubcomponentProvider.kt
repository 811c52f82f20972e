/*
 * Provider over the what's-new activity subcomponent that returns its
 * WhatsNewFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class WhatsNewFragmentSubcomponentProvider(val impl: DaggerGlobalComponent.WhatsNewActivitySubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl throws NullPointerException here.
        return impl!!.WhatsNewFragmentSubcomponentFactory()
    }
}
