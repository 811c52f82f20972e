/*
 * Dagger module that builds an AddFriendViewModel from the injected friends service.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.AddFriendViewModel

@Module
class AddFriendModule {
    /**
     * The method has no scope annotation, so each injection gets a new view model.
     */
    @Provides
    fun providesAddFriendViewModel(userFriendsService: IUserFriendsService): AddFriendViewModel =
        AddFriendViewModel(userFriendsService)
}
