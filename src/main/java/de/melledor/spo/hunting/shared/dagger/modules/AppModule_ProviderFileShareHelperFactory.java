/*
 * Creates a new FileShareHelper on every get() from the application context. It calls the
 * FileShareHelper constructor directly rather than going through AppModule.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.helpers.FileShareHelper;

import javax.inject.Provider;

public final class AppModule_ProviderFileShareHelperFactory implements Factory<FileShareHelper> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  /**
   * The concrete AppModule_AppContextFactory parameter ties the helper to the module's stored
   * context, which is null-checked on every get().
   */
  public AppModule_ProviderFileShareHelperFactory(AppModule module,
      AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final FileShareHelper get() {
    return new FileShareHelper(contextProvider.get());
  }
}
