/*
 * Wraps the overview subcomponent in a Provider whose get() forwards to
 * CPDelhiGalleryRootFragmentSubcomponent on each call and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiGalleryRootFragmentProvider(
    val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl,
): Provider<Any> {
    override fun get(): Any {
        return overviewSubcomponent.CPDelhiGalleryRootFragmentSubcomponent()
    }
}
