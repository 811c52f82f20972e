/*
 * Dagger module that supplies two helpers: a HuntingGroundPointsIncludingCheckerFactory that needs
 * no inputs, and an EditHuntingGroundRecreator built on a MapAreaComputeUtil.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.selteria.presentation.helpers.EditHuntingGroundRecreator
import de.melledor.spo.hunting.selteria.presentation.helpers.MapAreaComputeUtil
import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.HuntingGroundPointsIncludingCheckerFactory

@Module
class SelteRiaUtilsModule {
    /**
     * This method is unscoped, so each injection gets a new checker factory.
     */
    @Provides
    fun providerHuntingGroundPointsIncludingCheckerFacory(

    ): HuntingGroundPointsIncludingCheckerFactory =
        HuntingGroundPointsIncludingCheckerFactory()

    /**
     * MapAreaComputeUtil must be available in the dependency graph, or Dagger cannot build the
     * component that uses this module.
     */
    @Provides
    fun providesEditHuntingGroundRecreator(
        mapAreaComputeUtil: MapAreaComputeUtil
    ): EditHuntingGroundRecreator =
        EditHuntingGroundRecreator(mapAreaComputeUtil)
}
