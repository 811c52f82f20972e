/*
 * Each get() returns, typed only as Any, the result of a new call to the held subcomponent's
 * CPConnectingShanghaiDialogFragmentSubcomponentFactory().
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPConnectingShanghaiDialogFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPConnectingShanghaiDialogFragmentSubcomponentFactory()
}
