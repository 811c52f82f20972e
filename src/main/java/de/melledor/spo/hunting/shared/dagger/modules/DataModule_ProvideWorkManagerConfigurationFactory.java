/*
 * Produces a WorkManager Configuration that routes worker creation through
 * HuntingDelegatingWorkerFactory, building a new Configuration object on each get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.util.Log;

import androidx.work.Configuration;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.workmanager.HuntingDelegatingWorkerFactory;

import javax.inject.Provider;

public final class DataModule_ProvideWorkManagerConfigurationFactory implements Factory {
  public final DataModule module;

  public final Provider<HuntingDelegatingWorkerFactory> factoryProvider;

  public DataModule_ProvideWorkManagerConfigurationFactory(DataModule module,
      Provider<HuntingDelegatingWorkerFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    // The worker factory is fetched first so it can be set on the builder before build() produces
    // the configuration.
    HuntingDelegatingWorkerFactory factory = factoryProvider.get();
    Configuration.Builder builder = new Configuration.Builder();
    // With DEBUG as the minimum logging level, WorkManager's debug-level messages are emitted
    // under this configuration.
    builder.setMinimumLoggingLevel(Log.DEBUG);
    builder.setWorkerFactory(factory);
    return builder.build();
  }
}
