/*
 * Supplies a HuntingGroundPointsIncludingCheckerFactory by calling a method on a
 * SelteRiaUtilsModule instance. get() goes through the static helper, so both paths share the same
 * null check.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.HuntingGroundPointsIncludingCheckerFactory;

public final class SelteRiaUtilsModule_ProviderHuntingGroundPointsIncludingCheckerFacoryFactory implements Factory {
  /**
   * This factory caches nothing, so each get() calls the module method again.
   */
  public final SelteRiaUtilsModule module;

  public SelteRiaUtilsModule_ProviderHuntingGroundPointsIncludingCheckerFacoryFactory(
      SelteRiaUtilsModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return providerHuntingGroundPointsIncludingCheckerFacory(module);
  }

  public static HuntingGroundPointsIncludingCheckerFactory providerHuntingGroundPointsIncludingCheckerFacory(
      SelteRiaUtilsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.providerHuntingGroundPointsIncludingCheckerFacory());
  }
}
