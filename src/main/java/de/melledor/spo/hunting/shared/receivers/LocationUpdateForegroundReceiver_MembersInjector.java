/*
 * Dagger members injector that fills the receiver's locationProvider field. It takes a fresh value
 * from its provider each time injectMembers is called.
 */
package de.melledor.spo.hunting.shared.receivers;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider;

import javax.inject.Provider;

public final class LocationUpdateForegroundReceiver_MembersInjector implements MembersInjector<LocationUpdateForegroundReceiver> {
  /**
   * Source of the geofencing provider; get is called once per injection.
   */
  private final Provider<ISelteRiaGeofencingProvider> locationProviderProvider;

  public LocationUpdateForegroundReceiver_MembersInjector(
      Provider<ISelteRiaGeofencingProvider> locationProviderProvider) {
    this.locationProviderProvider = locationProviderProvider;
  }

  public static MembersInjector<LocationUpdateForegroundReceiver> create(
      Provider<ISelteRiaGeofencingProvider> locationProviderProvider) {
    return new LocationUpdateForegroundReceiver_MembersInjector(locationProviderProvider);
  }

  @Override
  public void injectMembers(LocationUpdateForegroundReceiver instance) {
    // Each injection asks the provider again, so the provider's scope decides whether instances
    // are shared.
    injectLocationProvider(instance, locationProviderProvider.get());
  }

  public static void injectLocationProvider(LocationUpdateForegroundReceiver instance,
      ISelteRiaGeofencingProvider locationProvider) {
    // Writes the field directly, so the receiver's field cannot be private.
    instance.locationProvider = locationProvider;
  }
}
