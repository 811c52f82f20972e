/*
 * Each get() makes a new CPSentosaConnectingDialogFragmentSubcomponentFactory() call on the held
 * root-fragment subcomponent and returns the result, with its type widened to Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPSentosaConnectingDialogFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPSentosaConnectingDialogFragmentSubcomponentFactory()
}
