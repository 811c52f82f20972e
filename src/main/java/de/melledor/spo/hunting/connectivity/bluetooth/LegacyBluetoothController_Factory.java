/*
 * Builds a LegacyBluetoothController from three providers: an Android Context, the global settings
 * and the ballistic service. The constructor stores the providers without calling them, so none of
 * the three is resolved until get runs.
 */
package de.melledor.spo.hunting.connectivity.bluetooth;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class LegacyBluetoothController_Factory implements Factory<LegacyBluetoothController> {
  public final Provider<Context> contextProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public final Provider<IBallisticService> ballisticServiceProvider;

  public LegacyBluetoothController_Factory(
      Provider<Context> contextProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<IBallisticService> ballisticServiceProvider) {
    this.contextProvider = contextProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.ballisticServiceProvider = ballisticServiceProvider;
  }

  /**
   * Every get constructs a separate controller, resolving context, settings and service in that
   * order. Two calls therefore yield two controller instances.
   */
  @Override
  public LegacyBluetoothController get() {
    return new LegacyBluetoothController(
        contextProvider.get(),
        globalSettingsProvider.get(),
        ballisticServiceProvider.get());
  }
}
