/*
 * On each get(), calls CPSingapurHowToConnectFragmentSubcomponentFactory() on the held
 * root-fragment subcomponent and returns that value to the caller as an untyped Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPSingapurHowToConnectFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPSingapurHowToConnectFragmentSubcomponentFactory()
}
