/*
 * Returns as Any the outcome of calling CPTokioHowToConnectFragmentSubcomponentFactory() on the
 * stored root-fragment subcomponent, making the call again on every get().
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPTokioHowToConnectFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPTokioHowToConnectFragmentSubcomponentFactory()
}
