/*
 * Assembles a CPDelhiProfileSettingsNavigator from three inputs: the Delhi root navigator, the
 * profile settings fragment instance and the calibration shared-preferences provider. The
 * constructor takes concrete factories and stores them as plain Provider fields of the interface
 * or fragment types the navigator expects. Each get() call fetches all three and builds a new
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.dagger.modules.CPDisconnectModule_ProvidesDelhiGeneralSettingsCalibrationSharedPrefsProviderFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiProfileSettingsNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider
import javax.inject.Provider

class CPDelhiProfileSettingsModule_ProviderNavigatorFactory(
    val module: CPDelhiProfileSettingsModule,
    rootNavigatorFactory: CPOverviewDelhiRootModule_ProvideRootNavigatorFactory,
    fragmentFactory: InstanceFactory<CPDelhiProfileSettingsFragment>,
    sharedPrefsFactory: CPDisconnectModule_ProvidesDelhiGeneralSettingsCalibrationSharedPrefsProviderFactory
) : Factory<CPDelhiProfileSettingsNavigator> {
    val rootNavigatorProvider: Provider<ICPOverviewDelhiRootNavigator> = rootNavigatorFactory
    /**
     * InstanceFactory returns the instance it was created with, so every navigator built here
     * targets that same fragment object.
     */
    val fragmentProvider: Provider<CPDelhiProfileSettingsFragment> = fragmentFactory
    val sharedPrefsProvider: Provider<ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider> = sharedPrefsFactory

    override fun get(): CPDelhiProfileSettingsNavigator {
        val rootNavigator = rootNavigatorProvider.get()
        val fragment = fragmentProvider.get()
        val sharedPrefsProvider1 = sharedPrefsProvider.get()

        return CPDelhiProfileSettingsNavigator(rootNavigator, fragment, sharedPrefsProvider1)
    }
}
