package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiProfileFragmentProvider(
    val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl,
): Provider<Any> {
    override fun get(): Any {
        // This uses the same captured overview subcomponent as the other Delhi overview providers.
        return overviewSubcomponent.CPDelhiProfileFragmentSubcomponentFact()
    }
}
