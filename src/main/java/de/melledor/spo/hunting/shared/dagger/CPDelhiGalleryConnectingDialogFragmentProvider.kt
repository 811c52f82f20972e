/*
 * On every get(), calls CPDelhiGalleryConnectingDialogFragmentSubcomponentFactory() on the
 * root-fragment subcomponent passed in at construction and hands back the result, typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiGalleryConnectingDialogFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPDelhiGalleryConnectingDialogFragmentSubcomponentFactory()
}
