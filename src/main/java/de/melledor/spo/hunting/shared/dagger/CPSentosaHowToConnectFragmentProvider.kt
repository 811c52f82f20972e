/*
 * Acts as a Provider of Any whose get() hands back the result of calling
 * CPSentosaHowToConnectFragmentSubcomponentFactory() on the stored root-fragment subcomponent each
 * time.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPSentosaHowToConnectFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPSentosaHowToConnectFragmentSubcomponentFactory()
}
