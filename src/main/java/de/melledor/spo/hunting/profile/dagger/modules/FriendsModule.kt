/*
 * Dagger module for the friends tab. It builds the friends view model from the friends service,
 * preference helper and notification hub service. It also exposes the injected FriendsNavigator
 * under its interface.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.profile.tabs.friends.navigation.FriendsNavigator
import de.melledor.spo.hunting.profile.tabs.friends.navigation.IFriendsNavigator
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsViewModel
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService

@Module
class FriendsModule {
    @Provides
    fun provideViewModel(
        userFriendsService: IUserFriendsService,
        preferenceHelper: PreferenceHelper,
        commonNotificationHubService: ICommonNotificationHubService
    ): FriendsViewModel =
        FriendsViewModel(userFriendsService, preferenceHelper, commonNotificationHubService)

    /**
     * Returns the injected instance unchanged, so FriendsNavigator must itself be bound in the
     * graph, and no new object is made here.
     */
    @Provides
    fun providesFriendsNavigator(navigator: FriendsNavigator): IFriendsNavigator =
        navigator
}
