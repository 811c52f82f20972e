/*
 * Builds the CPOverviewTokioRootNavigator from an ICPRootNavigator, the
 * CPOverviewTokioRootFragment held in an InstanceFactory and a disconnect-dialog
 * shared-preferences provider. The Tokio overview and gallery root navigator factories take this
 * class directly as their rootNavigatorProvider. Each of their get() calls therefore runs this
 * get() and builds a new root navigator. Its declared type, Factory of
 * ICPOverviewTokioRootNavigator, lets callers use the result without a cast.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.dagger.modules.CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioRootFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.CPOverviewTokioRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider

import javax.inject.Provider

class CPOverviewTokioRootModule_ProvidesNavigatorFactory(
    module: CPOverviewTokioRootModule,
    rootProvider: Provider<ICPRootNavigator>,
    fragmentProvider: InstanceFactory<*>,
    disconnectDialogPrefsProvider: CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory
) : Any(), Factory<ICPOverviewTokioRootNavigator> {

    @JvmField val module: CPOverviewTokioRootModule
    @JvmField val rootProvider: Provider<ICPRootNavigator>
    @JvmField val fragmentProvider: Provider<CPOverviewTokioRootFragment>
    @JvmField val disconnectDialogPrefsProvider: Provider<ICPDisconnectDialogSharedPrefsProvider>

    init {
        this.module = module
        // rootProvider is already a Provider of ICPRootNavigator and is stored without a cast.
        this.rootProvider = rootProvider
        this.fragmentProvider = fragmentProvider as Provider<CPOverviewTokioRootFragment>
        this.disconnectDialogPrefsProvider = disconnectDialogPrefsProvider as Provider<ICPDisconnectDialogSharedPrefsProvider>
    }

    override fun get(): ICPOverviewTokioRootNavigator {
        val rootNavigator = this.rootProvider.get()
        val tokioRootFragment = this.fragmentProvider.get()
        val sharedPrefsProvider = this.disconnectDialogPrefsProvider.get()

        // The argument order here is root navigator, fragment, then prefs provider. The child
        // Tokio navigators instead take their fragment first and the root navigator second.
        return CPOverviewTokioRootNavigator(rootNavigator, tokioRootFragment, sharedPrefsProvider)
    }
}
