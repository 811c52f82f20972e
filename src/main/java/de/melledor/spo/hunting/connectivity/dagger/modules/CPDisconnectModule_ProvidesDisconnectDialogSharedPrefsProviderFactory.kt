/*
 * Builds the disconnect-dialog shared-preferences provider from the app Context, following the
 * same pattern as the calibration preferences factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.CPDisconnectDialogSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory(
    val module: CPDisconnectModule,
    contextFactory: AppModule_AppContextFactory
) : Factory<ICPDisconnectDialogSharedPrefsProvider> {

    val contextProvider: Provider<Context> = contextFactory

    /**
     * A new CPDisconnectDialogSharedPrefsProvider is created per call. Any state shared between
     * instances must therefore live behind the Context, not in this factory.
     */
    override fun get(): ICPDisconnectDialogSharedPrefsProvider {
        return CPDisconnectDialogSharedPrefsProvider(contextProvider.get())
    }

}
