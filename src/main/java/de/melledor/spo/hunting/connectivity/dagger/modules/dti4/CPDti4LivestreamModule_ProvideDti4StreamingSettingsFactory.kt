/*
 * Creates a Dti4StreamingSettings object that wraps a settings provider. The settings factory is
 * stored as a Provider of ISettingsProvider, and each get() builds a new wrapper around whatever
 * instance that provider returns.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.providers.ISettingsProvider
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideSettingsFactory
import de.melledor.spo.hunting.shared.providers.settings.Dti4StreamingSettings

import javax.inject.Provider

class CPDti4LivestreamModule_ProvideDti4StreamingSettingsFactory(module: CPDti4LivestreamModule,
                                                                 settingsProvider: SettingsModule_ProvideSettingsFactory) : Factory<Any>
{
    val module: CPDti4LivestreamModule = module
    val settingsProvider: Provider<ISettingsProvider> = settingsProvider
    override fun get(): Any
    {
        val settingsProvider = settingsProvider.get()
        return Dti4StreamingSettings(settingsProvider)
    }

}
