/*
 * Binds the edit area map screen's navigator by building a HuntingGroundMapEditAreaNavigator from
 * the root ISelteRiaNavigator and the injected fragment. Unlike the neighbouring navigator
 * modules, the root navigator comes first, matching this navigator's constructor.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Provides

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundMapEditAreaNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapEditAreaNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapEditAreaFragment

@dagger.Module
class HuntingGroundMapEditAreaModule {
    @Provides
    fun providesNavigator(
        rootNavigator: ISelteRiaNavigator,
        fragment: HuntingGroundMapEditAreaFragment
    ): IHuntingGroundMapEditAreaNavigator =
        HuntingGroundMapEditAreaNavigator(rootNavigator, fragment)
}
