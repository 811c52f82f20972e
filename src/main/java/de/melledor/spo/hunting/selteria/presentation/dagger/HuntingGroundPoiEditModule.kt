/*
 * Dagger module that binds IHuntingGroundPoiEditNavigator to a HuntingGroundPoiEditNavigator built
 * from the edit fragment and the root SelteRia navigator.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundPoiEditNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundPoiEditNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundPoiEditFragment

@Module
class HuntingGroundPoiEditModule {
    /**
     * This method has no scope annotation, so Dagger builds a new navigator for each request of
     * the interface.
     */
    @Provides
    fun providesNavigator(
        fragment: HuntingGroundPoiEditFragment,
        rootNavigator: ISelteRiaNavigator
    ): IHuntingGroundPoiEditNavigator =
        HuntingGroundPoiEditNavigator(fragment, rootNavigator)
}
