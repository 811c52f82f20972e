/*
 * Wraps the NI_BDTF BallisticDetailsRootTabletFragment subcomponent as a Provider yielding its
 * BallisticProfileSharing factory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticProfileSharingFragmentTabletProvider(
    val owner: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * Nothing is cached, so each get() repeats the call.
     */
    override fun get(): Any =
        owner.BallisticProfileSharingFragmentSubcomponentFactory()
}
