/*
 * Exposes the LegacyBluetoothController from the controller provider as an
 * ILegacyBluetoothConnector, returning that same object rather than wrapping it. If the controller
 * binding is shared, the connector and the controller are one instance.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector;

import java.util.Objects;

import javax.inject.Provider;

public final class LegacyBluetoothModule_ProvidesBluetoothConnectorFactory implements Factory<ILegacyBluetoothConnector> {
  public final LegacyBluetoothModule module;

  public final Provider<LegacyBluetoothController> controllerProvider;

  public LegacyBluetoothModule_ProvidesBluetoothConnectorFactory(
      LegacyBluetoothModule module, Provider<LegacyBluetoothController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public final ILegacyBluetoothConnector get() {
    LegacyBluetoothController controller = controllerProvider.get();
    Objects.requireNonNull(module);
    // The provider result is checked because a null would break the non-null contract of the
    // binding, so the failure is raised here with a descriptive message instead of later at first
    // use.
    if (controller == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // This return compiles only because LegacyBluetoothController is assignable to
    // ILegacyBluetoothConnector.
    return controller;
  }
}
