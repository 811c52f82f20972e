/*
 * Binds the info edit screen's navigator. The provider method wraps the injected fragment and root
 * ISelteRiaNavigator, fragment first, in a HuntingGroundInfoEditNavigator, and exposes it under
 * IHuntingGroundInfoEditNavigator so consumers request the interface.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Provides

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundInfoEditNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundInfoEditNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment

@dagger.Module
class HuntingGroundInfoEditModule {
    @Provides
    fun providesNavigator(
        fragment: HuntingGroundInfoEditFragment,
        rootNavigator: ISelteRiaNavigator
    ): IHuntingGroundInfoEditNavigator =
        HuntingGroundInfoEditNavigator(fragment, rootNavigator)
}
