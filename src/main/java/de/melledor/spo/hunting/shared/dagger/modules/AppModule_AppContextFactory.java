/*
 * Exposes the Context held by AppModule as a Dagger binding and rejects null on every request.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppModule_AppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Context get() {
    return appContext(module);
  }

  /**
   * Static, so it can be called with only a module instance. It reads the stored context and
   * throws NullPointerException when that context is null.
   */
  public static Context appContext(AppModule instance) {
    Context context = instance.context;
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
