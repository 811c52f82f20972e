/*
 * Produces EditHuntingGroundRecreator values by calling the module's
 * providesEditHuntingGroundRecreator with a MapAreaComputeUtil taken from a provider. get()
 * resolves that dependency first and then hands it to the static helper, which rejects a null
 * result. This factory keeps no result between calls.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.helpers.EditHuntingGroundRecreator;
import de.melledor.spo.hunting.selteria.presentation.helpers.MapAreaComputeUtil;

import javax.inject.Provider;

public final class SelteRiaUtilsModule_ProvidesEditHuntingGroundRecreatorFactory implements Factory {
  public final SelteRiaUtilsModule module;

  /**
   * This provider is read on each get(), not at construction, so the util is fetched only when a
   * recreator is requested.
   */
  public final Provider<MapAreaComputeUtil> mapAreaComputeUtilProvider;

  public SelteRiaUtilsModule_ProvidesEditHuntingGroundRecreatorFactory(
      SelteRiaUtilsModule module,
      Provider<MapAreaComputeUtil> mapAreaComputeUtilProvider) {
    this.module = module;
    this.mapAreaComputeUtilProvider = mapAreaComputeUtilProvider;
  }

  @Override
  public final Object get() {
    // The dependency is resolved before the module method runs. If the provider throws, no
    // recreator is built.
    return providesEditHuntingGroundRecreator(module, mapAreaComputeUtilProvider.get());
  }

  public static EditHuntingGroundRecreator providesEditHuntingGroundRecreator(
      SelteRiaUtilsModule instance,
      MapAreaComputeUtil mapAreaComputeUtil) {
    // Throws a NullPointerException when the module method returns null, instead of passing null
    // to consumers.
    return Preconditions.checkNotNullFromProvides(
        instance.providesEditHuntingGroundRecreator(mapAreaComputeUtil));
  }
}
