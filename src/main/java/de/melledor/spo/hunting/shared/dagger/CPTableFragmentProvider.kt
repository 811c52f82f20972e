/*
 * Each get() returns, as Any, the result of calling CPTableFragmentSubcomponentFactory() on the
 * held root-fragment subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPTableFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPTableFragmentSubcomponentFactory()
}
