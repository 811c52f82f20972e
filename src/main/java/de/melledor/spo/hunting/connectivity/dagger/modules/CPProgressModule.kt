/*
 * A Dagger module for the firmware progress dialog. It wires a navigator from the dialog fragment
 * and the overview root navigator, then a view model that takes that navigator along with the
 * firmware provider, shared preferences and the products service. The view model's navigator
 * parameter is satisfied by provideNavigator, so Dagger resolves the navigator before it builds
 * the view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.CPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.firmwareUpdate.CPDelhiFirmwareProgressNavigator
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiFirmwareProgressViewModel
import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider

@Module
internal class CPProgressModule {
    @Provides
    fun provideNavigator(
        fragment: CPDelhiFirmwareProgressDialogFragment,
        rootNavigator: CPOverviewDelhiRootNavigator
    ): CPDelhiFirmwareProgressNavigator =
        CPDelhiFirmwareProgressNavigator(fragment, rootNavigator)

    /**
     * The navigator parameter is filled by provideNavigator in this module. The other three
     * arguments must be bound elsewhere in the graph for the component to compile.
     */
    @Provides
    fun provideViewModel(
        delhiFirmwareProvider: DelhiFirmwareProvider,
        delhiSharedPreferences: DelhiSharedPreferences,
        service: ConnectedProductsService,
        navigator: CPDelhiFirmwareProgressNavigator
    ): CPDelhiFirmwareProgressViewModel =
        CPDelhiFirmwareProgressViewModel(delhiFirmwareProvider, delhiSharedPreferences, service, navigator)
}
