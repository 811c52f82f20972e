/*
 * Creates a CPCheckboxDialogSharedPrefsProvider from the Context supplied by the app-context
 * factory, which is stored as a Provider of Context. Each get() call constructs a new provider
 * object around that context.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.CPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPDti4ProductSettingsModule_ProvidesCheckboxDialogSharedPrefsProviderFactory(module: CPDti4ProductSettingsModule,
                                                                                   context: AppModule_AppContextFactory) : Factory<Any>
{
    val module: CPDti4ProductSettingsModule = module
    val context: Provider<Context> = context
    override fun get(): Any
    {
        val context = context.get()
        return CPCheckboxDialogSharedPrefsProvider(context)
    }

}
