/*
 * Wraps the overview subcomponent as a Provider whose get() forwards to
 * CPDataTokioFragmentSubcomponentFactory and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPOverviewTokioDataProvider(val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent)
    : Provider<Any> {

    override fun get(): Any = overviewSubcomponent.CPDataTokioFragmentSubcomponentFactory()

}
