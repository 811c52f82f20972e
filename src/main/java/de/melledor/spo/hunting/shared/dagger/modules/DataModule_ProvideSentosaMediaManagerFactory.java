/*
 * Creates a CPSentosaMediaManager from a Sentosa connection manager and the API data-device
 * service. Both are resolved on each get(), so every call yields a new manager.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.connectivity.managers.CPSentosaMediaManager;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService;

import javax.inject.Provider;

public final class DataModule_ProvideSentosaMediaManagerFactory implements Factory {
  public final DataModule module;

  public final Provider<ICPSentosaConnectionManager> connectionManagerProvider;

  public final Provider<IApiCPSentosaDataDeviceService> serviceProvider;

  /**
   * The service must come from ApiModule_ProvideApiCPSentosaDataDeviceServiceFactory, while the
   * connection manager may come from any provider of its type.
   */
  public DataModule_ProvideSentosaMediaManagerFactory(DataModule module,
      Provider<ICPSentosaConnectionManager> connectionManagerProvider,
      ApiModule_ProvideApiCPSentosaDataDeviceServiceFactory serviceProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    // The connection manager is passed first and the API service second, matching the manager's
    // constructor.
    return new CPSentosaMediaManager(connectionManagerProvider.get(), serviceProvider.get());
  }
}
