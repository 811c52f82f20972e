/*
 * Creates the DTI4 root navigator, returned under the ICPOverviewDti4RootNavigator interface, from
 * the parent root navigator, the bound root fragment and a disconnect-dialog shared-preferences
 * provider. The overview and gallery navigator factories take this class directly as their root
 * navigator source, so every navigator they build triggers a call to this get() and a new
 * CPOverviewDti4RootNavigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.dagger.modules.CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4RootFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.CPOverviewDti4RootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4RootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider

import javax.inject.Provider

/**
 * The disconnect-dialog argument is pinned to the CPDisconnectModule factory, while the parent
 * navigator may come from any Provider of ICPRootNavigator.
 */
internal class CPOverviewDti4RootModule_ProvidesNavigatorFactory(
        module: CPOverviewDti4RootModule,
        rootNavigator: Provider<ICPRootNavigator>,
        fragment: InstanceFactory<CPOverviewDti4RootFragment>,
        disconnectDialogSharedPrefsProvider: CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory
) : Factory<ICPOverviewDti4RootNavigator> {
    val module: CPOverviewDti4RootModule
    val rootNavigator: Provider<ICPRootNavigator>
    val fragment: Provider<CPOverviewDti4RootFragment>
    val disconnectDialogSharedPrefsProvider: Provider<ICPDisconnectDialogSharedPrefsProvider>

    init {
        this.module = module
        this.rootNavigator = rootNavigator
        this.fragment = fragment
        this.disconnectDialogSharedPrefsProvider = disconnectDialogSharedPrefsProvider
    }

    /**
     * Constructor order is parent navigator, fragment, then preferences provider, which differs
     * from this factory's own parameter order.
     */
    override fun get(): ICPOverviewDti4RootNavigator {
        return CPOverviewDti4RootNavigator(
                rootNavigator.get(), fragment.get(), disconnectDialogSharedPrefsProvider.get()
        )
    }
}
