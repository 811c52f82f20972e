/*
 * Wraps the root-fragment subcomponent so that each get() returns, typed as Any, what its
 * CPOverviewRootFragmentSubcomponentFactory() call produces.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPOverviewRootFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentFactory()
}
