/*
 * Returns, as Any, whatever CPDelhiHowToConnectFragmentSubcomponentFactory() on the stored
 * root-fragment subcomponent gives, making that call again for each get().
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiHowToConnectFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPDelhiHowToConnectFragmentSubcomponentFactory()
}
