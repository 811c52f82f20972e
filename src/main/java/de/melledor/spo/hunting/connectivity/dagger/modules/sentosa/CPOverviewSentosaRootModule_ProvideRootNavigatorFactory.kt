/*
 * Builds the Sentosa overview root navigator for the Dagger object graph. At construction the
 * factory receives three inputs: a root navigator provider, an instance factory wrapping the root
 * fragment, and the disconnect-dialog shared-preferences factory. It recasts the third once into a
 * provider of its interface. Each get() call pulls one value from each input and passes them to a
 * new CPOverviewSentosaRootNavigator, so the factory never reuses an instance across calls.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.dagger.modules.CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.CPOverviewSentosaRootFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.CPOverviewSentosaRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPOverviewSentosaRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider

import javax.inject.Provider

class CPOverviewSentosaRootModule_ProvideRootNavigatorFactory(
    val module: CPOverviewSentosaRootModule,
    val rootNavigatorProvider: Provider<ICPRootNavigator>,
    val rootFragmentProvider: InstanceFactory<CPOverviewSentosaRootFragment>,
    sharedPrefsProviderFactory: CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory
) : Factory<ICPOverviewSentosaRootNavigator> {

    /**
     * This gives a typed view of the passed factory, so that get() yields an
     * ICPDisconnectDialogSharedPrefsProvider. The cast runs once, when this factory is created,
     * not on each get().
     */
    val sharedPrefsProvider: Provider<ICPDisconnectDialogSharedPrefsProvider> =
        sharedPrefsProviderFactory as Provider<ICPDisconnectDialogSharedPrefsProvider>

    /**
     * Kotlin evaluates the arguments left to right, so the root navigator is fetched first, then
     * the fragment held by the instance factory, then the preferences provider.
     */
    override fun get(): ICPOverviewSentosaRootNavigator =
        CPOverviewSentosaRootNavigator(
            rootNavigatorProvider.get(),
            rootFragmentProvider.get(),
            sharedPrefsProvider.get()
        )
}
