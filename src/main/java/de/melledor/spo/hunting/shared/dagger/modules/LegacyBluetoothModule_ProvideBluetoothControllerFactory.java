/*
 * Builds a LegacyBluetoothController from a Context, global settings and a ballistic service, each
 * resolved through its Provider at the moment get is called. The module reference is only
 * null-checked, and no result is cached, so every get call yields a new controller unless a caller
 * wraps this factory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import java.util.Objects;

import javax.inject.Provider;

public final class LegacyBluetoothModule_ProvideBluetoothControllerFactory implements Factory {
  public final LegacyBluetoothModule module;

  public final Provider<Context> contextProvider;

  public final Provider<IGlobalSettings> settingsProvider;

  public final Provider<IBallisticService> ballisticServiceProvider;

  public LegacyBluetoothModule_ProvideBluetoothControllerFactory(
      LegacyBluetoothModule module,
      Provider<Context> contextProvider,
      Provider<IGlobalSettings> settingsProvider,
      Provider<IBallisticService> ballisticServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.ballisticServiceProvider = ballisticServiceProvider;
  }

  @Override
  public final Object get() {
    // The three dependencies are resolved before the module check, so a provider failure surfaces
    // before a null module is detected.
    Context context = contextProvider.get();
    IGlobalSettings settings = settingsProvider.get();
    IBallisticService ballisticService = ballisticServiceProvider.get();
    // A null module throws a NullPointerException here, after the dependency providers have
    // already run.
    Objects.requireNonNull(module);
    return new LegacyBluetoothController(context, settings, ballisticService);
  }
}
