/*
 * Builds a new NetworkHelper from the application context on each get(). It calls the
 * NetworkHelper constructor directly instead of an AppModule method.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.helpers.NetworkHelper;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkHelperFactory implements Factory<NetworkHelper> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  /**
   * The parameter is typed as AppModule_AppContextFactory, so the context is always the module's
   * stored one and is null-checked on every request.
   */
  public AppModule_ProvideNetworkHelperFactory(AppModule module,
      AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final NetworkHelper get() {
    return new NetworkHelper(contextProvider.get());
  }
}
