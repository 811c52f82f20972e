/*
 * Wraps the NI_BDF BallisticDetailsRootFragment subcomponent as a Provider yielding its
 * BallisticProfileSharing factory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticProfileSharingFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDF_BallisticDetailsRootFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * Nothing is cached, so each get() repeats the call.
     */
    override fun get(): Any =
        subcomponent.BallisticProfileSharingFragmentSubcomponentFactory()
}
