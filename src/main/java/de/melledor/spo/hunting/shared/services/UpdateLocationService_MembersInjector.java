/*
 * Dagger members injector for UpdateLocationService. It fills four fields in a fixed order: the
 * geofencing provider, the heat map provider, the heat map updater and the grounds cache. Each
 * call to injectMembers takes one fresh value from each provider and assigns it directly, so the
 * target fields must not be private. It has no static create or per-field setters, so a component
 * can only use it through its constructor.
 */
package de.melledor.spo.hunting.shared.services;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache;
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaHeatMapProvider;

import javax.inject.Provider;

public final class UpdateLocationService_MembersInjector implements MembersInjector<UpdateLocationService> {
  /**
   * Source for the geofencing field; get is called once per injection.
   */
  private final Provider<ISelteRiaGeofencingProvider> geofencingProviderProvider;

  private final Provider<ISelteRiaHeatMapProvider> heatMapProviderProvider;

  /**
   * IHeatMapUpdater is resolved from this class's own package, since it has no import.
   */
  private final Provider<IHeatMapUpdater> heatMapUpdaterProvider;

  private final Provider<ISelteRiaServiceCache> groundsCacheProvider;

  public UpdateLocationService_MembersInjector(
      Provider<ISelteRiaGeofencingProvider> geofencingProviderProvider,
      Provider<ISelteRiaHeatMapProvider> heatMapProviderProvider,
      Provider<IHeatMapUpdater> heatMapUpdaterProvider,
      Provider<ISelteRiaServiceCache> groundsCacheProvider) {
    this.geofencingProviderProvider = geofencingProviderProvider;
    this.heatMapProviderProvider = heatMapProviderProvider;
    this.heatMapUpdaterProvider = heatMapUpdaterProvider;
    this.groundsCacheProvider = groundsCacheProvider;
  }

  @Override
  public void injectMembers(UpdateLocationService instance) {
    // Each get follows the provider's own scoping, which may give a new instance or a shared one.
    instance.geofencingProvider = geofencingProviderProvider.get();
    instance.heatMapProvider = heatMapProviderProvider.get();
    instance.heatMapUpdater = heatMapUpdaterProvider.get();
    instance.groundsCache = groundsCacheProvider.get();
  }
}
