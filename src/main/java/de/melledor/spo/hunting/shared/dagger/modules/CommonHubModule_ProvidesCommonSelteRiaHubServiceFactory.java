/*
 * Supplies an ICommonSelteRiaHubService. It resolves the shared ICommonHub from its provider and
 * passes it to CommonHubModule.providesCommonSelteRiaHubService.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.shared.hub.interfaces.hubs.ICommonHub;
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonSelteRiaHubService;

import javax.inject.Provider;

public final class CommonHubModule_ProvidesCommonSelteRiaHubServiceFactory implements Factory {
  public final CommonHubModule module;

  public final Provider<ICommonHub> commonHubProvider;

  public CommonHubModule_ProvidesCommonSelteRiaHubServiceFactory(
      CommonHubModule module,
      Provider<ICommonHub> commonHubProvider) {
    this.module = module;
    this.commonHubProvider = commonHubProvider;
  }

  @Override
  public final Object get() {
    // The hub is resolved anew on every get(), so this factory keeps no reference to it between
    // calls.
    return providesCommonSelteRiaHubService(module, commonHubProvider.get());
  }

  /**
   * Callable without a factory instance. If the module method returns null, Dagger's check throws
   * NullPointerException here.
   */
  public static ICommonSelteRiaHubService providesCommonSelteRiaHubService(
      CommonHubModule instance,
      ICommonHub commonHub) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCommonSelteRiaHubService(commonHub));
  }
}
