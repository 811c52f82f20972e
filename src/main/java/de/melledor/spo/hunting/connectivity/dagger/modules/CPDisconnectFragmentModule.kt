/*
 * A Dagger module that binds ICPDisconnectFragmentProvider to a new CPDisconnectFragmentProvider
 * with no arguments.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.providers.CPDisconnectFragmentProvider
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectFragmentProvider

@Module
class CPDisconnectFragmentModule {
    /**
     * The method has no scope annotation, so each injection point that resolves the interface gets
     * a fresh provider.
     */
    @Provides
    fun providesConnectivityDisconnectFragmentProvider(): ICPDisconnectFragmentProvider =
        CPDisconnectFragmentProvider()
}
