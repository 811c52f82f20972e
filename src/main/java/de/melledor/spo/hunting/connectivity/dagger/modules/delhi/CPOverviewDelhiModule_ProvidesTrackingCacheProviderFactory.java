/*
 * Supplies a CPDelhiTrackingCacheProvider to Dagger, built by CPOverviewDelhiModule from an
 * Android Context resolved at call time.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.providers.delhi.CPDelhiTrackingCacheProvider;

import javax.inject.Provider;

public final class CPOverviewDelhiModule_ProvidesTrackingCacheProviderFactory implements Factory {
  public final CPOverviewDelhiModule module;

  /**
   * The Context comes from the graph. Which Context arrives is decided by whatever binds Context,
   * not by this class.
   */
  public final Provider<Context> contextProvider;

  public CPOverviewDelhiModule_ProvidesTrackingCacheProviderFactory(
      CPOverviewDelhiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return providesTrackingCacheProvider(module, contextProvider.get());
  }

  public static CPDelhiTrackingCacheProvider providesTrackingCacheProvider(
      CPOverviewDelhiModule instance,
      Context context) {
    // A null provider from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackingCacheProvider(context));
  }
}
