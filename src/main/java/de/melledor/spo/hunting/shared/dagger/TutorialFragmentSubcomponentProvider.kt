/*
 * Provider over the tutorial activity subcomponent that returns its
 * TutorialFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class TutorialFragmentSubcomponentProvider(val impl: DaggerGlobalComponent.TutorialActivitySubcomponentImpl?):Provider<Any>{
    override fun get(): Any {
        // A null impl throws NullPointerException here.
        return impl!!.TutorialFragmentSubcomponentFactory()
    }
}
