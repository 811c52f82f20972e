/*
 * Dagger module for the details map screen. It provides IHuntingGroundMapDetailsNavigator as a new
 * HuntingGroundMapDetailsNavigator around the entry tabs root navigator on each request.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundEntryTabsNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundMapDetailsNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapDetailsNavigator

@Module
class HuntingGroundDetailsMapModule {
    @Provides
    fun providesNavigator(
        rootNavigator: HuntingGroundEntryTabsNavigator
    ): IHuntingGroundMapDetailsNavigator =
        HuntingGroundMapDetailsNavigator(rootNavigator)
}
