/*
 * Creates a new RxLocation instance on every get() and passes it the application context from
 * AppModule_AppContextFactory. That factory throws NullPointerException if the module's context is
 * null.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidesRxLocationFactory implements Factory {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesRxLocationFactory(AppModule module,
      AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new RxLocation(contextProvider.get());
  }
}
