/*
 * Obtains an IConnectionSharedPrefsProvider by delegating to DataModule.providesDateSharedPrefs
 * with the injected Context. get() forwards to a static helper, so the same null-checked path is
 * used whichever one a caller invokes.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.providers.IConnectionSharedPrefsProvider;

import javax.inject.Provider;

public final class DataModule_ProvidesDateSharedPrefsFactory
    implements Factory {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public DataModule_ProvidesDateSharedPrefsFactory(
      DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return providesDateSharedPrefs(module, contextProvider.get());
  }

  /**
   * Usable without a factory instance when a caller already holds the module and a Context; a null
   * return from the module method throws a NullPointerException.
   */
  public static IConnectionSharedPrefsProvider providesDateSharedPrefs(
      DataModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDateSharedPrefs(context));
  }
}
