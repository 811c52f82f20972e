/*
 * Builds a CPDelhiSettingsViewModel on each get() call from whatever ICPDelhiConnectionManager the
 * injected provider returns; the view model needs only that manager.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiSettingsViewModel
import javax.inject.Provider

class CPDelhiSettingsModule_ProvideViewModelFactory(
    val module: CPDelhiSettingsModule,
    val connectionManagerProvider: Provider<ICPDelhiConnectionManager>
) : Factory<CPDelhiSettingsViewModel> {
    override fun get(): CPDelhiSettingsViewModel {
        val connectionManager = connectionManagerProvider.get()

        return CPDelhiSettingsViewModel(connectionManager)
    }
}
