/*
 * Supplies ImageProvider instances for Dagger. It builds a new one on each get(), using the
 * Context that the app-context provider returns at that moment.
 */
package de.melledor.spo.hunting.shared.providers;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory;

import javax.inject.Provider;

public final class ImageProvider_Factory implements Factory<ImageProvider> {
  public final Provider<Context> contextProvider;

  /**
   * The AppModule_AppContextFactory is held only as a Provider<Context>.
   */
  public ImageProvider_Factory(AppModule_AppContextFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageProvider get() {
    return new ImageProvider(contextProvider.get());
  }
}
