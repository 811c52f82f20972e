/*
 * Serves as a Provider whose get() calls CPDelhiConnectingDialogFragmentSubcomponentFactory() on
 * the stored root-fragment subcomponent every time and returns that result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiConnectingDialogFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPDelhiConnectingDialogFragmentSubcomponentFactory()
}
