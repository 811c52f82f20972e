/*
 * Each get() calls CPTypesFragmentSubcomponentFactory() on the root-fragment subcomponent given at
 * construction and returns that result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPTypesFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPTypesFragmentSubcomponentFactory()
}
