/*
 * Builds the calibration shared-preferences provider from the Context that the app-context factory
 * supplies, once for each get() call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.CPDelhiGeneralSettingsCalibrationSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.providers.ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPDisconnectModule_ProvidesDelhiGeneralSettingsCalibrationSharedPrefsProviderFactory(
    val module: CPDisconnectModule,
    contextFactory: AppModule_AppContextFactory
) : Factory<ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider> {

    val contextProvider: Provider<Context> = contextFactory

    /**
     * The Context is fetched anew on each call and passed straight into the constructor. Nothing
     * is cached, so repeated calls yield separate provider objects.
     */
    override fun get(): ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider {
        return CPDelhiGeneralSettingsCalibrationSharedPrefsProvider(contextProvider.get())
    }

}
