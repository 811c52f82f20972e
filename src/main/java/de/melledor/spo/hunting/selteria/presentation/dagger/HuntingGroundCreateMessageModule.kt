/*
 * Dagger module for the message-creation screen. It binds the navigator interface to a
 * HuntingGroundCreteMessageNavigator built around the fragment, and builds the view model from the
 * injected hub message service.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService
import de.melledor.spo.hunting.selteria.presentation.navigation.messages.HuntingGroundCreteMessageNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundCreateMessageNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundCreateMessageFragment
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundCreateMessageViewModel

@Module
class HuntingGroundCreateMessageModule {
    /**
     * The fragment must already be in the graph that installs this module. No scope is declared,
     * so every injection gets a new navigator.
     */
    @Provides
    fun providesHuntingGroundCreateMessageNavigator(
        fragment: HuntingGroundCreateMessageFragment
    ): IHuntingGroundCreateMessageNavigator =
        HuntingGroundCreteMessageNavigator(fragment)

    @Provides
    fun providesHuntingGroundCreateMessageViewModel(
        hubMessageService: IMessageHubService
    ): HuntingGroundCreateMessageViewModel =
        HuntingGroundCreateMessageViewModel(hubMessageService)
}
