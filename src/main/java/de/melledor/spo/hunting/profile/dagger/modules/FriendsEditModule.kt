/*
 * Dagger module that binds the friends edit navigator interface to a FriendsEditNavigator wrapping
 * the injected edit fragment.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsEditFragment
import de.melledor.spo.hunting.profile.tabs.friends.navigation.FriendsEditNavigator
import de.melledor.spo.hunting.profile.tabs.friends.navigation.IFriendsEditNavigator

@Module
class FriendsEditModule {
    /**
     * Callers depend on IFriendsEditNavigator, so swapping the implementation only changes this
     * method.
     */
    @Provides
    fun providesFriendsEditNavigator(fragment: FriendsEditFragment): IFriendsEditNavigator =
        FriendsEditNavigator(fragment)
}
