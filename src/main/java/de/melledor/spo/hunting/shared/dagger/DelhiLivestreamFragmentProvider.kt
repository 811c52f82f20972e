/*
 * Uses the Delhi livestream activity subcomponent it is given; every get() calls
 * CPDelhiLivestreamFragmentSubcomponentFactory() on it and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DelhiLivestreamFragmentProvider(private val livestreamActivitySubcomponent: DaggerGlobalComponent.CPDelhiLivestreamActivitySubcomponentImpl) : Provider<Any> {
    override fun get(): Any = livestreamActivitySubcomponent.CPDelhiLivestreamFragmentSubcomponentFactory()
}
