/*
 * Wraps CPDisconnectFragmentModule so that Dagger can obtain an ICPDisconnectFragmentProvider.
 * get() delegates to the static method, which calls the module's provides method and rejects a
 * null result.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectFragmentProvider;

public final class CPDisconnectFragmentModule_ProvidesConnectivityDisconnectFragmentProviderFactory implements Factory {
  public final CPDisconnectFragmentModule module;

  public CPDisconnectFragmentModule_ProvidesConnectivityDisconnectFragmentProviderFactory(
      CPDisconnectFragmentModule module) {
    this.module = module;
  }

  /**
   * Returns Object because Factory is used raw; the static method keeps the typed result.
   */
  @Override
  public final Object get() {
    return providesConnectivityDisconnectFragmentProvider(module);
  }

  public static ICPDisconnectFragmentProvider providesConnectivityDisconnectFragmentProvider(
      CPDisconnectFragmentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesConnectivityDisconnectFragmentProvider());
  }
}
