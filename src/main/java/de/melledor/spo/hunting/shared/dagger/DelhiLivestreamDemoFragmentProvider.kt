/*
 * Each get() returns, typed as Any, the result of calling
 * CPDelhiLivestreamDemoFragmentSubcomponentFactory() on the held
 * CPDelhiLivestreamActivitySubcomponentImpl rather than on a root-fragment subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DelhiLivestreamDemoFragmentProvider(private val livestreamActivitySubcomponent: DaggerGlobalComponent.CPDelhiLivestreamActivitySubcomponentImpl) : Provider<Any> {
    override fun get(): Any = livestreamActivitySubcomponent.CPDelhiLivestreamDemoFragmentSubcomponentFactory()
}
