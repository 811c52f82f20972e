/*
 * Binds the members edit screen's navigator. The provider method wraps the injected fragment and
 * root ISelteRiaNavigator, fragment first, in a HuntingGroundMembersEditNavigator that consumers
 * receive as IHuntingGroundMembersEditNavigator.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Provides

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundMembersEditNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMembersEditNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMembersEditFragment

@dagger.Module
class HuntingGroundMembersEditModule {
    @Provides
    fun providesNavigator(
        fragment: HuntingGroundMembersEditFragment,
        rootNavigator: ISelteRiaNavigator
    ): IHuntingGroundMembersEditNavigator =
        HuntingGroundMembersEditNavigator(fragment, rootNavigator)
}
