/*
 * Dagger factory for the profile tabs view model. Each get call fetches the profile root view
 * model, the preference helper and the notification hub service from their providers. It hands
 * them to a new ProfileTabsViewModel. The preference helper arrives as the app module's factory
 * type and is stored as a plain Provider.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.profile.viewmodels.ProfileRootViewModel
import de.melledor.spo.hunting.profile.viewmodels.ProfileTabsViewModel
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService

import javax.inject.Provider

class ProfileTabsModule_ProvideViewModelFactory(
    val module: ProfileTabsModule,
    val rootViewModelProvider: Provider<ProfileRootViewModel>,
    preferenceHelperProvider: AppModule_ProvidePreferHelperFactory,
    val notificationHubServiceProvider: Provider<ICommonNotificationHubService>
) : Factory<ProfileTabsViewModel> {
    val preferenceHelperProvider: Provider<PreferenceHelper> = preferenceHelperProvider

    /**
     * Each call yields a new tabs view model; whether the root view model is shared depends on its
     * provider's scope.
     */
    override fun get(): ProfileTabsViewModel {
        val rootViewModel = rootViewModelProvider.get()
        val preferenceHelper = preferenceHelperProvider.get()
        val hubService = notificationHubServiceProvider.get()
        return ProfileTabsViewModel(rootViewModel, preferenceHelper, hubService)
    }
}
