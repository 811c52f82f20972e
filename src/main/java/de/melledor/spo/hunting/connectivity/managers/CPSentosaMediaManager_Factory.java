/*
 * Creates a CPSentosaMediaManager from a Sentosa connection manager and the Sentosa device data
 * service, resolving both providers on each get call.
 */
package de.melledor.spo.hunting.connectivity.managers;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService;

import javax.inject.Provider;

public final class CPSentosaMediaManager_Factory implements Factory {
  /**
   * Typed by the connection-manager interface, so the concrete class comes from whatever binding
   * feeds this provider.
   */
  public final Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider;

  public final Provider<IApiCPSentosaDataDeviceService> deviceDataServiceProvider;

  public CPSentosaMediaManager_Factory(
      Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider,
      Provider<IApiCPSentosaDataDeviceService> deviceDataServiceProvider) {
    this.sentosaConnectionManagerProvider = sentosaConnectionManagerProvider;
    this.deviceDataServiceProvider = deviceDataServiceProvider;
  }

  @Override
  public final Object get() {
    // Returns a new manager on each call as Object.
    return new CPSentosaMediaManager(
        sentosaConnectionManagerProvider.get(),
        deviceDataServiceProvider.get());
  }
}
