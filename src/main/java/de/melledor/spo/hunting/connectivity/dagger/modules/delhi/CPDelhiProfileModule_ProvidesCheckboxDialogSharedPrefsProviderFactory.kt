/*
 * Builds a CPCheckboxDialogSharedPrefsProvider from the application Context: each get() asks the
 * context provider for a Context and wraps it in a new provider instance, so nothing is cached
 * between calls.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import android.content.Context
import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.providers.CPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory
import javax.inject.Provider

class CPDelhiProfileModule_ProvidesCheckboxDialogSharedPrefsProviderFactory(
    val module: CPDelhiProfileModule,
    contextFactory: AppModule_AppContextFactory
) : Factory<CPCheckboxDialogSharedPrefsProvider> {
    /**
     * The app-context factory is kept under its Provider<Context> type so get() can fetch the
     * Context from it.
     */
    val contextProvider: Provider<Context> = contextFactory

    override fun get(): CPCheckboxDialogSharedPrefsProvider {
        val context = contextProvider.get()

        return CPCheckboxDialogSharedPrefsProvider(context)
    }
}
