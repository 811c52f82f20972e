/*
 * Binds the create area map screen's navigator. The provider method builds a
 * HuntingGroundMapCreateAreaNavigator from the injected fragment and root ISelteRiaNavigator,
 * passing the fragment first, and exposes it as IHuntingGroundMapCreateAreaNavigator.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Provides

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundMapCreateAreaNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapCreateAreaFragment

@dagger.Module
class HuntingGroundMapCreateAreaModule {
    @Provides
    fun providesNavigator(
        fragment: HuntingGroundMapCreateAreaFragment,
        rootNavigator: ISelteRiaNavigator
    ): IHuntingGroundMapCreateAreaNavigator =
        HuntingGroundMapCreateAreaNavigator(fragment, rootNavigator)
}
