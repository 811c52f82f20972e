/*
 * Creates CPMediaStoreProvider instances for Dagger from an Android Context supplied by the app
 * module's context factory.
 */
package de.melledor.spo.hunting.connectivity.providers.sentosa;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory;

import javax.inject.Provider;

/**
 * This Factory is typed, so get() returns CPMediaStoreProvider directly rather than Object.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPMediaStoreProvider_Factory implements Factory<CPMediaStoreProvider> {
  public final Provider<Context> contextProvider;

  // Only the app module's context factory is accepted here; it is stored under the general
  // Provider<Context> type.
  public CPMediaStoreProvider_Factory(AppModule_AppContextFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final CPMediaStoreProvider get() {
    return new CPMediaStoreProvider(contextProvider.get());
  }
}
