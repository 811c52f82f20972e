/*
 * Dagger factory that builds a new HuntingDelegatingWorkerFactory on every get(), passing it the
 * connection manager its provider supplies at that call.
 */
package de.melledor.spo.hunting.shared.workmanager;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;

import javax.inject.Provider;

public final class HuntingDelegatingWorkerFactory_Factory implements Factory {
  public final Provider<ICPDelhiConnectionManager> connectionManagerProvider;

  public HuntingDelegatingWorkerFactory_Factory(
      Provider<ICPDelhiConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public final Object get() {
    return new HuntingDelegatingWorkerFactory(connectionManagerProvider.get());
  }
}
