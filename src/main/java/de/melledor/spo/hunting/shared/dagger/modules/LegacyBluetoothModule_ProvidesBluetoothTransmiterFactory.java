/*
 * Exposes the LegacyBluetoothController from the controller provider as an
 * ILegacyBluetoothTransmiter, returning that object itself. When the controller binding is shared,
 * the transmitter and the connector are the same controller.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter;

import java.util.Objects;

import javax.inject.Provider;

public final class LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory implements Factory<ILegacyBluetoothTransmiter> {
  public final LegacyBluetoothModule module;

  public final Provider<LegacyBluetoothController> controllerProvider;

  public LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory(
      LegacyBluetoothModule module, Provider<LegacyBluetoothController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public final ILegacyBluetoothTransmiter get() {
    LegacyBluetoothController controller = controllerProvider.get();
    Objects.requireNonNull(module);
    // A null controller would break the non-null binding contract, so it is rejected here with a
    // NullPointerException and a descriptive message rather than failing later at first use.
    if (controller == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // This return is valid only because LegacyBluetoothController is assignable to
    // ILegacyBluetoothTransmiter.
    return controller;
  }
}
